/*
 * Holds one record of scalar values and references to other model objects, keyed by an
 * EvtPersonnelHistoPK that alone decides identity. Fields are filled either through the
 * 38-argument constructor or through their setters, and the getters return the stored references
 * unchanged. equals and hashCode look only at pk, so two instances with equal keys match in
 * hash-based collections whatever their other fields hold. toString lists the key and the scalar
 * fields but skips the fields typed with other model classes such as Personnel or Machine. Since
 * the class is Serializable, each non-null field it holds must also be serializable for the whole
 * object to serialize.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

public class EvtPersonnelHisto implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Length limits for numeLot, codeLocaPers, codeNoeuPers, codeLocaMach and codeNoeuMach; no
	 * method in this class reads them, so any length check has to happen outside this class.
	 */
	public static final int NUME_LOT_ATTR_MAX_LENGTH = 10;
	public static final int CODE_LOCA_PERS_ATTR_MAX_LENGTH = 255;
	public static final int CODE_NOEU_PERS_ATTR_MAX_LENGTH = 255;
	public static final int CODE_LOCA_MACH_ATTR_MAX_LENGTH = 255;
	public static final int CODE_NOEU_MACH_ATTR_MAX_LENGTH = 255;
	/**
	 * Composite key and the only field that equals and hashCode consult, so all instances left
	 * with a null key are equal to one another and hash to 629.
	 */
	private EvtPersonnelHistoPK pk;
	/**
	 * Fields typed with other model classes are held by reference; their getters and setters
	 * neither copy nor check them, and toString leaves them out.
	 */
	private Personnel pers;
	private Terminal term;
	private Machine mach;
	private OfOperation ofOper;
	private Tache tach;
	private Date dateFinPers;
	private EtatPersonnel etatPers;
	/**
	 * Numeric fields use wrapper types, so null is a possible value distinct from zero, and
	 * unboxing a null one in arithmetic throws NullPointerException.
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
	private Equipe equiOper;
	private Date dateCaleOper;
	private Site site;
	/**
	 * The deltHeurUtc values are plain Integers stored as given; nothing in this class applies
	 * them to the Date fields.
	 */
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
	/**
	 * Defaults to FlagValEnum.N for the no-argument and key-only constructors; the full
	 * constructor overwrites it with its argument, which may be null.
	 */
	private FlagValEnum flagCorr = FlagValEnum.N;
	private Date dateSauv;

	/**
	 * Leaves pk null until setPk is called; until then the instance equals any other instance with
	 * a null key.
	 */
	public EvtPersonnelHisto() {
	}

	/**
	 * Sets only the key; every other field stays null except flagCorr, which keeps its default.
	 */
	public EvtPersonnelHisto(EvtPersonnelHistoPK pk) {
		this.pk = pk;
	}

	/**
	 * Assigns each argument to the field of the same name; with 38 parameters of repeated types
	 * such as Float, Date and Equipe, swapping two arguments of the same type still compiles and
	 * silently stores them in the wrong fields, so call sites must follow this order exactly.
	 */
	public EvtPersonnelHisto(EvtPersonnelHistoPK pk, Personnel pers,
			Terminal term, Machine mach, OfOperation ofOper, Tache tach,
			Date dateFinPers, EtatPersonnel etatPers, Float coef,
			Float quanBonn, Float quanRebu, String numeLot, Date dateCale,
			Equipe equi, Date dateDebuAffe, Float cadeTheo, Date dateExpo,
			Date dateArch, SectionGeo sectGeog, SectionAna sectAnal,
			Atelier atel, Float coefQuanUnit, Equipe equiOper,
			Date dateCaleOper, Site site, Integer deltHeurUtc,
			Integer deltHeurUtcDebuPers, Integer deltHeurUtcDebuProd,
			Integer deltHeurUtcFinPers, Float quan1, Float quan2, Float quan3,
			String codeLocaPers, String codeNoeuPers, String codeLocaMach,
			String codeNoeuMach, FlagValEnum flagCorr, Date dateSauv) {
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
		this.flagCorr = flagCorr;
		this.dateSauv = dateSauv;
	}

	public EvtPersonnelHistoPK getPk() {
		return this.pk;
	}

	/**
	 * Changing the key changes hashCode, so an instance already held in a HashSet or used as a
	 * HashMap key must be removed before this call and reinserted after it, or later lookups will
	 * miss it.
	 */
	public void setPk(EvtPersonnelHistoPK pk) {
		this.pk = pk;
	}

	public Personnel getPers() {
		return this.pers;
	}

	public void setPers(Personnel pers) {
		this.pers = pers;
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

	public Date getDateFinPers() {
		return this.dateFinPers;
	}

	public void setDateFinPers(Date dateFinPers) {
		this.dateFinPers = dateFinPers;
	}

	public EtatPersonnel getEtatPers() {
		return this.etatPers;
	}

	public void setEtatPers(EtatPersonnel etatPers) {
		this.etatPers = etatPers;
	}

	public Float getCoef() {
		return this.coef;
	}

	public void setCoef(Float coef) {
		this.coef = coef;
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

	public String getNumeLot() {
		return this.numeLot;
	}

	public void setNumeLot(String numeLot) {
		this.numeLot = numeLot;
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

	public Date getDateDebuAffe() {
		return this.dateDebuAffe;
	}

	public void setDateDebuAffe(Date dateDebuAffe) {
		this.dateDebuAffe = dateDebuAffe;
	}

	public Float getCadeTheo() {
		return this.cadeTheo;
	}

	public void setCadeTheo(Float cadeTheo) {
		this.cadeTheo = cadeTheo;
	}

	public Date getDateExpo() {
		return this.dateExpo;
	}

	public void setDateExpo(Date dateExpo) {
		this.dateExpo = dateExpo;
	}

	public Date getDateArch() {
		return this.dateArch;
	}

	public void setDateArch(Date dateArch) {
		this.dateArch = dateArch;
	}

	public SectionGeo getSectGeog() {
		return this.sectGeog;
	}

	public void setSectGeog(SectionGeo sectGeog) {
		this.sectGeog = sectGeog;
	}

	public SectionAna getSectAnal() {
		return this.sectAnal;
	}

	public void setSectAnal(SectionAna sectAnal) {
		this.sectAnal = sectAnal;
	}

	public Atelier getAtel() {
		return this.atel;
	}

	public void setAtel(Atelier atel) {
		this.atel = atel;
	}

	public Float getCoefQuanUnit() {
		return this.coefQuanUnit;
	}

	public void setCoefQuanUnit(Float coefQuanUnit) {
		this.coefQuanUnit = coefQuanUnit;
	}

	public Equipe getEquiOper() {
		return this.equiOper;
	}

	public void setEquiOper(Equipe equiOper) {
		this.equiOper = equiOper;
	}

	public Date getDateCaleOper() {
		return this.dateCaleOper;
	}

	public void setDateCaleOper(Date dateCaleOper) {
		this.dateCaleOper = dateCaleOper;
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

	public Integer getDeltHeurUtcDebuPers() {
		return this.deltHeurUtcDebuPers;
	}

	public void setDeltHeurUtcDebuPers(Integer deltHeurUtcDebuPers) {
		this.deltHeurUtcDebuPers = deltHeurUtcDebuPers;
	}

	public Integer getDeltHeurUtcDebuProd() {
		return this.deltHeurUtcDebuProd;
	}

	public void setDeltHeurUtcDebuProd(Integer deltHeurUtcDebuProd) {
		this.deltHeurUtcDebuProd = deltHeurUtcDebuProd;
	}

	public Integer getDeltHeurUtcFinPers() {
		return this.deltHeurUtcFinPers;
	}

	public void setDeltHeurUtcFinPers(Integer deltHeurUtcFinPers) {
		this.deltHeurUtcFinPers = deltHeurUtcFinPers;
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

	public String getCodeLocaPers() {
		return this.codeLocaPers;
	}

	public void setCodeLocaPers(String codeLocaPers) {
		this.codeLocaPers = codeLocaPers;
	}

	public String getCodeNoeuPers() {
		return this.codeNoeuPers;
	}

	public void setCodeNoeuPers(String codeNoeuPers) {
		this.codeNoeuPers = codeNoeuPers;
	}

	public String getCodeLocaMach() {
		return this.codeLocaMach;
	}

	public void setCodeLocaMach(String codeLocaMach) {
		this.codeLocaMach = codeLocaMach;
	}

	public String getCodeNoeuMach() {
		return this.codeNoeuMach;
	}

	public void setCodeNoeuMach(String codeNoeuMach) {
		this.codeNoeuMach = codeNoeuMach;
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
	 * Builds the class name, '@', a hex hash and then name='value' pairs in field order; null
	 * values print as the text null because StringBuffer.append(Object) renders null that way.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// The hex part comes from the overridden hashCode, so it follows the key rather than
		// object identity, and two instances with equal keys print the same prefix.
		buffer.append(getClass().getName()).append("@")
				.append(Integer.toHexString(hashCode())).append(" [");
		// The key is printed through EvtPersonnelHistoPK.toString, which nests its own bracketed
		// field list inside this one.
		buffer.append("pk").append("='").append(getPk()).append("' ");
		buffer.append("dateFinPers").append("='").append(getDateFinPers())
				.append("' ");
		buffer.append("coef").append("='").append(getCoef()).append("' ");
		buffer.append("quanBonn").append("='").append(getQuanBonn())
				.append("' ");
		buffer.append("quanRebu").append("='").append(getQuanRebu())
				.append("' ");
		buffer.append("numeLot").append("='").append(getNumeLot()).append("' ");
		buffer.append("dateCale").append("='").append(getDateCale())
				.append("' ");
		buffer.append("dateDebuAffe").append("='").append(getDateDebuAffe())
				.append("' ");
		buffer.append("cadeTheo").append("='").append(getCadeTheo())
				.append("' ");
		buffer.append("dateExpo").append("='").append(getDateExpo())
				.append("' ");
		buffer.append("dateArch").append("='").append(getDateArch())
				.append("' ");
		buffer.append("coefQuanUnit").append("='").append(getCoefQuanUnit())
				.append("' ");
		buffer.append("dateCaleOper").append("='").append(getDateCaleOper())
				.append("' ");
		buffer.append("deltHeurUtc").append("='").append(getDeltHeurUtc())
				.append("' ");
		buffer.append("deltHeurUtcDebuPers").append("='")
				.append(getDeltHeurUtcDebuPers()).append("' ");
		buffer.append("deltHeurUtcDebuProd").append("='")
				.append(getDeltHeurUtcDebuProd()).append("' ");
		buffer.append("deltHeurUtcFinPers").append("='")
				.append(getDeltHeurUtcFinPers()).append("' ");
		buffer.append("quan1").append("='").append(getQuan1()).append("' ");
		buffer.append("quan2").append("='").append(getQuan2()).append("' ");
		buffer.append("quan3").append("='").append(getQuan3()).append("' ");
		buffer.append("codeLocaPers").append("='").append(getCodeLocaPers())
				.append("' ");
		buffer.append("codeNoeuPers").append("='").append(getCodeNoeuPers())
				.append("' ");
		buffer.append("codeLocaMach").append("='").append(getCodeLocaMach())
				.append("' ");
		buffer.append("codeNoeuMach").append("='").append(getCodeNoeuMach())
				.append("' ");
		buffer.append("flagCorr").append("='").append(getFlagCorr())
				.append("' ");
		buffer.append("dateSauv").append("='").append(getDateSauv())
				.append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * Compares by key only and ignores the other 37 fields, so a stored copy and a modified copy
	 * that share a key are equal.
	 */
	public boolean equals(Object other) {
		boolean result = true;
		if (this == other)
			result = true;
		else {
			// Because the check uses instanceof, a subclass instance can compare equal to an
			// instance of this class when their keys match.
			if ((other == null) || (!(other instanceof EvtPersonnelHisto))) {
				result = false;
			} else {
				EvtPersonnelHisto castOther = (EvtPersonnelHisto) other;
				// Null-safe key comparison: two null keys count as equal, a null key against a
				// non-null one is unequal, and otherwise EvtPersonnelHistoPK.equals decides.
				result = ((getPk() == castOther.getPk()) || ((getPk() != null)
						&& (castOther.getPk() != null) && (getPk().equals(
						castOther.getPk()))));
			}
		}
		return result;
	}

	/**
	 * Hashes only the key, matching equals, so equal objects always get equal hashes.
	 */
	public int hashCode() {
		int result = 17;
		int pkValue = 0;
		pkValue = getPk() == null ? 0 : getPk().hashCode();
		// For example, a key hashing to 5 gives 37 * 17 + 5 = 634, and a null key gives 629; a
		// large key hash wraps around as int arithmetic does.
		result = 37 * result + pkValue;
		return result;
	}
}
