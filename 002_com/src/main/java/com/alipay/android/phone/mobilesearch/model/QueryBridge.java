/*
 * Abstract base that holds the convert, engine-changed and query listeners for the search models.
 * The getters read the protected fields directly. Each subclass must assign those fields in its
 * setters. The setters are declared to return Object so that each subclass can narrow the return
 * type to itself and allow chained calls.
 */
package com.alipay.android.phone.mobilesearch.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.biz.IConvertListener;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;
import com.alipay.android.phone.mobilesearch.biz.ISearchEngineChangedListener;

public abstract class QueryBridge
{
    protected IConvertListener convertListener;
    protected ISearchEngineChangedListener engineChangedListener;
    protected IQueryListener queryListener;

    public QueryBridge()
    {
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public IConvertListener getConvertListener()
    {
        return this.convertListener;
    }

    public ISearchEngineChangedListener getEngineChangedListener()
    {
        return this.engineChangedListener;
    }

    public IQueryListener getQueryListener()
    {
        return this.queryListener;
    }

    /**
     * The subclasses shown store the argument and return this; a subclass that doesn't assign the
     * field leaves the matching getter returning null.
     */
    public abstract Object setConvertListener(IConvertListener convertListener);

    public abstract Object setEngineChangedListener(ISearchEngineChangedListener engineChangedListener);

    public abstract Object setQueryListener(IQueryListener queryListener);
}
