/*
 * Serializable article entity holding a code, a designation, a family and a set of per-site
 * ArticleSite links. Equality and hashing depend on codeArti alone. Designation, family and site
 * links can therefore change without affecting membership in hashed sets or maps.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Article implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * These are length limits for codeArti and desiArti, and the setters in this class do not check
   * them.
   */
  public static final int CODE_ARTI_ATTR_MAX_LENGTH = 25;
  public static final int DESI_ARTI_ATTR_MAX_LENGTH = 40;

  private String codeArti;
  private String desiArti;

  private FamilleArticle famiArti;
  /**
   * The set starts empty rather than null, so instances built by the no-arg and code-only
   * constructors have a usable set. The four-argument constructor stores whatever set reference it
   * is given, null included.
   */
  private Set<ArticleSite> artiSite = new HashSet<ArticleSite>();

  public Article() {
  }

  public Article(String codeArti) {
    this.codeArti = codeArti;
  }

  public Article(String codeArti, String desiArti, FamilleArticle famiArti, Set<ArticleSite> artiSite) {
    this.codeArti = codeArti;
    this.desiArti = desiArti;
    this.famiArti = famiArti;
    this.artiSite = artiSite;
  }

  public String getCodeArti() {
    return codeArti;
  }

  public void setCodeArti(String codeArti) {
    this.codeArti = codeArti;
  }

  public String getDesiArti() {
    return desiArti;
  }

  public void setDesiArti(String desiArti) {
    this.desiArti = desiArti;
  }

  public FamilleArticle getFamiArti() {
    return famiArti;
  }

  public void setFamiArti(FamilleArticle famiArti) {
    this.famiArti = famiArti;
  }

  public Set<ArticleSite> getArtiSite() {
    return artiSite;
  }

  public void setArtiSite(Set<ArticleSite> artiSite) {
    this.artiSite = artiSite;
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    // The hex part comes from the code-based hashCode, so two articles with the same code print
    // the same prefix.
    buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
    buffer.append("codeArti").append("='").append(getCodeArti()).append("' ");
    buffer.append("desiArti").append("='").append(getDesiArti()).append("' ");
    buffer.append("]");

    return buffer.toString();
  }

  @Override
  public boolean equals(final Object other) {
    boolean result;
    if (this == other) {
      result = true;
    }
    else if ((other == null)) {
      result = false;
    }
    else if (!(other instanceof Article)) {
      result = false;
    }
    else {

      Article castOther = (Article) other;
      // Two null codes count as equal, and a null code never equals a non-null one.
      result = (getCodeArti() == castOther.getCodeArti()) || (getCodeArti() != null && castOther.getCodeArti() != null && getCodeArti().equals(castOther.getCodeArti()));
    }

    return result;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // For example, a null code gives 37 * 17 + 0 = 629, and equal codes always give equal hashes,
    // consistent with equals.
    result = 37 * result + ((getCodeArti() == null) ? 0 : getCodeArti().hashCode());
    return result;
  }

}
