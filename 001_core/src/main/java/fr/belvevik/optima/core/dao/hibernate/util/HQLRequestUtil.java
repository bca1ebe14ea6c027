/*
 * Builds Hibernate HQL count and select query strings, with named parameters, from a list of
 * Criterion objects rooted at an entity class. The private generateRequest walks each criterion's
 * dotted field path. It gives every distinct path prefix a numbered alias and collects join, where
 * and order fragments into lists and maps, then assembles them into one Request per requested
 * type. Count and select share the alias numbering and one parameter map, so the named
 * placeholders in both strings resolve against the same criteria.
 */
package fr.belvevik.optima.core.dao.hibernate.util;

import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.common.util.Criterion.FetchModeEnum;
import fr.belvevik.optima.core.common.util.Criterion.FieldTypeEnum;
import fr.belvevik.optima.core.dao.util.Request;
import fr.belvevik.optima.core.dao.util.RequestTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HQLRequestUtil
{
	private static final Logger	LOGGER	= LoggerFactory.getLogger(HQLRequestUtil.class);

	public static Request generateCountRequest(String rootSimpleEntity, List<Criterion> criteria)
	{
		// TODO: Not implemented...
		return null;
	}

	/**
	 * Asks for COUNT only, so the returned list holds exactly one Request and get(0) takes it.
	 */
	public static Request generateCountRequest(Class<?> classOfT, List<Criterion> criteria)
	{
		return generateRequest(classOfT, criteria, new RequestTypeEnum[] { RequestTypeEnum.COUNT }).get(0);
	}

	public static Request generateSelectRequest(String rootSimpleEntity, List<Criterion> criteria)
	{
		// TODO: Not implemented...
		return null;
	}

	public static Request generateSelectRequest(Class<?> classOfT, List<Criterion> criteria)
	{
		return generateRequest(classOfT, criteria, new RequestTypeEnum[] { RequestTypeEnum.SELECT }).get(0);
	}

	public static List<Request> generateRequest(String rootSimpleEntity, List<Criterion> criteria)
	{
		// TODO: Not implemented...
		return null;
	}

	/**
	 * Returns the COUNT request at index 0 and the SELECT request at index 1, because the builder
	 * appends count first.
	 */
	public static List<Request> generateRequest(Class<?> classOfT, List<Criterion> criteria)
	{
		return generateRequest(classOfT, criteria, new RequestTypeEnum[] { RequestTypeEnum.COUNT,
				RequestTypeEnum.SELECT });
	}

	/**
	 * Fragments pile up while the criteria are walked in order; the strings are assembled only
	 * after the walk, and trace logs show a readable form with the values inlined.
	 */
	private static List<Request> generateRequest(Class<?> classOfT, List<Criterion> criteria, RequestTypeEnum[] requestTypeArray)
	{
		List<RequestTypeEnum> requestTypeEnums = Arrays.asList(requestTypeArray);

		// Keys such as name_0 appear both as :name_0 placeholders in the HQL and as keys here, so
		// the caller binds each placeholder to its criterion's value.
		Map<String, Criterion> parameters = new HashMap<String, Criterion>();
		Map<String, Object> whereCriteriaHQL = new HashMap<String, Object>();
		List<String> orderCriteriaHQL = new ArrayList<String>();
		List<String> keyCriteriaHQL = new ArrayList<String>();
		List<String> selectCriteriaHQL = new ArrayList<String>();
		List<String> countCriteriaHQL = new ArrayList<String>();

		// Maps a dotted path from the root (order, order.customer, ...) to its AliasHQL; j hands
		// out aliases 0, 1, 2 in order of first use, so a path shared by several criteria reuses
		// one alias and one join.
		Map<String, AliasHQL> aliasHQL = new HashMap<String, AliasHQL>();
		String rootLowerSansSuffix = "";

		// Lowercases the first letter of the simple name, e.g. Order gives order; an anonymous
		// class has an empty simple name and substring throws.
		String rootLower = classOfT.getSimpleName().substring(0, 1).toLowerCase()
				+ classOfT.getSimpleName().substring(1, classOfT.getSimpleName().length());
		String rootUpper = classOfT.getSimpleName();
		int j = -1;
		rootLowerSansSuffix = rootLower;
		if (criteria != null && !criteria.isEmpty())
		{
			for (Criterion criterion : criteria)
			{
				String[] fields = null;

				// Splits a wrapped path such as lower(customer.name) into prefix lower(, fields
				// customer and name, and suffix ), so the where fragment becomes
				// lower(customer_1.name) = .
				Pattern pattern = Pattern.compile("([a-zA-Z0-9_]*\\()([a-zA-Z0-9_\\.]*)(\\).*)");
				Matcher matcher = pattern.matcher(criterion.getFieldPath());
				String prefix = "";
				String suffix = "";
				if (matcher.matches())
				{
					prefix = matcher.group(1);
					suffix = matcher.group(3);
					fields = matcher.group(2).split("\\.");
				}
				else
				{
					fields = criterion.getFieldPath().split("\\.");
				}

				if (fields != null)
				{
					String prec = rootLower;
					String precSansSuffix = rootLowerSansSuffix;
					// The root path is always registered before any other, so the root alias is 0;
					// the count query relies on this by naming rootLower_0 directly.
					if (!aliasHQL.containsKey(precSansSuffix))
					{
						AliasHQL hqlCriteria = new AliasHQL(precSansSuffix);
						aliasHQL.put(precSansSuffix, hqlCriteria);
						j++;
						hqlCriteria.setAlias(j + "");
					}
					for (int i = 0; i < fields.length; i++)
					{
						if (i == 0)
						{
							precSansSuffix = rootLower;
							if (!aliasHQL.containsKey(precSansSuffix))
							{
								AliasHQL hqlCriteria = new AliasHQL(precSansSuffix);
								aliasHQL.put(precSansSuffix, hqlCriteria);
								j++;
								hqlCriteria.setAlias(j + "");
							}
							// For an entity Order, prec becomes order_0 and the select starts as
							// select distinct order_0 from Order order_0, added only once however
							// many criteria there are.
							prec = rootLower + "_" + aliasHQL.get(precSansSuffix).getAlias();
							if (requestTypeEnums.contains(RequestTypeEnum.SELECT))
							{
								String selectRequest = "select distinct " + prec + " from " + rootUpper + " " + prec;
								if (!selectCriteriaHQL.contains(selectRequest))
								{
									selectCriteriaHQL.add(selectRequest);
								}
							}
						}
						// Every segment but the last is an association to join; for COMPOSITE_KEY
						// the last two segments are an id component and its field, so joining
						// stops one segment earlier.
						if ((i + 1 < fields.length && (criterion.getFieldTypeEnum() == null
								|| (criterion.getFieldTypeEnum() != null && (criterion.getFieldTypeEnum() == FieldTypeEnum.KEY
										|| criterion.getFieldTypeEnum() == FieldTypeEnum.ASSOCIATION
										|| criterion.getFieldTypeEnum() == FieldTypeEnum.ATTRIBUTE))))
								|| (i + 2 < fields.length && criterion.getFieldTypeEnum() != null
										&& criterion.getFieldTypeEnum() == FieldTypeEnum.COMPOSITE_KEY))
						{
							// Example: for the path customer.name from Order, this registers
							// order.customer with alias 1 and builds left join order_0.customer
							// customer_1 plus its fetch variant.
							precSansSuffix = precSansSuffix + "." + fields[i];
							if (!aliasHQL.containsKey(precSansSuffix))
							{
								AliasHQL hqlCriteria = new AliasHQL(precSansSuffix);
								aliasHQL.put(precSansSuffix, hqlCriteria);
								j++;
								hqlCriteria.setAlias(j + "");
							}
							String requestJoin = "left join " + prec + "." + fields[i] + " " + fields[i] + "_"
									+ aliasHQL.get(precSansSuffix).getAlias();
							String requestFetch = "left join fetch " + prec + "." + fields[i] + " " + fields[i] + "_"
									+ aliasHQL.get(precSansSuffix).getAlias();
							// FetchModeEnum.JOIN adds a plain join to the select, unless a fetch
							// join for the same path is already there. The count query only gets
							// the join when the criterion carries a value, since only then does
							// the where clause refer to it.
							if (criterion.getFetchModeEnum() == FetchModeEnum.JOIN
									&& !selectCriteriaHQL.contains(requestFetch))
							{
								if (requestTypeEnums.contains(RequestTypeEnum.SELECT)
										&& !selectCriteriaHQL.contains(requestJoin))
								{
									selectCriteriaHQL.add(requestJoin);
								}
								if (requestTypeEnums.contains(RequestTypeEnum.COUNT) && criterion.isHasValue()
										&& !countCriteriaHQL.contains(requestJoin))
								{
									countCriteriaHQL.add(requestJoin);
								}
							}
							else
							{
								if (requestTypeEnums.contains(RequestTypeEnum.SELECT)
										&& !selectCriteriaHQL.contains(requestFetch))
								{
									// A fetch join takes the place of any plain join already
									// listed for the same path: inserting at the join's index
									// pushes the join one slot right, and remove then drops it, so
									// clause order is kept.
									int joinIndex = selectCriteriaHQL.indexOf(requestJoin);
									selectCriteriaHQL.add(joinIndex >= 0 ? joinIndex : selectCriteriaHQL.size(), requestFetch);
									selectCriteriaHQL.remove(requestJoin);
								}
								if (requestTypeEnums.contains(RequestTypeEnum.COUNT) && criterion.isHasValue()
										&& !countCriteriaHQL.contains(requestJoin))
								{
									countCriteriaHQL.add(requestJoin);
								}
							}
							// The next segment is resolved against the joined alias, e.g.
							// customer_1.
							prec = fields[i] + "_" + aliasHQL.get(precSansSuffix).getAlias();
						}
						else if (i + 1 == fields.length)
						{
							// A last segment with no value that is an association, or has no type,
							// is fetch-joined into the select only, so it loads eagerly without
							// filtering or counting.
							if (!criterion.isHasValue() && (criterion.getFieldTypeEnum() == null
									|| (criterion.getFieldTypeEnum() != null
											&& FieldTypeEnum.ASSOCIATION == criterion.getFieldTypeEnum())))
							{
								precSansSuffix = precSansSuffix + "." + fields[i];
								if (!aliasHQL.containsKey(precSansSuffix))
								{
									AliasHQL hqlCriteria = new AliasHQL(precSansSuffix);
									aliasHQL.put(precSansSuffix, hqlCriteria);
									j++;
									hqlCriteria.setAlias(j + "");
								}
								String requestJoin = "left join " + prec + "." + fields[i] + " " + fields[i] + "_"
										+ aliasHQL.get(precSansSuffix).getAlias();
								String requestFetch = "left join fetch " + prec + "." + fields[i] + " " + fields[i] + "_"
										+ aliasHQL.get(precSansSuffix).getAlias();
								if (requestTypeEnums.contains(RequestTypeEnum.SELECT)
										&& !selectCriteriaHQL.contains(requestFetch))
								{
									int joinIndex = selectCriteriaHQL.indexOf(requestJoin);
									selectCriteriaHQL.add(joinIndex >= 0 ? joinIndex : selectCriteriaHQL.size(), requestFetch);
									selectCriteriaHQL.remove(requestJoin);
								}
								prec = fields[i] + "_" + aliasHQL.get(precSansSuffix).getAlias();
							}
							else
							{
								// Si on a une valeur
								if (criterion.isHasValue())
								{
									// Example: operator null with a two-element collection gives
									// customer_1.name in :name_0; operator <> gives not in; any
									// other operator, or a single value, is placed between spaces
									// as given.
									String connector = " = "; // Par defaut
									// A collection of several values turns = / <> into in / not in
									if (criterion.getValue() != null
											&& Collection.class.isAssignableFrom(criterion.getValue().getClass())
											&& criterion.getValue().size() > 1)
									{
										if (criterion.getOperator() == null || "=".compareTo(criterion.getOperator()) == 0)
										{
											connector = " in ";
										}
										else if ("<>".compareTo(criterion.getOperator()) == 0
												|| "!=".compareTo(criterion.getOperator()) == 0
												|| criterion.getOperator() == null)
										{
											connector = " not in ";
										}
										else if (criterion.getOperator() != null
												&& "not in".compareToIgnoreCase(criterion.getOperator()) == 0
												|| "in".compareToIgnoreCase(criterion.getOperator()) == 0)
										{
											connector = " " + criterion.getOperator() + " ";
										}
										else if ("like".compareToIgnoreCase(criterion.getOperator()) == 0)
										{
											connector = " " + criterion.getOperator() + " ";
										}
										else
										{
											connector = " " + criterion.getOperator() + " ";
										}
									}
									else if (criterion.getOperator() != null)
									{
										connector = " " + criterion.getOperator() + " ";
									}
									// parameters.size() is read twice before the put, so the where
									// key and the parameter key match; the size suffix keeps two
									// criteria on the same field name from overwriting each other.
									whereCriteriaHQL.put(fields[i] + "_" + parameters.size(),
											prefix + prec + "." + fields[i] + suffix + connector);
									parameters.put(fields[i] + "_" + parameters.size(), criterion);
								}
								// Order fragments keep the order of the criteria list and are used
								// only by the select.
								if (criterion.getOrderEnum() != null)
								{
									orderCriteriaHQL.add(prec + "." + fields[i] + " " + criterion.getOrderEnum());
								}
							}
							if (criterion.getFieldTypeEnum() != null && (FieldTypeEnum.KEY == criterion.getFieldTypeEnum()
									|| FieldTypeEnum.COMPOSITE_KEY == criterion.getFieldTypeEnum())
									&& !keyCriteriaHQL.contains(prec + "." + fields[i]))
							{
								keyCriteriaHQL.add(prec + "." + fields[i]);
							}
						}
						else if (i + 2 == fields.length && criterion.getFieldTypeEnum() != null
								&& criterion.getFieldTypeEnum() == FieldTypeEnum.COMPOSITE_KEY)
						{
							// Composite key: the id component is reached through the current alias
							if (i == 0)
							{
								// Example: COMPOSITE_KEY path customer.id.code joins customer as
								// customer_1, sets prec to customer_1.id here, and the last
								// segment then yields customer_1.id.code.
								prec = rootLower + "_" + aliasHQL.get(precSansSuffix).getAlias() + "." + fields[i];
							}
							else
							{
								prec = fields[i - 1] + "_" + aliasHQL.get(precSansSuffix).getAlias() + "." + fields[i];
							}
						}
						else if (LOGGER.isWarnEnabled())
							LOGGER.warn(fields[i] + " not processed for hql query generator");
					}
				}
			}
		}
		else
		{
			// Si on veut seulement récuperer tous les objets sans critere
			if (requestTypeEnums.contains(RequestTypeEnum.SELECT))
			{
				// Without criteria no alias is created, so the bare lowercase name serves as the
				// alias, e.g. select distinct order from Order order.
				String request = "select distinct " + rootLower + " from " + rootUpper + " " + rootLower;
				selectCriteriaHQL.add(request);
			}
		}

		for (Entry<String, AliasHQL> hql : aliasHQL.entrySet())
		{
			LOGGER.trace("HQL_ALIAS : " + hql.getValue());
		}

		List<Request> requests = new ArrayList<Request>();
		if (requestTypeEnums.contains(RequestTypeEnum.COUNT))
		{
			StringBuffer traceCountBuffer = new StringBuffer();
			if (criteria != null && !criteria.isEmpty())
			{
				traceCountBuffer.append("      select count (" + rootLower + "_0) from " + rootUpper + " " + rootLower
						+ "_0");
			}
			else
			{
				traceCountBuffer.append("      select count (" + rootLower + ") from " + rootUpper + " " + rootLower);
			}

			StringBuffer requestCountBuffer = new StringBuffer();
			if (criteria != null && !criteria.isEmpty())
			{
				// Joins can repeat root rows, so distinct is added whenever the count query
				// carries a join. Example: select count (distinct order_0) from Order order_0 left
				// join order_0.customer customer_1 where customer_1.name = :name_0.
				requestCountBuffer.append("select count (" + (countCriteriaHQL.isEmpty() ? "" : "distinct ") + rootLower + "_0) from " + rootUpper + " " + rootLower
						+ "_0");
			}
			else
			{
				requestCountBuffer.append("select count (" + rootLower + ") from " + rootUpper + " " + rootLower);
			}

			int i = 0;
			for (String countCriterion : countCriteriaHQL)
			{
				if (i != 0)
					traceCountBuffer.append("\n\t " + countCriterion);
				else
					traceCountBuffer.append("\n\t " + countCriterion);
				i++;
			}

			i = 0;
			for (String countCriterion : countCriteriaHQL)
			{
				if (i != 0)
					requestCountBuffer.append(" " + countCriterion);
				else
					requestCountBuffer.append(" " + countCriterion);
				i++;
			}

			// This trace form inlines each value in quotes for reading in logs; the string
			// actually sent is built below with named placeholders.
			if (whereCriteriaHQL.values().size() > 0)
			{
				traceCountBuffer.append("\n      where");
				StringBuffer whereBuffer = new StringBuffer();
				for (Entry<String, Object> parameter : whereCriteriaHQL.entrySet())
				{
					if (whereBuffer.length() != 0)
						whereBuffer.append("\n\t and " + parameter.getValue() + "'"
								+ parameters.get(parameter.getKey()).getValue() + "'");
					else
						whereBuffer.append("\n\t " + parameter.getValue() + "'"
								+ parameters.get(parameter.getKey()).getValue() + "'");
				}
				traceCountBuffer.append(whereBuffer);
			}

			if (whereCriteriaHQL.values().size() > 0)
			{
				// whereCriteriaHQL is a HashMap, so the conditions come out in no fixed order;
				// since all are joined with and, the result does not depend on it.
				requestCountBuffer.append(" where");
				StringBuffer whereBuffer = new StringBuffer();
				for (Entry<String, Object> parameter : whereCriteriaHQL.entrySet())
				{
					if (whereBuffer.length() != 0)
						whereBuffer.append(" and " + parameter.getValue() + ":" + parameter.getKey());
					else
						whereBuffer.append(" " + parameter.getValue() + ":" + parameter.getKey());
				}
				requestCountBuffer.append(whereBuffer);
			}

			Request request = new Request();
			request.setRequestType(RequestTypeEnum.COUNT);
			request.setRequest(requestCountBuffer.toString());
			requests.add(request);

			LOGGER.trace("HQL_QUERY_COUNT : ");
			LOGGER.trace(requestCountBuffer.toString());
			LOGGER.trace(traceCountBuffer.toString());
			LOGGER.trace("-----------------");
		}

		if (requestTypeEnums.contains(RequestTypeEnum.SELECT))
		{
			StringBuffer requestSelectBuffer = new StringBuffer();
			int i = 0;
			// Select fragments are joined by single spaces, so the first one must be the select
			// distinct clause, followed by the joins in insertion order.
			for (String selectCriterion : selectCriteriaHQL)
			{
				if (i != 0)
					requestSelectBuffer.append(" " + selectCriterion);
				else
					requestSelectBuffer.append(selectCriterion);
				i++;
			}

			StringBuffer traceSelectBuffer = new StringBuffer();
			i = 0;
			for (String selectCriterion : selectCriteriaHQL)
			{
				if (i != 0)
					traceSelectBuffer.append("\n\t " + selectCriterion);
				else
					traceSelectBuffer.append("      " + selectCriterion);
				i++;
			}
			if (whereCriteriaHQL.values().size() > 0)
			{
				traceSelectBuffer.append("\n      where");

				StringBuffer whereBuffer = new StringBuffer();
				for (Entry<String, Object> parameter : whereCriteriaHQL.entrySet())
				{
					if (whereBuffer.length() != 0)
					{
						whereBuffer.append("\n\t and " + parameter.getValue() + "'"
								+ parameters.get(parameter.getKey()).getValue() + "'");
					}
					else
					{
						whereBuffer.append("\n\t " + parameter.getValue() + "'"
								+ parameters.get(parameter.getKey()).getValue() + "'");
					}
				}
				traceSelectBuffer.append(whereBuffer);
			}

			if (orderCriteriaHQL.size() > 0)
			{
				traceSelectBuffer.append("\n      order by\n\t ");

				StringBuffer orderBuffer = new StringBuffer();
				for (String parameter : orderCriteriaHQL)
				{
					if (orderBuffer.length() != 0)
					{
						orderBuffer.append(", " + parameter);
					}
					else
					{
						orderBuffer.append(parameter);
					}
				}
				traceSelectBuffer.append(orderBuffer);
			}

			// The select uses the same where map as the count, so both queries filter on the same
			// conditions and placeholders.
			if (whereCriteriaHQL.values().size() > 0)
			{
				requestSelectBuffer.append(" where");
				StringBuffer whereBuffer = new StringBuffer();
				for (Entry<String, Object> parameter : whereCriteriaHQL.entrySet())
				{
					if (whereBuffer.length() != 0)
						whereBuffer.append(" and " + parameter.getValue() + ":" + parameter.getKey());
					else
						whereBuffer.append(" " + parameter.getValue() + ":" + parameter.getKey());
				}
				requestSelectBuffer.append(whereBuffer);
			}

			if (orderCriteriaHQL.size() > 0)
			{
				// Example: two criteria with orders give order by customer_1.name ASC,
				// order_0.date DESC, in criteria order, assuming the order enum prints as the HQL
				// keyword.
				requestSelectBuffer.append(" order by ");

				StringBuffer orderBuffer = new StringBuffer();
				for (String parameter : orderCriteriaHQL)
				{
					if (orderBuffer.length() != 0)
					{
						orderBuffer.append(", " + parameter);
					}
					else
					{
						orderBuffer.append(parameter);
					}
				}
				requestSelectBuffer.append(orderBuffer);
			}

			Request request = new Request();
			request.setRequestType(RequestTypeEnum.SELECT);
			request.setRequest(requestSelectBuffer.toString());
			requests.add(request);

			LOGGER.trace("HQL_QUERY_SELECT : ");
			LOGGER.trace(requestSelectBuffer.toString());
			LOGGER.trace(traceSelectBuffer.toString());
			LOGGER.trace("-----------------");
		}

		if (parameters.keySet().size() > 0)
		{
			LOGGER.trace("PARAMETERS :");
			for (Entry<String, Criterion> parameter : parameters.entrySet())
			{
				LOGGER.trace("\t " + parameter.getKey() + " = '" + parameter.getValue().getValue() + "'");
			}
		}

		// Every returned Request receives the same parameter map instance, so binding it works for
		// both the count and the select string.
		for (Request request : requests)
		{
			request.setParameters(parameters);
		}
		return requests;
	}
}
