/*
 * Builds an identifier by putting the site code before the element code; a null, empty or '-' site
 * code leaves the element code alone.
 */
package fr.belvevik.optima.core.cjj.util;

public class GestionId {

	public static String createCodeId(String codeElementSite, String codeSite) {
		StringBuffer codeBuffer = new StringBuffer();

		if (codeSite != null && !codeSite.isEmpty()) {
			if (CommonConst.VALUE_DEFAULT.equalsIgnoreCase(codeSite)) {
				codeBuffer.append(codeElementSite);
			} else {
				codeBuffer.append(codeSite);
				codeBuffer.append(codeElementSite);
			}
		} else {
			codeBuffer.append(codeElementSite);
		}
		return codeBuffer.toString();
	}

}
