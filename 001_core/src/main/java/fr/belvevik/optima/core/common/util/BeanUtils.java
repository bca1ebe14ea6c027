/*
 * Copies property values from one object graph to another by reflection, at three depths: shallow
 * copies handed to Spring's BeanUtils, simple copies that skip every non-scalar field but carry
 * enums across by constant name, and deep copies that walk nested beans, collections and maps.
 * Each deep copy threads one map (hashCodeSourceMap) from every source object already visited to
 * the target built for it, so a value met twice is copied once and then reused. Field types are
 * classified through the static wrapper and copyableClass tables, which the private constructor
 * fills while the class initializes. The fetch-path variant first turns a list of Criterion into a
 * FetchCriteria with generateFetchCriteria, then copies scalar fields at each level and follows
 * each dotted path into collections.
 */
package fr.belvevik.optima.core.common.util;

import fr.belvevik.optima.core.common.exception.TechnicalException;
import fr.belvevik.optima.core.common.util.Criterion.FetchModeEnum;
import fr.belvevik.optima.core.common.util.Criterion.FieldTypeEnum;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is a utils class to copy full, deep or simple properties of a bean to another.
 *
 */
public class BeanUtils {
	/**
	 *	wrapper : for primitive type described in the Java Language Specification.
	 */
	private static Map<Class<?>, Class<?>> wrapper = new HashMap<Class<?>, Class<?>>();
	
	/**
	 * Classes copied through their clone method.
	 */
	private static Map<Class<?>, Class<?>> copyableClass = new HashMap<Class<?>, Class<?>>();

	/**
	 * Declared before beanUtils but not used by the constructor, so its position relative to that
	 * initializer does not matter.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(BeanUtils.class);
	
	//creating this instance fills the static maps
	private static BeanUtils beanUtils = new BeanUtils();
	
	/**
	 * Runs once, from the static beanUtils initializer. Static initializers run in textual order,
	 * so wrapper and copyableClass already hold empty maps here; declaring beanUtils above them
	 * would make these puts throw NullPointerException during class initialization.
	 */
	private BeanUtils(){
		// Keys are wrapper classes and values the matching primitive. The deep copy calls
		// wrapper.get on a boxed value's class to find a primitive setter parameter type, e.g. an
		// Integer value gives int.class.
		wrapper.put(Character.class, char.class);
		wrapper.put(Byte.class, byte.class);
		wrapper.put(Short.class, short.class);
		wrapper.put(Integer.class, int.class);
		wrapper.put(Long.class, long.class);
		wrapper.put(Float.class, float.class);
		wrapper.put(Double.class, double.class);
		wrapper.put(Boolean.class, boolean.class);
		wrapper.put(Void.class, void.class);
		// String maps to itself, so it is classified like a scalar: set by reference and never
		// walked field by field, and wrapper.get on a String value yields String.class.
		wrapper.put(String.class, String.class);

		// Date and Calendar values are duplicated by calling their public clone method (see
		// copyable) rather than being shared or walked field by field.
		copyableClass.put(Date.class, Date.class);
		copyableClass.put(Calendar.class, Calendar.class);
	}
	
  /**
   * Util method to list the complex (non simple) properties of an object, plus some names always ignored.
   *
   * @param source Object to treat.
   * @return list of the names of the complex properties of the object.
   */
  public static List<String> getListComplexProperties(Object source) {
    // Only fields declared on the runtime class itself are examined, so fields inherited from a
    // superclass are never added to the list.
    Field[] fields = source.getClass().getDeclaredFields();
    List<String> complexePropertiesList = new ArrayList<String>();

    // These names are ignored whatever the class declares; the contains check in the loop keeps a
    // declared field of the same name from being listed twice.
    complexePropertiesList.add("serialVersionUID");
    complexePropertiesList.add("LOGGER");
    complexePropertiesList.add("PRESENT");
    complexePropertiesList.add("map");

    for (int i = 0; i < fields.length; i++) {
      Field field = fields[i];
      // A field is complex unless it is primitive, a wrapper or String, or Date or Calendar, so
      // enums, collections, maps and nested beans all land in the list. Example: fields int id,
      // String name, Date at, List items and Status s give [serialVersionUID, LOGGER, PRESENT,
      // map, items, s].
      if (!field.getType().isPrimitive() && !wrapper.containsKey(field.getType()) && !copyableClass.containsKey(field.getType()) && !complexePropertiesList.contains(field.getName())) {
        complexePropertiesList.add(field.getName());
      }
    }

    return complexePropertiesList;
  }

  /**
   * Util method to copy properties of an object to another, ignoring the given properties.
   * @param source Object to treat.
   * @param target Object to treat.
   * @param ignorePropertiesList Object to treat.
   */
  public static void copyProperties(Object source, Object target, List<String> ignorePropertiesList) {
		// The list is turned into an array for Spring's varargs ignore parameter; a null list
		// throws NullPointerException at the size call.
		org.springframework.beans.BeanUtils.copyProperties(source, target, ignorePropertiesList.toArray(new String[ignorePropertiesList.size()]));
	}

  /**
   * Util method to copy properties of an object to another, ignoring the given properties.
   * @param source Object to treat.
   * @param target Object to treat.
   * @param ignoreProperties Object to treat.
   */
  public static void copyProperties(Object source, Object target, String[] ignoreProperties) {
		// Properties named in ignoreProperties keep their current value on the target.
		org.springframework.beans.BeanUtils.copyProperties(source, target, ignoreProperties);
	}
	
  /**
   * Util method to copy properties of an object to another.
   * @param source Object to treat.
   * @param target Object to treat.
   */
  public static void copyProperties(Object source, Object target) {
		// Spring copies each matching readable and writable property by reference, so nested beans
		// and collections end up shared by source and target.
		org.springframework.beans.BeanUtils.copyProperties(source, target);
	}

  /**
   * Util method to copy simple properties of an object to another.
   * @param source source Object to treat.
   * @param target target Object to treat.
   * @throws TechnicalException Exception
   */
  public static void copySimpleProperties(Object source, Object target) throws TechnicalException {
    try {
      if (source != null) {
        // Complex fields are excluded so Spring copies only primitives, wrappers, strings, Date
        // and Calendar values; those Date and Calendar values are shared by reference here, not
        // cloned.
        List<String> ignorePropertiesList = getListComplexProperties(source);
        String[] ignoreProperties = ignorePropertiesList.toArray(new String[ignorePropertiesList.size()]);
        org.springframework.beans.BeanUtils.copyProperties(source, target, ignoreProperties);

        // enum properties are in the ignored list, copy them by name
        for (int i = 0; i < ignoreProperties.length; i++) {
          // Reserved names such as serialVersionUID may have no matching declared field; a null
          // field result is simply skipped.
          Field fieldSource = ReflectUtils.getDeclaredField(source.getClass(), ignoreProperties[i]);
          if (fieldSource != null && fieldSource.getType() != null) {
            if (fieldSource.getType().isEnum()) {
              Object sourceObject = ReflectUtils.invokeGetter(source, ignoreProperties[i], fieldSource.getType());
              // A null enum on the source leaves the target field unchanged rather than clearing
              // it.
              if (sourceObject != null) {
                Field fieldTarget = ReflectUtils.getDeclaredField(target.getClass(), ignoreProperties[i], Modifier.FINAL);
                if (fieldTarget != null) {
                  // Constants are matched by name, so source and target may use different enum
                  // types: a source A.RED sets the target to B.RED. If B has no RED, Enum.valueOf
                  // throws IllegalArgumentException, which the catch below wraps in
                  // TechnicalException and the remaining names are not processed.
                  Object targetObject = Enum.valueOf((Class)fieldTarget.getType(), ((Enum) sourceObject).name());
                  ReflectUtils.invokeSetter(target, ignoreProperties[i], targetObject, targetObject.getClass());
                }
              }
            }
          }
        }
      } else {
        // A null source is not an error: nothing is copied and only a warning is logged, naming
        // the target class when the target is not null.
        String message = "ignore source is null";
        if (target != null) {
          message = "ignore source is null for target of class '" + target.getClass().getName() + "'";
        }
        LOGGER.warn(message);
      }
    } catch (IllegalAccessException e) {
      // Each reflective failure is wrapped in TechnicalException, so callers handle a single
      // checked exception type.
      throw new TechnicalException(e);
    } catch (IllegalArgumentException e) {
      throw new TechnicalException(e);
    } catch (NoSuchMethodException e) {
      throw new TechnicalException(e);
    } catch (InvocationTargetException e) {
      throw new TechnicalException(e);
    }
  }

