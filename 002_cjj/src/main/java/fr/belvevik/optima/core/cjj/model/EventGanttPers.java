/*
 * EventGanttPers groups one Personnel with its EvtEtatPers and EvtOfPers lists. Each field starts
 * as an empty list or a new Personnel, so the getters return non-null objects until a setter is
 * given null.
 */
package fr.belvevik.optima.core.cjj.model;

import fr.belvevik.optima.core.cjj.beans.EvtEtatPers;
import fr.belvevik.optima.core.cjj.beans.EvtOfPers;

import java.util.ArrayList;
import java.util.List;

public class EventGanttPers {
	
	
	private List<EvtEtatPers> listEvtEtatPers =new ArrayList<EvtEtatPers>();
	private List<EvtOfPers>   listEvtOfPers =new ArrayList<EvtOfPers>();
	private Personnel         personnel = new Personnel();
	
	
	
	
	public List<EvtEtatPers> getListEvtEtatPers() {
		return listEvtEtatPers;
	}
	/**
	 * Replaces the list reference rather than copying its entries.
	 */
	public void setListEvtEtatPers(List<EvtEtatPers> listEvtEtatPers) {
		this.listEvtEtatPers = listEvtEtatPers;
	}
	public List<EvtOfPers> getListEvtOfPers() {
		return listEvtOfPers;
	}
	public void setListEvtOfPers(List<EvtOfPers> listEvtOfPers) {
		this.listEvtOfPers = listEvtOfPers;
	}
	public Personnel getPersonnel() {
		return personnel;
	}
	public void setPersonnel(Personnel personnel) {
		this.personnel = personnel;
	}
	
	

}
