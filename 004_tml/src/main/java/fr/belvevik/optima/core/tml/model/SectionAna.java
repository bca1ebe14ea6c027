package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Identity rests on codeSectAnal alone.
 */
public class SectionAna implements Serializable {

	private static final long serialVersionUID = 1L;

	/** codeSectAnal of SectionAna */
	private String codeSectAnal;

	/**
	 * Creates an empty instance.
	 */
	public SectionAna() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeSectAnal
	 *            The primary key
	 */
	public SectionAna(final String codeSectAnal) {
		this.codeSectAnal = codeSectAnal;
	}

	/**
	 * Getter for codeSectAnal property.
	 * 
	 * @return codeSectAnal of SectionAna
	 */
	public String getCodeSectAnal() {
		return codeSectAnal;
	}

	/**
	 * Setter for codeSectAnal property.
	 * 
	 * @param codeSectAnal
	 *            codeSectAnal of SectionAna
	 */
	public void setCodeSectAnal(final String codeSectAnal) {
		// Equality and hash follow this code, so changing it on an instance held in a hash set or
		// used as a map key makes it unreachable there.
		this.codeSectAnal = codeSectAnal;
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
		} else if (!(other instanceof SectionAna)) {
			result = false;
		} else {
			final SectionAna castOther = (SectionAna) other;
			// Codes compare exactly as strings, so case and trailing spaces matter; two null codes
			// are equal.
			result = ((this.getCodeSectAnal() == castOther.getCodeSectAnal()) || (this.getCodeSectAnal() != null && castOther.getCodeSectAnal() != null && this
					.getCodeSectAnal().equals(castOther.getCodeSectAnal())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// Must stay in step with equals: a null code gives 629, code "B" gives 629 + 66 = 695.
		result = 37 * result + (getCodeSectAnal() == null ? 0 : getCodeSectAnal().hashCode());

		return result;
	}
}
