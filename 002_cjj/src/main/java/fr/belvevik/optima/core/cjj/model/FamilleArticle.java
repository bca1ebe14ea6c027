/*
 * Models an article family as a serializable object identified by its code: equals and hashCode
 * use only codeFamiArti. The designation, order, flag and the set of Article objects are plain
 * state, set through the constructors or setters and kept as given.
 */
package fr.belvevik.optima.core.cjj.model;

import java.util.HashSet;
import java.util.Set;

public class FamilleArticle 
       implements java.io.Serializable
{

   private static final long serialVersionUID = 1L;

   /**
    * pour Code Famille Article
    */
   public static final int CODE_FAMI_ARTI_ATTR_MAX_LENGTH = 10;
   /**
    * pour Désignation Famille Article
    */
   public static final int DESI_FAMI_ARTI_ATTR_MAX_LENGTH = 79;
    
    private String codeFamiArti;
    private String desiFamiArti;
    private Integer ordr;
    /**
     * Starts at N for objects built by the first two constructors; the full constructor replaces
     * it with whatever is passed, even null.
     */
    private FlagValEnum flagCodeFamiArtiBloq = FlagValEnum.N;
    
    /**
     * Begins as an empty HashSet; getArti hands out this same set, so callers adding to it change
     * this object, and the full constructor or setArti can swap in another set or null.
     */
    private Set<Article> arti = new HashSet<Article>();
    

   public FamilleArticle () {}

   public FamilleArticle (String codeFamiArti) {
      this.codeFamiArti = codeFamiArti;
   }

   public FamilleArticle (
            String codeFamiArti,
            String desiFamiArti,
            Integer ordr,
            FlagValEnum flagCodeFamiArtiBloq,
            Set<Article> arti) {
      this.codeFamiArti = codeFamiArti;
      this.desiFamiArti = desiFamiArti;
      this.ordr = ordr;
      this.flagCodeFamiArtiBloq = flagCodeFamiArtiBloq;
      // Keeps the caller's set itself, not a copy, so both sides share later changes to it.
      this.arti = arti;
   }

   public String getCodeFamiArti() {
      return this.codeFamiArti;
   }

   public void setCodeFamiArti(String codeFamiArti) {
      this.codeFamiArti = codeFamiArti;
   }
   
   public String getDesiFamiArti() {
      return this.desiFamiArti;
   }

   public void setDesiFamiArti(String desiFamiArti) {
      this.desiFamiArti = desiFamiArti;
   }
   
   public Integer getOrdr() {
      return this.ordr;
   }

   public void setOrdr(Integer ordr) {
      this.ordr = ordr;
   }
   
   public FlagValEnum getFlagCodeFamiArtiBloq() {
      return this.flagCodeFamiArtiBloq;
   }

   public void setFlagCodeFamiArtiBloq(FlagValEnum flagCodeFamiArtiBloq) {
      this.flagCodeFamiArtiBloq = flagCodeFamiArtiBloq;
   }
   
   public Set<Article> getArti() {
      return this.arti;
   }

   public void setArti(Set<Article> arti) {
      this.arti = arti;
   }
   

    /**
     * The arti set is left out of the output, so printing a family never walks its articles.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer
            .append(getClass().getName())
            .append("@")
            .append(Integer.toHexString(hashCode()))
            .append(" [");
        buffer.append("codeFamiArti").append("='").append(getCodeFamiArti()).append("' ");
        buffer.append("desiFamiArti").append("='").append(getDesiFamiArti()).append("' ");
        buffer.append("ordr").append("='").append(getOrdr()).append("' ");
        buffer.append("flagCodeFamiArtiBloq").append("='").append(getFlagCodeFamiArtiBloq()).append("' ");
        
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ( (other == null)) { return false; }
        if (!(other instanceof FamilleArticle)) { return false; }
        FamilleArticle castOther = (FamilleArticle) other;             
        // Equal only when both codes are null or both are equal strings; designation, order, flag
        // and articles are ignored.
        return ((this.getCodeFamiArti() == castOther.getCodeFamiArti()) || 
            ( this.getCodeFamiArti() != null
            && castOther.getCodeFamiArti() != null
            && this.getCodeFamiArti().equals(castOther.getCodeFamiArti()) ) ) ;
    }

    /**
     * Gives 37*17 = 629 plus the code's hash, or 629 when the code is null, so equal codes always
     * hash alike.
     */
    public int hashCode() {
        int result = 17;        
        result = 37 * result + ( getCodeFamiArti() == null 
            ? 0 : this.getCodeFamiArti().hashCode() );        
        return result;
    }   

}
