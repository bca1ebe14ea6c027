package fr.belvevik.optima.core.tml.model;

/**
 * Scenario d'une declaration.
 */
public class Scenario  implements java.io.Serializable {

    /** Identifiant de version. */
    private static final long serialVersionUID = 1L;

    /** The Constant CODE_SCEN_ATTR_MAX_LENGTH. Length : 50 */
    public static final int CODE_SCEN_ATTR_MAX_LENGTH = 50;

    /** The Constant DESI_SCEN_ATTR_MAX_LENGTH. Length : 200 */
    public static final int DESI_SCEN_ATTR_MAX_LENGTH = 200;

    /** The Constant NOM_SCEN_ATTR_MAX_LENGTH. Length : 50 */
    public static final int NOM_SCEN_ATTR_MAX_LENGTH = 50;

    /** The Constant DESC_SCEN_ATTR_MAX_LENGTH. Length : 500 */
    public static final int DESC_SCEN_ATTR_MAX_LENGTH = 500;

    /** The Constant CODE_DECL_ATTR_MAX_LENGTH. Length : 50 */
    public static final int CODE_DECL_ATTR_MAX_LENGTH = 50;

    /** The Constant DESI_SCEN_COUR_ATTR_MAX_LENGTH. Length : 79 */
    public static final int DESI_SCEN_COUR_ATTR_MAX_LENGTH = 79;

    
            
                     /** Code du scénario */
             private String codeScen;
         
    
                    
             /** Désignation du scénario */
             private String desiScen;
         
    
                    
             /** Flag d'état d'habilitation pour l'activité */
             private FlagValEnum flagHabiActi = FlagValEnum.N;
         
    
                     /** Nom du scénario */
             private String nomScen;
         
    
                     /** Description du scénario */
             private String descScen;
         
    
                     /** Code de la déclaration initialisateur du scénario */
             private String codeDecl;
         
    
                     /** Désignation du scénario courant */
             private String desiScenCour;
         
    
                    
             /** Indique si le scénario est supprimé */
             private FlagValEnum flagSupp = FlagValEnum.N;
         
    
            
    
    

    /** Constructeur par défaut. */
    public Scenario() {
		
		
    }

   /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.Scenario</code>  par <code>codeScen</code>.
     *
     * @param theCodeScen Code du scénario
     * 
     */
    public Scenario(String theCodeScen) {
		
		// Only the code is set; both flags keep their default N and the text fields stay null.
		this.codeScen = theCodeScen;
		
				
    }

    /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.Scenario</code> plein.
     *
     * @param theCodeScen Code du scénario
     * @param theDesiScen Désignation du scénario
     * @param theFlagHabiActi Flag d'état d'habilitation pour l'activité
     * @param theNomScen Nom du scénario
     * @param theDescScen Description du scénario
     * @param theCodeDecl Code de la déclaration initialisateur du scénario
     * @param theDesiScenCour Désignation du scénario courant
     * @param theFlagSupp Indique si le scénario est supprimé
     *
     */
    public Scenario(String theCodeScen, String theDesiScen, FlagValEnum theFlagHabiActi, String theNomScen,
                    String theDescScen, String theCodeDecl, String theDesiScenCour, FlagValEnum theFlagSupp
    			) {
        this.codeScen = theCodeScen;
        this.desiScen = theDesiScen;
        // Null flags passed here override the N defaults for both the authorization and the
        // deleted flag.
        this.flagHabiActi = theFlagHabiActi;
        this.nomScen = theNomScen;
        this.descScen = theDescScen;
        // The declaration is held as a code string only; nothing here checks it against its 50
        // character limit.
        this.codeDecl = theCodeDecl;
        this.desiScenCour = theDesiScenCour;
        this.flagSupp = theFlagSupp;
        
    }

    
            
    public String getCodeScen() {
        return this.codeScen;
    }
    
    /**
     * Changing the code changes equals and hashCode of a scenario already held in a hashed
     * collection.
     */
    public void setCodeScen(String codeScen) {
        this.codeScen = codeScen;
    }
    
            
    public String getDesiScen() {
        return this.desiScen;
    }
    
    public void setDesiScen(String desiScen) {
        this.desiScen = desiScen;
    }
    
            
    public FlagValEnum getFlagHabiActi() {
        return this.flagHabiActi;
    }
    
    public void setFlagHabiActi(FlagValEnum flagHabiActi) {
        this.flagHabiActi = flagHabiActi;
    }
    
            
    public String getNomScen() {
        return this.nomScen;
    }
    
    public void setNomScen(String nomScen) {
        this.nomScen = nomScen;
    }
    
            
    public String getDescScen() {
        return this.descScen;
    }
    
    public void setDescScen(String descScen) {
        this.descScen = descScen;
    }
    
            
    public String getCodeDecl() {
        return this.codeDecl;
    }
    
    public void setCodeDecl(String codeDecl) {
        this.codeDecl = codeDecl;
    }
    
            
    public String getDesiScenCour() {
        return this.desiScenCour;
    }
    
    public void setDesiScenCour(String desiScenCour) {
        this.desiScenCour = desiScenCour;
    }
    
            
    public FlagValEnum getFlagSupp() {
        return this.flagSupp;
    }
    
    public void setFlagSupp(FlagValEnum flagSupp) {
        this.flagSupp = flagSupp;
    }
    

   @Override
    public String toString() {
        // Prints every field; the description can reach 500 characters, so the text may be long.
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@")
			.append(Integer.toHexString(hashCode()))
			.append(" [");
        buffer.append("codeScen")
                .append("='").append(getCodeScen()).append("' ");
        buffer.append("desiScen")
                .append("='").append(getDesiScen()).append("' ");
        buffer.append("flagHabiActi")
                .append("='").append(getFlagHabiActi()).append("' ");
        buffer.append("nomScen")
                .append("='").append(getNomScen()).append("' ");
        buffer.append("descScen")
                .append("='").append(getDescScen()).append("' ");
        buffer.append("codeDecl")
                .append("='").append(getCodeDecl()).append("' ");
        buffer.append("desiScenCour")
                .append("='").append(getDesiScenCour()).append("' ");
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
        } else if (!(other instanceof Scenario) ) {
            result = false;
        } else {
            Scenario castOther = (Scenario) other;
            // Scenarios are equal by codeScen alone, whatever their name, description, declaration
            // code or flags.
            result =
					(
						(this.getCodeScen() == castOther.getCodeScen()) || (
						this.getCodeScen() != null && castOther.getCodeScen() != null && this.getCodeScen().equals(castOther.getCodeScen())
					));
                }
                return result;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Hashes only codeScen, matching equals; a null code gives 629.
        result = 37 * result + (getCodeScen() == null ? 0 : this.getCodeScen().hashCode());
        return result;
    }   
       

}
