package fr.belvevik.optima.core.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Set of Utilities on Reflection programming
 */
public final class ReflectUtils {
	
	/** Logger */
	private static final Logger LOGGER = LoggerFactory.getLogger(ReflectUtils.class);
	
    /**
     * Implement like a static class
     */
    private ReflectUtils(){
        // nothing to do
    }

    /**
     * This function invokes getter method of the given object for the given attribute.
     * @param object the object on which the method will be invoke
     * @param attribute the attribute name for which we want to get value
     * @param clazz the class of the return type
     * @return Object the result of the invocation of getter method
     * @throws IllegalAccessException throws in case of illegalAccessException
     * @throws InvocationTargetException throws in case of invocationTargetException
     * @throws NoSuchMethodException throws in case of noSuchMethodException
     */
    public static Object invokeGetter(Object object, String attribute, Class<?> clazz)
        throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        
    	Object result = null;
    	
        // The Boolean wrapper and the primitive boolean both try the "is" prefix first, since bean
        // getters for flags are often named isX.
        if(clazz.isAssignableFrom(Boolean.class) || (clazz.isPrimitive() && clazz.isAssignableFrom(boolean.class))){
            try{                
                // getMethod only finds public methods, including inherited ones, so a non-public
                // getter counts as missing here.
                result = object.getClass().getMethod(convertToGetter(attribute, "is")).invoke(object);
            }catch(NoSuchMethodException e){
            	try{
            		result = object.getClass().getMethod(convertToGetter(attribute, "get")).invoke(object);
            	}catch(NoSuchMethodException e1){
            		// When neither isX nor getX exists, the first exception (for isX) is rethrown,
            		// so the error message names the "is" getter.
            		throw e;
            	}
            }
        }else{
        	// Every other return type only tries the "get" prefix; for example attribute "name"
        	// calls getName().
        	result = object.getClass().getMethod(convertToGetter(attribute, "get")).invoke(object);
        }
        
