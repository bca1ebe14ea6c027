/*
 * Holds one saved history record of a personnel event as a plain serializable bean, identified by
 * an EvtPersonnelHistoSavePK key object. It also carries references to related model objects and a
 * set of dates, numbers and codes. Each setter and the constructors store values exactly as given,
 * with no checks or conversions. equals and hashCode depend only on the key, so two instances with
 * equal keys are interchangeable in sets and maps whatever their other fields hold. toString lists
 * the key and the scalar attributes but leaves out every related object reference.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

/**
 * @description Stocke l'historique sauvegardé des événements du personnel
 */
public class EvtPersonnelHistoSave implements Serializable {

	//--------------------------------------------------------------------------
    // Data
    //--------------------------------------------------------------------------

	private static final long serialVersionUID = 1L;

	/**
	 * Maximum lengths for the String attributes whose names these constants echo: numeLot is 10,
	 * the four codeLoca/codeNoeu fields are 255 and matrCorr is 20. Nothing in this class reads
	 * them, so any code that stores strings here must apply them itself.
	 */
	public static final int NUME_LOT_ATTR_MAX_LENGTH           = 10;
	public static final int CODE_LOCA_PERS_ATTR_MAX_LENGTH     = 255;
	public static final int CODE_NOEU_PERS_ATTR_MAX_LENGTH     = 255;
	public static final int CODE_LOCA_MACH_ATTR_MAX_LENGTH     = 255;
	public static final int CODE_NOEU_MACH_ATTR_MAX_LENGTH     = 255;
	public static final int MATR_CORR_ATTR_MAX_LENGTH          = 20;

	/**
	 * The only field that takes part in equals and hashCode. It may be null: two records that both
	 * have a null key compare equal, because the reference test in equals sees null == null.
	 */
	private EvtPersonnelHistoSavePK pk;
	/**
	 * Related objects placed under the "Foreign keys (N-1)" section, together with the later
	 * EtatPersonnel, Equipe, SectionGeo, SectionAna, Atelier and Site references. None of them
	 * appears in toString, equals or hashCode.
	 */
	private Personnel pers;
	private Terminal term;
	private Machine mach;
	private OfOperation ofOper;
	private Tache tach;
	private Date dateFinPers;
	private EtatPersonnel etatPers;
	/**
	 * Numbers use the wrapper types Float and Integer rather than primitives, so null can mean "no
	 * value". A null number prints as 'null' in toString.
	 */
	private Float coef;
	private Float quanBonn;
	private Float quanRebu;
	private String numeLot;
	private Date dateCale;
	private Equipe equi;
	private Date dateDebuAffe;
	private Float cadeTheo;
	private Date dateExpo;
	private Date dateArch;
	private SectionGeo sectGeog;
	private SectionAna sectAnal;
	private Atelier atel;
	private Float coefQuanUnit;
	/**
	 * A second Equipe reference held separately from equi. Setting one never changes the other.
	 */
	private Equipe equiOper;
	private Date dateCaleOper;
	private Site site;
	private Integer deltHeurUtc;
	private Integer deltHeurUtcDebuPers;
	private Integer deltHeurUtcDebuProd;
	private Integer deltHeurUtcFinPers;
	private Float quan1;
	private Float quan2;
	private Float quan3;
	private String codeLocaPers;
	private String codeNoeuPers;
	private String codeLocaMach;
	private String codeNoeuMach;
	private Date dateCorr;
	private String matrCorr;

	
	//--------------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------------

    /**
     * Constructor
     */
    public EvtPersonnelHistoSave() {
    }

    /**
     * Constructor
     */
    public EvtPersonnelHistoSave(EvtPersonnelHistoSavePK pk) {
        // Only the key is set, so every other field stays null until its setter is called.
        this.pk = pk;
    }

