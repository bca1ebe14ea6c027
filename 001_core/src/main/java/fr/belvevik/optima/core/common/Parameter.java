package fr.belvevik.optima.core.common;

/**
 * interface used for all parameters (Input, Output, Constant...)
 * 
 */
public interface Parameter {
	public String getName();

	public Class<?> getType();

	/**
	 * System-reserved parameters are the ones guarded by SystemReservedException.
	 */
	public boolean isSystemReserved();
	
	public Object getDefaultValue();
}
