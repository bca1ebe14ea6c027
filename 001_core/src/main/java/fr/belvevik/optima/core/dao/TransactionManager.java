/*
 * Empty interface that declares no methods for implementers to provide.
 */
package fr.belvevik.optima.core.dao;

public interface TransactionManager {}
