package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Terminal
 *
 *
 */

public class Terminal implements Serializable {
	/**
	 * Kept at 1 so that serialized instances stay readable while the class changes; raise it only
	 * when an old stream must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The max length constants are not checked by any setter or constructor here, so a caller must
	 * enforce them before storing a value.
	 */
	public static final int DESI_TERM_ATTR_MAX_LENGTH = 79;
	public static final int TYPE_AFFI_ATTR_MAX_LENGTH = 10;
	public static final int MESS_DEFA1_ATTR_MAX_LENGTH = 50;
	public static final int MESS_DEFA2_ATTR_MAX_LENGTH = 50;
	public static final int MESS_DEFA3_ATTR_MAX_LENGTH = 50;
	public static final int MESS_DEFA4_ATTR_MAX_LENGTH = 50;
	/**
	 * The display mode holds a single character, so any value longer than one character goes over
	 * this limit.
	 */
	public static final int MODE_AFFI_CADE_ATTR_MAX_LENGTH = 1;
	public static final int CODE_CONS_ATTR_MAX_LENGTH = 20;
	public static final int NOM_SUPE_ATTR_MAX_LENGTH = 50;
	public static final int GROU_UTIL_QT_ATTR_MAX_LENGTH = 50;
	public static final int PASS_UTIL_QT_ATTR_MAX_LENGTH = 50;
	public static final int LANG_UTIL_QT_ATTR_MAX_LENGTH = 10;
	public static final int HOST_UTIL_QT_ATTR_MAX_LENGTH = 50;
	public static final int DPI_UTIL_QT_ATTR_MAX_LENGTH = 10;
	public static final int CONS_UTIL_QT_ATTR_MAX_LENGTH = 50;
	public static final int CODE_THEM_ATTR_MAX_LENGTH = 50;
	/**
	 * Identity of the terminal: equals and hashCode rely on this field alone, so changing it on an
	 * instance held in a HashSet or HashMap makes that entry unreachable.
	 */
	private Integer codeTerm;
	private String desiTerm;
	private String typeAffi;
	private Integer typeMessDefa;
	private Machine machDefa;
	/**
	 * Defaults to N on the no-arg and single-argument constructors; the full constructor stores
	 * whatever it is given, null included.
	 */
	private FlagValEnum flagMultMach = FlagValEnum.N;
	private String messDefa1;
	private String messDefa2;
	private String messDefa3;
	private String messDefa4;
	private String modeAffiCade;
	private Date dateDernConn;
	private SectionGeo sectGeog;
	private Atelier atel;
	private String codeCons;
	/**
	 * Same N default as flagMultMach, and the full constructor can replace it with null.
	 */
	private FlagValEnum flagSupp = FlagValEnum.N;
	private Site site;
	/**
	 * Same N default, and the full constructor can replace it with null.
	 */
	private FlagValEnum flagSupe = FlagValEnum.N;
	private String nomSupe;
	private Integer freqSupe;
	private String grouUtilQt;
	private String passUtilQt;
	private String langUtilQt;
	private String hostUtilQt;
	private String dpiUtilQt;
	private String consUtilQt;
	private String codeThem;