    /**
     * Constructor
     */
    public EvtPersonnelHistoSave(EvtPersonnelHistoSavePK pk, Personnel pers, Terminal term, Machine mach, OfOperation ofOper, Tache tach, Date dateFinPers, EtatPersonnel etatPers, Float coef, Float quanBonn, Float quanRebu, String numeLot, Date dateCale, Equipe equi, Date dateDebuAffe, Float cadeTheo, Date dateExpo, Date dateArch, SectionGeo sectGeog, SectionAna sectAnal, Atelier atel, Float coefQuanUnit, Equipe equiOper, Date dateCaleOper, Site site, Integer deltHeurUtc, Integer deltHeurUtcDebuPers, Integer deltHeurUtcDebuProd, Integer deltHeurUtcFinPers, Float quan1, Float quan2, Float quan3, String codeLocaPers, String codeNoeuPers, String codeLocaMach, String codeNoeuMach, Date dateCorr, String matrCorr) {
        // Assigns every argument to the field of the same name, in declaration order. Date and
        // other mutable arguments are stored by reference, not copied, so a caller that later
        // changes a Date it passed in also changes this record.
        this.pk = pk;
        this.pers = pers;
        this.term = term;
        this.mach = mach;
        this.ofOper = ofOper;
        this.tach = tach;
        this.dateFinPers = dateFinPers;
        this.etatPers = etatPers;
        this.coef = coef;
        this.quanBonn = quanBonn;
        this.quanRebu = quanRebu;
        this.numeLot = numeLot;
        this.dateCale = dateCale;
        this.equi = equi;
        this.dateDebuAffe = dateDebuAffe;
        this.cadeTheo = cadeTheo;
        this.dateExpo = dateExpo;
        this.dateArch = dateArch;
        this.sectGeog = sectGeog;
        this.sectAnal = sectAnal;
        this.atel = atel;
        this.coefQuanUnit = coefQuanUnit;
        this.equiOper = equiOper;
        this.dateCaleOper = dateCaleOper;
        this.site = site;
        this.deltHeurUtc = deltHeurUtc;
        this.deltHeurUtcDebuPers = deltHeurUtcDebuPers;
        this.deltHeurUtcDebuProd = deltHeurUtcDebuProd;
        this.deltHeurUtcFinPers = deltHeurUtcFinPers;
        this.quan1 = quan1;
        this.quan2 = quan2;
        this.quan3 = quan3;
        this.codeLocaPers = codeLocaPers;
        this.codeNoeuPers = codeNoeuPers;
        this.codeLocaMach = codeLocaMach;
        this.codeNoeuMach = codeNoeuMach;
        this.dateCorr = dateCorr;
        this.matrCorr = matrCorr;
    }

    //--------------------------------------------------------------------------
    // Composite key
    //--------------------------------------------------------------------------

    public EvtPersonnelHistoSavePK getPk() {
        // Returns the key object itself. Changing the key's fields through this reference changes
        // this record's hashCode, which breaks lookups if the record is already held in a HashSet
        // or used as a HashMap key.
        return pk;
    }

    public void setPk(EvtPersonnelHistoSavePK pk) {
        // Replacing the key changes both equality and hash code. The same rule about hash-based
        // collections applies here.
        this.pk = pk;
    }

    //--------------------------------------------------------------------------
    // Foreign keys (N-1)
    //--------------------------------------------------------------------------

    /**
	 * @return Personnel
	*/
    public Personnel getPers() {
        return pers;
    }

    /**
	 * @param pers
	 *            Personnel
	*/
    public void setPers(Personnel pers) {
        this.pers = pers;
    }

    /**
	 * @return Terminal
	*/
    public Terminal getTerm() {
        return term;
    }

    /**
	 * @param term
	 *           Terminal
	*/
    public void setTerm(Terminal term) {
        this.term = term;
    }

    /**
	 * @return Machine
	*/
    public Machine getMach() {
        return mach;
    }

    /**
	 * @param mach
	 *            Machine
	*/
    public void setMach(Machine mach) {
        this.mach = mach;
    }

    /**
	 * @return OfOperation
	*/
    public OfOperation getOfOper() {
        return ofOper;
    }

    /**
	 * @param ofOper
	 *            OfOperation
	*/
    public void setOfOper(OfOperation ofOper) {
        this.ofOper = ofOper;
    }

    /**
	 * @return Tache
	*/
    public Tache getTach() {
        return tach;
    }

    /**
	 * @param tach
	 *            Tache
	*/
    public void setTach(Tache tach) {
        this.tach = tach;
    }

    //--------------------------------------------------------------------------
    // Attributes
    //--------------------------------------------------------------------------

    /**
	 * @return Date
	*/
    public Date getDateFinPers() {
        // Returns the stored Date instance, not a copy. Changes made to it by the caller show up
        // in this record.
        return dateFinPers;
    }

    /**
	 * @param dateFinPers
	 *            Date
	*/
    public void setDateFinPers(Date dateFinPers) {
        this.dateFinPers = dateFinPers;
    }

    /**
	 * @return EtatPersonnel
	*/
    public EtatPersonnel getEtatPers() {
        return etatPers;
    }

    /**
	 * @param etatPers
	 *           EtatPersonnel
	*/
    public void setEtatPers(EtatPersonnel etatPers) {
        this.etatPers = etatPers;
    }

    /**
	 * @return Float
	*/
    public Float getCoef() {
        return coef;
    }

