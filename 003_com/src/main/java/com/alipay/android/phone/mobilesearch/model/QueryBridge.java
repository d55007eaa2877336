/*
 * Base class holding the query, convert and engine-change listeners for the SQLite db and table
 * models. T is the concrete subclass, so each abstract setter can return that model and setters
 * can be chained. The getters return null until the matching setter has run.
 */
package com.alipay.android.phone.mobilesearch.model;

import com.alipay.android.phone.mobilesearch.biz.IConvertListener;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;
import com.alipay.android.phone.mobilesearch.biz.ISearchEngineChangedListener;

public abstract class QueryBridge<T> {

    protected IQueryListener          queryListener;

    protected IConvertListener        convertListener;

    protected ISearchEngineChangedListener engineChangedListener;

    public abstract T setQueryListener(IQueryListener queryListener);

    public abstract T setConvertListener(IConvertListener convertListener);

    public abstract T setEngineChangedListener(ISearchEngineChangedListener engineChangedListener);

    public IQueryListener getQueryListener() {
        return queryListener;
    }

    public IConvertListener getConvertListener() {
        return convertListener;
    }

    public ISearchEngineChangedListener getEngineChangedListener() {
        return engineChangedListener;
    }
    
}
