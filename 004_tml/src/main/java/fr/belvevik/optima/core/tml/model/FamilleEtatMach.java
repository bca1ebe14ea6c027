package fr.belvevik.optima.core.tml.model;

/**
 * Famille regroupant des états machines.
 */
public class FamilleEtatMach  implements java.io.Serializable {

    /** Identifiant de version. */
    private static final long serialVersionUID = 1L;

    /** The Constant CODE_FAMI_ETAT_ATTR_MAX_LENGTH. Length : 13 */
    public static final int CODE_FAMI_ETAT_ATTR_MAX_LENGTH = 13;

    /** The Constant DESI_FAMI_ETAT_ATTR_MAX_LENGTH. Length : 79 */
    public static final int DESI_FAMI_ETAT_ATTR_MAX_LENGTH = 79;

    /** The Constant CODE_FAMI_ETAT_SITE_ATTR_MAX_LENGTH. Length : 10 */
    public static final int CODE_FAMI_ETAT_SITE_ATTR_MAX_LENGTH = 10;

    /** The Constant CODE_FAMI_ETAT_PERE_ATTR_MAX_LENGTH. Length : 13 */
    public static final int CODE_FAMI_ETAT_PERE_ATTR_MAX_LENGTH = 13;

    
            
                     /** Code de la famille des états */
             private String codeFamiEtat;
         
    
                     /** Désignation de la famille des états */
             private String desiFamiEtat;
         
    
                     /** Code de la famille des états spécifique au site */
             private String codeFamiEtatSite;
         
    
                     /** Code de la famille des états parente */
             private String codeFamiEtatPere;
         
    
                    
             private Integer numeColo;
         
    
            
    
    
    /**
     * Site où s'applique le paramétrage.
     * Optionnel
     */
    private fr.belvevik.optima.core.tml.model.Site
    
    site;
        
            
    
    /** Constructeur par défaut. */
    public FamilleEtatMach() {
		
		
    }

   /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.FamilleEtatMach</code>  par <code>codeFamiEtat</code>.
     *
     * @param theCodeFamiEtat Code de la famille des états
     * 
     */
    public FamilleEtatMach(String theCodeFamiEtat) {
		
		// Only the code is set; designation, site code, parent code, numeColo and site stay null.
		this.codeFamiEtat = theCodeFamiEtat;
		
				
    }

    /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.FamilleEtatMach</code> plein.
     *
     * @param theCodeFamiEtat Code de la famille des états
     * @param theDesiFamiEtat Désignation de la famille des états
     * @param theCodeFamiEtatSite Code de la famille des états spécifique au site
     * @param theCodeFamiEtatPere Code de la famille des états parente
     * @param theNumeColo valeur de <code>numeColo</code>
     * @param theSite Site où s'applique le paramétrage.  Optionnel
     *
     */
    public FamilleEtatMach(String theCodeFamiEtat, String theDesiFamiEtat, String theCodeFamiEtatSite,
                           String theCodeFamiEtatPere, Integer theNumeColo,
                           fr.belvevik.optima.core.tml.model.Site
                            theSite) {
        this.codeFamiEtat = theCodeFamiEtat;
        this.desiFamiEtat = theDesiFamiEtat;
        this.codeFamiEtatSite = theCodeFamiEtatSite;
        // The parent is held only as a code string, so nothing here checks that it names an
        // existing family or that it is not this one.
        this.codeFamiEtatPere = theCodeFamiEtatPere;
        this.numeColo = theNumeColo;
        // Site is optional and may be null.
        this.site = theSite;
        
    }

    
            
    public String getCodeFamiEtat() {
        return this.codeFamiEtat;
    }
    
    /**
     * Changing the code changes equals and hashCode for a family already placed in a hashed
     * collection.
     */
    public void setCodeFamiEtat(String codeFamiEtat) {
        this.codeFamiEtat = codeFamiEtat;
    }
    
            
    public String getDesiFamiEtat() {
        return this.desiFamiEtat;
    }
    
    public void setDesiFamiEtat(String desiFamiEtat) {
        this.desiFamiEtat = desiFamiEtat;
    }
    
            
    public String getCodeFamiEtatSite() {
        return this.codeFamiEtatSite;
    }
    
    public void setCodeFamiEtatSite(String codeFamiEtatSite) {
        this.codeFamiEtatSite = codeFamiEtatSite;
    }
    
            
    public String getCodeFamiEtatPere() {
        return this.codeFamiEtatPere;
    }
    
    public void setCodeFamiEtatPere(String codeFamiEtatPere) {
        this.codeFamiEtatPere = codeFamiEtatPere;
    }
    
            
    
    public Integer getNumeColo() {
        return this.numeColo;
    }
    
    public void setNumeColo(Integer numeColo) {
        this.numeColo = numeColo;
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
        // The site is left out of the text; only the scalar fields are printed.
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@")
			.append(Integer.toHexString(hashCode()))
			.append(" [");
        buffer.append("codeFamiEtat")
                .append("='").append(getCodeFamiEtat()).append("' ");
        buffer.append("desiFamiEtat")
                .append("='").append(getDesiFamiEtat()).append("' ");
        buffer.append("codeFamiEtatSite")
                .append("='").append(getCodeFamiEtatSite()).append("' ");
        buffer.append("codeFamiEtatPere")
                .append("='").append(getCodeFamiEtatPere()).append("' ");
        buffer.append("numeColo")
                .append("='").append(getNumeColo()).append("' ");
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
        } else if (!(other instanceof FamilleEtatMach) ) {
            result = false;
        } else {
            FamilleEtatMach castOther = (FamilleEtatMach) other;
            // Identity rests on codeFamiEtat alone; two families with the same code but different
            // sites or parents are equal.
            result =
					(
						(this.getCodeFamiEtat() == castOther.getCodeFamiEtat()) || (
						this.getCodeFamiEtat() != null && castOther.getCodeFamiEtat() != null && this.getCodeFamiEtat().equals(castOther.getCodeFamiEtat())
					));
                }
                return result;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Matches equals by hashing only codeFamiEtat; a null code gives 629.
        result = 37 * result + (getCodeFamiEtat() == null ? 0 : this.getCodeFamiEtat().hashCode());
        return result;
    }   
       

}
