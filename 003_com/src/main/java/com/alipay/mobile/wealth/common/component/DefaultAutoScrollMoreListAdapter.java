/*
 * Supplies a list adapter whose load-more footer comes from default_load_more and whose auto-load
 * trigger is forwarded to an optional AutoScrollMoreListener. The item, failure, click and retry
 * hooks do nothing, and getItemView and getFailView return null.
 */
package com.alipay.mobile.wealth.common.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.common.misc.AutoScrollMoreListAdapter;

public class DefaultAutoScrollMoreListAdapter extends AutoScrollMoreListAdapter {
    /**
     * RefreshAndLoadMoreViewController assigns this field directly in its constructor. While it is
     * null, auto-load triggers are dropped.
     */
    public DefaultAutoScrollMoreListAdapter.AutoScrollMoreListener autoScrollMoreListener;

    public DefaultAutoScrollMoreListAdapter(Context context, ListView listView) {
        super(context, listView);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    protected View getFailView() {
        return null;
    }

    protected View getItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    protected View getLoadingView() {
        // The footer is inflated with a null parent, so it is not attached to any container here.
        return LayoutInflater.from(this.mContext).inflate(R.layout.default_load_more, null);
    }

    protected void itemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Does nothing when no listener has been set.
     */
    protected void onAutoLoadMore() {
        if (this.autoScrollMoreListener != null)
            this.autoScrollMoreListener.onAutoScrollMore();
    }

    protected void onRetry() {
    }

    public abstract interface AutoScrollMoreListener {
    	public abstract void onAutoScrollMore();

    	static Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
    }
}