  /**
   * Util method to deep copy properties of an object to another along the paths of the fetch criteria.
   * @param sourceObject source Object to treat.
   * @param targetObject target Object to treat.
   * @param clazz Object to treat.
   * @param fetchCriteria Fetch of Criteria to treat.
   * @throws TechnicalException Exception
   */
  public static void copyDeepPropertiesDTO(Object sourceObject, Object targetObject, Class<?> clazz, FetchCriteria fetchCriteria) throws TechnicalException {
    // One map serves every path, so an object copied while following one path is reused, not
    // copied again, when a later path reaches it. The FetchModeEnum values are not read here; only
    // the path strings drive the copy.
    Map<Object,Object> hashCodeSourceMap = new HashMap<Object, Object>();
    for (Map.Entry<String, FetchModeEnum> fetchCriterion : fetchCriteria.getFetchCriteria().entrySet()) {
      LOGGER.trace("============new path======================");
      LOGGER.trace(fetchCriterion.getKey());
      String fieldPath = fetchCriterion.getKey();
      // The root pair is registered before each path. Each path re-enters the root, so the root's
      // scalar fields are copied once per path before that path's own steps are followed.
      hashCodeSourceMap.put(sourceObject, targetObject);
      copyDeepPropertiesDTO(sourceObject, targetObject, fieldPath, hashCodeSourceMap);
    }
  }

