/*
 * Mutable public-field holder for the symbol, date and limit of a query.
 */
package com.belrovia.wealth.qengine.core.datastore;

public class QEngineQueryCondition {

    public String mSymbol;
    public long date;
    public int limit;
}
