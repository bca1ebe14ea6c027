/*
 * Describes one query criterion: a field path with an optional value list, operator, fetch mode,
 * field kind and sort order. Nested enums name the possible operators, fetch modes, field kinds,
 * sort orders and value types. The constructors set the fetch mode, operator and hasValue flag
 * from what they are given, and setters let callers change any field afterwards. fetchModeEnum,
 * operator, hasValue, value and valueClass are protected, so subclasses can set them directly.
 */
package fr.belvevik.optima.core.common.util;

import java.util.List;

/**
 * this class contains criterion used in query so that can uses the same algorithm
 * 
 */
public class Criterion {

	/**
	 * Never null after any constructor that takes arguments; the no-argument constructor and
	 * setFetchModeEnum can leave it null.
	 */
	protected FetchModeEnum fetchModeEnum;
	private String fieldPath;
	private FieldTypeEnum fieldTypeEnum;
	private ValueType valueType;
	private OrderEnum orderEnum;
	
	protected String operator;
	protected boolean hasValue;
	protected List<Object> value;
	protected Class valueClass;
	
	
	public FieldTypeEnum getFieldTypeEnum() {
		return fieldTypeEnum;
	}

	public enum CollectionOperatorEnum implements OperatorEnum{IN,IS_EMPTY, IS_NOT_EMPTY,NOT_IN,SIZE}
	public enum DateOperatorEnum implements OperatorEnum{
		BETWEEN, EQUALS, GREATER, GREATER_OR_EQUAL, LESS, LESS_OR_EQUAL
	}
	public enum FetchModeEnum {
		INNER_JOIN, LEFT_JOIN, RIGHT_JOIN, FULL_JOIN, LEFT_FETCH, INNER_FETCH, RIGHT_FETCH, FULL_FETCH, FETCH, JOIN
	}

	public enum OrderEnum {
		ASC, DESC
	}

	public enum FieldTypeEnum {
		COMPOSITE_KEY,KEY,ASSOCIATION,ATTRIBUTE
	}
	public enum NumberOperatorEnum implements OperatorEnum{
		EQUALS,GREATER, GREATER_EQUAL,LESS, LESS_EQUAL,NOT_EQUALS
	}
	public enum StringOperatorEnum implements OperatorEnum{CONTAINS,END_WITH,LIKE,START_WITH}
	public enum ValueType{
		ENUM, STRING, INTEGER, BOOLEAN, FLOAT, DOUBLE,COMPLEXE;
	}
	
	public OrderEnum getOrderEnum() {
		return orderEnum;
	}

	
	/**
	 * Returns the stored list itself, which is null when no value was supplied.
	 */
	public List<Object> getValue() {
		return value;
	}

	
	public Criterion(){}

	
	public boolean isHasValue() {
		return hasValue;
	}

	/**
	 * Sort-only criterion: no value, operator left null, hasValue false and fetch mode JOIN.
	 */
	public Criterion(String fieldPath, OrderEnum orderEnum){
		this.fieldPath = fieldPath;
		this.fetchModeEnum = FetchModeEnum.JOIN;
		this.orderEnum = orderEnum;
	}
	
	public Criterion(String fieldPath, List<Object> value, 
			FetchModeEnum fetchModeEnum,FieldTypeEnum fieldTypeEnum, OrderEnum orderEnum, Class<?> valueClass) {
		this.fieldPath = fieldPath;
		this.fieldTypeEnum = fieldTypeEnum;
		this.fetchModeEnum = fetchModeEnum;
		this.value = value;
		this.valueClass = valueClass;
		// The value-carrying constructors default the operator to "=" and mark the criterion as
		// having a value; setOperator and setHasValue can change both.
		this.operator = "=";
		this.hasValue = true;
		this.orderEnum = orderEnum;
		if (this.fetchModeEnum == null) {
			this.fetchModeEnum = FetchModeEnum.JOIN;
		}
	}
	/**
	 * Same as the constructor above, except that valueClass stays null.
	 */
	public Criterion(String fieldPath, List<Object> value, 
			FetchModeEnum fetchModeEnum,FieldTypeEnum fieldTypeEnum, OrderEnum orderEnum) {
		this.fieldPath = fieldPath;
		this.fieldTypeEnum = fieldTypeEnum;
		this.fetchModeEnum = fetchModeEnum;
		this.value = value;
		this.operator = "=";
		this.hasValue = true;
		this.orderEnum = orderEnum;
		if (this.fetchModeEnum == null) {
			this.fetchModeEnum = FetchModeEnum.JOIN;
		}
	}
	
	
	
	public Criterion(String fieldPath, FetchModeEnum fetchModeEnum, FieldTypeEnum fieldTypeEnum, OrderEnum orderEnum) {
		
		this.fieldPath = fieldPath;
		this.fieldTypeEnum = fieldTypeEnum;
		this.fetchModeEnum = fetchModeEnum;
		this.orderEnum = orderEnum;
		if (this.fetchModeEnum == null) {
			this.fetchModeEnum = FetchModeEnum.JOIN;
		}
		// Runs after the null check, so it takes precedence: a null or ASSOCIATION field type
		// always yields FETCH. For example, (path, LEFT_JOIN, ASSOCIATION, ASC) ends with FETCH,
		// while (path, null, ATTRIBUTE, ASC) ends with JOIN.
		if(fieldTypeEnum == null || fieldTypeEnum==FieldTypeEnum.ASSOCIATION){
			this.fetchModeEnum = FetchModeEnum.FETCH;
		}
		
	}
	
	public FetchModeEnum getFetchModeEnum() {
		return fetchModeEnum;
	}

	public String getFieldPath() {
		return fieldPath;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator){
		this.operator = operator;
	}
	
	public void setFetchModeEnum(FetchModeEnum fetchModeEnum) {
		this.fetchModeEnum = fetchModeEnum;
	}

	public void setFieldPath(String fieldPath) {
		this.fieldPath = fieldPath;
	}

	public void setFieldTypeEnum(FieldTypeEnum fieldTypeEnum) {
		this.fieldTypeEnum = fieldTypeEnum;
	}

	public void setOrderEnum(OrderEnum orderEnum) {
		this.orderEnum = orderEnum;
	}

	 
	public void setHasValue(boolean hasValue) {
		this.hasValue = hasValue;
	}

	public void setValue(List<Object> value) {
		this.value = value;
	}

	public Class getValueClass() {
		return valueClass;
	}

	
	public void setValueClass(Class valueClass) {
		this.valueClass = valueClass;
	}

	@Override
	public String toString() {
		// Lists every field except valueType.
		StringBuffer buffer = new StringBuffer();
		buffer.append("Criterion [").append("fetchModeEnum=").append(fetchModeEnum).append(", ").append("fieldPath=")
		.append(fieldPath).append(", ").append("fieldTypeEnum=").append(fieldTypeEnum)
		.append(", ").append("orderEnum=").append(orderEnum).append(", ").append("operator=")
		.append(operator).append(", ").append("hasValue=").append(hasValue).append(", ")
		.append("value=").append(value).append(", ").append("valueClass=").append(valueClass).append("]");
		return buffer.toString();
	}
	
	/**
	 * Marker interface with no methods, implemented by the collection, date, number and string
	 * operator enums so they share one type.
	 */
	public interface OperatorEnum {};

	public ValueType getValueType() {
		return valueType;
	}

	
	public void setValueType(ValueType type) {
		this.valueType = type;
	}
}
