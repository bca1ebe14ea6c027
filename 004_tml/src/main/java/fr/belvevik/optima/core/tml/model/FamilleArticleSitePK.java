package fr.belvevik.optima.core.tml.model;

/**
  * Spécialisation de clé primaire pour l'entité <i>FamilleArticleSite</i>.<br/>
  * 
 */
public class FamilleArticleSitePK  implements java.io.Serializable {

		    /** Identifiant de version. */
    private static final long serialVersionUID = 1L;


         /** Length code de la famille : 10 */
 public static final int CODE_FAMI_ARTI_ATTR_MAX_LENGTH = 10;

         /** Length code du site : 3 */
 public static final int CODE_SITE_ATTR_MAX_LENGTH = 3;

							private String codeFamiArti;
										private String codeSite;
		
	
						
	/**
	 * Code de la famille.
	 *
	 * 
	 * 
	 * @return The String
	 */
	public String getCodeFamiArti() {
		return this.codeFamiArti;
	}
		/**
	 * Modificateur pour l'attribut <code>codeFamiArti</code>.
	 * 	 
 	  * @param codeFamiArti nouvelle valeur pour le champ <code>codeFamiArti</code> du modèle. 	  
	 */
	public void setCodeFamiArti(String codeFamiArti) {
		// Both setters change equals and hashCode, so a key must not be changed while it sits in a
		// hash-based collection.
		this.codeFamiArti = codeFamiArti;
	}
	
	    	
						
	/**
	 * Code du site où s'applique le paramétrage.
	 *
	 * 
	 * 
	 * @return The String
	 */
	public String getCodeSite() {
		return this.codeSite;
	}
		/**
	 * Modificateur pour l'attribut <code>codeSite</code>.
	 * 	 
 	  * @param codeSite nouvelle valeur pour le champ <code>codeSite</code> du modèle. 	  
	 */
	public void setCodeSite(String codeSite) {
		this.codeSite = codeSite;
	}
	
	    					  
 	/**
 	 * Représentation en chaîne de caractères de l'objet.
 	 *  	 
 	 */
 	
    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        // Prints the identity hash from hashCode, which depends on the two codes, followed by both
        // codes.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
    							buffer.append("codeFamiArti").append("='").append(getCodeFamiArti()).append("' ");
														buffer.append("codeSite").append("='").append(getCodeSite()).append("' ");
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
        } else if (!(other instanceof FamilleArticleSitePK) ) {
            result = false;
        } else {
            FamilleArticleSitePK castOther = (FamilleArticleSitePK) other;
            result = true;
																				// Equal only when both the family code and the site
																				// code match, each compared null-safely; two keys
																				// with all fields null are equal.
																				result = result && (((this.getCodeFamiArti() == castOther.getCodeFamiArti()) || (this.getCodeFamiArti() != null && castOther.getCodeFamiArti() != null && this.getCodeFamiArti().equals(castOther.getCodeFamiArti()))));
								
												result = result && (((this.getCodeSite() == castOther.getCodeSite()) || (this.getCodeSite() != null && castOther.getCodeSite() != null && this.getCodeSite().equals(castOther.getCodeSite()))));
								            }
        return result;
    }

    @Override
    public int hashCode() {
          int result = 17;
                    // Combines both codes in a fixed order, e.g. with both null the result is 37 *
                    // (37 * 17 + 0) + 0 = 23273; reordering the lines changes every hash.
                    result = 37 * result + (getCodeFamiArti() == null ? 0 : this.getCodeFamiArti().hashCode());
                    result = 37 * result + (getCodeSite() == null ? 0 : this.getCodeSite().hashCode());
                          return result;
     }   
     

 	/**
 	 * Constructeur Spécialisation de clé primaire pour l'entité <i>FamilleArticleSite</i>.<br/>.
 	 * 	 
 	 */
	public FamilleArticleSitePK() {
		
	}
	
		    
    /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.FamilleArticleSitePK</code> avec l'ensemble des attributs.
     *
									              * @param theCodeFamiArti The String
			      									              * @param theCodeSite The String
			                 
     */
    public FamilleArticleSitePK(				
						String theCodeFamiArti, 						String theCodeSite			    ) {
		
    		    	    			// No length check is made here against the 10 and 3 character
    		    	    			// limits.
    		    	    			this.codeFamiArti = theCodeFamiArti;
    					    	    			this.codeSite = theCodeSite;
    				    		    
    }


   
    
 	
}