        return result;
    }

    /**
     * This function converts an attribute name to a GETTER method name.
     * @param property the attribute name.
     * @return String the getter method name.
     */
    public static String convertToGetter(String property) {
        // Public entry point that always uses the "get" prefix, even for boolean attributes.
        return convertToGetter(property, "get");
    }

    /**
     * This function converts an attribute name to a GETTER method name with specific prefix.
     * @param property the attribute name.
     * @param method the method prefix, like 'get' or 'is'
     * @return String the getter method name.
     */
    private static String convertToGetter(String property, String method) {
        StringBuffer buf = new StringBuffer();

        buf.append(method);
        // Only the first character is upper-cased, with Locale.US so the result does not depend on
        // the default locale. For example "fooBar" with "is" gives "isFooBar". An empty property
        // throws StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        buf.append(property.substring(0, 1).toUpperCase(Locale.US));
        buf.append(property.substring(1));

        return buf.toString();
    }

    /**
     * This function converts an attribute name to a SETTER method name.
     * @param property the attribute name.
     * @return String the setter method name.
     */
    public static String convertToSetter(String property) {
        StringBuffer buf = new StringBuffer();

        buf.append("set");
        // Same rule as the getter: "fooBar" gives "setFooBar", and an empty or null property
        // fails.
        buf.append(property.substring(0, 1).toUpperCase(Locale.US));
        buf.append(property.substring(1));

        return buf.toString();
    }    

    /**
     * Retrieve all non-synthetic declared fields in the entire hierarchy of a given class.
     *
     * @param clazz The class.
     * @return collection of declared fields in the entire hierarchy of a given class.
     */
    public static List<Field> getDeclaredFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();

        // The superclass is walked first, so inherited fields come before the class's own fields
        // in the result. Fields of Object itself are never included.
        if (clazz.getSuperclass() != Object.class) {
            fields.addAll(getDeclaredFields(clazz.getSuperclass()));
        }

        Field[] fieldsTab = clazz.getDeclaredFields();

        for (int i = 0; i < fieldsTab.length; i++) {
            // Synthetic fields added by the compiler (such as outer-instance references) are
            // skipped.
            if (!fieldsTab[i].isSynthetic()) {
                fields.add(fieldsTab[i]);
            }
        }

        return fields;
    }
    
    /**
     * Retrieve all non-synthetic declared fields in the entire hierarchy of a given class.
     *
     * @param clazz The class.
     * @param excludeModifiers The field modifiers to exclude.
     * @return collection of declared fields in the entire hierarchy of a given class.
     */
    public static List<Field> getDeclaredFields(Class<?> clazz, int... excludeModifiers) {
        List<Field> fields = new ArrayList<Field>();

        if (clazz.getSuperclass() != Object.class) {
            fields.addAll(getDeclaredFields(clazz.getSuperclass(), excludeModifiers));
        }

        Field[] fieldsTab = clazz.getDeclaredFields();

        for (int i = 0; i < fieldsTab.length; i++) {
            if (!fieldsTab[i].isSynthetic()) {
            	boolean exclude = false;
            	if(excludeModifiers != null){
            		// Only Modifier.FINAL is honoured in excludeModifiers; any other value in the
            		// array has no effect. A null array excludes nothing.
            		for(int j = 0; !exclude && j < excludeModifiers.length; j++){
	            		if(java.lang.reflect.Modifier.FINAL == excludeModifiers[j] && java.lang.reflect.Modifier.isFinal(fieldsTab[i].getModifiers())){
	            			exclude = true;
	            		}
            		}
            	}
            	if(!exclude){	            
            		fields.add(fieldsTab[i]);
            	}
            }
        }

        return fields;
    }
    
    /**
     * Return a declared field looking into class hierarchy.
     *
     * @param clazz The class.
     * @param attribute The attribute name.
     * @param excludeModifiers The field modifiers to exclude.
     * @return The declared fields or null if not found.
     */
    public static Field getDeclaredField(Class<?> clazz, String attribute, int... excludeModifiers) {
        Field result = null;
        
        try {
        	result = clazz.getDeclaredField(attribute);
        	if(excludeModifiers != null){
        		// The loop stops as soon as the field is excluded, so a final field gives null
        		// here and the superclasses are not searched for another field with the same name.
        		for(int j = 0; result != null && j < excludeModifiers.length; j++){
	        		if(java.lang.reflect.Modifier.FINAL == excludeModifiers[j] && java.lang.reflect.Modifier.isFinal(result.getModifiers())){
	        			result = null;
	        		}
        		}
        	}
        } catch (NoSuchFieldException e) {
        	// Climbs up to and including Object; it returns null once the top of the hierarchy is
        	// passed without a match.
        	if(clazz.getSuperclass() != null){
	        	result = getDeclaredField(clazz.getSuperclass(), attribute, excludeModifiers);
        	}
        }

        return result;
    }
    
    /**
     * Return a declared field looking into class hierarchy.
     *
     * @param clazz The class.
     * @param attribute The attribute name.
     * @return The declared fields or null if not found.
     */
    public static Field getDeclaredField(Class<?> clazz, String attribute) {
        Field result = null;
        
        try {
        	result = clazz.getDeclaredField(attribute);
        } catch (NoSuchFieldException e) {
        	// Unlike getDeclaredFields, this lookup also searches Object and matches fields of any
        	// visibility.
        	if(clazz.getSuperclass() != null){
	        	result = getDeclaredField(clazz.getSuperclass(), attribute);
        	}
        }

        return result;
    }
    
    /**
     * Invoke setter method for the given attribute with given value.
     *
     * @param object the object to invoke setter on.
     * @param attribute The attribute name.
     * @param value the value to assign to attribute
     * @param valueClass The value class
     * @throws NoSuchMethodException if the method does not exists
     * @throws SecurityException if set method is inaccessible
     * @throws IllegalAccessException if set method is inaccessible
     * @throws IllegalArgumentException if value is not valid
     * @throws InvocationTargetException if method could not be invoked
     */
    public static void invokeSetter(Object object, String attribute, Object value, Class<?> valueClass) 
    throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException{
    	
    	Method method = null;
    	
        try {
			// The setter is looked up first with the exact parameter type valueClass; getMethod
			// does not match a supertype or primitive-to-wrapper parameter.
			method = object.getClass().getMethod(convertToSetter(attribute), valueClass);
		} catch (NoSuchMethodException e) {
			try {
				// If that fails, a setter taking Object is tried. When both are missing, the
				// exception for the valueClass signature is rethrown.
				method = object.getClass().getMethod(convertToSetter(attribute), Object.class);
			} catch (NoSuchMethodException e1) {
				throw e;
			}
		}
        
        // The method is never null at this point, because every path that does not find it throws.
        if(method != null){
        	method.invoke(object, value);
        }
    }
}
