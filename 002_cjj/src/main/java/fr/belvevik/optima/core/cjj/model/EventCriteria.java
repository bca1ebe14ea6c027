/*
 * EventCriteria carries lookup values: codeMach, matr, codeSite and either a single dateCale or a
 * dateBegin/dateEnd range. Each constructor fills only its own arguments, so every other field
 * stays null.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

public class EventCriteria implements Serializable{

	private static final long serialVersionUID = 7414097787715205719L;
	private String codeMach;
	private String matr;
	private Date dateBegin;
    private Date dateEnd;
    private Date dateCale;
    private String codeSite;
    
    public EventCriteria() {
		super();
	}
    
	/**
	 * Single-date form. It sets dateCale and leaves dateBegin, dateEnd and matr null.
	 */
	public EventCriteria(String codeMach, Date dateCale,
			String codeSite) {
		super();
		this.codeMach = codeMach;
		this.dateCale = dateCale;
		this.codeSite = codeSite;
	}
    
	/**
	 * Range form. It sets dateBegin and dateEnd and leaves dateCale and matr null.
	 */
	public EventCriteria(String codeMach, Date dateBegin, Date dateEnd,
			String codeSite) {
		super();
		this.codeMach = codeMach;
		this.dateBegin = dateBegin;
		this.dateEnd = dateEnd;
		this.codeSite = codeSite;
	}

	/**
	 * Range form plus matr. Here matr is the last argument, after codeSite, although the field is
	 * declared before the dates.
	 */
	public EventCriteria(String codeMach, Date dateBegin, Date dateEnd,
			String codeSite, String matr) {
		super();
		this.codeMach = codeMach;
		this.dateBegin = dateBegin;
		this.dateEnd = dateEnd;
		this.codeSite = codeSite;
		this.matr = matr;
	}

	public String getCodeMach() {
		return codeMach;
	}

	public void setCodeMach(String codeMach) {
		this.codeMach = codeMach;
	}

	public String getMatr() {
		return matr;
	}

	public void setMatr(String matr) {
		this.matr = matr;
	}

	public Date getDateBegin() {
		return dateBegin;
	}

	public void setDateBegin(Date dateBegin) {
		this.dateBegin = dateBegin;
	}

	public Date getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(Date dateEnd) {
		this.dateEnd = dateEnd;
	}

	public Date getDateCale() {
		return dateCale;
	}

	public void setDateCale(Date dateCale) {
		this.dateCale = dateCale;
	}

	public String getCodeSite() {
		return codeSite;
	}

	public void setCodeSite(String codeSite) {
		this.codeSite = codeSite;
	}
	
}
