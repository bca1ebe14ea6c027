package fr.belvevik.optima.core.tml.model;

/**
 * Machine.
 */
public class Machine  implements java.io.Serializable {

    /** Identifiant de version. */
    private static final long serialVersionUID = 1L;

    /** The Constant CODE_MACH_ATTR_MAX_LENGTH. Length : 13 */
    public static final int CODE_MACH_ATTR_MAX_LENGTH = 13;

    /** The Constant DESI_MACH_ATTR_MAX_LENGTH. Length : 79 */
    public static final int DESI_MACH_ATTR_MAX_LENGTH = 79;

    /** The Constant CODE_MACH_SITE_ATTR_MAX_LENGTH. Length : 10 */
    public static final int CODE_MACH_SITE_ATTR_MAX_LENGTH = 10;

    /** The Constant TYPE_MACH_ATTR_MAX_LENGTH. Length : 2 */
    public static final int TYPE_MACH_ATTR_MAX_LENGTH = 2;

    
            
                     /** Code de la machine */
             private String codeMach;
         
    
                     /** Désignation de la machine */
             private String desiMach;
         
    
                     /** Code de la machine (spécifique site) */
             private String codeMachSite;
         
    
                     /** Type de machine */
             private String typeMach;
         
    
            
    
    
    /**
     * Terminal de rattachement de la machine.
     * Optionnel
     */
    private fr.belvevik.optima.core.tml.model.Terminal
    
    term;
        
            
    
    /**
     * Equipe de rattachement de la machine.
     * Optionnel
     */
    private fr.belvevik.optima.core.tml.model.Equipe
    
    equi;
        
            
    
    /**
     * Atelier de rattachement de la machine.
     * Optionnel
     */
    private fr.belvevik.optima.core.tml.model.Atelier
    
    atel;
        
            
    
    /**
     * Section géographique de rattachement de la machine.
     * Optionnel
     */
    private fr.belvevik.optima.core.tml.model.SectionGeo
    
    sectGeog;
        
            
    
    /**
     * Section analytique de cout de la machine.
     * Optionnel
     */
    private fr.belvevik.optima.core.tml.model.SectionAna
    
    sectAnal;
        
            
    
    /**
     * Site où s'applique le paramétrage.
     * Optionnel
     */
    private fr.belvevik.optima.core.tml.model.Site
    
    site;
        
            
    
    

    /** Constructeur par défaut. */
    public Machine() {
		
		
    }

   /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.Machine</code>  par <code>codeMach</code>.
     *
     * @param theCodeMach Code de la machine
     * 
     */
    public Machine(String theCodeMach) {
		
		// Only the code is set; every other field, including all attachments, stays null.
		this.codeMach = theCodeMach;
		
				
    }

    /**
     * Constructeur de <code>fr.belvevik.optima.core.tml.model.Machine</code> plein.
     *
     * @param theCodeMach Code de la machine
     * @param theDesiMach Désignation de la machine
     * @param theCodeMachSite Code de la machine (spécifique site)
     * @param theTypeMach Type de machine
     * @param theTerm Terminal de rattachement de la machine.  Optionnel
     * @param theEqui Equipe de rattachement de la machine.  Optionnel
     * @param theAtel Atelier de rattachement de la machine.  Optionnel
     * @param theSectGeog Section géographique de rattachement de la machine.  Optionnel
     * @param theSectAnal Section analytique de cout de la machine.  Optionnel
     * @param theSite Site où s'applique le paramétrage.  Optionnel
     *
     */
    public Machine(String theCodeMach, String theDesiMach, String theCodeMachSite, String theTypeMach,
                   fr.belvevik.optima.core.tml.model.Terminal
                            theTerm,
                   fr.belvevik.optima.core.tml.model.Equipe
                            theEqui,
                   fr.belvevik.optima.core.tml.model.Atelier
                            theAtel,
                   fr.belvevik.optima.core.tml.model.SectionGeo
                            theSectGeog,
                   fr.belvevik.optima.core.tml.model.SectionAna
                            theSectAnal,
                   fr.belvevik.optima.core.tml.model.Site
                            theSite) {
        this.codeMach = theCodeMach;
        this.desiMach = theDesiMach;
        this.codeMachSite = theCodeMachSite;
        // Type is a plain string with no check against its 2 character limit.
        this.typeMach = theTypeMach;
        // Terminal, team, workshop, both sections and site are all optional and may be null.
        this.term = theTerm;
        this.equi = theEqui;
        this.atel = theAtel;
        this.sectGeog = theSectGeog;
        this.sectAnal = theSectAnal;
        this.site = theSite;
        
    }

    
            
