/*
 * Declares the operations that move data between an original event and its correction, reset
 * quantities and operation codes, and fill missing fields with defaults. Every parameter is a
 * plain Object, so each implementation must check the event type itself.
 */
package fr.belvevik.optima.core.cjj.manager.eventgantt;

public interface DataEvtManager {
	void addDataInEvtOri(Object evtOri, Object evtCorr, boolean flagCorrEtat);
	void addDataInEvtCorr(Object evtOri, Object evtCorr, boolean flagCorrEtat, boolean addQuantities);
	void addQuantifiedData(Object evtOri, Object evtCorr);
	
	void cancelQuantizedData(Object evt);
	void updateDataCommon(Object evt);
	void changeEtat(Object evt1, Object evt2);
	void changeOfOper(Object evtOri, Object evtCorr, boolean updatePk);
	void cancelDataOfOper(Object evt);
	void verifDataIsNull(Object evt);
	void getDataDefaultIsNull(Object evt);
	void addDataEvtEquals(Object evtOri, Object evtCorr, boolean flagCorrEtat);	
}
