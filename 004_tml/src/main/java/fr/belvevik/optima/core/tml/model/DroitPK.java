/*
 * Composite key of a right: a user code and a form code. Both codes are compared in equals and
 * folded into hashCode, so equal keys produce equal hashes.
 */
package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

public class DroitPK implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The length limits are 20 characters per code, and nothing in this class checks them.
	 */
	public static final int CODE_USER_ATTR_MAX_LENGTH = 20;
	public static final int CODE_FORM_ATTR_MAX_LENGTH = 20;
	
	private String codeUser;
	private String codeForm;
	
    public DroitPK() {}
    
    public DroitPK(String codeUser, String codeForm) {
		super();
		this.codeUser = codeUser;
		this.codeForm = codeForm;
	}

	

		public String getCodeUser() {
			return codeUser;
		}

		
		public void setCodeUser(String codeUser) {
			this.codeUser = codeUser;
		}

		
		public String getCodeForm() {
			return codeForm;
		}

		
		public void setCodeForm(String codeForm) {
			this.codeForm = codeForm;
		}
		

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append("codeUser").append("='").append(getCodeUser()).append("' ");
		buffer.append("codeForm").append("='").append(getCodeForm()).append("' ");
		buffer.append("]");		
		return buffer.toString();
	}
	
	public boolean equals(Object other) {
		if ( (this == other) ) return true;
		if ( (other == null) ) return false;
		if ( !(other instanceof DroitPK) ) return false;
		DroitPK castOther = (DroitPK) other;
		// Each code matches when both sides are null or both are equal. A null against a non-null
		// fails, and both codes must match.
		return (
			(this.getCodeUser()==castOther.getCodeUser()) ||
			( this.getCodeUser()!=null && castOther.getCodeUser()!=null && this.getCodeUser().equals(castOther.getCodeUser()) )) &&
		(
			(this.getCodeForm()==castOther.getCodeForm()) ||
			( this.getCodeForm()!=null && castOther.getCodeForm()!=null && this.getCodeForm().equals(castOther.getCodeForm()) )
		);
	}
	
	public int hashCode() {
		int result = 17;
		// Each code is folded in with 17 and 37. A null code adds 0, so with both codes null the
		// result is 37 × (37 × 17) = 23273.
		result = 37 * result + ( getCodeUser() == null ? 0 : this.getCodeUser().hashCode() );
		result = 37 * result + ( getCodeForm() == null ? 0 : this.getCodeForm().hashCode() );
		return result;
	}
	
}
