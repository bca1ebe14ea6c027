/*
 * Holds one record as a mutable Serializable bean: a composite key of type EvtProductionHistoPK,
 * references to associated objects such as Terminal, Machine and Site, and nullable numeric, date
 * and flag values, each read and written through a plain getter and setter pair. Identity rests on
 * the key alone, because equals and hashCode both read only pk. Two instances with equal keys are
 * therefore interchangeable in sets and maps whatever their other fields hold. For the same
 * reason, pk must not change while an instance sits in a hash-based collection. toString prints
 * the key and the scalar fields but none of the associated objects.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

public class EvtProductionHisto implements Serializable {

    /**
     * The fixed value lets serialized instances still be read back after compatible field changes;
     * an incompatible change to the fields needs this value reviewed.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The only field that equals and hashCode read. It may be null, as after the no-arg
     * constructor, and then every such instance compares equal to every other one.
     */
    private EvtProductionHistoPK pk;
    /**
     * This and the other associated objects (mach, ofOper, tach, etatMach, outi, equi, pers, site)
     * take no part in equals, hashCode or toString.
     */
    private Terminal term;
    private Machine mach;
    private OfOperation ofOper;
    private Tache tach;
    /**
     * Date fields keep the reference they are given, so a caller that later mutates that Date also
     * changes this object's value.
     */
    private Date dateFinProd;
    private EtatMachine etatMach;
    private Outil outi;
    /**
     * Float and Integer wrappers allow null, which stays distinct from zero and reaches toString
     * as the text null.
     */
    private Float coef;
    private Float nombEmprTheo;
    private Float nombEmprReel;
    private Float quanTheo;
    private Float quanProd;
    private Float quanBonn;
    private Float quanRebu;
    private Float cadeTheo;
    private Integer nombEtat;
    private Date dateCale;
    private Equipe equi;
    private Date dateExpo;
    private Personnel pers;
    private Date dateArch;
    private Date dateDebuCamp;
    private Float coefQuanUnit;
    /**
     * The initializer gives N to instances built by the no-arg and pk constructors; the full
     * constructor overwrites it with whatever it receives, null included.
     */
    private FlagValEnum flagPrep=FlagValEnum.N;
    private Site site;
    private Integer deltHeurUtc;
    private Integer deltHeurUtcDebuProd;
    private Integer deltHeurUtcFinProd;
    private Float quan1;
    private Float quan2;
    private Float quan3;
    private Float cumuQuanOf1;
    private Float cumuQuanOf2;
    private Float cumuQuanOf3;
    private Float cumuQuanEqui1;
    private Float cumuQuanEqui2;
    private Float cumuQuanEqui3;
    /**
     * Defaults to N on the same terms as flagPrep: only the full constructor replaces this
     * initializer value.
     */
    private FlagValEnum flagCorr=FlagValEnum.N;
    private Date dateSauv;

    /**
     * Leaves pk null and every other field at its default apart from the two flags, which hold N.
     */
    public EvtProductionHisto() {
    }

    /**
     * Sets only the key, which is enough for equals and hashCode to work; all other fields stay
     * null apart from the two flags at N.
     */
    public EvtProductionHisto(EvtProductionHistoPK pk) {
        this.pk = pk;
    }

    /**
     * Arguments are positional and many share the type Float or Date, so swapping two of them
     * compiles without complaint and silently stores values in the wrong fields. Every reference
     * is stored as given, without copying.
     */
    public EvtProductionHisto(EvtProductionHistoPK pk, Terminal term, Machine mach, OfOperation ofOper, Tache tach, Date dateFinProd, EtatMachine etatMach, Outil outi, Float coef, Float nombEmprTheo, Float nombEmprReel, Float quanTheo, Float quanProd, Float quanBonn, Float quanRebu, Float cadeTheo, Integer nombEtat, Date dateCale, Equipe equi, Date dateExpo, Personnel pers, Date dateArch, Date dateDebuCamp, Float coefQuanUnit, FlagValEnum flagPrep, Site site, Integer deltHeurUtc, Integer deltHeurUtcDebuProd, Integer deltHeurUtcFinProd, Float quan1, Float quan2, Float quan3, Float cumuQuanOf1, Float cumuQuanOf2, Float cumuQuanOf3, Float cumuQuanEqui1, Float cumuQuanEqui2, Float cumuQuanEqui3, FlagValEnum flagCorr, Date dateSauv) {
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
       this.flagCorr = flagCorr;
       this.dateSauv = dateSauv;
    }

    public EvtProductionHistoPK getPk() {
        return this.pk;
    }

    /**
     * Replacing the key changes hashCode, so an instance already held in a HashSet or used as a
     * HashMap key can no longer be found after this call.
     */
    public void setPk(EvtProductionHistoPK pk) {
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

    public Date getDateFinProd() {
        return this.dateFinProd;
    }

    /**
     * Stores the caller's Date object itself, not a copy.
     */
    public void setDateFinProd(Date dateFinProd) {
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

    public Float getCoef() {
        return this.coef;
    }

    public void setCoef(Float coef) {
        this.coef = coef;
    }

    public Float getNombEmprTheo() {
        return this.nombEmprTheo;
    }

    public void setNombEmprTheo(Float nombEmprTheo) {
        this.nombEmprTheo = nombEmprTheo;
    }

    public Float getNombEmprReel() {
        return this.nombEmprReel;
    }

    public void setNombEmprReel(Float nombEmprReel) {
        this.nombEmprReel = nombEmprReel;
    }

    public Float getQuanTheo() {
        return this.quanTheo;
    }

    public void setQuanTheo(Float quanTheo) {
        this.quanTheo = quanTheo;
    }

    public Float getQuanProd() {
        return this.quanProd;
    }

    public void setQuanProd(Float quanProd) {
        this.quanProd = quanProd;
    }

    public Float getQuanBonn() {
        return this.quanBonn;
    }

    public void setQuanBonn(Float quanBonn) {
        this.quanBonn = quanBonn;
    }

    public Float getQuanRebu() {
        return this.quanRebu;
    }

    public void setQuanRebu(Float quanRebu) {
        this.quanRebu = quanRebu;
    }

    public Float getCadeTheo() {
        return this.cadeTheo;
    }

    public void setCadeTheo(Float cadeTheo) {
        this.cadeTheo = cadeTheo;
    }

    public Integer getNombEtat() {
        return this.nombEtat;
    }

    public void setNombEtat(Integer nombEtat) {
        this.nombEtat = nombEtat;
    }

    public Date getDateCale() {
        return this.dateCale;
    }

    public void setDateCale(Date dateCale) {
        this.dateCale = dateCale;
    }

    public Equipe getEqui() {
        return this.equi;
    }

    public void setEqui(Equipe equi) {
        this.equi = equi;
    }

    public Date getDateExpo() {
        return this.dateExpo;
    }

    public void setDateExpo(Date dateExpo) {
        this.dateExpo = dateExpo;
    }

    public Personnel getPers() {
        return this.pers;
    }

    public void setPers(Personnel pers) {
        this.pers = pers;
    }

    public Date getDateArch() {
        return this.dateArch;
    }

    public void setDateArch(Date dateArch) {
        this.dateArch = dateArch;
    }

    public Date getDateDebuCamp() {
        return this.dateDebuCamp;
    }

    public void setDateDebuCamp(Date dateDebuCamp) {
        this.dateDebuCamp = dateDebuCamp;
    }

    public Float getCoefQuanUnit() {
        return this.coefQuanUnit;
    }

    public void setCoefQuanUnit(Float coefQuanUnit) {
        this.coefQuanUnit = coefQuanUnit;
    }

    public FlagValEnum getFlagPrep() {
        return this.flagPrep;
    }

    /**
     * Accepts null, which replaces the N default and then prints as null.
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

    public Float getQuan1() {
        return this.quan1;
    }

    public void setQuan1(Float quan1) {
        this.quan1 = quan1;
    }

    public Float getQuan2() {
        return this.quan2;
    }

    public void setQuan2(Float quan2) {
        this.quan2 = quan2;
    }

    public Float getQuan3() {
        return this.quan3;
    }

    public void setQuan3(Float quan3) {
        this.quan3 = quan3;
    }

    public Float getCumuQuanOf1() {
        return this.cumuQuanOf1;
    }

    public void setCumuQuanOf1(Float cumuQuanOf1) {
        this.cumuQuanOf1 = cumuQuanOf1;
    }

    public Float getCumuQuanOf2() {
        return this.cumuQuanOf2;
    }

    public void setCumuQuanOf2(Float cumuQuanOf2) {
        this.cumuQuanOf2 = cumuQuanOf2;
    }

    public Float getCumuQuanOf3() {
        return this.cumuQuanOf3;
    }

    public void setCumuQuanOf3(Float cumuQuanOf3) {
        this.cumuQuanOf3 = cumuQuanOf3;
    }

    public Float getCumuQuanEqui1() {
        return this.cumuQuanEqui1;
    }

    public void setCumuQuanEqui1(Float cumuQuanEqui1) {
        this.cumuQuanEqui1 = cumuQuanEqui1;
    }

    public Float getCumuQuanEqui2() {
        return this.cumuQuanEqui2;
    }

    public void setCumuQuanEqui2(Float cumuQuanEqui2) {
        this.cumuQuanEqui2 = cumuQuanEqui2;
    }

    public Float getCumuQuanEqui3() {
        return this.cumuQuanEqui3;
    }

    public void setCumuQuanEqui3(Float cumuQuanEqui3) {
        this.cumuQuanEqui3 = cumuQuanEqui3;
    }

    public FlagValEnum getFlagCorr() {
        return this.flagCorr;
    }

    public void setFlagCorr(FlagValEnum flagCorr) {
        this.flagCorr = flagCorr;
    }

    public Date getDateSauv() {
        return this.dateSauv;
    }

    public void setDateSauv(Date dateSauv) {
        this.dateSauv = dateSauv;
    }

    /**
     * Builds a class name, a hex hash and bracketed name='value' pairs from the key and the scalar
     * fields. The associated objects are left out, so the output depends only on values held
     * directly in this object or its key.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        // The hex value comes from the overridden hashCode, so equal instances print the same
        // value; with a null pk it is 629, shown as 275.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
         // Appending the key embeds the key's own toString, with its own class name, hash and
         // seven fields.
         buffer.append("pk").append("='").append(getPk()).append("' ");			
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
         // An enum prints its constant name, for example N, or null if it was set to null.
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
         buffer.append("flagCorr").append("='").append(getFlagCorr()).append("' ");			
         buffer.append("dateSauv").append("='").append(getDateSauv()).append("' ");			 
        // The last pair still ends with a space, so the output finishes with a space before the
        // closing bracket.
        buffer.append("]");
        
        return buffer.toString();
    }

    /**
     * Compares by key only, so two instances with different quantities or dates but equal keys are
     * equal.
     */
    public boolean equals(Object other) {
        boolean result = true;

        if(this == other) {
            result = true;
        } else if(other == null) {
            result = false;
        } else if(!(other instanceof EvtProductionHisto)) {
            result = false;
        } else {
            EvtProductionHisto castOther = (EvtProductionHisto) other;
            // Null-safe key comparison. Both keys null, or the same object, gives true; exactly
            // one null gives false; otherwise the result is EvtProductionHistoPK.equals.
            result = (       ( this.getPk() == castOther.getPk() ) || ( this.getPk()!= null && castOther.getPk()!= null && this.getPk().equals( castOther.getPk() ) ) );
        }

        return result;
    }

    /**
     * Derived from pk alone, which keeps it consistent with equals: equal keys give equal hashes.
     */
    public int hashCode() {
        int result = 17;
 
        if ( this.getPk() == null ) {
           // A null key contributes nothing, giving 37 * 17 = 629.
           result = 37 * result;
        } else {
           // Gives 629 plus the key's hash. For example, a key hash of 1 gives 630, and large key
           // hashes wrap around in int arithmetic.
           result = 37 * result + this.getPk().hashCode();
        }

        return result;
    }
}
