/*
 * Turns a color value into a '#'-prefixed string: null or empty gives white, values already
 * containing '#' pass through unchanged, and other values become six hex digits.
 */
package fr.belvevik.optima.core.cjj.util;

public final class ColorUtil {
	public static String toHex(String color) {
		String result = "";
		if ((color == null) || (color.isEmpty())) {
			result = "#ffffff";
		} else {
			if (!color.contains("#")) {
				result = "#";
				if (color.length() != 6) {
					result += Integer.toHexString(Integer.parseInt(color));
				} else {
					result += color;
				}

				// complète avec des zéros en tête pour obtenir 6 chiffres hexadécimaux
				if (result.length() < 7) {
					// Non-six-character input is read as decimal, converted to hex and left-padded
					// with zeros, so 255 gives #0000ff.
					result = "#";

					while (result.length() + Integer.toHexString(Integer.parseInt(color)).length() < 7) {
						result += "0";
					}

					result += Integer.toHexString(Integer.parseInt(color));
				}
			} else {
				result = color;
			}
		}
		return result;
	}

	private ColorUtil() {

	}
}
