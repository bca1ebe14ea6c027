/*
 * EventCorr is a Serializable holder for a codeMach, a codeSite, a dateBegin/dateEnd range and a
 * listDateCale list of dates. It defines no equals or hashCode, so instances compare by reference.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class EventCorr  implements Serializable{
 
	private static final long serialVersionUID = 6553513014442844351L;
	private String codeMach;
	private List<Date> listDateCale;
	private Date dateBegin;
    private Date dateEnd;
    private String codeSite;
	
    public String getCodeMach() {
		return codeMach;
	}
	public void setCodeMach(String codeMach) {
		this.codeMach = codeMach;
	}
	/**
	 * Returns the stored list itself, and setListDateCale keeps the caller's list, so changes made
	 * on either side are shared. The list is null until it is set.
	 */
	public List<Date> getListDateCale() {
		return listDateCale;
	}
	public void setListDateCale(List<Date> listDateCale) {
		this.listDateCale = listDateCale;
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
	public String getCodeSite() {
		return codeSite;
	}
	public void setCodeSite(String codeSite) {
		this.codeSite = codeSite;
	}
	
}
