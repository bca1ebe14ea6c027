/*
 * EventCriteriaRestore adds three things to EventCriteria: a set of lstCodeEqui codes, a type
 * String and a second dateBeginEvt/dateEndEvt range. That range is kept apart from the inherited
 * dateBegin/dateEnd.
 */
package fr.belvevik.optima.core.cjj.model;

import java.util.Date;
import java.util.Set;

public class EventCriteriaRestore extends EventCriteria{
		
		private static final long serialVersionUID = -5017952884962598539L;
		
		/**
		 * Named values for type. setType accepts any String, so code that reads type has to
		 * compare it to these constants with equals.
		 */
		public static final String TYPE_ETAT="etat";
		public static final String TYPE_OF="of";
		public static final String TYPE_PERS="pers";
		
		private Set<String> lstCodeEqui; 
		private String type;
		private Date dateBeginEvt;
		private Date dateEndEvt;
		
		
		public Set<String> getLstCodeEqui() {
			return lstCodeEqui;
		}
		public void setLstCodeEqui(Set<String> lstCodeEqui) {
			this.lstCodeEqui = lstCodeEqui;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public Date getDateBeginEvt() {
			return dateBeginEvt;
		}
		public void setDateBeginEvt(Date dateBeginEvt) {
			this.dateBeginEvt = dateBeginEvt;
		}
		public Date getDateEndEvt() {
			return dateEndEvt;
		}
		public void setDateEndEvt(Date dateEndEvt) {
			this.dateEndEvt = dateEndEvt;
		}

}
