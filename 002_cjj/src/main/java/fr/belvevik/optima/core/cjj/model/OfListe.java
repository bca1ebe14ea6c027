/*
 * Holds one production order record identified by codeOf. It also carries two more String fields,
 * links to a Site, an Article and an OfOperationStatut, and a Set of OfOperation. Only codeOf
 * takes part in equals and hashCode, so two records with the same code are equal even if their
 * operation sets differ. The operation set starts empty under the no-argument and code-only
 * constructors. The getter hands out that same set, so callers add or remove operations directly
 * on it.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * ordres de fabrication
 *
 */

public class OfListe implements Serializable {


	private static final long serialVersionUID = 1L;

	/**
	 * Public length limits. codeOfSite allows 20 here, and codeOf's limit of 23 matches the
	 * same-named limit in OfArticlePk.
	 */
	public final static int CODE_OF_ATTR_MAX_LENGTH = 23;

	public final static int DESI_OF_ATTR_MAX_LENGTH = 79;

	public final static int CODE_OF_SITE_ATTR_MAX_LENGTH = 20;


	private String codeOf;
     private String desiOf;
     private String codeOfSite;
     private Site site;
     private Article article;
     private OfOperationStatut ofOperationStatut;
     /**
      * Initialized before each constructor body runs; the full constructor then replaces it with
      * its argument, which may be null.
      */
     private Set<OfOperation> operations = new HashSet<OfOperation>();


    public OfListe() {
    }


     public OfListe(String codeOf) {
        this.codeOf = codeOf;
    }
    public OfListe(String pCodeOf, String pDesiOf, String pCodeOfSite, Site pSite, Article pArticle, OfOperationStatut pOfOperationStatut, Set<OfOperation> pOperations) {
       this.codeOf = pCodeOf;
       this.desiOf = pDesiOf;
       this.codeOfSite = pCodeOfSite;
       this.site = pSite;
       this.article = pArticle;
       this.ofOperationStatut = pOfOperationStatut;
       // Keeps the caller's Set instance rather than copying it, so later changes made through
       // either reference are shared.
       this.operations = pOperations;
    }
   
    public String getCodeOf() {
        return this.codeOf;
    }
    
    public void setCodeOf(String pCodeOf) {
        this.codeOf = pCodeOf;
    }
    public String getDesiOf() {
        return this.desiOf;
    }
    
    public void setDesiOf(String pDesiOf) {
        this.desiOf = pDesiOf;
    }
    public String getCodeOfSite() {
        return this.codeOfSite;
    }
    
    public void setCodeOfSite(String pCodeOfSite) {
        this.codeOfSite = pCodeOfSite;
    }
    public Site getSite() {
        return this.site;
    }
    
    public void setSite(Site pSite) {
        this.site = pSite;
    }
    public Article getArticle() {
        return this.article;
    }
    
    public void setArticle(Article pArticle) {
        this.article = pArticle;
    }
    public OfOperationStatut getOfOperationStatut() {
        return this.ofOperationStatut;
    }
    
    public void setOfOperationStatut(OfOperationStatut pOfOperationStatut) {
        this.ofOperationStatut = pOfOperationStatut;
    }
    /**
     * Returns the live set, not a copy. It is empty rather than null unless setOperations or the
     * full constructor stored null here.
     */
    public Set<OfOperation> getOperations() {
        return this.operations;
    }
    
    public void setOperations(Set<OfOperation> pOperations) {
        this.operations = pOperations;
    }



	/**
	 * Prints only the three String fields; the operation set and the links are skipped, so the
	 * output does not grow with the number of operations.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@")
				.append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeOf").append("='").append(getCodeOf()).append("' ");
		buffer.append("desiOf").append("='").append(getDesiOf()).append("' ");
		buffer.append("codeOfSite").append("='").append(getCodeOfSite()).append(
				"' ");
		buffer.append("]");
		return buffer.toString();
	}

	@Override
	public boolean equals(Object other) {
		boolean result = true;
		if (this == other)
			result = true;
		else if (other == null)
			result = false;
		else if (!(other instanceof OfListe))
			result = false;
		else {
			final OfListe castOther = (OfListe) other;
			// Equal when the codes match or both are null; a null code never equals a non-null
			// one.
			result = ((getCodeOf() == castOther.getCodeOf()) || (getCodeOf() != null
					&& castOther.getCodeOf() != null && getCodeOf().equals(
					castOther.getCodeOf())));
		}
		return result;
	}

	@Override
	public int hashCode() {
		int result = 17;
		// A null codeOf hashes to 629. The operations set plays no part, so changing it does not
		// move an OfListe inside a hash-based collection.
		result = 37 * result + (getCodeOf() == null ? 0 : getCodeOf().hashCode());
		return result;
	}


}