    /**
	 * @param coef
	 *            Float
	*/
    public void setCoef(Float coef) {
        this.coef = coef;
    }

    /**
	 * @return Float
	*/
    public Float getQuanBonn() {
        return quanBonn;
    }

    /**
	 * @param quanBonn
	 *            Float
	*/
    public void setQuanBonn(Float quanBonn) {
        this.quanBonn = quanBonn;
    }

    /**
	 * @return Float
	*/
    public Float getQuanRebu() {
        return quanRebu;
    }

    /**
	 * @param quanRebu
	 *           Float
	*/
    public void setQuanRebu(Float quanRebu) {
        this.quanRebu = quanRebu;
    }

    /**
	 * @return String
	*/
    public String getNumeLot() {
        return numeLot;
    }

    /**
	 * @param numeLot
	 *           String
	*/
    public void setNumeLot(String numeLot) {
        this.numeLot = numeLot;
    }

    /**
	 * @return Date
	*/
    public Date getDateCale() {
        return dateCale;
    }

    /**
	 * @param dateCale
	 *            Date
	*/
    public void setDateCale(Date dateCale) {
        this.dateCale = dateCale;
    }

    /**
	 * @return Equipe
	*/
    public Equipe getEqui() {
        return equi;
    }

    /**
	 * @param equi
	 *           Equipe
	*/
    public void setEqui(Equipe equi) {
        this.equi = equi;
    }

    /**
	 * @return Date
	*/
    public Date getDateDebuAffe() {
        return dateDebuAffe;
    }

    /**
	 * @param dateDebuAffe
	 *           Date
	*/
    public void setDateDebuAffe(Date dateDebuAffe) {
        this.dateDebuAffe = dateDebuAffe;
    }

    /**
	 * @return Float
	*/
    public Float getCadeTheo() {
        return cadeTheo;
    }

    /**
	 * @param cadeTheo
	 *            Float
	*/
    public void setCadeTheo(Float cadeTheo) {
        this.cadeTheo = cadeTheo;
    }

    /**
	 * @return Date
	*/
    public Date getDateExpo() {
        return dateExpo;
    }

    /**
	 * @param dateExpo
	 *           Date
	*/
    public void setDateExpo(Date dateExpo) {
        this.dateExpo = dateExpo;
    }

    /**
	 * @return Date
	*/
    public Date getDateArch() {
        return dateArch;
    }

    /**
	 * @param dateArch
	 *            Date
	*/
    public void setDateArch(Date dateArch) {
        this.dateArch = dateArch;
    }

    /**
	 * @return SectionGeo
	*/
    public SectionGeo getSectGeog() {
        return sectGeog;
    }

    /**
	 * @param sectGeog
	 *            SectionGeo
	*/
    public void setSectGeog(SectionGeo sectGeog) {
        this.sectGeog = sectGeog;
    }

    /**
	 * @return SectionAna
	*/
    public SectionAna getSectAnal() {
        return sectAnal;
    }

    /**
	 * @param sectAnal
	 *            SectionAna
	*/
    public void setSectAnal(SectionAna sectAnal) {
        this.sectAnal = sectAnal;
    }

    /**
	 * @return Atelier
	*/
    public Atelier getAtel() {
        return atel;
    }

    /**
	 * @param atel
	 *            Atelier
	*/
    public void setAtel(Atelier atel) {
        this.atel = atel;
    }

    /**
	 * @return Float
	*/
    public Float getCoefQuanUnit() {
        return coefQuanUnit;
    }

    /**
	 * @param coefQuanUnit
	 *            Float
	*/
    public void setCoefQuanUnit(Float coefQuanUnit) {
        this.coefQuanUnit = coefQuanUnit;
    }

    /**
	 * @return Equipe
	*/
    public Equipe getEquiOper() {
        return equiOper;
    }

    /**
	 * @param equiOper
	 *            Equipe
	*/
    public void setEquiOper(Equipe equiOper) {
        this.equiOper = equiOper;
    }

    /**
	 * @return Date
	*/
    public Date getDateCaleOper() {
        return dateCaleOper;
    }

    /**
	 * @param dateCaleOper
	 *            Date
	*/
    public void setDateCaleOper(Date dateCaleOper) {
        this.dateCaleOper = dateCaleOper;
    }

    /**
	 * @return Site
	*/
    public Site getSite() {
        return site;
    }

    /**
	 * @param site
	 *            Site
	*/
    public void setSite(Site site) {
        this.site = site;
    }

    /**
	 * @return Integer
	*/
    public Integer getDeltHeurUtc() {
        return deltHeurUtc;
    }