    public String getCodeMach() {
        return this.codeMach;
    }
    
    /**
     * Changing the code of a machine held in a HashSet or as a map key breaks lookups for it.
     */
    public void setCodeMach(String codeMach) {
        this.codeMach = codeMach;
    }
    
            
    public String getDesiMach() {
        return this.desiMach;
    }
    
    public void setDesiMach(String desiMach) {
        this.desiMach = desiMach;
    }
    
            
    public String getCodeMachSite() {
        return this.codeMachSite;
    }
    
    public void setCodeMachSite(String codeMachSite) {
        this.codeMachSite = codeMachSite;
    }
    
            
    public String getTypeMach() {
        return this.typeMach;
    }
    
    public void setTypeMach(String typeMach) {
        this.typeMach = typeMach;
    }
    
            
    
    public fr.belvevik.optima.core.tml.model.Terminal
     getTerm() {
        return
         this.term;
    }
    
    public void setTerm(
    fr.belvevik.optima.core.tml.model.Terminal
     term) {
        this.term = term;
    }
    

        
    
    public fr.belvevik.optima.core.tml.model.Equipe
     getEqui() {
        return
         this.equi;
    }
    
    public void setEqui(
    fr.belvevik.optima.core.tml.model.Equipe
     equi) {
        this.equi = equi;
    }
    

        
    
    public fr.belvevik.optima.core.tml.model.Atelier
     getAtel() {
        return
         this.atel;
    }
    
    public void setAtel(
    fr.belvevik.optima.core.tml.model.Atelier
     atel) {
        this.atel = atel;
    }
    

        
    
    public fr.belvevik.optima.core.tml.model.SectionGeo
     getSectGeog() {
        return
         this.sectGeog;
    }
    
    public void setSectGeog(
    fr.belvevik.optima.core.tml.model.SectionGeo
     sectGeog) {
        this.sectGeog = sectGeog;
    }
    

        
    
    public fr.belvevik.optima.core.tml.model.SectionAna
     getSectAnal() {
        return
         this.sectAnal;
    }
    
    public void setSectAnal(
    fr.belvevik.optima.core.tml.model.SectionAna
     sectAnal) {
        this.sectAnal = sectAnal;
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
        // Only the four string fields are printed; attached objects are left out of the text.
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@")
			.append(Integer.toHexString(hashCode()))
			.append(" [");
        buffer.append("codeMach")
                .append("='").append(getCodeMach()).append("' ");
        buffer.append("desiMach")
                .append("='").append(getDesiMach()).append("' ");
        buffer.append("codeMachSite")
                .append("='").append(getCodeMachSite()).append("' ");
        buffer.append("typeMach")
                .append("='").append(getTypeMach()).append("' ");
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
        } else if (!(other instanceof Machine) ) {
            result = false;
        } else {
            Machine castOther = (Machine) other;
            // Machines are equal by codeMach alone; designation, site code, type and every
            // attachment are ignored.
            result =
					(
						(this.getCodeMach() == castOther.getCodeMach()) || (
						this.getCodeMach() != null && castOther.getCodeMach() != null && this.getCodeMach().equals(castOther.getCodeMach())
					));
                }
                return result;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Hashes only codeMach to stay in line with equals; a null code yields 629.
        result = 37 * result + (getCodeMach() == null ? 0 : this.getCodeMach().hashCode());
        return result;
    }   
       

}
