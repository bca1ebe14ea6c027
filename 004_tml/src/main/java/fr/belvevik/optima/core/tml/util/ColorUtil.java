/*
 * Turns a colour value into a hex string that starts with '#'. A decimal integer becomes hex
 * padded with zeros to six digits, a six-character value only gets the prefix, a value containing
 * '#' is returned as is, and null or empty gives white.
 */
package fr.belvevik.optima.core.tml.util;

/**
 * Classe ColorUtil.
 *
 */
public final class ColorUtil {

	/**
	 * Convert to hex.
	 *
	 * @param color the color
	 * @return the string
	 */
	public static String toHex(String color)
	{	
		String result = "";

		if (color !=null && !color.isEmpty())
		{
			if (!color.contains("#"))
			{				
				result = "#";
				if (color.length()!=6)
				{
					result= result +Integer.toHexString(Integer.parseInt(color));
				}
				else
				{
					result= result +color ;
				}
				// Pads a short hex form with zeros. For example, "255" first gives "#ff" and then
				// "#0000ff".
				if (result.length()<7 )
				{
					result= "#" ;
					while ((result.length()+Integer.toHexString(Integer.parseInt(color)).length())<7)
					{
						result=result + "0";
					}
					result=result +Integer.toHexString(Integer.parseInt(color));
				}
			}
			else
			{
				result=color;
			}
	
		}
		else
		{
			result="#ffffff";
		}
		
		return result;
	}

	/**
	 * Instantiates a new color util. 
	 */
	private ColorUtil() {

	}
}
