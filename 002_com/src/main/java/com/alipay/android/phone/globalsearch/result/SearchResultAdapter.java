/*
 * Base list adapter that holds the result items, the host activity and the page config, and sets
 * up its own ItemClickListener. Subclasses supply the search request, click handling, source type
 * and presenter. Items are cleared on the UI thread through ClearResultsTask. hasItems and getItem
 * lock on the adapter, while getCount reads the list without a lock.
 */
package com.alipay.android.phone.globalsearch.result;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.data.ModelChangeApplier;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchResultAdapter extends BaseAdapter implements IDisposable
{
    public static long lastRequestTime;
    /**
     * Static, so the click throttle in ItemClickListener covers every adapter instance; it starts
     * at 0.
     */
    public static long lastClickTime;
    public Activity activity;
    public PageConfig2 searchContext;
    public List items;
    public final AdapterView.OnItemClickListener onItemClickListener;

    static {
        SearchResultAdapter.lastRequestTime = -1L;
    }

    public SearchResultAdapter(final Activity activity, final PageConfig2 searchContext) {
        this.onItemClickListener = new ItemClickListener(this);
        this.activity = activity;
        this.searchContext = searchContext;
        this.items = new ArrayList();
    }

    public abstract SearchRequest2 getSearchInfo();

    public abstract boolean handleItemClick(final Object p0, final int p1);

    public abstract int getSourceType();

    public abstract ModelChangeApplier getPresenter();

    public abstract Object getCurrentItem();

    /**
     * Afterwards a click skips hiding the keyboard, because searchContext is null.
     */
    @Override
    public void dispose() {
        this.activity = null;
        this.searchContext = null;
        this.items.clear();
    }

    public void clearItemsAsync() {
        // The lock covers only queueing the task; the actual clear runs later on the UI thread.
        synchronized (this) {
            ThreadHandler.getInstance().addUiTask(new ClearResultsTask(this));
        }
    }

    public final boolean hasItems() {
        synchronized (this) {
            return this.items.size() > 0;
        }
    }

    @Override
    public long getItemId(final int n) {
        return 0L;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(final int n) {
        synchronized (this) {
            Object get;
            // An index at or past the end gives null instead of an exception; e.g. size 3 and n=3
            // returns null.
            if (this.items.size() <= n) {
                get = null;
            }
            else {
                get = this.items.get(n);
            }
            return get;
        }
    }
}
