/*
 * EventGanttProd groups one Machine with its EvtEtatProduction, EvtOfOper and EvtPersonnel lists.
 * Its only constructor creates empty lists and a new Machine, so the getters return non-null
 * values until a setter receives null. Unlike EventCorr, it is not Serializable.
 */
package fr.belvevik.optima.core.cjj.model;

import fr.belvevik.optima.core.cjj.beans.EvtEtatProduction;
import fr.belvevik.optima.core.cjj.beans.EvtOfOper;
import fr.belvevik.optima.core.cjj.beans.EvtPersonnel;

import java.util.ArrayList;
import java.util.List;

public class EventGanttProd {

	/**
	 * The field declarations below have no initializers, so the values set here are the ones each
	 * instance starts with.
	 */
	public EventGanttProd() {
	
		 listEvtEtatProd =new ArrayList<EvtEtatProduction>();
		 listEvtOfOper   =new ArrayList<EvtOfOper>();
		 listEvtPers     =new ArrayList<EvtPersonnel>();
		 machine         = new Machine();
			
	}
	private List<EvtEtatProduction> listEvtEtatProd;
	private List<EvtOfOper>           listEvtOfOper;
	private List<EvtPersonnel>          listEvtPers;
	private Machine  machine;
	
	
	public List<EvtEtatProduction> getListEvtEtatProd() {
		return listEvtEtatProd;
	}
	public void setListEvtEtatProd(List<EvtEtatProduction> listEvtEtatProd) {
		this.listEvtEtatProd = listEvtEtatProd;
	}
	public List<EvtOfOper> getListEvtOfOper() {
		return listEvtOfOper;
	}
	public void setListEvtOfOper(List<EvtOfOper> listEvtOfOper) {
		this.listEvtOfOper = listEvtOfOper;
	}
	public List<EvtPersonnel> getListEvtPers() {
		return listEvtPers;
	}
	public void setListEvtPers(List<EvtPersonnel> listEvtPers) {
		this.listEvtPers = listEvtPers;
	}
	public Machine getMachine() {
		return machine;
	}
	public void setMachine(Machine machine) {
		this.machine = machine;
	}
	
		
		
}