	/**
	 * Constructs a new instance.
	 *
	 */
	public Terminal() {
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param codeTerm
	 */
	public Terminal(Integer codeTerm) {
		// Only the key is set; the three flags keep their N defaults and every other field stays
		// null.
		this.codeTerm = codeTerm;
	}

	/**
	 * Constructs a new instance.
	 *
	 * @param codeTerm
	 * @param desiTerm
	 * @param typeAffi
	 * @param typeMessDefa
	 * @param machDefa
	 * @param flagMultMach
	 * @param messDefa1
	 * @param messDefa2
	 * @param messDefa3
	 * @param messDefa4
	 * @param modeAffiCade
	 * @param dateDernConn
	 * @param sectGeog
	 * @param atel
	 * @param codeCons
	 * @param flagSupp
	 * @param site
	 * @param flagSupe
	 * @param nomSupe
	 * @param freqSupe
	 * @param grouUtilQt
	 * @param passUtilQt
	 * @param langUtilQt
	 * @param hostUtilQt
	 * @param dpiUtilQt
	 * @param consUtilQt
	 * @param codeThem
	 */
	public Terminal(Integer codeTerm, String desiTerm, String typeAffi, Integer typeMessDefa, Machine machDefa,
			FlagValEnum flagMultMach, String messDefa1, String messDefa2, String messDefa3, String messDefa4,
			String modeAffiCade, Date dateDernConn, SectionGeo sectGeog, Atelier atel, String codeCons,
			FlagValEnum flagSupp, Site site, FlagValEnum flagSupe, String nomSupe, Integer freqSupe, String grouUtilQt,
			String passUtilQt, String langUtilQt, String hostUtilQt, String dpiUtilQt, String consUtilQt,
			String codeThem) {
		// Every argument is stored as given with no length or null check, so the flags end up null
		// if null is passed.
		this.codeTerm = codeTerm;
		this.desiTerm = desiTerm;
		this.typeAffi = typeAffi;
		this.typeMessDefa = typeMessDefa;
		this.machDefa = machDefa;
		this.flagMultMach = flagMultMach;
		this.messDefa1 = messDefa1;
		this.messDefa2 = messDefa2;
		this.messDefa3 = messDefa3;
		this.messDefa4 = messDefa4;
		this.modeAffiCade = modeAffiCade;
		this.dateDernConn = dateDernConn;
		this.sectGeog = sectGeog;
		this.atel = atel;
		this.codeCons = codeCons;
		this.flagSupp = flagSupp;
		this.site = site;
		this.flagSupe = flagSupe;
		this.nomSupe = nomSupe;
		this.freqSupe = freqSupe;
		this.grouUtilQt = grouUtilQt;
		this.passUtilQt = passUtilQt;
		this.langUtilQt = langUtilQt;
		this.hostUtilQt = hostUtilQt;
		this.dpiUtilQt = dpiUtilQt;
		this.consUtilQt = consUtilQt;
		this.codeThem = codeThem;
	}

	/**
	 * Gets codeTerm value.
	 *
	 * @return codeTerm
	 */
	public Integer getCodeTerm() {
		return this.codeTerm;
	}

	/**
	 * Sets codeTerm value.
	 *
	 * @param codeTerm
	 */
	public void setCodeTerm(Integer codeTerm) {
		this.codeTerm = codeTerm;
	}

	/**
	 * Gets desiTerm value.
	 *
	 * @return desiTerm
	 */
	public String getDesiTerm() {
		return this.desiTerm;
	}

	/**
	 * Sets desiTerm value.
	 *
	 * @param desiTerm
	 */
	public void setDesiTerm(String desiTerm) {
		this.desiTerm = desiTerm;
	}

	/**
	 * Gets typeAffi value.
	 *
	 * @return typeAffi
	 */
	public String getTypeAffi() {
		return this.typeAffi;
	}

	/**
	 * Sets typeAffi value.
	 *
	 * @param typeAffi
	 */
	public void setTypeAffi(String typeAffi) {
		this.typeAffi = typeAffi;
	}

	/**
	 * Gets typeMessDefa value.
	 *
	 * @return typeMessDefa
	 */
	public Integer getTypeMessDefa() {
		return typeMessDefa;
	}

	/**
	 * Sets typeMessDefa value.
	 *
	 * @param typeMessDefa
	 */
	public void setTypeMessDefa(Integer typeMessDefa) {
		this.typeMessDefa = typeMessDefa;
	}

	/**
	 * Gets machDefa value.
	 *
	 * @return machDefa
	 */
	public Machine getMachDefa() {
		return machDefa;
	}

	/**
	 * Sets machDefa value.
	 *
	 * @param machDefa
	 */
	public void setMachDefa(Machine machDefa) {
		this.machDefa = machDefa;
	}

	/**
	 * Gets flagMultMach value.
	 *
	 * @return flagMultMach
	 */
	public FlagValEnum getFlagMultMach() {
		return flagMultMach;
	}

	/**
	 * Sets flagMultMach value.
	 *
	 * @param flagMultMach
	 */
	public void setFlagMultMach(FlagValEnum flagMultMach) {
		this.flagMultMach = flagMultMach;
	}

	/**
	 * Gets messDefa1 value.
	 *
	 * @return messDefa1
	 */
	public String getMessDefa1() {
		return this.messDefa1;
	}

	/**
	 * Sets messDefa1 value.
	 *
	 * @param messDefa1
	 */
	public void setMessDefa1(String messDefa1) {
		this.messDefa1 = messDefa1;
	}

	/**
	 * Gets messDefa2 value.
	 *
	 * @return messDefa2
	 */
	public String getMessDefa2() {
		return this.messDefa2;
	}

	/**
	 * Sets messDefa2 value.
	 *
	 * @param messDefa2
	 */
	public void setMessDefa2(String messDefa2) {
		this.messDefa2 = messDefa2;
	}

	/**
	 * Gets messDefa3 value.
	 *
	 * @return messDefa3
	 */
	public String getMessDefa3() {
		return this.messDefa3;
	}

	/**
	 * Sets messDefa3 value.
	 *
	 * @param messDefa3
	 */
	public void setMessDefa3(String messDefa3) {
		this.messDefa3 = messDefa3;
	}

	/**
	 * Gets messDefa4 value.
	 *
	 * @return messDefa4
	 */
	public String getMessDefa4() {
		return this.messDefa4;
	}

	/**
	 * Sets messDefa4 value.
	 *
	 * @param messDefa4
	 */
	public void setMessDefa4(String messDefa4) {
		this.messDefa4 = messDefa4;
	}

	/**
	 * Gets modeAffiCade value.
	 *
	 * @return modeAffiCade
	 */
	public String getModeAffiCade() {
		return this.modeAffiCade;
	}

	/**
	 * Sets modeAffiCade value.
	 *
	 * @param modeAffiCade
	 */
	public void setModeAffiCade(String modeAffiCade) {
		this.modeAffiCade = modeAffiCade;
	}

	/**
	 * Gets dateDernConn value.
	 *
	 * @return dateDernConn
	 */
	public Date getDateDernConn() {
		return this.dateDernConn;
	}

	/**
	 * Sets dateDernConn value.
	 *
	 * @param dateDernConn
	 */
	public void setDateDernConn(Date dateDernConn) {
		this.dateDernConn = dateDernConn;
	}

	/**
	 * Gets sectGeog value.
	 *
	 * @return sectGeog
	 */
	public SectionGeo getSectGeog() {
		return this.sectGeog;
	}

	/**
	 * Sets sectGeog value.
	 *
	 * @param sectGeog
	 */
	public void setSectGeog(SectionGeo sectGeog) {
		this.sectGeog = sectGeog;
	}

	/**
	 * Gets atel value.
	 *
	 * @return atel
	 */
	public Atelier getAtel() {
		return this.atel;
	}

	/**
	 * Sets atel value.
	 *
	 * @param atel
	 */
	public void setAtel(Atelier atel) {
		this.atel = atel;
	}

	/**
	 * Gets codeCons value.
	 *
	 * @return codeCons
	 */
	public String getCodeCons() {
		return this.codeCons;
	}

	/**
	 * Sets codeCons value.
	 *
	 * @param codeCons
	 */
	public void setCodeCons(String codeCons) {
		this.codeCons = codeCons;
	}

	/**
	 * Gets flagSupp value.
	 *
	 * @return flagSupp
	 */
	public FlagValEnum getFlagSupp() {
		return flagSupp;
	}

	/**
	 * Sets flagSupp value.
	 *
	 * @param flagSupp
	 */
	public void setFlagSupp(FlagValEnum flagSupp) {
		this.flagSupp = flagSupp;
	}

	/**
	 * Gets site value.
	 *
	 * @return site
	 */
	public Site getSite() {
		return this.site;
	}

	/**
	 * Sets site value.
	 *
	 * @param site
	 */
	public void setSite(Site site) {
		this.site = site;
	}

	/**
	 * Gets flagSupe value.
	 *
	 * @return flagSupe
	 */
	public FlagValEnum getFlagSupe() {
		return flagSupe;
	}

	/**
	 * Sets flagSupe value.
	 *
	 * @param flagSupe
	 */
	public void setFlagSupe(FlagValEnum flagSupe) {
		this.flagSupe = flagSupe;
	}

	/**
	 * Gets nomSupe value.
	 *
	 * @return nomSupe
	 */
	public String getNomSupe() {
		return this.nomSupe;
	}

	/**
	 * Sets nomSupe value.
	 *
	 * @param nomSupe
	 */
	public void setNomSupe(String nomSupe) {
		this.nomSupe = nomSupe;
	}

	/**
	 * Gets freqSupe value.
	 *
	 * @return freqSupe
	 */
	public Integer getFreqSupe() {
		return this.freqSupe;
	}

	/**
	 * Sets freqSupe value.
	 *
	 * @param freqSupe
	 */
	public void setFreqSupe(Integer freqSupe) {
		this.freqSupe = freqSupe;
	}

	/**
	 * Gets grouUtilQt value.
	 *
	 * @return grouUtilQt
	 */
	public String getGrouUtilQt() {
		return this.grouUtilQt;
	}

	/**
	 * Sets grouUtilQt value.
	 *
	 * @param grouUtilQt
	 */
	public void setGrouUtilQt(String grouUtilQt) {
		this.grouUtilQt = grouUtilQt;
	}

	/**
	 * Gets passUtilQt value.
	 *
	 * @return passUtilQt
	 */
	public String getPassUtilQt() {
		return this.passUtilQt;
	}

	/**
	 * Sets passUtilQt value.
	 *
	 * @param passUtilQt
	 */
	public void setPassUtilQt(String passUtilQt) {
		this.passUtilQt = passUtilQt;
	}

	/**
	 * Gets langUtilQt value.
	 *
	 * @return langUtilQt
	 */
	public String getLangUtilQt() {
		return this.langUtilQt;
	}

	/**
	 * Sets langUtilQt value.
	 *
	 * @param langUtilQt
	 */
	public void setLangUtilQt(String langUtilQt) {
		this.langUtilQt = langUtilQt;
	}

	/**
	 * Gets hostUtilQt value.
	 *
	 * @return hostUtilQt
	 */
	public String getHostUtilQt() {
		return this.hostUtilQt;
	}

	/**
	 * Sets hostUtilQt value.
	 *
	 * @param hostUtilQt
	 */
	public void setHostUtilQt(String hostUtilQt) {
		this.hostUtilQt = hostUtilQt;
	}

	/**
	 * Gets dpiUtilQt value.
	 *
	 * @return dpiUtilQt
	 */
	public String getDpiUtilQt() {
		return this.dpiUtilQt;
	}

	/**
	 * Sets dpiUtilQt value.
	 *
	 * @param dpiUtilQt
	 */
	public void setDpiUtilQt(String dpiUtilQt) {
		this.dpiUtilQt = dpiUtilQt;
	}

	/**
	 * Gets consUtilQt value.
	 *
	 * @return consUtilQt
	 */
	public String getConsUtilQt() {
		return this.consUtilQt;
	}

	/**
	 * Sets consUtilQt value.
	 *
	 * @param consUtilQt
	 */
	public void setConsUtilQt(String consUtilQt) {
		this.consUtilQt = consUtilQt;
	}

	/**
	 * Gets codeThem value.
	 *
	 * @return codeThem
	 */
	public String getCodeThem() {
		return this.codeThem;
	}

	/**
	 * Sets codeThem value.
	 *
	 * @param codeThem
	 */
	public void setCodeThem(String codeThem) {
		this.codeThem = codeThem;
	}

	/**
	 * Formate un ensemble de valeurs centree sur cette classe; les objets
	 * associes (machine, section, atelier, site) ne sont pas inclus.
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		// The prefix uses hashCode, which depends only on codeTerm, so two terminals with the same
		// code print the same prefix.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		// Each value is printed through its getter, and a null appears as the text null between
		// the quotes.
		buffer.append("codeTerm").append("='").append(getCodeTerm()).append("' ");
		buffer.append("desiTerm").append("='").append(getDesiTerm()).append("' ");
		buffer.append("typeAffi").append("='").append(getTypeAffi()).append("' ");
		buffer.append("typeMessDefa").append("='").append(getTypeMessDefa()).append("' ");
		buffer.append("flagMultMach").append("='").append(getFlagMultMach()).append("' ");
		buffer.append("messDefa1").append("='").append(getMessDefa1()).append("' ");
		buffer.append("messDefa2").append("='").append(getMessDefa2()).append("' ");
		buffer.append("messDefa3").append("='").append(getMessDefa3()).append("' ");
		buffer.append("messDefa4").append("='").append(getMessDefa4()).append("' ");
		buffer.append("modeAffiCade").append("='").append(getModeAffiCade()).append("' ");
		buffer.append("dateDernConn").append("='").append(getDateDernConn()).append("' ");
		buffer.append("codeCons").append("='").append(getCodeCons()).append("' ");
		buffer.append("flagSupp").append("='").append(getFlagSupp()).append("' ");
		buffer.append("flagSupe").append("='").append(getFlagSupe()).append("' ");
		buffer.append("nomSupe").append("='").append(getNomSupe()).append("' ");
		buffer.append("freqSupe").append("='").append(getFreqSupe()).append("' ");
		buffer.append("grouUtilQt").append("='").append(getGrouUtilQt()).append("' ");
		// passUtilQt is printed as is, so this string should be kept out of any log that others
		// can read.
		buffer.append("passUtilQt").append("='").append(getPassUtilQt()).append("' ");
		buffer.append("langUtilQt").append("='").append(getLangUtilQt()).append("' ");
		buffer.append("hostUtilQt").append("='").append(getHostUtilQt()).append("' ");
		buffer.append("dpiUtilQt").append("='").append(getDpiUtilQt()).append("' ");
		buffer.append("consUtilQt").append("='").append(getConsUtilQt()).append("' ");
		buffer.append("codeThem").append("='").append(getCodeThem()).append("' ");
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * Egalite sur le code terminal. {@inheritDoc}
	 *
	 * @param other
	 * @return equals
	 */
	@Override
	public boolean equals(Object other) {
		// This starting value is always replaced by one of the branches below.
		boolean result = true;

		if (this == other) {
			result = true;
		} else if (other == null) {
			result = false;
		} else if (!(other instanceof Terminal)) {
			// instanceof accepts subclasses, so a subclass with the same codeTerm compares equal.
			result = false;
		} else {
			Terminal castOther = (Terminal) other;

			// Two null codes count as equal through the == test, so all terminals not yet given a
			// code are equal to one another. Integer values are compared with equals because == on
			// boxed values outside the small cache would be false.
			result = (getCodeTerm() == castOther.getCodeTerm() || (getCodeTerm() != null
					&& castOther.getCodeTerm() != null && getCodeTerm().equals(castOther.getCodeTerm())));
		}

		return result;
	}

	/** @see java.lang.Object#hashCode() */
	/**
	 * Calcule un code de hachage sur le code terminal.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Seed 17 and multiplier 37 over codeTerm only, which keeps this in line with equals.
		// Example: codeTerm 5 gives 37 * 17 + 5 = 634; null gives 629.
		int result = 17;

		result = 37 * result + (getCodeTerm() == null ? 0 : getCodeTerm().hashCode());

		return result;
	}
}