  /**
   * Copies one level of sourceObject into targetObject, then follows the first segment of
   * fieldPath into a collection field. Example: path 'orders.lines' copies the root's scalar,
   * enum, Date, Calendar and pk fields, copies the 'orders' collection element by element with
   * remaining path 'lines', and each order repeats the scalar pass and descends into 'lines'. An
   * empty path stops after the scalar pass, and nested non-collection beans are reached only
   * through a field named pk.
   */
  private static void copyDeepPropertiesDTO(Object sourceObject, Object targetObject, String fieldPath, Map<Object,Object> hashCodeSourceMap) throws TechnicalException {
      try {
        if (sourceObject != null) {
            // Every declared field of the source is visited; one with no same-named field on the
            // target is skipped.
            List<Field> fieldList = ReflectUtils.getDeclaredFields(sourceObject.getClass(), Modifier.FINAL);
            for (Field sourceAttributeField : fieldList) {
              Field targetAttributeField = ReflectUtils.getDeclaredField(targetObject.getClass(), sourceAttributeField.getName());
              if (targetAttributeField != null) {
                  // Wrapper and String values are set as they are; a missing setter is only
                  // logged, so the copy carries on with the next field.
                  if (wrapper.containsKey(sourceAttributeField.getType())) {

                    Object sourceAttributeValue = ReflectUtils.invokeGetter(sourceObject, sourceAttributeField.getName(), sourceAttributeField.getType());

                    // A null source value never overwrites the target, so the target keeps
                    // whatever it held.
                    if (sourceAttributeValue != null) {
                      try {
                        ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), sourceAttributeValue, targetAttributeField.getType());
                        LOGGER.trace("WRP " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + sourceAttributeValue + ") of class '" + targetAttributeField.getType().getName() + "'");
                      } catch (NoSuchMethodException e) {
                        LOGGER.warn(e+"");
                      }
                    }
                  } else if (sourceAttributeField.getType().isPrimitive()) {

                    Object sourceAttributeValue = ReflectUtils.invokeGetter(sourceObject, sourceAttributeField.getName(), sourceAttributeField.getType());

                    if (sourceAttributeValue != null) {
                      try {
                        ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), sourceAttributeValue, wrapper.get(sourceAttributeValue.getClass()));
                        LOGGER.trace("PRIM " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + sourceAttributeValue + ") of type '" + wrapper.get(sourceAttributeValue.getClass()) + "'");
                      } catch (NoSuchMethodException e) {
                        LOGGER.warn(e+"");
                      }
                    }
                  } else if (sourceAttributeField.getType().isEnum()) {
                    //target is enum ?
                    if (targetAttributeField.getType().isEnum()) {
                      Object sourceAttributeValue = ReflectUtils.invokeGetter(sourceObject, sourceAttributeField.getName(), sourceAttributeField.getType());

                      if (sourceAttributeValue != null) {
                        Object targetAttributeValue = null;
                        try {
                          targetAttributeValue = Enum.valueOf((Class)targetAttributeField.getType(), ((Enum)sourceAttributeValue).name());
                        } catch (IllegalArgumentException e) {
                          LOGGER.warn("impossible : " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) + "("  + ((Enum) sourceAttributeValue).name() + ") of class '" + targetAttributeField.getType().getName() + "'");
                        }
                        try {
                          ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), targetAttributeValue, targetAttributeField.getType());
                          LOGGER.trace("ENUM " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + targetAttributeValue + ") of class '" + targetAttributeField.getType().getName() + "'");
                        } catch (NoSuchMethodException e) {
                          LOGGER.warn(e+"");
                        }

                      }
                    } else {
                      LOGGER.warn("copie pas possible enum");
                    }
                  } else if (copyableClass.containsKey(sourceAttributeField.getType())) {
                    
                    Object sourceAttributeValue = ReflectUtils.invokeGetter(sourceObject, sourceAttributeField.getName(), sourceAttributeField.getType());

                    if (sourceAttributeValue != null) {
                      Object targetAttributeValue = copyable(sourceAttributeValue, hashCodeSourceMap);
                      ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), targetAttributeValue, targetAttributeField.getType());
                      LOGGER.trace("COP " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + targetAttributeValue + ") of class '" + targetAttributeField.getType().getName() + "'");
                    }
                  } else {

                    // Among the remaining bean, collection and map fields, only one named pk is
                    // copied in this pass; all others are left to the path step further down,
                    // which handles collections only.
                    if ("pk".compareTo(sourceAttributeField.getName()) == 0) {
                      Object sourceAttributeValue = ReflectUtils.invokeGetter(sourceObject, sourceAttributeField.getName(), sourceAttributeField.getType());

                      if (sourceAttributeValue != null) {
                        Object targetAttributeValue = ReflectUtils.invokeGetter(targetObject, sourceAttributeField.getName(), sourceAttributeField.getType());
                        // The pk is filled only when the target's pk is still null, so a pk
                        // already present on the target is kept as it is.
                        if (targetAttributeValue == null) {

                          //existe en mémoire ?
                          if (hashCodeSourceMap.containsKey(sourceAttributeValue)) {
                            targetAttributeValue = hashCodeSourceMap.get(sourceAttributeValue);
                          } else {

                            //instanciate target
                            if (targetAttributeField.getType().getEnclosingClass() != null && !Modifier.isStatic(targetAttributeField.getType().getModifiers())) {
                              Object parent = targetAttributeField.getType().getEnclosingClass().newInstance();
                              targetAttributeValue = targetAttributeField.getType().getConstructors()[0].newInstance(parent);
                            } else {
                              targetAttributeValue = targetAttributeField.getType().newInstance();
                            }
                            // Registered before the recursive copy, so a reference from inside the
                            // pk back to it finds this target instead of recursing without end.
                            hashCodeSourceMap.put(sourceAttributeValue, targetAttributeValue);
                            
                            // With an empty path, the pk object receives only its own scalar,
                            // enum, Date and Calendar fields and its own pk.
                            copyDeepPropertiesDTO(sourceAttributeValue, targetAttributeValue, "", hashCodeSourceMap);
                          }

                          ReflectUtils.invokeSetter(targetObject, "pk", targetAttributeValue, targetAttributeValue.getClass());
                          LOGGER.trace("PK " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + targetAttributeValue + ")");
                        }
                      }
                    }
                  }
                }
            }

            // split always returns at least one element, so fields[0] exists even for an empty
            // path, where it is the empty string and the block below is skipped.
            String[] fields = fieldPath.split("\\.");

            LOGGER.trace("field: '" + fields[0] + "'");
            if (fieldPath.length() != 0) {

              LOGGER.trace("======================================");
              LOGGER.trace("sourceOrigine: '" + sourceObject.getClass().getName() + "'");
              LOGGER.trace("targetOrigine: '" + targetObject.getClass().getName() + "'");

              //rest of the path after the first field
              String fieldPathTemp = "";
              // When the path has more segments, everything after the first dot is passed down:
              // 'a.b.c' gives fields[0] 'a' and fieldPathTemp 'b.c', while 'a' alone leaves
              // fieldPathTemp empty.
              if (fields[0].compareTo(fieldPath) != 0) {
                fieldPathTemp = fieldPath.substring(fields[0].length() + 1);
              }

              // The segment must name a declared field of the source's class; its value is read
              // through the getter for that name.
              Field sourceAttributeField = ReflectUtils.getDeclaredField(sourceObject.getClass(), fields[0], Modifier.FINAL);
              Object sourceAttributeValue = ReflectUtils.invokeGetter(sourceObject, fields[0], sourceAttributeField.getType());

              if (sourceAttributeValue != null) {

                Field targetAttributeField = ReflectUtils.getDeclaredField(targetObject.getClass(), fields[0], Modifier.FINAL);

                // Only non-scalar, non-enum, non-Date and non-Calendar fields are followed; of
                // those, collections are copied and maps are only logged.
                if (!wrapper.containsKey(sourceAttributeField.getType()) && !sourceAttributeField.getType().isPrimitive() && !sourceAttributeField.getType().isEnum() && !copyableClass.containsKey(sourceAttributeField.getType())) {

                  if (Collection.class.isAssignableFrom(sourceAttributeField.getType())) {

                    Type[] actualTypeArgumentsTarget = null;

                    if (sourceAttributeField.getGenericType().getClass() != Class.class) {
                      //search type arguments
                      ParameterizedType parameterizedTypeSource = (ParameterizedType)sourceAttributeField.getGenericType();
                      parameterizedTypeSource.getActualTypeArguments();
                    }

                    // The target field must be declared with a type argument, as in List<LineDto>,
                    // because the cast to ParameterizedType needs one; that argument picks the
                    // class of the new bean elements.
                    ParameterizedType parameterizedTypeTarget = (ParameterizedType)targetAttributeField.getGenericType();
                    actualTypeArgumentsTarget = parameterizedTypeTarget.getActualTypeArguments();

                    Object targetAttributeValue = null;

                    // A collection already met in this copy is not copied or set again. Its
                    // registered elements still follow the rest of the path.
                    if (hashCodeSourceMap.containsKey(sourceAttributeValue)) {
                      targetAttributeValue = sourceAttributeValue;
                      for (Object sourceElement : (Collection<?>)sourceAttributeValue) {
                        Object targetElement = hashCodeSourceMap.get(sourceElement);
                        // An element is walked again only if it maps to a distinct target that is
                        // not a clone. Scalars, strings and enums map to themselves and Date or
                        // Calendar clones have no path to follow, so both are skipped.
                        if (targetElement != null && targetElement != sourceElement && !copyableClass.containsKey(sourceElement.getClass())) {
                          copyDeepPropertiesDTO(sourceElement, targetElement, fieldPathTemp, hashCodeSourceMap);
                        }
                      }
                    } else {
                      // The new collection has the same concrete class as the source, e.g. an
                      // ArrayList gives an ArrayList, built by its no-argument constructor. It is
                      // registered before filling, so a later reference to the same collection
                      // takes the branch above.
                      targetAttributeValue = sourceAttributeValue.getClass().newInstance();
                      hashCodeSourceMap.put(sourceAttributeValue, targetAttributeValue);

                      //Collection
                      for (Object sourceElement : (Collection<?>)sourceAttributeValue) {

                        Object targetElement = null;
                        // An element already copied elsewhere in this run is added as its existing
                        // target, preserving shared references between collections.
                        if (hashCodeSourceMap.containsKey(sourceElement)) {
                          targetElement = hashCodeSourceMap.get(sourceElement);
                        } else {
                          // A Date or Calendar element is cloned through its public clone method
                          // and the clone is registered against the original.
                          if (copyableClass.containsKey(sourceElement.getClass())) {
                            //java object
                            Method method = sourceElement.getClass().getMethod("clone", null);
                            targetElement = method.invoke(sourceElement, null);
                            hashCodeSourceMap.put(sourceElement, targetElement);
                          } else {
                              // A bean element gets a fresh instance of the target's declared
                              // element type unless that type is Object, in which case it gets the
                              // source element's own class. Example: a target List<LineDto> turns
                              // each Line into a new LineDto, which then receives the remaining
                              // path.
                              if (!sourceElement.getClass().isPrimitive() && !sourceElement.getClass().isEnum() && !wrapper.containsKey(sourceElement.getClass())) {
                                  if ((Class<?>)actualTypeArgumentsTarget[0] != Object.class) {
                                    targetElement = Class.forName(((Class<?>)actualTypeArgumentsTarget[0]).getName()).newInstance();
                                  } else {
                                    targetElement = sourceElement.getClass().newInstance();
                                  }

                                copyDeepPropertiesDTO(sourceElement, targetElement, fieldPathTemp, hashCodeSourceMap);
                              } else {
                                // Wrappers, strings and enums are added unchanged, shared with the
                                // source collection.
                                targetElement = sourceElement;
                              }
                              hashCodeSourceMap.put(sourceElement, targetElement);
                            }
                        }

                        ((Collection)targetAttributeValue).add(targetElement);
                        LOGGER.trace("COL " + targetObject.getClass().getName() + "." + ReflectUtils.convertToGetter(targetAttributeField.getName()) + "().add(" + targetElement + ") of class '" + targetAttributeField.getType().getName() + "'" );
                      }

                      try {
                        // The setter runs only for a newly built collection; a missing setter is
                        // logged and the target field keeps its old value.
                        ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), targetAttributeValue, targetAttributeField.getType());
                        LOGGER.trace("COL " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + targetAttributeValue + ") of class '" + targetAttributeField.getType().getName() + "'");
                      } catch (NoSuchMethodException e) {
                        LOGGER.warn(e+"");
                      }
                    }
                  } else if (Map.class.isAssignableFrom(sourceAttributeField.getType())) {
                    // Map fields on a fetch path are not copied; only a warning is logged.
                    LOGGER.warn("map");
                  }
                }
              }
            }
        }
      } catch (NoSuchMethodException e) {
        throw new TechnicalException(e);
      } catch (IllegalAccessException e) {
        throw new TechnicalException(e);
      } catch (InvocationTargetException e) {
        throw new TechnicalException(e);
      } catch (InstantiationException e) {
        throw new TechnicalException(e);
      } catch (ClassNotFoundException e) {
        throw new TechnicalException(e);
     }
  }

  /**
   * Util method to Deep copy properties of an object to another.
   * @param sourceObject source Object to treat.
   * @param targetObject target Object to treat.
   * @throws TechnicalException Exception
   */
  public static void copyDeepProperties(Object sourceObject, Object targetObject) throws TechnicalException {
      Map<Object,Object> hashCodeSourceMap = new HashMap<Object, Object>();
      // Within this branch the source is a collection or map, so its class is never Class.class
      // and the call always ends in TechnicalException; root collections and maps go through the
      // overloads that take target classes.
      if (Collection.class.isAssignableFrom(sourceObject.getClass()) || Map.class.isAssignableFrom(sourceObject.getClass())) {
        //no possible targetClass
        if (sourceObject.getClass() != Class.class) {
          throw new TechnicalException("a root collection or map object can't be use with this method, use method with targetClass in parameter");
        }
      } else {
        //root : sourceObject.getClass()
        hashCodeSourceMap.put(sourceObject, targetObject);
        // root is true, so a primitive, wrapper, String, enum, Date or Calendar source is rejected
        // with TechnicalException; targetClass is the target object's own class.
        copyDeepProperties(sourceObject.getClass(), sourceObject, null, targetObject, hashCodeSourceMap, "", null, true, targetObject.getClass());
      }
  }

  /**
   * Util method to Deep copy properties of an object to another, along the fetch paths that the criteria give.
   * @param sourceObject source Object to treat.
   * @param targetObject target Object to treat.
   * @param clazz Class Object to treat.
   * @param criterion List of Criterion to treat.
   * @throws TechnicalException Exception
   */
  public static void copyDeepPropertiesDTO(Object sourceObject, Object targetObject, Class<?> clazz, List<Criterion> criterion) throws TechnicalException {

    // The fetch criteria are built from the source class, then the copy follows them; a path that
    // does not match the model raises TechnicalException.
    Map<Object,Object> hashCodeSourceMap = new HashMap<Object, Object>();
    // Paths are resolved against the runtime class of sourceObject, not against clazz, which is
    // only passed through.
    FetchCriteria fetchCriteria = generateFetchCriteria(sourceObject.getClass(), criterion);
    copyDeepPropertiesDTO(sourceObject, targetObject, clazz, fetchCriteria);
  }

  /**
   * Util method to Deep copy properties of an object to another.
   * @param sourceObject source Object to treat.
   * @param targetObject target Object to treat.
   * @param targetClass Tab of Class Object to treat.
   * @throws TechnicalException Exception
   */
  public static void copyDeepProperties(Object sourceObject, Object targetObject, Class<?> ... targetClass) throws TechnicalException {
      // The varargs targetClass is forwarded as given. For a bean root it is not read, since
      // nested calls pass each target's own class; a root Collection reads the element class from
      // targetClass[0] and a root Map the key and value classes from the first two entries.
      Map<Object,Object> hashCodeSourceMap = new HashMap<Object, Object>();
      //root : sourceObject.getClass()
      hashCodeSourceMap.put(sourceObject, targetObject);
      copyDeepProperties(sourceObject.getClass(), sourceObject, null, targetObject, hashCodeSourceMap, "", null, true, targetClass);
  }

  /**
   * Util method to deep copy properties of a Map to another.
   * @param sourceObject source Object to treat.
   * @param targetObject target Object to treat.
   * @param keyClass key Class Object to treat.
   * @param valueClass value Class Object to treat.
   * @throws TechnicalException Exception
   */
  public static void copyDeepProperties(Map<?, ?> sourceObject, Map<?, ?> targetObject, Class<?> keyClass, Class<?> valueClass) throws TechnicalException {
      // keyClass and valueClass become targetClass[0] and targetClass[1] for copyMap; unlike the
      // bean roots, the root map itself is not registered in hashCodeSourceMap.
      Map<Object,Object> hashCodeSourceMap = new HashMap<Object, Object>();
      //root : sourceObject.getClass()
      copyDeepProperties(sourceObject.getClass(), sourceObject, null, targetObject, hashCodeSourceMap, "", null, true, keyClass, valueClass);
  }

  /**
   * Util method to deep copy properties of a Collection to another.
   * @param sourceObject source Object to treat.
   * @param targetObject target Object to treat.
   * @param targetClass Class Object to treat.
   * @throws TechnicalException Exception
   */
  public static void copyDeepProperties(Collection<?> sourceObject, Collection<?> targetObject, Class<?> targetClass) throws TechnicalException {
      Map<Object,Object> hashCodeSourceMap = new HashMap<Object, Object>();
      // The walk starts from the literal path 'famiArti'. A collection field inside an element
      // extends it, e.g. a field items gives 'famiArti.items', but in this walk the path only
      // appears in trace logs and never selects what gets copied.
      copyDeepProperties(sourceObject.getClass(), sourceObject, null, targetObject, hashCodeSourceMap, "famiArti", null, true, targetClass);
  }

  /**
   * Util method to get copyable object to another.
   * @param valueSourceElement source Object to treat.
   * @param hashCodeSourceMap source Map to treat.
   * @return Object
   * @throws SecurityException Exception
   * @throws NoSuchMethodException Exception
   * @throws IllegalArgumentException Exception
   * @throws IllegalAccessException Exception
   * @throws InvocationTargetException Exception
   */
  private static Object copyable(Object valueSourceElement, Map<Object,Object> hashCodeSourceMap) throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
    //java object
    Method method = valueSourceElement.getClass().getMethod("clone", null);
    // getMethod finds only public methods, which Date and Calendar both provide; the null
    // parameter-type and argument arrays count as no arguments.
    Object valueTargetElement = method.invoke(valueSourceElement, null);
    // The map uses equals and hashCode, not identity, so two distinct Date objects holding the
    // same instant share one clone in the target.
    hashCodeSourceMap.put(valueSourceElement, valueTargetElement);
    return valueTargetElement;
  }

  /**
   * Util method to deep copy properties of a Map to another.
   * @param sourceAttributeValue source Object to treat.
   * @param sourceAttributeField source Field to treat.
   * @param targetObject target Object to treat.
   * @param targetAttributeField target Field to treat.
   * @param hashCodeSourceMap source Map to treat.
   * @throws InstantiationException Exception
   * @throws IllegalAccessException Exception
   * @throws SecurityException Exception
   * @throws IllegalArgumentException Exception
   * @throws NoSuchMethodException Exception
   * @throws InvocationTargetException Exception
   * @throws ClassNotFoundException Exception
   * @throws TechnicalException Exception
   */
  private static void copyMapField(Object sourceAttributeValue, Field sourceAttributeField, Object targetObject, Field targetAttributeField, Map<Object,Object> hashCodeSourceMap) throws InstantiationException, IllegalAccessException, SecurityException, IllegalArgumentException, NoSuchMethodException, InvocationTargetException, ClassNotFoundException, TechnicalException {
    // Copies a map-typed property into a new or previously built map and always ends by calling
    // the target's setter, even when the map was met before.
    Type[] actualTypeArgumentsTarget = null;

    if (sourceAttributeField.getGenericType().getClass() != Class.class) {
      //search type arguments
      ParameterizedType parameterizedTypeSource = (ParameterizedType)sourceAttributeField.getGenericType();
      parameterizedTypeSource.getActualTypeArguments();
    }

    // Key and value target classes come from the target field's type arguments, index 0 for keys
    // and 1 for values: Map<String, ItemDto> builds ItemDto instances for bean values and keeps
    // String keys as they are.
    ParameterizedType parameterizedTypeTarget = (ParameterizedType)targetAttributeField.getGenericType();
    actualTypeArgumentsTarget = parameterizedTypeTarget.getActualTypeArguments();

    Object targetAttributeValue = null;

    // A map met before reuses its registered target, which is set on this field again below
    // without being refilled.
    if (hashCodeSourceMap.containsKey(sourceAttributeValue)) {
      targetAttributeValue = hashCodeSourceMap.get(sourceAttributeValue);
    } else {
      // The new map has the source map's concrete class and is registered before any entry is
      // copied, so an entry that leads back to this map finds it.
      targetAttributeValue = sourceAttributeValue.getClass().newInstance();
      hashCodeSourceMap.put(sourceAttributeValue, targetAttributeValue);

      //Map
      for (Entry<?, ?> sourceElement : ((Map<?, ?>)sourceAttributeValue).entrySet()) {

        Object keySourceElement = sourceElement.getKey();
        Object valueSourceElement = sourceElement.getValue();

        Object valueTargetElement = null;
        Object keyTargetElement = null;

        // Keys and values go through the same decision: reuse a registered target, clone a Date or
        // Calendar, build and deep-copy a bean, or share a wrapper, string or enum by reference.
        if (hashCodeSourceMap.containsKey(keySourceElement)) {
          keyTargetElement = hashCodeSourceMap.get(keySourceElement);
        } else {
          if (copyableClass.containsKey(keySourceElement.getClass())) {
            keyTargetElement = copyable(keySourceElement, hashCodeSourceMap);
          } else {
            if (!keySourceElement.getClass().isPrimitive() && !keySourceElement.getClass().isEnum() && !wrapper.containsKey(keySourceElement.getClass())) {
              // A declared key type of Object means each bean key is rebuilt as an instance of its
              // own source class.
              if (Class.forName(((Class<?>)actualTypeArgumentsTarget[0]).getName()) != Object.class) {
                keyTargetElement = Class.forName(((Class<?>)actualTypeArgumentsTarget[0]).getName()).newInstance();
              } else {
                keyTargetElement = keySourceElement.getClass().newInstance();
              }
              // root is false so nested scalars are accepted; the copy starts with an empty path
              // and targets the new key's own class.
              copyDeepProperties(keySourceElement.getClass(), keySourceElement, null, keyTargetElement, hashCodeSourceMap, "", null, false, keyTargetElement.getClass());
            } else {
                keyTargetElement = keySourceElement;
            }
            hashCodeSourceMap.put(keySourceElement, keyTargetElement);
          }
        }

        if (hashCodeSourceMap.containsKey(valueSourceElement)) {
          valueTargetElement = hashCodeSourceMap.get(valueSourceElement);
        } else {
          if (copyableClass.containsKey(valueSourceElement.getClass())) {
            valueTargetElement = copyable(valueSourceElement, hashCodeSourceMap);
          } else {
            if (!valueSourceElement.getClass().isPrimitive() && !valueSourceElement.getClass().isEnum() && !wrapper.containsKey(valueSourceElement.getClass())) {
              if (Class.forName(((Class<?>)actualTypeArgumentsTarget[1]).getName()) != Object.class) {
                 valueTargetElement = Class.forName(((Class<?>)actualTypeArgumentsTarget[1]).getName()).newInstance();
              } else {
                valueTargetElement = valueSourceElement.getClass().newInstance();
              }
              copyDeepProperties(valueSourceElement.getClass(), valueSourceElement, null, valueTargetElement, hashCodeSourceMap, "", null, false, valueTargetElement.getClass());
            } else {
              valueTargetElement = valueSourceElement;
            }
            hashCodeSourceMap.put(valueSourceElement, valueTargetElement);
          }
        }
        ((Map)targetAttributeValue).put(keyTargetElement, valueTargetElement);
        LOGGER.trace("MAP " + targetObject.getClass().getName() + "." + ReflectUtils.convertToGetter(targetAttributeField.getName()) + "().put(" + keyTargetElement + "," + valueTargetElement + ") of class '" + targetAttributeField.getType().getName() + "'" );
      }
    }

    try {
      // Runs whether the map was new or reused; a missing setter is logged and the target field
      // keeps its old value.
      ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), targetAttributeValue, targetAttributeField.getType());
      LOGGER.trace("MAP " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + targetAttributeValue + ") of class '" + targetAttributeField.getType().getName() + "'" );
    } catch (NoSuchMethodException e) {
      LOGGER.warn(e+"");
    }
  }

  /**
   * Util method to deep copy properties of a Collection to another.
   * @param sourceAttributeValue source Object to treat.
   * @param sourceAttributeField source Field to treat.
   * @param targetObject target Object to treat.
   * @param targetAttributeField target Field to treat.
   * @param hashCodeSourceMap source Map to treat.
   * @param fieldPath field Path to treat.
   * @param fetchCriteria Fetch of Criteria to treat.
   * @throws IllegalArgumentException Exception.
   * @throws IllegalAccessException Exception.
   * @throws InvocationTargetException Exception.
   * @throws InstantiationException Exception.
   * @throws SecurityException Exception.
   * @throws NoSuchMethodException Exception.
   * @throws TechnicalException Exception.
   * @throws ClassNotFoundException Exception.
   */
  private static void copyCollectionField(Object sourceAttributeValue, Field sourceAttributeField, Object targetObject, Field targetAttributeField, Map<Object,Object> hashCodeSourceMap, String fieldPath, Map<String, FetchModeEnum> fetchCriteria) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, InstantiationException, SecurityException, NoSuchMethodException, TechnicalException, ClassNotFoundException {

    // Copies a collection-typed property element by element and always finishes by setting the
    // result on the target, including when the collection was already built.
    Type[] actualTypeArgumentsTarget = null;

    if (sourceAttributeField.getGenericType().getClass() != Class.class) {
      //search type arguments
      ParameterizedType parameterizedTypeSource = (ParameterizedType)sourceAttributeField.getGenericType();
      parameterizedTypeSource.getActualTypeArguments();
    }

    // The target field's single type argument sets the class of new bean elements, e.g.
    // Set<TagDto> builds TagDto instances.
    ParameterizedType parameterizedTypeTarget = (ParameterizedType)targetAttributeField.getGenericType();
    actualTypeArgumentsTarget = parameterizedTypeTarget.getActualTypeArguments();

    Object targetAttributeValue = null;

    // A collection met before reuses its registered target, which is set on this field again below
    // without being refilled.
    if (hashCodeSourceMap.containsKey(sourceAttributeValue)) {
      targetAttributeValue = hashCodeSourceMap.get(sourceAttributeValue);
    } else {
      targetAttributeValue = sourceAttributeValue.getClass().newInstance();
      hashCodeSourceMap.put(sourceAttributeValue, targetAttributeValue);

      //Collection
      for (Object sourceElement : (Collection<?>)sourceAttributeValue) {

        Object targetElement = null;
        // Null elements skip lookup and copying and are added as null, so the target holds the
        // same number of elements in the same iteration order as the source.
        if (sourceElement != null && hashCodeSourceMap.containsKey(sourceElement)) {
          targetElement = hashCodeSourceMap.get(sourceElement);
        } else {
          if (sourceElement != null){
            if (copyableClass.containsKey(sourceElement.getClass())) {
              targetElement = copyable(sourceElement, hashCodeSourceMap);
            } else {
                if (!sourceElement.getClass().isPrimitive() && !sourceElement.getClass().isEnum() && !wrapper.containsKey(sourceElement.getClass())) {
                  if ((Class<?>)actualTypeArgumentsTarget[0] != Object.class) {
                    targetElement = Class.forName(((Class<?>)actualTypeArgumentsTarget[0]).getName()).newInstance();
                  } else {
                    targetElement = sourceElement.getClass().newInstance();
                  }
                  // Bean elements are deep-copied with the extended field path and with root
                  // false, so their own scalar fields are accepted.
                  copyDeepProperties(sourceElement.getClass(), sourceElement, null, targetElement, hashCodeSourceMap, fieldPath, fetchCriteria, false, targetElement.getClass());
                } else {
                  targetElement = sourceElement;
                }
                hashCodeSourceMap.put(sourceElement, targetElement);
            }
          }
        }
        ((Collection)targetAttributeValue).add(targetElement);
        LOGGER.trace("COL " + targetObject.getClass().getName() + "." + ReflectUtils.convertToGetter(targetAttributeField.getName()) + "().add(" + targetElement + ") of class '" + targetAttributeField.getType().getName() + "'" );
      }
    }

    try {
      // Runs whether the collection was new or reused; a missing setter is logged and the target
      // field keeps its old value.
      ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), targetAttributeValue, targetAttributeField.getType());
      LOGGER.trace("COL " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + targetAttributeValue + ") of class '" + targetAttributeField.getType().getName() + "'" );
    } catch (NoSuchMethodException e) {
      LOGGER.warn(e+"");
    }
  }

  /**
   * Util method to deep copy properties of a Map to another.
   * @param sourceClass source Class to treat.
   * @param sourceObject source Object to treat.
   * @param targetObject target Object to treat.
   * @param hashCodeSourceMap source Map to treat.
   * @param targetClass Tab of Class Object to treat.
   * @throws TechnicalException Exception
   * @throws InstantiationException Exception
   * @throws IllegalAccessException Exception
   * @throws SecurityException Exception
   * @throws IllegalArgumentException Exception
   * @throws NoSuchMethodException Exception
   * @throws InvocationTargetException Exception
   * @throws ClassNotFoundException Exception
   */
  private static void copyMap(Class<?> sourceClass, Object sourceObject, Object targetObject, Map<Object,Object> hashCodeSourceMap, Class<?> ... targetClass) throws TechnicalException, SecurityException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, ClassNotFoundException, InstantiationException {
    //Map
    if (sourceClass != Class.class) {
      // The varargs array is null only when a caller passes null explicitly; an omitted argument
      // gives an empty array, which the length check rejects.
      if (targetClass == null) {
        throw new TechnicalException("a root map object must have targetClass defined");
      }
      // Exactly two classes are required, key class first and value class second, e.g.
      // (String.class, ItemDto.class).
      if (targetClass.length != 2) {
        throw new TechnicalException("a root map object must have 2 targetClass defined");
      }
      
      for (Entry<?, ?> sourceElement : ((Map<?, ?>)sourceObject).entrySet()) {

        Object keySourceElement = sourceElement.getKey();
        Object valueSourceElement = sourceElement.getValue();

        Object valueTargetElement = null;
        Object keyTargetElement = null;

        if (hashCodeSourceMap.containsKey(keySourceElement)) {
          keyTargetElement = hashCodeSourceMap.get(keySourceElement);
        } else {
          if (copyableClass.containsKey(keySourceElement.getClass())) {
            keyTargetElement = copyable(keySourceElement, hashCodeSourceMap);
          } else {
            if (!keySourceElement.getClass().isPrimitive() && !keySourceElement.getClass().isEnum() && !wrapper.containsKey(keySourceElement.getClass())) {
              // A key class of Object means each bean key is rebuilt as an instance of its own
              // source class.
              if (Class.forName(targetClass[0].getName()) != Object.class) {
                keyTargetElement = Class.forName(targetClass[0].getName()).newInstance();
              } else {
                keyTargetElement = keySourceElement.getClass().newInstance();
              }
              copyDeepProperties(keySourceElement.getClass(), keySourceElement, null, keyTargetElement, hashCodeSourceMap, "", null, false, keyTargetElement.getClass());
            } else {
                keyTargetElement = keySourceElement;
            }
            hashCodeSourceMap.put(keySourceElement, keyTargetElement);
          }
        }

        // The value lookup runs after the key has been registered, so a value equal to its own key
        // reuses the key's target.
        if (hashCodeSourceMap.containsKey(valueSourceElement)) {
          valueTargetElement = hashCodeSourceMap.get(valueSourceElement);
        } else {
          if (copyableClass.containsKey(valueSourceElement.getClass())) {
            valueTargetElement = copyable(valueSourceElement, hashCodeSourceMap);
          } else {
            if (!valueSourceElement.getClass().isPrimitive() && !valueSourceElement.getClass().isEnum() && !wrapper.containsKey(valueSourceElement.getClass())) {
              if (Class.forName(targetClass[1].getName()) != Object.class) {
                valueTargetElement = Class.forName(targetClass[1].getName()).newInstance();
              } else {
                valueTargetElement = valueSourceElement.getClass().newInstance();
              }
              copyDeepProperties(valueSourceElement.getClass(), valueSourceElement, null, valueTargetElement, hashCodeSourceMap, "", null, false, valueTargetElement.getClass());
            } else {
              valueTargetElement = valueSourceElement;
            }
            hashCodeSourceMap.put(valueSourceElement, valueTargetElement);
          }
        }
        ((Map)targetObject).put(keyTargetElement, valueTargetElement);
        LOGGER.trace("MAP " + targetObject.getClass().getName() + ".put(" + keyTargetElement + "," + valueTargetElement + ") of class '" + valueTargetElement + "'" );
      }
    }
  }

  /**
   * Util method to deep copy properties of a Collection to another.
   * @param sourceClass source Class to treat.
   * @param sourceObject source Object to treat.
   * @param targetObject target Object to treat.
   * @param hashCodeSourceMap source Map to treat.
   * @param targetClass Tab of Class Object to treat.
   * @param fieldPath field Path to treat.
   * @param fetchCriteria Fetch of Criteria to treat.
   * @throws TechnicalException Exception
   * @throws SecurityException Exception
   * @throws InstantiationException Exception
   * @throws IllegalAccessException Exception
   * @throws IllegalArgumentException Exception
   * @throws NoSuchMethodException Exception
   * @throws InvocationTargetException Exception
   */
  private static void copyCollection(Class<?> sourceClass, Object sourceObject, Object targetObject, Map<Object,Object> hashCodeSourceMap, String fieldPath, Map<String, FetchModeEnum> fetchCriteria, Class<?> ... targetClass) throws TechnicalException, InstantiationException, IllegalAccessException, SecurityException, IllegalArgumentException, NoSuchMethodException, InvocationTargetException {
    //Collection
    if (sourceClass != Class.class) {
      // Only a null array is rejected here, yet targetClass[0] must be present whenever the
      // collection holds non-scalar elements.
      if (targetClass == null) {
        throw new TechnicalException("a root collection object must have targetClass defined");
      }

      for (Object sourceElement : (Collection<?>)sourceObject) {

        Object targetElement = null;
        // An element already registered is added as its existing target instead of being copied
        // again.
        if (hashCodeSourceMap.containsKey(sourceElement)) {
          targetElement = hashCodeSourceMap.get(sourceElement);
        } else {

          // For a non-scalar element the target is an instance of targetClass[0] when that is
          // neither a Collection type nor Class; otherwise a Date or Calendar is cloned and
          // anything else gets a new instance of its own class. Example: targetClass LineDto.class
          // turns each Line into a new LineDto.
          if (!sourceElement.getClass().isPrimitive() && !sourceElement.getClass().isEnum() && !wrapper.containsKey(sourceElement.getClass())) {
            if (!Collection.class.isAssignableFrom(targetClass[0]) && targetClass[0] != Class.class) {
              targetElement = targetClass[0].newInstance();
            } else if (copyableClass.containsKey(sourceElement.getClass())) {
              targetElement = copyable(sourceElement, hashCodeSourceMap);
            } else if (sourceClass != Class.class && targetClass[0] != Object.class) {
              targetElement = sourceElement.getClass().newInstance();
            } else {
              targetElement = sourceElement.getClass().newInstance();
            }
            // The new element is filled with root false, so its scalar fields are accepted, and
            // with the element's own target class.
            copyDeepProperties(sourceElement.getClass(), sourceElement, null, targetElement, hashCodeSourceMap, fieldPath, fetchCriteria, false, targetElement.getClass());
          } else {
            targetElement = sourceElement;
          }
          hashCodeSourceMap.put(sourceElement, targetElement);
        }
        ((Collection)targetObject).add(targetElement);
        LOGGER.trace("COL " + targetObject.getClass().getName() + ".add(" + targetElement + ") of class '" + targetElement.getClass().getName() + "'" );
      }
    }
  }

  /**
   * Util method to deep copy properties of an object to another.
   * @param sourceClass source Class to treat.
   * @param sourceObject source Object to treat.
   * @param sourceAttributeField source Object to treat.
   * @param targetObject target Object to treat.
   * @param hashCodeSourceMap source Map to treat.
   * @param fieldPath field Path to treat.
   * @param fetchCriteria Fetch of Criteria to treat.
   * @param root boolean if root Object.
   * @param targetClass Tab of Class Object to treat.
   * @throws TechnicalException Exception
   */
  private static void copyDeepProperties(Class<?> sourceClass, Object sourceObject, Field sourceAttributeField, Object targetObject, Map<Object,Object> hashCodeSourceMap, String fieldPath, Map<String, FetchModeEnum> fetchCriteria, boolean root, Class<?> ... targetClass) throws TechnicalException {
    // Dispatches on the runtime class of sourceObject: scalars, enums, Date and Calendar throw at
    // the root and are otherwise ignored, collections and maps go to copyCollection and copyMap,
    // and a bean takes two stages. With no field given, it calls itself once per declared field;
    // with a field, it copies that single property according to the field's types.
    try {
        Class<?> sourceClassTemp = sourceClass;
        if (sourceObject != null) {
            sourceClassTemp = sourceObject.getClass();
            if (sourceClassTemp == null) {
              throw new TechnicalException("source is null");
            } else if (sourceClassTemp.isPrimitive()) {
              if (root) {
                LOGGER.error("source of class '" + sourceClassTemp.getName() + "' is not copyable because primitive in root object");
                throw new TechnicalException("source of class '" + sourceClassTemp.getName() + "' is not copyable because primitive in root object");
              }
            } else if (wrapper.containsKey(sourceClassTemp)) {
              if (root) {
                LOGGER.error("source of class '" + sourceClassTemp.getName() + "' is not copyable because wrapper type root in object");
                throw new TechnicalException("source of class '" + sourceClassTemp.getName() + "' is not copyable because wrapper type in root object");
              }
            } else if (sourceClassTemp.isEnum()) {
              if (root) {
                LOGGER.error("source of class '" + sourceObject.getClass().getName() + "' is not copyable because enum in root object");
                throw new TechnicalException("source of class '" + sourceObject.getClass().getName() + "' is not copyable because enum in root object");
              }
            } else if (Collection.class.isAssignableFrom(sourceClassTemp)) {
              copyCollection(sourceClassTemp, sourceObject, targetObject, hashCodeSourceMap, fieldPath, fetchCriteria, targetClass);
            } else if (Map.class.isAssignableFrom(sourceClassTemp)) {
              copyMap(sourceClassTemp, sourceObject, targetObject, hashCodeSourceMap, targetClass);
            } else if (copyableClass.containsKey(sourceClassTemp)) {
              if (root) {
                LOGGER.error("source of class '" + sourceObject.getClass().getName() + "' is not copyable in root object");
                throw new TechnicalException("source of class '" + sourceObject.getClass().getName() + "' is not copyable in root object");
              }
            } else if (sourceAttributeField == null){
                List<Field> fields = ReflectUtils.getDeclaredFields(sourceClassTemp, Modifier.FINAL);
                if (fields != null) {
                  for (Field field : fields) {
                    // Each field is copied by its own call with root false, and the target's own
                    // class becomes targetClass.
                    copyDeepProperties(sourceClassTemp, sourceObject, field, targetObject, hashCodeSourceMap, fieldPath, fetchCriteria, false, targetObject.getClass());
                  }
                }
            } else {

              // A property with no getter is logged and left null, so it is skipped below rather
              // than failing the whole copy.
              Object sourceAttributeValue = null;
              try {
                sourceAttributeValue = ReflectUtils.invokeGetter(sourceObject, sourceAttributeField.getName(), sourceAttributeField.getType());
              } catch (NoSuchMethodException e) {
                LOGGER.warn(e+"");
              }

              if (sourceAttributeValue != null) {

                  // The target must declare a field of the same name; otherwise the property is
                  // only traced as having nothing to do.
                  Field targetAttributeField = ReflectUtils.getDeclaredField(targetObject.getClass(), sourceAttributeField.getName(), Modifier.FINAL);

                  if (targetAttributeField != null) {

                    // Collections and maps are checked first, on the source field's type, so they
                    // are never routed into the scalar branches.
                    if (Collection.class.isAssignableFrom(sourceAttributeField.getType())) {

                      // From a root copy fieldPath is empty, so a field items gives '.items'.
                      String fieldPathTemp = fieldPath + "." + sourceAttributeField.getName();
                      LOGGER.trace("fieldPathTemp: " + fieldPathTemp);

                      copyCollectionField(sourceAttributeValue, sourceAttributeField, targetObject, targetAttributeField, hashCodeSourceMap, fieldPathTemp, null);
                    } else if (Map.class.isAssignableFrom(sourceAttributeField.getType())) {
                      copyMapField(sourceAttributeValue, sourceAttributeField, targetObject, targetAttributeField, hashCodeSourceMap);
                    } else if (wrapper.containsKey(targetAttributeField.getType())) {
                      try {
                        ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), sourceAttributeValue, targetAttributeField.getType());
                        LOGGER.trace("WRP " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + sourceAttributeValue + ") of class '" + targetAttributeField.getType().getName() + "'");
                      } catch (NoSuchMethodException e) {
                        LOGGER.warn(e+"");
                      }
                    } else if (targetAttributeField.getType().isPrimitive()) {
                      // The primitive setter type comes from the boxed value's class, e.g. an
                      // Integer value selects a setter taking int.
                      try {
                        ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), sourceAttributeValue, wrapper.get(sourceAttributeValue.getClass()));
                        LOGGER.trace("PRIM " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + sourceAttributeValue + ") of type '" + wrapper.get(sourceAttributeValue.getClass()) + "'");
                      } catch (NoSuchMethodException e) {
                        LOGGER.warn(e+"");
                      }
                    } else if (sourceAttributeField.getType().isEnum()) {
                      //target is enum ?
                      if (targetAttributeField.getType().isEnum()) {
                        Object targetAttributeValue = null;
                        try {
                          // Constants are matched by name across enum types; if the name is
                          // absent, null is passed to the setter and the target field is set to
                          // null.
                          targetAttributeValue = Enum.valueOf((Class)targetAttributeField.getType(), ((Enum<?>)sourceAttributeValue).name());
                        } catch (IllegalArgumentException e) {
                          LOGGER.warn("impossible : " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) + "("  + ((Enum<?>) sourceAttributeValue).name() + ") of class '" + targetAttributeField.getType().getName() + "'");
                        }
                        try {
                          ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), targetAttributeValue, targetAttributeField.getType());
                          LOGGER.trace("ENUM " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + targetAttributeValue + ") of class '" + targetAttributeField.getType().getName() + "'");
                        } catch (NoSuchMethodException e) {
                          LOGGER.warn(e+"");
                        }
                      } else {
                        LOGGER.warn("can't copy enum, target '" + targetAttributeField.getName() + "' of type '" + targetAttributeField.getType() + "' in '" + targetObject.getClass() + "' is not an enum type ");
                      }
                    } else if (Object.class == sourceAttributeField.getType() || Object.class == targetAttributeField.getType()) {
                      if (!wrapper.containsKey(sourceAttributeField.getType()) && !sourceAttributeField.getType().isEnum() && !wrapper.containsKey(sourceAttributeValue.getClass()) && !sourceAttributeValue.getClass().isEnum()) {
                        LOGGER.warn(sourceAttributeField.getType() + " " + sourceAttributeValue.getClass() + " " + targetAttributeField.getType());
                        LOGGER.warn("to process attribute x of instance X and Object type to attribute Object type or X type");
                      } else {
                          try {
                            ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), sourceAttributeValue, wrapper.get(sourceAttributeValue.getClass()));
                            LOGGER.trace("OBJ " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + sourceAttributeValue + ") of type '" + wrapper.get(sourceAttributeValue.getClass()) + "'");
                          } catch (NoSuchMethodException e) {
                            LOGGER.warn(e+"");
                          }
                        }
                      } else if (copyableClass.containsKey(sourceAttributeField.getType()) && targetAttributeField.getType() == sourceAttributeField.getType()) {
                        try {
                          Object targetAttributeValue = copyable(sourceAttributeValue, hashCodeSourceMap);
                          ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), targetAttributeValue, targetAttributeField.getType());
                          LOGGER.trace("COP " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + targetAttributeValue + ") of class '" + targetAttributeField.getType().getName() + "'");
                        } catch (NoSuchMethodException e) {
                          LOGGER.warn(e+"");
                        }
                      } else {
                        // The fields to copy come from the declared type of the source field, not
                        // the runtime class of its value.
                        List<Field> fields = ReflectUtils.getDeclaredFields(sourceAttributeField.getType(), Modifier.FINAL);
                        Object targetAttributeValue = null;
                        // Checked before the registration below, so a value met before skips the
                        // field walk and its existing target is simply set again.
                        boolean alreadyCopied = hashCodeSourceMap.containsKey(sourceAttributeValue);

                        // A value already met in this copy reuses its registered target.
                        // Otherwise this creates a target for an inner (non-static) member class.
                        // The enclosing class is built with its no-argument constructor and passed
                        // to the first public constructor of the field type. That constructor must
                        // accept the parent as its single argument. Otherwise the field type needs
                        // a public no-argument constructor.
                        if (alreadyCopied) {
                          targetAttributeValue = hashCodeSourceMap.get(sourceAttributeValue);
                        } else if (targetAttributeField.getType().getEnclosingClass() != null && !Modifier.isStatic(targetAttributeField.getType().getModifiers())) {
                          Object parent = targetAttributeField.getType().getEnclosingClass().newInstance();
                          targetAttributeValue = targetAttributeField.getType().getConstructors()[0].newInstance(parent);
                        } else {
                          targetAttributeValue = targetAttributeField.getType().newInstance();
                        }

                        // Registered before walking the fields, so a reference from deeper in the
                        // graph back to this value reuses targetAttributeValue instead of looping.
                        hashCodeSourceMap.put(sourceAttributeValue, targetAttributeValue);
                        if (fields != null && !alreadyCopied) {
                          for (Field fieldSource : fields) {
                            // Each field of the nested value is copied into the new target with
                            // root false, so its scalars are accepted.
                            copyDeepProperties(sourceAttributeField.getType(), sourceAttributeValue, fieldSource, targetAttributeValue, hashCodeSourceMap, fieldPath, null, false, targetAttributeValue.getClass());
                          }
                        }
                        try {
                          // Runs for both new and reused targets; a missing setter is logged and
                          // the target field keeps its old value.
                          ReflectUtils.invokeSetter(targetObject, targetAttributeField.getName(), targetAttributeValue, targetAttributeField.getType());
                          LOGGER.trace("CPX " + targetObject.getClass().getName() + "." + ReflectUtils.convertToSetter(targetAttributeField.getName()) +  "(" + targetAttributeValue + ") of type '" + targetAttributeField.getType().getName() + "'");
                        } catch (NoSuchMethodException e) {
                          LOGGER.warn(e+"");
                        }
                      }
                  } else {
                    LOGGER.trace("nothing to do: no field '" + sourceAttributeField.getName() + "' in targetClass '" + targetObject.getClass() + "'");
                  }
                }
              }
        }
      } catch (IllegalArgumentException e) {
        // Every reflective failure below is wrapped in TechnicalException for the caller.
        throw new TechnicalException(e);
      } catch (InvocationTargetException e) {
        throw new TechnicalException(e);
      } catch (IllegalAccessException e) {
        throw new TechnicalException(e);
      } catch (InstantiationException e) {
        throw new TechnicalException(e);
      } catch (ClassNotFoundException e) {
        throw new TechnicalException(e);
      } catch (SecurityException e) {
        throw new TechnicalException(e);
      } catch (NoSuchMethodException e) {
        throw new TechnicalException(e);
      }
  }

  /**
   * Util method to Generate Fetch Criteria.
   * @param rootClass Class of Object to treat.
   * @param criteria list of Criterion to treat.
   * @throws TechnicalException Exception
   * @return FetchCriteria
   */
  public static FetchCriteria generateFetchCriteria(Class<?> rootClass, List<Criterion> criteria) throws TechnicalException {
    // Validation is on, so every path segment must be a declared field along the walk from
    // rootClass, and the key and class maps are filled as well as the fetch paths.
    return generateFetchCriteria(rootClass, null, criteria, true);
  }

  /**
   * Util method to Generate full Fetch Criteria.
   * @param root String to treat.
   * @param criteria list of Criterion to treat.
   * @throws Exception Exception
   * @return FetchCriteria
   */
  public static FetchCriteria generateFetchCriteria(String root, List<Criterion> criteria) throws Exception {
    // With no class and validation off, only fetch paths are built; root must still be a non-empty
    // string.
    return generateFetchCriteria(null, root, criteria, false);
  }

  /**
   * Util method to Generate full Fetch Criteria.
   * @param rootClass Class of Object to treat.
   * @param root String to treat.
   * @param criteria list of Criterion to treat.
   * @param validateModel boolean if model validated
   * @throws TechnicalException Exception
   * @return FetchCriteria
   */
  public static FetchCriteria generateFetchCriteria(Class<?> rootClass, String root, List<Criterion> criteria, boolean validateModel) throws TechnicalException {

    FetchCriteria fetchCriteria = new FetchCriteria();

    String rootLower = "";
    String rootUpper = "";

    if (rootClass != null) {
      // A class named OrderLine gives rootLower 'orderLine' and rootUpper 'OrderLine'.
      rootLower = rootClass.getSimpleName().substring(0, 1).toLowerCase() + rootClass.getSimpleName().substring(1, rootClass.getSimpleName().length());
      rootUpper = rootClass.getSimpleName();
    } else {
      // root must be non-empty for these substrings: 'order' gives rootLower 'order' and rootUpper
      // 'Order'.
      rootLower = root.substring(0, 1).toLowerCase() + root.substring(1, root.length());
      rootUpper = root.substring(0, 1).toUpperCase() + root.substring(1, root.length());
    }

    // A null or empty criteria list returns an empty FetchCriteria.
    if (criteria != null && !criteria.isEmpty()) {

        for (Criterion criterion : criteria) {
          String[] fields = criterion.getFieldPath().split("\\.");

          if (fields != null) {
            Class<?> precClass = null;

            // With validation, each criterion restarts the walk from rootClass, and classCriteria
            // maps 'root' to its name, rewritten with the same value for each criterion.
            if (validateModel) {
                if (rootClass != null) {
                  precClass = rootClass;
                  fetchCriteria.getClassCriteria().put("root", precClass.getName());
                } else {
                  throw new TechnicalException("rootClass must be set with validateModel true");
                }
            }

            // prec accumulates the path walked so far with a trailing dot, e.g. 'customer.' before
            // the segment 'address'.
            String prec = "";

            for (int i = 0; i < fields.length; i++) {
              // A segment is an intermediate step when it is not last and the criterion's type is
              // null, KEY, ASSOCIATION or ATTRIBUTE; for COMPOSITE_KEY the last two segments are
              // excluded instead. Example: 'customer.address.city' as ATTRIBUTE makes 'customer'
              // and 'address' steps, giving fetch paths 'customer' and 'customer.address'; as
              // COMPOSITE_KEY only 'customer' is a step.
              if ((i+1 < fields.length) && ((criterion.getFieldTypeEnum() == null) || (criterion.getFieldTypeEnum() != null && (criterion.getFieldTypeEnum() == FieldTypeEnum.KEY || criterion.getFieldTypeEnum() == FieldTypeEnum.ASSOCIATION || criterion.getFieldTypeEnum() == FieldTypeEnum.ATTRIBUTE)))
                  || ((i+2 < fields.length) && criterion.getFieldTypeEnum() != null && criterion.getFieldTypeEnum() == FieldTypeEnum.COMPOSITE_KEY)) {

                String request = prec + fields[i];

                // A JOIN criterion never adds a path. Any other mode adds it as FETCH, whatever
                // mode the criterion holds, unless the path is already present, so duplicates are
                // ignored.
                if (criterion.getFetchModeEnum() != FetchModeEnum.JOIN || fetchCriteria.getFetchCriteria().containsKey(request)) {
                  if (!fetchCriteria.getFetchCriteria().containsKey(request)) {
                    fetchCriteria.getFetchCriteria().put(request, FetchModeEnum.FETCH);
                  }
                }

                //map<fieldPrecClassName, fields[i+1]>
                //alimente la map des clé de jointure, le composite key n'a pas de clé
                if ((i+2 < fields.length) && criterion.getFieldTypeEnum() != null && criterion.getFieldTypeEnum() == FieldTypeEnum.COMPOSITE_KEY && validateModel) {

                  if (precClass != null) {
                    Field fieldPrecClass = ReflectUtils.getDeclaredField(precClass, fields[i]);

                    if (fieldPrecClass != null) {
                      // A generic field contributes its single type argument's class, a plain
                      // non-scalar field contributes its own type, and scalar fields add no key
                      // entry.
                      if (fieldPrecClass.getGenericType().getClass() != Class.class) {
                        //search type arguments

                        ParameterizedType parameterizedType = (ParameterizedType)fieldPrecClass.getGenericType();
                        Type[] actualTypeArguments =  parameterizedType.getActualTypeArguments();

                        if (actualTypeArguments.length == 1) {
                          if (!(fetchCriteria.getKeyCriteria().containsKey(((Class<?>)actualTypeArguments[0]).getName())) || fetchCriteria.getKeyCriteria().get(((Class<?>)actualTypeArguments[0]).getName()) == null) {
                            fetchCriteria.getKeyCriteria().put(((Class<?>)actualTypeArguments[0]).getName(), fields[i+1]);
                          }
                        }
                      }
                      else if (!fieldPrecClass.getType().isPrimitive() && !(wrapper.containsKey(fieldPrecClass.getType()))) {
                        if (!(fetchCriteria.getKeyCriteria().containsKey(fieldPrecClass.getType().getName())) || fetchCriteria.getKeyCriteria().get(fieldPrecClass.getType().getName()) == null) {
                          fetchCriteria.getKeyCriteria().put(fieldPrecClass.getType().getName(), fields[i+1]);
                        }
                      }
                    } else {
                      // The step must exist as a declared field of the class reached so far, or
                      // the whole generation fails.
                      throw new TechnicalException("class " + precClass.getName() + " has no field " + fields[i]);
                    }
                  } else {
                    throw new TechnicalException("precClass must be set with validateModel true");
                  }
                }
              }

              //last field of the path
              else if ((i+1) == fields.length) {

                // The last segment is itself fetched when the criterion carries no value and its
                // type is null or ASSOCIATION, e.g. 'customer.orders' adds 'customer.orders'.
                if (!criterion.isHasValue() && ((criterion.getFieldTypeEnum() == null) || (criterion.getFieldTypeEnum() != null && FieldTypeEnum.ASSOCIATION == criterion.getFieldTypeEnum()))) {
                  String request = prec + fields[i];

                  if (criterion.getFetchModeEnum() != FetchModeEnum.JOIN || fetchCriteria.getFetchCriteria().containsKey(request)) {
                    if (!fetchCriteria.getFetchCriteria().containsKey(request)) {
                      fetchCriteria.getFetchCriteria().put(request, FetchModeEnum.FETCH);
                    }
                  }

                }
                else if (criterion.getFieldTypeEnum() != null && (FieldTypeEnum.KEY == criterion.getFieldTypeEnum() || FieldTypeEnum.COMPOSITE_KEY == criterion.getFieldTypeEnum())) {
                  String request = "";

                  if (FieldTypeEnum.KEY == criterion.getFieldTypeEnum()) {
                    // For KEY, the class reached before this segment records the segment as its
                    // key field: 'customer.id' maps the customer field's class to 'id', unless
                    // that class already has a non-null key.
                    request = prec + fields[i];

                    if (validateModel) {
                      //register the key field of the enclosing class
                      if (precClass != null) {
                          if (!(fetchCriteria.getKeyCriteria().containsKey(precClass.getName())) || fetchCriteria.getKeyCriteria().get(precClass.getName()) == null) {
                            fetchCriteria.getKeyCriteria().put(precClass.getName(), fields[i]);
                          }
                      }
                    }
                  }
                  else {//CompositeKey
                    // prec minus its trailing dot is the path to the previous segment, e.g.
                    // 'orders.id.' gives 'orders.id', so a composite key needs at least two
                    // segments. The reached class is registered with an empty key name.
                    request = prec.substring(0, prec.length() - 1);
                    if (validateModel) {
                      if (precClass != null) {
                        if (!(fetchCriteria.getKeyCriteria().containsKey(precClass.getName())) || fetchCriteria.getKeyCriteria().get(precClass.getName()) == null) {
                          fetchCriteria.getKeyCriteria().put(precClass.getName(), "");
                        }
                      }
                    }
                  }

                  if (!(fetchCriteria.getFetchCriteria().containsKey(request))) {
                  }
                }
              }

              // After every segment, validation looks the segment up as a declared field of
              // precClass and moves precClass to the class it leads to; a missing field raises
              // TechnicalException naming the class and segment.
              if (validateModel) {
                if (precClass != null) {
                  Field fieldPrecClass = ReflectUtils.getDeclaredField(precClass, fields[i]);
                  if (fieldPrecClass != null) {

                    if (fieldPrecClass.getGenericType().getClass() != Class.class) {
                      //search type arguments

                      ParameterizedType parameterizedType = (ParameterizedType)fieldPrecClass.getGenericType();
                      Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();

                      if (actualTypeArguments.length == 1) {
                        // A single type argument, as in List<Order>, makes the element class the
                        // next precClass; a field with two type arguments, such as a Map, leaves
                        // precClass unchanged.
                        precClass = (Class<?>)actualTypeArguments[0];
                        if (fetchCriteria.getKeyCriteria().containsKey(precClass.getName())) {
                          if (fetchCriteria.getKeyCriteria().get(precClass.getName()) == null) {
                          }
                        }
                      }

                      // Each class reached through a generic field gets a keyCriteria entry, null
                      // until a key is registered, so the classCriteria line below always maps
                      // this path to the class name.
                      if (!fetchCriteria.getKeyCriteria().containsKey(precClass.getName())) {
                        fetchCriteria.getKeyCriteria().put(precClass.getName(), null);
                      }

                      if (fetchCriteria.getKeyCriteria().containsKey(precClass.getName())) {
                         fetchCriteria.getClassCriteria().put(prec + fields[i], precClass.getName());
                      }

                    }
                    else if (!fieldPrecClass.getType().isPrimitive() && !(wrapper.containsKey(fieldPrecClass.getType()))) {
                      // A plain object field moves precClass to its declared type; scalar fields
                      // leave precClass where it was.
                      precClass = fieldPrecClass.getType();
                      if (fetchCriteria.getKeyCriteria().containsKey(precClass.getName())) {
                        if (fetchCriteria.getKeyCriteria().get(precClass.getName()) == null) {
                        }
                      }

                      // For a plain object field, classCriteria records the path only when
                      // keyCriteria holds the class name among its values.
                      if (fetchCriteria.getKeyCriteria().containsValue(precClass.getName())) {
                        fetchCriteria.getClassCriteria().put(prec + fields[i], precClass.getName());
                      }
                    }
                  } else {
                    throw new TechnicalException("class " + precClass.getName() + " has no field " + fields[i]);
                  }
                } else {
                  throw new TechnicalException("precClass must be set with validateModel true");
                }
              }
              // The prefix grows by one segment and a dot, e.g. '' then 'customer.' then
              // 'customer.address.'.
              prec = prec + fields[i] + ".";
            }
          }
        }
      }

    // The three maps are dumped at trace level only, so these loops add no output at other levels.
    if (fetchCriteria.getFetchCriteria().keySet().size() > 0) {
      LOGGER.trace("FETCH INFO : ");
      for (Entry<String, FetchModeEnum> fetchCriterion : fetchCriteria.getFetchCriteria().entrySet()) {
        LOGGER.trace(fetchCriterion.getKey() + " " + fetchCriterion.getValue());
      }
    }

    if (fetchCriteria.getKeyCriteria().size() > 0) {
      LOGGER.trace("KEYS INFO : ");
      for (Entry<String, String> keyCriterion : fetchCriteria.getKeyCriteria().entrySet()) {
        LOGGER.trace(keyCriterion.getKey() + " " + keyCriterion.getValue());
      }
    }

    if (fetchCriteria.getClassCriteria().size() > 0) {
      LOGGER.trace("CLASS INFO : ");
      for (Entry<String, String> classCriterion : fetchCriteria.getClassCriteria().entrySet()) {
        LOGGER.trace(classCriterion.getKey() + " " + classCriterion.getValue());
      }
    }

    // The result holds fetch paths mapped to FETCH, class names mapped to key field names, and
    // paths mapped to class names; the last two stay empty without validation.
    return fetchCriteria;
  }
}
