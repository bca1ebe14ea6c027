package fr.belvevik.optima.core.tml.model;

/**
 * Famille regroupant des articles.
 */
public class FamilleArticle  implements java.io.Serializable {

    /** Identifiant de version. */
    private static final long serialVersionUID = 1L;

    /** The Constant CODE_FAMI_ARTI_ATTR_MAX_LENGTH. Length : 10 */
    public static final int CODE_FAMI_ARTI_ATTR_MAX_LENGTH = 10;

    /** The Constant DESI_FAMI_ARTI_ATTR_MAX_LENGTH. Length : 79 */
    public static final int DESI_FAMI_ARTI_ATTR_MAX_LENGTH = 79;

    
            
                    /** Incrément du tri par défaut. */
            private Integer ordr;
        
            /** Indique si le code de la famille est bloqué */
            private FlagValEnum flagCodeFamiArtiBloq = FlagValEnum.N;
        
    
                     /** Code de la famille */
             private String codeFamiArti;
         
    
                     /** Désignation de la famille */
             private String desiFamiArti;
         
    
            
    
    /**
     * Articles de la famille
     */
    private java.util.Set<Article>
    
     arti = new java.util.HashSet<Article> ();
       
            
    
    /** Constructeur par défaut. */
    public FamilleArticle() {
		
		
    }

   /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.FamilleArticle</code>  par <code>codeFamiArti</code>.
     *
     * @param theCodeFamiArti Code de la Famille.
     * 
     */
    public FamilleArticle(String theCodeFamiArti) {
		
		// Only the code is set; the designation and order stay null, the blocked flag stays N and
		// the article set starts empty.
		this.codeFamiArti = theCodeFamiArti;
		
				
    }

    /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.FamilleArticle</code> plein.
     *
     * @param theCodeFamiArti Code de la Famille.
     * @param theDesiFamiArti Désignation de la Famille.
     * @param theOrdr Incrément du tri par défaut.
     * @param theFlagCodeFamiArtiBloq Indique si le code de la famille est bloqué
     * @param theArti Articles de la famille
     *
     */
    public FamilleArticle(String theCodeFamiArti, String theDesiFamiArti, Integer theOrdr,
                          FlagValEnum theFlagCodeFamiArtiBloq,
                          java.util.Set<Article>
                           theArti) {
        this.codeFamiArti = theCodeFamiArti;
        this.desiFamiArti = theDesiFamiArti;
        this.ordr = theOrdr;
        // A null flag is stored as passed and replaces the default N.
        this.flagCodeFamiArtiBloq = theFlagCodeFamiArtiBloq;
        // The given set is stored as is, not copied; a null here leaves getArti returning null
        // instead of an empty set.
        this.arti = theArti;
        
    }

    
            
    public String getCodeFamiArti() {
        return this.codeFamiArti;
    }
    
    /**
     * Changing the code changes equals and hashCode, so a family held in a HashSet or as a map key
     * must be removed before and re-added after.
     */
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
    
            
    
    /**
     * Returns the stored set itself, so changes made by a caller go straight into this family.
     */
    public java.util.Set<Article>
     getArti() {
        return
         this.arti;
    }
    
    public void setArti(
    java.util.Set<Article> 
    arti) {
        this.arti = arti;
    }
    

   @Override
    public String toString() {
        // Prints identity, code, designation, order and flag; the article set is left out.
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@")
			.append(Integer.toHexString(hashCode()))
			.append(" [");
        buffer.append("codeFamiArti")
                .append("='").append(getCodeFamiArti()).append("' ");
        buffer.append("desiFamiArti")
                .append("='").append(getDesiFamiArti()).append("' ");
        buffer.append("ordr")
                .append("='").append(getOrdr()).append("' ");
        buffer.append("flagCodeFamiArtiBloq")
                .append("='").append(getFlagCodeFamiArtiBloq()).append("' ");
        buffer.append("]");
        
        return buffer.toString();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other == null) {
            result = false;
        } else if (!(other instanceof FamilleArticle) ) {
            result = false;
        } else {
            FamilleArticle castOther = (FamilleArticle) other;
            // Two families are equal when their codes are both null or equal as strings;
            // designation, order, flag and articles are ignored.
            result =
					(
						(this.getCodeFamiArti() == castOther.getCodeFamiArti()) || (
						this.getCodeFamiArti() != null && castOther.getCodeFamiArti() != null && this.getCodeFamiArti().equals(castOther.getCodeFamiArti())
					));
                }
                return result;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Hashes only the code, matching equals; a null code hashes to 37 * 17 = 629, so all
        // code-less families share one bucket.
        result = 37 * result + (getCodeFamiArti() == null ? 0 : this.getCodeFamiArti().hashCode());
        return result;
    }   
       

}
