/*
 * Abstract list adapter over an item list that subclasses fill; they also supply the current
 * search request, a search type and handleClick. Each instance builds its own ItemClickListener,
 * which routes list clicks to handleClick. hasItems, getItem and clearItems lock on the adapter,
 * while getCount reads the list without locking.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchAdapter<T> extends BaseAdapter implements Releasable {
    public static long INVALID_ID = -1L;
    /**
     * Static, so one click time is shared by every adapter; ItemClickListener uses it to drop
     * rapid clicks.
     */
    static long lastClickTime;
    public Activity activity;
    public List<T> items;
    public final AdapterView.OnItemClickListener itemClickListener;
    public SearchConfig searchHost;

    public abstract SearchRequest2 getSearchKeyword();

    public abstract int getSearchType();

    public abstract boolean handleClick(T item, int position);

    public BaseSearchAdapter(Activity activity, SearchConfig searchHost) {
        this.itemClickListener = new ItemClickListener(this);
        this.activity = activity;
        this.searchHost = searchHost;
        this.items = new ArrayList();
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void release() {
        // Items are emptied here without notifying the list view; ItemClickListener checks
        // searchHost for null, so clicks after release skip the keyboard step.
        this.activity = null;
        this.searchHost = null;
        this.items.clear();
    }

    public final boolean hasItems() {
        boolean z;
        synchronized (this) {
            z = this.items.size() > 0;
        }
        return z;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        synchronized (this) {
            // A position at or past the end yields null rather than an exception; a negative one
            // still throws from List.get.
            if (this.items.size() <= position) {
                return null;
            }
            return this.items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void clearItems() {
        synchronized (this) {
            this.items.clear();
            notifyDataSetInvalidated();
        }
    }
}
