package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Service class.
 */
public class Service implements Serializable {

	private static final long serialVersionUID = 1L;

	/** codeServ of Service */
	private String codeServ;

	/**
	 * Creates an empty instance.
	 */
	public Service() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeServ
	 *            The primary key
	 */
	public Service(final String codeServ) {
		this.codeServ = codeServ;
	}

	/**
	 * Getter for codeServ property.
	 * 
	 * @return codeServ of Service
	 */
	public String getCodeServ() {
		return codeServ;
	}

	/**
	 * Setter for codeServ property.
	 * 
	 * @param codeServ
	 *            codeServ of Service
	 */
	public void setCodeServ(final String codeServ) {
		// Changing the code changes the hash, so an instance already in a hash set cannot be found
		// after this call.
		this.codeServ = codeServ;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(final Object other) {

		boolean result = true;

		if (this == other) {
			result = true;
		} else if (other == null) {
			result = false;
		} else if (!(other instanceof Service)) {
			result = false;
		} else {
			final Service castOther = (Service) other;
			// Identity is codeServ alone; two services with null codes are equal.
			result = ((this.getCodeServ() == castOther.getCodeServ()) || (this.getCodeServ() != null && castOther.getCodeServ() != null && this
					.getCodeServ().equals(castOther.getCodeServ())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// A null code gives 629; otherwise 629 plus the String hash of the code, e.g. "A" gives
		// 694.
		result = 37 * result + (getCodeServ() == null ? 0 : getCodeServ().hashCode());

		return result;
	}
}