    /**
	 * @param deltHeurUtc
	 *          Integer
	*/
    public void setDeltHeurUtc(Integer deltHeurUtc) {
        this.deltHeurUtc = deltHeurUtc;
    }

    /**
	 * @return Integer
	*/
    public Integer getDeltHeurUtcDebuPers() {
        return deltHeurUtcDebuPers;
    }

    /**
	 * @param deltHeurUtcDebuPers
	 *          Integer
	*/
    public void setDeltHeurUtcDebuPers(Integer deltHeurUtcDebuPers) {
        this.deltHeurUtcDebuPers = deltHeurUtcDebuPers;
    }

    /**
	 * @return Integer
	*/
    public Integer getDeltHeurUtcDebuProd() {
        return deltHeurUtcDebuProd;
    }

    /**
	 * @param deltHeurUtcDebuProd
	 *          Integer
	*/
    public void setDeltHeurUtcDebuProd(Integer deltHeurUtcDebuProd) {
        this.deltHeurUtcDebuProd = deltHeurUtcDebuProd;
    }

    /**
	 * @return Integer
	*/
    public Integer getDeltHeurUtcFinPers() {
        return deltHeurUtcFinPers;
    }

    /**
	 * @param deltHeurUtcFinPers
	 *          Integer
	*/
    public void setDeltHeurUtcFinPers(Integer deltHeurUtcFinPers) {
        this.deltHeurUtcFinPers = deltHeurUtcFinPers;
    }

    /**
	 * @return Float
	*/
    public Float getQuan1() {
        return quan1;
    }

    /**
	 * @param quan1
	 *            Float
	*/
    public void setQuan1(Float quan1) {
        this.quan1 = quan1;
    }

    /**
	 * @return Float
	*/
    public Float getQuan2() {
        return quan2;
    }

    /**
	 * @param quan2
	 *            Float
	*/
    public void setQuan2(Float quan2) {
        this.quan2 = quan2;
    }

    /**
	 * @return Float
	*/
    public Float getQuan3() {
        return quan3;
    }

    /**
	 * @param quan3
	 *            Float
	*/
    public void setQuan3(Float quan3) {
        this.quan3 = quan3;
    }

    /**
	 * @return String
	*/
    public String getCodeLocaPers() {
        return codeLocaPers;
    }

    /**
	 * @param codeLocaPers
	 *           String
	*/
    public void setCodeLocaPers(String codeLocaPers) {
        this.codeLocaPers = codeLocaPers;
    }

    /**
	 * @return String
	*/
    public String getCodeNoeuPers() {
        return codeNoeuPers;
    }

    /**
	 * @param codeNoeuPers
	 *           String
	*/
    public void setCodeNoeuPers(String codeNoeuPers) {
        this.codeNoeuPers = codeNoeuPers;
    }

    /**
	 * @return String
	*/
    public String getCodeLocaMach() {
        return codeLocaMach;
    }

    /**
	 * @param codeLocaMach
	 *           String
	*/
    public void setCodeLocaMach(String codeLocaMach) {
        this.codeLocaMach = codeLocaMach;
    }

    /**
	 * @return String
	*/
    public String getCodeNoeuMach() {
        return codeNoeuMach;
    }

    /**
	 * @param codeNoeuMach
	 *           String
	*/
    public void setCodeNoeuMach(String codeNoeuMach) {
        this.codeNoeuMach = codeNoeuMach;
    }

    /**
	 * @return Date
	*/
    public Date getDateCorr() {
        return dateCorr;
    }

    /**
	 * @param dateCorr
	 *            Date
	*/
    public void setDateCorr(Date dateCorr) {
        this.dateCorr = dateCorr;
    }

    /**
	 * @return String
	*/
    public String getMatrCorr() {
        return matrCorr;
    }

    /**
	 * @param matrCorr
	 *           String
	*/
    public void setMatrCorr(String matrCorr) {
        this.matrCorr = matrCorr;
    }

    //--------------------------------------------------------------------------
    // Object
    //--------------------------------------------------------------------------

