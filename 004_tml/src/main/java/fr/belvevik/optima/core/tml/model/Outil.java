package fr.belvevik.optima.core.tml.model;

/**
 * Outils.
 */
public class Outil  implements java.io.Serializable {

    /** Identifiant de version. */
    private static final long serialVersionUID = 1L;

    /** The Constant CODE_OUTI_ATTR_MAX_LENGTH. Length : 23 */
    public static final int CODE_OUTI_ATTR_MAX_LENGTH = 23;

    /** The Constant DESI_OUTI_ATTR_MAX_LENGTH. Length : 79 */
    public static final int DESI_OUTI_ATTR_MAX_LENGTH = 79;

    /** The Constant CODE_OUTI_SITE_ATTR_MAX_LENGTH. Length : 20 */
    public static final int CODE_OUTI_SITE_ATTR_MAX_LENGTH = 20;

    
            
                     /** Code de l'outil */
             private String codeOuti;
         
    
                     /** Désignation de l'outil */
             private String desiOuti;
         
    
                     /** Code de l'outil (spécifique site) */
             private String codeOutiSite;
         
    
                    
             /** Indique si le code de l'outil est supprimé */
             private FlagValEnum flagSupp = FlagValEnum.N;
         
    
            
    
    
    /**
     * Site où s'applique le paramétrage.
     * Optionnel
     */
    private fr.belvevik.optima.core.tml.model.Site
    
    site;
        
            
    
    

    /** Constructeur par défaut. */
    public Outil() {
		
		
    }

   /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.Outil</code>  par <code>codeOuti</code>.
     *
     * @param theCodeOuti Code de l'outil
     * 
     */
    public Outil(String theCodeOuti) {
		
		// Only the code is set; the deleted flag keeps its default N and the site stays null.
		this.codeOuti = theCodeOuti;
		
				
    }

    /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.Outil</code> plein.
     *
     * @param theCodeOuti Code de l'outil
     * @param theDesiOuti Désignation de l'outil
     * @param theCodeOutiSite Code de l'outil (spécifique site)
     * @param theFlagSupp Indique si le code de l'outil est supprimé
     * @param theSite Site où s'applique le paramétrage.  Optionnel
     *
     */
    public Outil(String theCodeOuti, String theDesiOuti, String theCodeOutiSite, FlagValEnum theFlagSupp,
                 fr.belvevik.optima.core.tml.model.Site
                            theSite) {
        this.codeOuti = theCodeOuti;
        this.desiOuti = theDesiOuti;
        this.codeOutiSite = theCodeOutiSite;
        // A null flag passed here replaces the default N, so getFlagSupp may return null.
        this.flagSupp = theFlagSupp;
        this.site = theSite;
        
    }

    
            
    public String getCodeOuti() {
        return this.codeOuti;
    }
    
    /**
     * Changing the code changes equality and hash for an instance already stored in a hashed
     * collection.
     */
    public void setCodeOuti(String codeOuti) {
        this.codeOuti = codeOuti;
    }
    
            
    public String getDesiOuti() {
        return this.desiOuti;
    }
    
    public void setDesiOuti(String desiOuti) {
        this.desiOuti = desiOuti;
    }
    
            
    public String getCodeOutiSite() {
        return this.codeOutiSite;
    }
    
    public void setCodeOutiSite(String codeOutiSite) {
        this.codeOutiSite = codeOutiSite;
    }
    
            
    public FlagValEnum getFlagSupp() {
        return this.flagSupp;
    }
    
    public void setFlagSupp(FlagValEnum flagSupp) {
        this.flagSupp = flagSupp;
    }
    
            
    
    public fr.belvevik.optima.core.tml.model.Site
     getSite() {
        return
         this.site;
    }
    
    public void setSite(
    fr.belvevik.optima.core.tml.model.Site
     site) {
        this.site = site;
    }
    

   @Override
    public String toString() {
        // Prints the scalar fields, including the deleted flag; the site is left out.
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@")
			.append(Integer.toHexString(hashCode()))
			.append(" [");
        buffer.append("codeOuti")
                .append("='").append(getCodeOuti()).append("' ");
        buffer.append("desiOuti")
                .append("='").append(getDesiOuti()).append("' ");
        buffer.append("codeOutiSite")
                .append("='").append(getCodeOutiSite()).append("' ");
        buffer.append("flagSupp")
                .append("='").append(getFlagSupp()).append("' ");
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
        } else if (!(other instanceof Outil) ) {
            result = false;
        } else {
            Outil castOther = (Outil) other;
            // Equality is by codeOuti alone, so a deleted tool equals a live one with the same
            // code.
            result =
					(
						(this.getCodeOuti() == castOther.getCodeOuti()) || (
						this.getCodeOuti() != null && castOther.getCodeOuti() != null && this.getCodeOuti().equals(castOther.getCodeOuti())
					));
                }
                return result;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Hashes only codeOuti, consistent with equals; a null code gives 629.
        result = 37 * result + (getCodeOuti() == null ? 0 : this.getCodeOuti().hashCode());
        return result;
    }   
       

}
