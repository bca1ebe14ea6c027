package fr.belvevik.optima.core.tml.util;

/**
 * The Class GestionId.
 * 
 */
public class GestionId {

	/**
	 * Creates the Id : creates the Entity Id
	 * 
	 * @param codeElementSite
	 * @param codeSite
	 * @return Id
	 */
	public static String createCodeId(String codeElementSite, String codeSite) {
		StringBuffer codeBuffer = new StringBuffer();
		// The default site marker "-", compared case-insensitively, means no site prefix;
		// otherwise the site code is prepended, so site "S1" and element "E" give "S1E".
		if (CommonConst.VALUE_DEFAULT.equalsIgnoreCase(codeSite)) {
			codeBuffer.append(codeElementSite);
		} else {
			codeBuffer.append(codeSite);
			codeBuffer.append(codeElementSite);
		}
		return codeBuffer.toString();
	}

}