    /**
     * toString
     *
     * @return the textual description of the object EvtPersonnelHistoSave
     */
    @Override
    public String toString() {
        // Builds the text as ClassName@hex [name='value' ...]. The hex part comes from the
        // overridden hashCode, so it is derived from the key rather than from object identity.
        StringBuffer buffer = new StringBuffer();

        // With a null key, hashCode returns 17 * 37 + 0 = 629, which is "275" in hex, so the text
        // starts with "...EvtPersonnelHistoSave@275 [".
        buffer.append(getClass().getName())
              .append("@")
              .append(Integer.toHexString(hashCode()))
              .append(" [");

        // The key is printed through its own toString, so its bracketed field list appears nested
        // inside this one. A null key prints as 'null'.
        buffer.append("pk").append("='").append(getPk()).append("' ");
        // Each entry is written as name='value' followed by a space. Values come from the getters,
        // so a subclass that overrides a getter changes what is printed.
        buffer.append("dateFinPers").append("='").append(getDateFinPers()).append("' ");
        buffer.append("coef").append("='").append(getCoef()).append("' ");
        buffer.append("quanBonn").append("='").append(getQuanBonn()).append("' ");
        buffer.append("quanRebu").append("='").append(getQuanRebu()).append("' ");
        buffer.append("numeLot").append("='").append(getNumeLot()).append("' ");
        buffer.append("dateCale").append("='").append(getDateCale()).append("' ");
        buffer.append("dateDebuAffe").append("='").append(getDateDebuAffe()).append("' ");
        buffer.append("cadeTheo").append("='").append(getCadeTheo()).append("' ");
        buffer.append("dateExpo").append("='").append(getDateExpo()).append("' ");
        buffer.append("dateArch").append("='").append(getDateArch()).append("' ");
        buffer.append("coefQuanUnit").append("='").append(getCoefQuanUnit()).append("' ");
        buffer.append("dateCaleOper").append("='").append(getDateCaleOper()).append("' ");
        buffer.append("deltHeurUtc").append("='").append(getDeltHeurUtc()).append("' ");
        buffer.append("deltHeurUtcDebuPers").append("='").append(getDeltHeurUtcDebuPers()).append("' ");
        buffer.append("deltHeurUtcDebuProd").append("='").append(getDeltHeurUtcDebuProd()).append("' ");
        buffer.append("deltHeurUtcFinPers").append("='").append(getDeltHeurUtcFinPers()).append("' ");
        buffer.append("quan1").append("='").append(getQuan1()).append("' ");
        buffer.append("quan2").append("='").append(getQuan2()).append("' ");
        buffer.append("quan3").append("='").append(getQuan3()).append("' ");
        buffer.append("codeLocaPers").append("='").append(getCodeLocaPers()).append("' ");
        buffer.append("codeNoeuPers").append("='").append(getCodeNoeuPers()).append("' ");
        buffer.append("codeLocaMach").append("='").append(getCodeLocaMach()).append("' ");
        buffer.append("codeNoeuMach").append("='").append(getCodeNoeuMach()).append("' ");
        buffer.append("dateCorr").append("='").append(getDateCorr()).append("' ");
        buffer.append("matrCorr").append("='").append(getMatrCorr()).append("' ");
        
        // Every entry ends with a space, so the text always carries a space just before this
        // closing bracket.
        buffer.append("]");

        return buffer.toString();
    }

    /**
     * Compares this EvtPersonnelHistoSave with the specified object
     *
     * @param other
     *            object to compare with
     *
     * @return true if the other object is an EvtPersonnelHistoSave with the same primary keys, false otherwise
     */
    @Override
    public boolean equals(Object other) {
        // The initial true is always overwritten, because each of the four branches below assigns
        // result.
        boolean result = true;

        // The same-instance check returns true without looking at the key.
        if (this == other) {
           result = true;
        }
        else if ((other == null)) {
           result = false;
        }
        else if (!(other instanceof EvtPersonnelHistoSave)) {
           // The instanceof test also accepts subclasses of this class, and it would reject null
           // even without the separate check above it.
           result = false;
        }
        else {
            EvtPersonnelHistoSave castOther = (EvtPersonnelHistoSave) other;
            // Keys match when both are the same reference, which includes both being null, or when
            // both are non-null and the key's equals returns true. Example: a null key against a
            // non-null key fails both sides, so the result is false. Two distinct key objects
            // holding the same nine values are compared by EvtPersonnelHistoSavePK.equals and give
            // true.
            result = (getPk() == castOther.getPk()) || (getPk() != null && castOther.getPk() != null && getPk().equals(castOther.getPk()));
        }

        return result;
    }

    /**
     * Generate a hash code for this EvtPersonnelHistoSave based on the primary keys.
     *
     * @return a hash code for the EvtPersonnelHistoSave
     */
    @Override
    public int hashCode() {
        // Starts at 17 and adds 37 times that plus the key's hash, with 0 used for a null key.
        // Because only the key is used, records that are equal under equals always get equal hash
        // codes.
        int result = 17;
        result = 37 * result + (getPk() == null ? 0 : getPk().hashCode());
        return result;
    }

}
