/*
 * Holds one saved production history record as a serializable object whose identity is entirely
 * its EvtProductionHistoSavePK key. equals and hashCode look only at pk and delegate to the key's
 * own equals and hashCode, so two records with equal keys count as the same record whatever their
 * other values. The other fields are plain references and boxed numbers, filled through the
 * constructors or setters with no checks or conversions. toString prints the key and the scalar
 * and date fields but leaves out every reference to another model object.
 */
package fr.belvevik.optima.core.cjj.model;

public class EvtProductionHistoSave 
       implements java.io.Serializable
{

   /**
    * Fixed at 1 so the serialized form keeps the same version id across edits to this class;
    * changing it makes instances serialized earlier fail to deserialize.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Length limit for matrCorr; neither the full constructor nor setMatrCorr checks it, so a
    * longer string is stored as given and any limit has to be applied by the caller.
    */
   public static final int MATR_CORR_ATTR_MAX_LENGTH = 20;
    
    /**
     * Composite key and the only field that equals and hashCode read; the key's own equals
     * compares seven fields, so two records match only when all seven do.
     */
    private EvtProductionHistoSavePK pk;
    /**
     * References to other model objects; like the other non-key fields they play no part in
     * equality, and none of them appears in toString.
     */
    private Terminal term;
    private Machine mach;
    private OfOperation ofOper;
    private Tache tach;
    /**
     * Date fields keep the very instance passed in, not a copy, so later changes the caller makes
     * to that Date object show up here too.
     */
    private java.util.Date dateFinProd;
    private EtatMachine etatMach;
    private Outil outi;
    /**
     * Boxed Float and Integer fields start as null and may stay null; toString prints null for
     * them, and unboxing one in arithmetic would throw NullPointerException.
     */
    private java.lang.Float coef;
    private java.lang.Float nombEmprTheo;
    private java.lang.Float nombEmprReel;
    private java.lang.Float quanTheo;
    private java.lang.Float quanProd;
    private java.lang.Float quanBonn;
    private java.lang.Float quanRebu;
    private java.lang.Float cadeTheo;
    private Integer nombEtat;
    private java.util.Date dateCale;
    private Equipe equi;
    private java.util.Date dateExpo;
    private Personnel pers;
    private java.util.Date dateArch;
    private java.util.Date dateDebuCamp;
    private java.lang.Float coefQuanUnit;
    /**
     * Starts as N for objects built by the no-argument or key-only constructor; the full
     * constructor overwrites it with whatever is passed, including null.
     */
    private FlagValEnum flagPrep = FlagValEnum.N;
    private Site site;
    private Integer deltHeurUtc;
    private Integer deltHeurUtcDebuProd;
    private Integer deltHeurUtcFinProd;
    private java.lang.Float quan1;
    private java.lang.Float quan2;
    private java.lang.Float quan3;
    private java.lang.Float cumuQuanOf1;
    private java.lang.Float cumuQuanOf2;
    private java.lang.Float cumuQuanOf3;
    private java.lang.Float cumuQuanEqui1;
    private java.lang.Float cumuQuanEqui2;
    private java.lang.Float cumuQuanEqui3;
    private java.util.Date dateCorr;
    private String matrCorr;
    

   /**
    * Leaves pk null; two objects built this way compare equal to each other, because equals treats
    * two null keys as the same reference.
    */
   public EvtProductionHistoSave () {}

   /**
    * Sets only the key, which is all equals and hashCode need; every other field stays null except
    * flagPrep, which keeps N.
    */
   public EvtProductionHistoSave (EvtProductionHistoSavePK pk) {
      this.pk = pk;
   }

   /**
    * Assigns each argument to the field of the same name with no validation; a null flagPrep here
    * replaces the default N.
    */
   public EvtProductionHistoSave (
            EvtProductionHistoSavePK pk,
            Terminal term,
            Machine mach,
            OfOperation ofOper,
            Tache tach,
            java.util.Date dateFinProd,
            EtatMachine etatMach,
            Outil outi,
            java.lang.Float coef,
            java.lang.Float nombEmprTheo,
            java.lang.Float nombEmprReel,
            java.lang.Float quanTheo,
            java.lang.Float quanProd,
            java.lang.Float quanBonn,
            java.lang.Float quanRebu,
            java.lang.Float cadeTheo,
            Integer nombEtat,
            java.util.Date dateCale,
            Equipe equi,
            java.util.Date dateExpo,
            Personnel pers,
            java.util.Date dateArch,
            java.util.Date dateDebuCamp,
            java.lang.Float coefQuanUnit,
            FlagValEnum flagPrep,
            Site site,
            Integer deltHeurUtc,
            Integer deltHeurUtcDebuProd,
            Integer deltHeurUtcFinProd,
            java.lang.Float quan1,
            java.lang.Float quan2,
            java.lang.Float quan3,
            java.lang.Float cumuQuanOf1,
            java.lang.Float cumuQuanOf2,
            java.lang.Float cumuQuanOf3,
            java.lang.Float cumuQuanEqui1,
            java.lang.Float cumuQuanEqui2,
            java.lang.Float cumuQuanEqui3,
            java.util.Date dateCorr,
            String matrCorr) {
      this.pk = pk;
      this.term = term;
      this.mach = mach;
      this.ofOper = ofOper;
      this.tach = tach;
      this.dateFinProd = dateFinProd;
      this.etatMach = etatMach;
      this.outi = outi;
      this.coef = coef;
      this.nombEmprTheo = nombEmprTheo;
      this.nombEmprReel = nombEmprReel;
      this.quanTheo = quanTheo;
      this.quanProd = quanProd;
      this.quanBonn = quanBonn;
      this.quanRebu = quanRebu;
      this.cadeTheo = cadeTheo;
      this.nombEtat = nombEtat;
      this.dateCale = dateCale;
      this.equi = equi;
      this.dateExpo = dateExpo;
      this.pers = pers;
      this.dateArch = dateArch;
      this.dateDebuCamp = dateDebuCamp;
      this.coefQuanUnit = coefQuanUnit;
      this.flagPrep = flagPrep;
      this.site = site;
      this.deltHeurUtc = deltHeurUtc;
      this.deltHeurUtcDebuProd = deltHeurUtcDebuProd;
      this.deltHeurUtcFinProd = deltHeurUtcFinProd;
      this.quan1 = quan1;
      this.quan2 = quan2;
      this.quan3 = quan3;
      this.cumuQuanOf1 = cumuQuanOf1;
      this.cumuQuanOf2 = cumuQuanOf2;
      this.cumuQuanOf3 = cumuQuanOf3;
      this.cumuQuanEqui1 = cumuQuanEqui1;
      this.cumuQuanEqui2 = cumuQuanEqui2;
      this.cumuQuanEqui3 = cumuQuanEqui3;
      this.dateCorr = dateCorr;
      this.matrCorr = matrCorr;
   }

   public EvtProductionHistoSavePK getPk() {
      return this.pk;
   }

   /**
    * Replacing the key changes hashCode, so an object held in a HashSet or used as a HashMap key
    * must be removed before this call and added back afterwards, or lookups will miss it.
    */
   public void setPk(EvtProductionHistoSavePK pk) {
      this.pk = pk;
   }
   
   public Terminal getTerm() {
      return this.term;
   }

   public void setTerm(Terminal term) {
      this.term = term;
   }
   
   public Machine getMach() {
      return this.mach;
   }

   public void setMach(Machine mach) {
      this.mach = mach;
   }
   
   public OfOperation getOfOper() {
      return this.ofOper;
   }

   public void setOfOper(OfOperation ofOper) {
      this.ofOper = ofOper;
   }
   
   public Tache getTach() {
      return this.tach;
   }

   public void setTach(Tache tach) {
      this.tach = tach;
   }
   
   public java.util.Date getDateFinProd() {
      return this.dateFinProd;
   }

   public void setDateFinProd(java.util.Date dateFinProd) {
      this.dateFinProd = dateFinProd;
   }
   
   public EtatMachine getEtatMach() {
      return this.etatMach;
   }

   public void setEtatMach(EtatMachine etatMach) {
      this.etatMach = etatMach;
   }
   
   public Outil getOuti() {
      return this.outi;
   }

   public void setOuti(Outil outi) {
      this.outi = outi;
   }
   
   public java.lang.Float getCoef() {
      return this.coef;
   }

   public void setCoef(java.lang.Float coef) {
      this.coef = coef;
   }
   
   public java.lang.Float getNombEmprTheo() {
      return this.nombEmprTheo;
   }

   public void setNombEmprTheo(java.lang.Float nombEmprTheo) {
      this.nombEmprTheo = nombEmprTheo;
   }
   
   public java.lang.Float getNombEmprReel() {
      return this.nombEmprReel;
   }

   public void setNombEmprReel(java.lang.Float nombEmprReel) {
      this.nombEmprReel = nombEmprReel;
   }
   
   public java.lang.Float getQuanTheo() {
      return this.quanTheo;
   }

   public void setQuanTheo(java.lang.Float quanTheo) {
      this.quanTheo = quanTheo;
   }
   
   public java.lang.Float getQuanProd() {
      return this.quanProd;
   }

   public void setQuanProd(java.lang.Float quanProd) {
      this.quanProd = quanProd;
   }
   
   public java.lang.Float getQuanBonn() {
      return this.quanBonn;
   }

   public void setQuanBonn(java.lang.Float quanBonn) {
      this.quanBonn = quanBonn;
   }
   
   public java.lang.Float getQuanRebu() {
      return this.quanRebu;
   }

   public void setQuanRebu(java.lang.Float quanRebu) {
      this.quanRebu = quanRebu;
   }
   
   public java.lang.Float getCadeTheo() {
      return this.cadeTheo;
   }

   public void setCadeTheo(java.lang.Float cadeTheo) {
      this.cadeTheo = cadeTheo;
   }
   
   public Integer getNombEtat() {
      return this.nombEtat;
   }

   public void setNombEtat(Integer nombEtat) {
      this.nombEtat = nombEtat;
   }
   
   public java.util.Date getDateCale() {
      return this.dateCale;
   }

   public void setDateCale(java.util.Date dateCale) {
      this.dateCale = dateCale;
   }
   
   public Equipe getEqui() {
      return this.equi;
   }

   public void setEqui(Equipe equi) {
      this.equi = equi;
   }
   
   public java.util.Date getDateExpo() {
      return this.dateExpo;
   }

   public void setDateExpo(java.util.Date dateExpo) {
      this.dateExpo = dateExpo;
   }
   
   public Personnel getPers() {
      return this.pers;
   }

   public void setPers(Personnel pers) {
      this.pers = pers;
   }
   
   public java.util.Date getDateArch() {
      return this.dateArch;
   }

   public void setDateArch(java.util.Date dateArch) {
      this.dateArch = dateArch;
   }
   
   public java.util.Date getDateDebuCamp() {
      return this.dateDebuCamp;
   }

   public void setDateDebuCamp(java.util.Date dateDebuCamp) {
      this.dateDebuCamp = dateDebuCamp;
   }
   
   public java.lang.Float getCoefQuanUnit() {
      return this.coefQuanUnit;
   }

   public void setCoefQuanUnit(java.lang.Float coefQuanUnit) {
      this.coefQuanUnit = coefQuanUnit;
   }
   
   public FlagValEnum getFlagPrep() {
      return this.flagPrep;
   }

   /**
    * Accepts null, which drops the N default and makes toString print flagPrep='null'.
    */
   public void setFlagPrep(FlagValEnum flagPrep) {
      this.flagPrep = flagPrep;
   }
   
   public Site getSite() {
      return this.site;
   }

   public void setSite(Site site) {
      this.site = site;
   }
   
   public Integer getDeltHeurUtc() {
      return this.deltHeurUtc;
   }

   public void setDeltHeurUtc(Integer deltHeurUtc) {
      this.deltHeurUtc = deltHeurUtc;
   }
   
   public Integer getDeltHeurUtcDebuProd() {
      return this.deltHeurUtcDebuProd;
   }

   public void setDeltHeurUtcDebuProd(Integer deltHeurUtcDebuProd) {
      this.deltHeurUtcDebuProd = deltHeurUtcDebuProd;
   }
   
   public Integer getDeltHeurUtcFinProd() {
      return this.deltHeurUtcFinProd;
   }

   public void setDeltHeurUtcFinProd(Integer deltHeurUtcFinProd) {
      this.deltHeurUtcFinProd = deltHeurUtcFinProd;
   }
   
   public java.lang.Float getQuan1() {
      return this.quan1;
   }

   public void setQuan1(java.lang.Float quan1) {
      this.quan1 = quan1;
   }
   
   public java.lang.Float getQuan2() {
      return this.quan2;
   }

   public void setQuan2(java.lang.Float quan2) {
      this.quan2 = quan2;
   }
   
   public java.lang.Float getQuan3() {
      return this.quan3;
   }

   public void setQuan3(java.lang.Float quan3) {
      this.quan3 = quan3;
   }
   
   public java.lang.Float getCumuQuanOf1() {
      return this.cumuQuanOf1;
   }

   public void setCumuQuanOf1(java.lang.Float cumuQuanOf1) {
      this.cumuQuanOf1 = cumuQuanOf1;
   }
   
   public java.lang.Float getCumuQuanOf2() {
      return this.cumuQuanOf2;
   }

   public void setCumuQuanOf2(java.lang.Float cumuQuanOf2) {
      this.cumuQuanOf2 = cumuQuanOf2;
   }
   
   public java.lang.Float getCumuQuanOf3() {
      return this.cumuQuanOf3;
   }

   public void setCumuQuanOf3(java.lang.Float cumuQuanOf3) {
      this.cumuQuanOf3 = cumuQuanOf3;
   }
   
   public java.lang.Float getCumuQuanEqui1() {
      return this.cumuQuanEqui1;
   }

   public void setCumuQuanEqui1(java.lang.Float cumuQuanEqui1) {
      this.cumuQuanEqui1 = cumuQuanEqui1;
   }
   
   public java.lang.Float getCumuQuanEqui2() {
      return this.cumuQuanEqui2;
   }

   public void setCumuQuanEqui2(java.lang.Float cumuQuanEqui2) {
      this.cumuQuanEqui2 = cumuQuanEqui2;
   }
   
   public java.lang.Float getCumuQuanEqui3() {
      return this.cumuQuanEqui3;
   }

   public void setCumuQuanEqui3(java.lang.Float cumuQuanEqui3) {
      this.cumuQuanEqui3 = cumuQuanEqui3;
   }
   
   public java.util.Date getDateCorr() {
      return this.dateCorr;
   }

   public void setDateCorr(java.util.Date dateCorr) {
      this.dateCorr = dateCorr;
   }
   
   public String getMatrCorr() {
      return this.matrCorr;
   }

   public void setMatrCorr(String matrCorr) {
      this.matrCorr = matrCorr;
   }
   

    /**
     * Builds the class name, an @, the hex of hashCode and a bracketed list of name='value' pairs.
     * Since hashCode depends only on pk, the hex is the same for records with equal keys rather
     * than an identity hash: with a null key it is always 275, from 37*17+0 = 629.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer
            .append(getClass().getName())
            .append("@")
            .append(Integer.toHexString(hashCode()))
            .append(" [");
        // Prints pk through the key's own toString, which embeds that key's hash and all seven key
        // fields inside this output.
        buffer.append("pk").append("='").append(getPk()).append("' ");
        // Only scalar and date fields follow; term, mach, ofOper, tach, etatMach, outi, equi, pers
        // and site are skipped, so printing a record never calls toString on those objects.
        buffer.append("dateFinProd").append("='").append(getDateFinProd()).append("' ");
        buffer.append("coef").append("='").append(getCoef()).append("' ");
        buffer.append("nombEmprTheo").append("='").append(getNombEmprTheo()).append("' ");
        buffer.append("nombEmprReel").append("='").append(getNombEmprReel()).append("' ");
        buffer.append("quanTheo").append("='").append(getQuanTheo()).append("' ");
        buffer.append("quanProd").append("='").append(getQuanProd()).append("' ");
        buffer.append("quanBonn").append("='").append(getQuanBonn()).append("' ");
        buffer.append("quanRebu").append("='").append(getQuanRebu()).append("' ");
        buffer.append("cadeTheo").append("='").append(getCadeTheo()).append("' ");
        buffer.append("nombEtat").append("='").append(getNombEtat()).append("' ");
        buffer.append("dateCale").append("='").append(getDateCale()).append("' ");
        buffer.append("dateExpo").append("='").append(getDateExpo()).append("' ");
        buffer.append("dateArch").append("='").append(getDateArch()).append("' ");
        buffer.append("dateDebuCamp").append("='").append(getDateDebuCamp()).append("' ");
        buffer.append("coefQuanUnit").append("='").append(getCoefQuanUnit()).append("' ");
        buffer.append("flagPrep").append("='").append(getFlagPrep()).append("' ");
        buffer.append("deltHeurUtc").append("='").append(getDeltHeurUtc()).append("' ");
        buffer.append("deltHeurUtcDebuProd").append("='").append(getDeltHeurUtcDebuProd()).append("' ");
        buffer.append("deltHeurUtcFinProd").append("='").append(getDeltHeurUtcFinProd()).append("' ");
        buffer.append("quan1").append("='").append(getQuan1()).append("' ");
        buffer.append("quan2").append("='").append(getQuan2()).append("' ");
        buffer.append("quan3").append("='").append(getQuan3()).append("' ");
        buffer.append("cumuQuanOf1").append("='").append(getCumuQuanOf1()).append("' ");
        buffer.append("cumuQuanOf2").append("='").append(getCumuQuanOf2()).append("' ");
        buffer.append("cumuQuanOf3").append("='").append(getCumuQuanOf3()).append("' ");
        buffer.append("cumuQuanEqui1").append("='").append(getCumuQuanEqui1()).append("' ");
        buffer.append("cumuQuanEqui2").append("='").append(getCumuQuanEqui2()).append("' ");
        buffer.append("cumuQuanEqui3").append("='").append(getCumuQuanEqui3()).append("' ");
        buffer.append("dateCorr").append("='").append(getDateCorr()).append("' ");
        buffer.append("matrCorr").append("='").append(getMatrCorr()).append("' ");
        
        // Each pair ends with a space, so the text before the closing bracket ends in one, for
        // example ...matrCorr='null' ].
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * The same instance is equal at once; null and objects of other classes are not, while
     * instanceof lets a subclass instance with an equal key compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ( (other == null)) { return false; }
        if (!(other instanceof EvtProductionHistoSave)) { return false; }
        EvtProductionHistoSave castOther = (EvtProductionHistoSave) other;             
        // Equal when both keys are the same reference, which covers both being null, or both are
        // non-null and the key's equals agrees; a null key never equals a non-null one.
        return ((this.getPk() == castOther.getPk()) || 
            ( this.getPk() != null
            && castOther.getPk() != null
            && this.getPk().equals(castOther.getPk()) ) );
    }

    /**
     * Seeds 17 and adds the key's hash once: 37*17 = 629 plus pk.hashCode(), or exactly 629 for a
     * null key; equal keys give equal hashes, which keeps this consistent with equals.
     */
    public int hashCode() {
        int result = 17;        
        result = 37 * result + ( getPk() == null 
            ? 0 : this.getPk().hashCode() );        
        return result;
    }   

}
