/*
 * Turns a list of Criterion filters into HQL count and select query strings for one root entity,
 * given as a class or as a name. The private generateRequest walks each criterion's dotted field
 * path, gives every distinct path a numbered alias, and builds left joins, fetch joins, where
 * fragments with named parameters, and order-by terms. It then joins these fragments into a COUNT
 * and/or a SELECT Request. Every returned Request gets the same map from parameter name to
 * Criterion, which the caller binds by name. The public overloads only choose which request types
 * to build.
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

public class HQLRequestUil {

    private static final Logger LOGGER = LoggerFactory.getLogger(HQLRequestUil.class);

    /**
     * Asks for COUNT only, so the one-element list's first entry is the count request.
     */
    public static Request generateCountRequest(String root, List<Criterion> criteria) {
        return generateRequest(null, root, criteria, RequestTypeEnum.COUNT).get(0);
    }

    public static Request generateCountRequest(Class<?> entityClass, List<Criterion> criteria) {
        return generateRequest(entityClass, null, criteria, RequestTypeEnum.COUNT).get(0);
    }

    /**
     * Asks for SELECT only, so get(0) is the select request.
     */
    public static Request generateSelectRequest(String root, List<Criterion> criteria) {
        return generateRequest(null, root, criteria, RequestTypeEnum.SELECT).get(0);
    }

    public static Request generateSelectRequest(Class<?> entityClass, List<Criterion> criteria) {
        return generateRequest(entityClass, null, criteria, RequestTypeEnum.SELECT).get(0);
    }

    /**
     * Builds both types; the list is always ordered [COUNT, SELECT] because the count request is
     * added first.
     */
    public static List<Request> generateRequest(String root, List<Criterion> criteria) {
        return generateRequest(null, root, criteria, RequestTypeEnum.COUNT, RequestTypeEnum.SELECT);
    }

    public static List<Request> generateRequest(Class<?> entityClass, List<Criterion> criteria) {
        return generateRequest(entityClass, null, criteria, RequestTypeEnum.COUNT, RequestTypeEnum.SELECT);
    }

    /**
     * Generate hql request pour count et select
     * 
     * @param rootClass
     * @param criteria
     * @return liste des requetes Hql
     */
    @SuppressWarnings("unchecked")
    private static List<Request> generateRequest(Class<?> rootClass, String root, List<Criterion> criteria,
            RequestTypeEnum... requestTypeArray) {

        // Only contains() is used on this list, so the order in which the types are passed has no
        // effect on the result.
        List<RequestTypeEnum> requestTypeEnums = Arrays.asList(requestTypeArray);

        // Maps each generated named parameter, such as "name_0", to the criterion whose value must
        // be bound to it; the where fragments use the same keys.
        Map<String, Criterion> parameters = new HashMap<>();

        // Holds, per parameter name, a fragment ending in its connector, such as "address_1.city =
        // ". The ":name" placeholder is added when the query is assembled. HashMap order makes the
        // sequence of where conditions unspecified, but they are all ANDed.
        Map<String, Object> whereCriteriaHQL = new HashMap<>(); // whereClause
        List<String> orderCriteriaHQL = new ArrayList<>(); // orderClause
        List<String> keyCriteriaHQL = new ArrayList<>(); // grouByClause
        // Holds the select head, then join clauses in order. The select query is these pieces
        // joined with single spaces.
        List<String> selectCriteriaHQL = new ArrayList<>(); // joinClause
        // Holds only plain left joins that a filtered criterion needs, so the count query never
        // fetches and only joins what the where clause uses.
        List<String> countCriteriaHQL = new ArrayList<>(); // joinClause

        // Keys are dotted paths from the root ("person", "person.address"), each with a number
        // alias. Two criteria on the same path share one join alias.
        Map<String, AliasHQL> aliasHQL = new HashMap<>();
        String rootLower = "";
        String rootLowerSansSuffix = "";
        String rootUpper = "";
        // Derives the alias base with a lowercase first letter and the entity name as given by the
        // class, e.g. Person gives "person" and "Person".
        if (rootClass != null) {
            rootLower = rootClass.getSimpleName().substring(0, 1).toLowerCase()
                    + rootClass.getSimpleName().substring(1, rootClass.getSimpleName().length());
            rootUpper = rootClass.getSimpleName();

            rootLowerSansSuffix = rootLower;
        } else {
            // root must be non-null and non-empty, since substring(0, 1) throws on an empty
            // string. The entity name is taken with its first letter uppercased, e.g. "person"
            // gives "Person".
            rootLower = root.substring(0, 1).toLowerCase() + root.substring(1, root.length());
            rootLowerSansSuffix = rootLower;
            rootUpper = root.substring(0, 1).toUpperCase() + root.substring(1, root.length());
        }
        // Alias counter; starting at -1 makes the first alias "0". The root path is always
        // registered before any segment, so the root alias is always "<root>_0", which the count
        // query below relies on.
        int j = -1;
        if (criteria != null && !criteria.isEmpty()) {
            for (Criterion criterion : criteria) {
                String fields[] = null;
                // Splits a path wrapped in a function call: "lower(name)" gives prefix "lower(",
                // path "name" and suffix ")". Anything after the closing parenthesis stays in the
                // suffix.
                Pattern pattern = Pattern.compile("([a-zA-Z0-9_]*\\()([a-zA-Z0-9_\\.]*)(\\).*)");
                Matcher matcher = pattern.matcher(criterion.getFieldPath());
                String prefix = "";
                String suffix = "";
                if (matcher.matches()) {
                    prefix = matcher.group(1);
                    suffix = matcher.group(3);
                    fields = matcher.group(2).split("\\.");
                } else {
                    // A plain path such as "address.city" is split into ["address", "city"].
                    fields = criterion.getFieldPath().split("\\.");
                }
                if (fields != null) {
                    // prec is the HQL alias the next segment hangs off. precSansSuffix is the
                    // dotted path used as the alias map key.
                    String prec = rootLower;
                    String precSansSuffix = rootLowerSansSuffix;
                    // root
                    if (!aliasHQL.containsKey(precSansSuffix)) {
                        AliasHQL hqlCriteria = new AliasHQL(precSansSuffix);
                        aliasHQL.put(precSansSuffix, hqlCriteria);
                        j++;
                        hqlCriteria.setAlias(j + "");
                    }
                    for (int i = 0; i < fields.length; i++) {
                        // Each criterion restarts at the root, so its path is resolved from the
                        // root alias.
                        if (i == 0) {
                            precSansSuffix = rootLower;
                            // root
                            if (!aliasHQL.containsKey(precSansSuffix)) {
                                AliasHQL hqlCriteria = new AliasHQL(precSansSuffix);
                                aliasHQL.put(precSansSuffix, hqlCriteria);
                                j++;
                                hqlCriteria.setAlias(j + "");
                            }
                            prec = rootLower + "_" + aliasHQL.get(precSansSuffix).getAlias();
                            if (requestTypeEnums.contains(RequestTypeEnum.SELECT)) {
                                // Added once no matter how many criteria there are, and always
                                // first, so the joined list starts with the select head.
                                String selectRequest = "select distinct " + prec + " from " + rootUpper + " " + prec;
                                if (!selectCriteriaHQL.contains(selectRequest)) {
                                    selectCriteriaHQL.add(selectRequest);
                                }
                            }
                        }
                        // A join is made for a non-final segment when the type is null, KEY,
                        // ASSOCIATION or ATTRIBUTE. For COMPOSITE_KEY a join is made only while at
                        // least two segments remain, because the last two name the embedded key
                        // and its field.
                        if (i + 1 < fields.length && (
                        criterion.getFieldTypeEnum() == null || (criterion.getFieldTypeEnum() != null && (criterion.getFieldTypeEnum() == FieldTypeEnum.KEY
                                || criterion.getFieldTypeEnum() == FieldTypeEnum.ASSOCIATION
                                || criterion.getFieldTypeEnum() == FieldTypeEnum.ATTRIBUTE)))
                                || (i + 2 < fields.length) && (criterion.getFieldTypeEnum() != null
                                        && criterion.getFieldTypeEnum() == FieldTypeEnum.COMPOSITE_KEY)) {

                            precSansSuffix = precSansSuffix + "." + fields[i];
                            if (!aliasHQL.containsKey(precSansSuffix)) {
                                AliasHQL hqlCriteria = new AliasHQL(precSansSuffix);
                                aliasHQL.put(precSansSuffix, hqlCriteria);
                                j++;
                                hqlCriteria.setAlias(j + "");
                            }
                            // With "address.city" on Person, this gives "left join
                            // person_0.address address_1" and the fetch form "left join fetch
                            // person_0.address address_1".
                            String requestJoin = "left join " + prec + "." + fields[i] + " " + fields[i] + "_"
                                    + aliasHQL.get(precSansSuffix).getAlias();
                            String requestFetch = "left join fetch " + prec + "." + fields[i] + " " + fields[i] + "_"
                                    + aliasHQL.get(precSansSuffix).getAlias();
                            // JOIN mode keeps a plain join in the select, so the association is
                            // not loaded, unless an earlier criterion already put a fetch join for
                            // the same path.
                            if (criterion.getFetchModeEnum() == FetchModeEnum.JOIN
                                    && !selectCriteriaHQL.contains(requestFetch)) {
                                if (requestTypeEnums.contains(RequestTypeEnum.SELECT)
                                        && !selectCriteriaHQL.contains(requestJoin)) {
                                    selectCriteriaHQL.add(requestJoin);
                                }
                                if (requestTypeEnums.contains(RequestTypeEnum.COUNT) && criterion.isHasValue()
                                        && !countCriteriaHQL.contains(requestJoin)) {
                                    // The count query gets the join only when this criterion
                                    // filters on a value; ordering-only criteria do not add joins
                                    // to the count.
                                    countCriteriaHQL.add(requestJoin);
                                }
                            } else {
                                if (requestTypeEnums.contains(RequestTypeEnum.SELECT)
                                        && !selectCriteriaHQL.contains(requestFetch)) {
                                    // Upgrades an existing plain join to a fetch join in the same
                                    // place, or appends it, so join order and earlier alias uses
                                    // stay valid.
                                    int joinIndex = selectCriteriaHQL.indexOf(requestJoin);
                                    selectCriteriaHQL.add(joinIndex >= 0 ? joinIndex : selectCriteriaHQL.size(), requestFetch);
                                    selectCriteriaHQL.remove(requestJoin);
                                }
                                if (requestTypeEnums.contains(RequestTypeEnum.COUNT) && criterion.isHasValue()
                                        && !countCriteriaHQL.contains(requestJoin)) {
                                    countCriteriaHQL.add(requestJoin);
                                }
                            }
                            // Later segments hang off this join's alias, e.g. "address_1".
                            prec = fields[i] + "_" + aliasHQL.get(precSansSuffix).getAlias();
                        } else if (i + 1 == fields.length) {
                            // A final segment with no value and type null or ASSOCIATION names an
                            // association to eager-load. It only adds a fetch join to the select,
                            // and nothing to the count or where clause.
                            if (!criterion.isHasValue() && (criterion.getFieldTypeEnum() == null || (criterion
                                    .getFieldTypeEnum() != null && FieldTypeEnum.ASSOCIATION == criterion.getFieldTypeEnum()))) {
                                precSansSuffix = precSansSuffix + "." + fields[i];
                                if (!aliasHQL.containsKey(precSansSuffix)) {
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
                                        && !selectCriteriaHQL.contains(requestFetch)) {
                                    int joinIndex = selectCriteriaHQL.indexOf(requestJoin);
                                    selectCriteriaHQL.add(joinIndex >= 0 ? joinIndex : selectCriteriaHQL.size(), requestFetch);
                                    selectCriteriaHQL.remove(requestJoin);
                                }
                                prec = fields[i] + "_" + aliasHQL.get(precSansSuffix).getAlias();
                            } else {
                                // Otherwise the final segment is a property; it adds a where
                                // condition only when the criterion carries a value.
                                if (criterion.isHasValue()) {
                                    String connector = " = ";
                                    // For a multi-element collection value the connector turns
                                    // into IN logic: a null operator or "=" gives " in ", "<>" or
                                    // "!=" gives " not in ", and any other operator is used as
                                    // written between spaces.
                                    if (criterion.getValue() != null
                                            && Collection.class.isAssignableFrom(criterion.getValue().getClass())
                                            && criterion.getValue().size() > 1) {
                                        if (criterion.getOperator() == null
                                                || "=".compareTo(criterion.getOperator()) == 0) {
                                            connector = " in ";
                                        } else if ("<>".compareTo(criterion.getOperator()) == 0
                                                || "!=".compareTo(criterion.getOperator()) == 0
                                                || criterion.getOperator() == null) {
                                            connector = " not in ";
                                        } else if (criterion.getOperator() == null // default
                                                || "not in".compareToIgnoreCase(criterion.getOperator()) == 0) {
                                            connector = " " + criterion.getOperator() + " ";
                                        } else if ("in".compareToIgnoreCase(criterion.getOperator()) == 0) {
                                            connector = " " + criterion.getOperator() + " ";
                                        } else {
                                            connector = " " + criterion.getOperator() + " ";
                                        }
                                    } else if (criterion.getOperator() != null) { // sauf list
                                        connector = " " + criterion.getOperator() + " ";
                                    }
                                    // on ajoute les parametres
                                    whereCriteriaHQL.put(
                                            fields[i] + "_" + parameters.size(), prefix + prec + "." + fields[i]
                                                    + suffix + connector);
                                    // The where put above and this put both build the key from the
                                    // same parameters.size(), so they agree. The keys are always
                                    // distinct: two criteria on "name" give "name_0" and "name_1".
                                    parameters.put(fields[i] + "_" + parameters.size(), criterion);
                                }
                                // on ajoute l'order
                                if (criterion.getOrderEnum() != null) {
                                    // The order enum's text is appended as the direction. Terms
                                    // keep the criteria's order in the final "order by".
                                    orderCriteriaHQL.add(prec + "." + fields[i] + " " + criterion.getOrderEnum());
                                }
                                
                            }
                            // on ajoute la key (group by)
                            if (criterion.getFieldTypeEnum() != null && (FieldTypeEnum.KEY == criterion.getFieldTypeEnum()
                                    || FieldTypeEnum.COMPOSITE_KEY == criterion.getFieldTypeEnum())) {
                                if (!keyCriteriaHQL.contains(prec + "." + fields[i])) {
                                    keyCriteriaHQL.add(prec + "." + fields[i]);
                                }
                            }
                        } else {
                            // For a COMPOSITE_KEY path such as "id.code", the embedded-key segment
                            // gets no join; it is added to the alias ("person_0.id"), so the last
                            // segment produces "person_0.id.code".
                            if (i + 2 == fields.length && criterion.getFieldTypeEnum() != null
                                    && criterion.getFieldTypeEnum() == FieldTypeEnum.COMPOSITE_KEY) {
                                if (i == 0) {
                                    prec =
                                            rootLower + "_" + aliasHQL.get(precSansSuffix).getAlias() + "." + fields[i];
                                } else {
                                    prec = fields[i - 1] + "_" + aliasHQL.get(precSansSuffix).getAlias() + "."
                                            + fields[i];
                                }
                            } else {
                                // Segments that match no branch are skipped with only a warning,
                                // so the built query may lack that criterion's condition.
                                if (LOGGER.isWarnEnabled()) {
                                    LOGGER.warn(fields[i] + " not processed for hql query generator");
                                }
                            }
                        }
                    }
                }
            }
        } else if (requestTypeEnums.contains(RequestTypeEnum.SELECT)) { // la requete de base
            // With no criteria, the select uses the bare root name as its alias, e.g. "select
            // distinct person from Person person", with no where or order.
            String request = "select distinct " + rootLower + " from " + rootUpper + " " + rootLower;
            selectCriteriaHQL.add(request);
        }

        for (java.util.Map.Entry<String, AliasHQL> hql : aliasHQL.entrySet()) {
            LOGGER.trace("HQL_ALIAS : " + hql.getValue());
        }

        List<Request> requests = new ArrayList<>();

        // With criteria, the query counts "count (distinct person_0)" when joins were added, since
        // a one-to-many join could repeat root rows. With no criteria it counts the bare alias.
        if (requestTypeEnums.contains(RequestTypeEnum.COUNT)) {
            // The trace buffer is for the log only. It shows values inlined in quotes and is never
            // sent as a query.
            StringBuffer traceCountBuffer = new StringBuffer();

            if (criteria != null && !criteria.isEmpty()) {
                traceCountBuffer.append("      select count (" + rootLower + "_0)" + " from " + rootUpper + " "
                        + rootLower + "_0");
            } else {
                traceCountBuffer.append("      select count (" + rootLower + ")" + " from " + rootUpper + " " + rootLower);
            }

            StringBuffer requestCountBuffer = new StringBuffer();
            if (criteria != null && !criteria.isEmpty()) {
                requestCountBuffer.append("select count (" + (countCriteriaHQL.isEmpty() ? "" : "distinct ") + rootLower + "_0)" + " from " + rootUpper + " " + rootLower + "_0");
            } else {
                requestCountBuffer.append("select count (" + rootLower + ")" + " from " + rootUpper + " " + rootLower);
            }

            int i = 0;
            for (String countCriterion : countCriteriaHQL) {
                if (i != 0) {
                    traceCountBuffer.append("\n\t " + countCriterion);
                } else {
                    traceCountBuffer.append("\n\t " + countCriterion);
                }
                i++;
            }

            i = 0;
            for (String countCriterion : countCriteriaHQL) {
                if (i != 0) {
                    requestCountBuffer.append(" " + countCriterion);
                } else {
                    requestCountBuffer.append(" " + countCriterion);
                }
                i++;
            }

            // Turns each where fragment into "fragment:key" joined with " and ", e.g. " where
            // address_1.city = :city_0".
            if (whereCriteriaHQL.values().size() > 0) {
                traceCountBuffer.append("\n      where");
                StringBuffer whereBuffer = new StringBuffer();
                for (Entry<String, Object> parameter : whereCriteriaHQL.entrySet()) {
                    if (whereBuffer.length() != 0) {
                        whereBuffer.append("\n\t and " + parameter.getValue() + "'"
                                + parameters.get(parameter.getKey()).getValue() + "'");
                    } else {
                        whereBuffer.append(
                                "\n\t " + parameter.getValue() + "'" + parameters.get(parameter.getKey()).getValue() + "'");
                    }
                }
                traceCountBuffer.append(whereBuffer);
            }

            if (whereCriteriaHQL.values().size() > 0) {
                requestCountBuffer.append(" where");
                StringBuffer whereBuffer = new StringBuffer();
                for (Entry<String, Object> parameter : whereCriteriaHQL.entrySet()) {
                    if (whereBuffer.length() != 0) {
                        whereBuffer.append(" and " + parameter.getValue() + ":" + parameter.getKey());
                    } else {
                        whereBuffer.append(" " + parameter.getValue() + ":" + parameter.getKey());
                    }
                }
                requestCountBuffer.append(whereBuffer);
            }

            // For Person with "address.city" = "Paris" this is "select count (distinct person_0)
            // from Person person_0 left join person_0.address address_1 where address_1.city =
            // :city_0".
            Request request = new Request();
            request.setRequestType(RequestTypeEnum.COUNT);
            request.setRequest(requestCountBuffer.toString());
            requests.add(request);

            LOGGER.trace("HQL_QUERY_COUNT : ");
            LOGGER.trace(requestCountBuffer.toString());
            LOGGER.trace(traceCountBuffer.toString());
            LOGGER.trace("-----------------");
        }

        if (requestTypeEnums.contains(RequestTypeEnum.SELECT)) {
            StringBuffer requestSelectBuffer = new StringBuffer();
            int i = 0;
            // The first piece is the "select distinct" head and the rest are joins, separated by
            // single spaces.
            for (String selectCriterion : selectCriteriaHQL) {
                if (i != 0) {
                    requestSelectBuffer.append(" " + selectCriterion);
                } else {
                    requestSelectBuffer.append(selectCriterion);
                }
                i++;
            }

            StringBuffer traceSelectBuffer = new StringBuffer();
            i = 0;
            for (String selectCriterion : selectCriteriaHQL) {
                if (i != 0) {
                    traceSelectBuffer.append("\n\t " + selectCriterion);
                } else {
                    traceSelectBuffer.append("      " + selectCriterion);
                }
                i++;
            }

            if (whereCriteriaHQL.values().size() > 0) {
                traceSelectBuffer.append("\n      where");
                StringBuffer whereBuffer = new StringBuffer();
                for (Entry<String, Object> parameter : whereCriteriaHQL.entrySet()) {
                    if (whereBuffer.length() != 0) {
                        whereBuffer.append("\n\t and " + parameter.getValue() + "'"
                                + parameters.get(parameter.getKey()).getValue() + "'");
                    } else {
                        whereBuffer.append(
                                "\n\t " + parameter.getValue() + "'" + parameters.get(parameter.getKey()).getValue() + "'");
                    }
                }
                traceSelectBuffer.append(whereBuffer);
            }

            if (orderCriteriaHQL.size() > 0) {
                traceSelectBuffer.append("\n      order by");
                traceSelectBuffer.append("\n\t ");
                StringBuffer orderBuffer = new StringBuffer();
                for (String parameter : orderCriteriaHQL) {
                    if (orderBuffer.length() != 0) {
                        orderBuffer.append(", " + parameter);
                    } else {
                        orderBuffer.append(parameter);
                    }
                }
                traceSelectBuffer.append(orderBuffer);
            }

            // Uses the same where fragments and parameter names as the count query, so one
            // parameter map fits both.
            if (whereCriteriaHQL.values().size() > 0) {
                requestSelectBuffer.append(" where");
                StringBuffer whereBuffer = new StringBuffer();
                for (Entry<String, Object> parameter : whereCriteriaHQL.entrySet()) {
                    if (whereBuffer.length() != 0) {
                        whereBuffer.append(" and " + parameter.getValue() + ":" + parameter.getKey());
                    } else {
                        whereBuffer.append(" " + parameter.getValue() + ":" + parameter.getKey());
                    }
                }
                requestSelectBuffer.append(whereBuffer);
            }

            // Order terms are comma-separated, e.g. " order by person_0.name ASC, address_1.city
            // DESC".
            if (orderCriteriaHQL.size() > 0) {
                requestSelectBuffer.append(" order by ");
                StringBuffer orderBuffer = new StringBuffer();
                for (String parameter : orderCriteriaHQL) {
                    if (orderBuffer.length() != 0) {
                        orderBuffer.append(", " + parameter);
                    } else {
                        orderBuffer.append(parameter);
                    }
                }
                requestSelectBuffer.append(orderBuffer);
            }

            // For the same example, "select distinct person_0 from Person person_0 left join fetch
            // person_0.address address_1 where address_1.city = :city_0".
            Request request = new Request();
            request.setRequestType(RequestTypeEnum.SELECT);
            request.setRequest(requestSelectBuffer.toString());
            requests.add(request);

            LOGGER.trace("HQL_QUERY_SELECT : ");
            LOGGER.trace(requestSelectBuffer.toString());
            LOGGER.trace(traceSelectBuffer.toString());
            LOGGER.trace("-----------------");
        }

        if (parameters.keySet().size() > 0) {
            LOGGER.trace("PARAMETERS :");
            for (Entry<String, Criterion> parameter : parameters.entrySet()) {
                LOGGER.trace("\t " + parameter.getKey() + " = '" + parameter.getValue().getValue() + "'");
            }
        }

        // Both requests get the same map instance; each key names a placeholder, and the
        // Criterion's value is what must be bound to it.
        for (Request request : requests) {
            request.setParameters(parameters);
        }

        return requests;
    }
}
