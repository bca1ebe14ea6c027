package fr.belvevik.optima.core.tml.model;

import java.io.Serializable;

/**
 * Identity rests on codeSectGeog alone.
 */
public class SectionGeo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** codeSectGeog of SectionGeo */
	private String codeSectGeog;

	/**
	 * Creates an empty instance.
	 */
	public SectionGeo() {
	}

	/**
	 * Creates a new instance with the primary key.
	 * 
	 * @param codeSectGeog
	 *            The primary key
	 */
	public SectionGeo(final String codeSectGeog) {
		this.codeSectGeog = codeSectGeog;
	}

	/**
	 * Getter for codeSectGeog property.
	 * 
	 * @return codeSectGeog of SectionGeo
	 */
	public String getCodeSectGeog() {
		return codeSectGeog;
	}

	/**
	 * Setter for codeSectGeog property.
	 * 
	 * @param codeSectGeog
	 *            codeSectGeog of SectionGeo
	 */
	public void setCodeSectGeog(final String codeSectGeog) {
		// Changing the code changes equals and hashCode, so do not call this on an instance
		// already stored in a hash set or map key.
		this.codeSectGeog = codeSectGeog;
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
		} else if (!(other instanceof SectionGeo)) {
			result = false;
		} else {
			final SectionGeo castOther = (SectionGeo) other;
			// Exact string comparison: case and trailing spaces count, and two null codes are
			// equal.
			result = ((this.getCodeSectGeog() == castOther.getCodeSectGeog()) || (this.getCodeSectGeog() != null && castOther.getCodeSectGeog() != null && this
					.getCodeSectGeog().equals(castOther.getCodeSectGeog())));
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode() {

		int result = 17;

		// A null code gives 17*37 = 629; code "1" gives 629 + 49 = 678.
		result = 37 * result + (getCodeSectGeog() == null ? 0 : getCodeSectGeog().hashCode());

		return result;
	}
}
