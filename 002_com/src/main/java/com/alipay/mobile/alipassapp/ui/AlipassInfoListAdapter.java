/*
 * Backs a scrolling list whose rows are item objects that build their own views and report their
 * own view types. A footer shows either a load-more text or a loading spinner. The scroll-more
 * base class drives the paging through onMore and getMoreFinish. The flags moreAvailable,
 * dataLoaded and hasMore decide whether the footer is swapped for the loading view, removed, or
 * reported to the base class as having more pages.
 */
package com.alipay.mobile.alipassapp.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.ScrollMoreListAdapter;

import java.util.ArrayList;

public final class AlipassInfoListAdapter extends ScrollMoreListAdapter {

    private PassCardRefreshListener loader;

    /**
     * Set by getMoreFinish to the inverse of its argument; onMore swaps in the loading footer only
     * while this is true.
     */
    private boolean moreAvailable;

    /**
     * Starts false; it gates hasMore and decides whether getMoreFinish removes the footer.
     */
    private boolean dataLoaded;

    private boolean hasMore;

    /**
     * Every element must be a BaseAlipassInfoItem, because getItemView and getItemViewType cast
     * it; its size is the row count.
     */
    private ArrayList items;

    public AlipassInfoListAdapter(Context context, ListView listView) {
        super(context, listView);
        this.items = new ArrayList();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    protected final View getFailView() {
        APTextView apTextView = new APTextView(mContext);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is then fixed to the shared icon
        // size, so the fail and loading footers are the same height.
        LayoutParams params = new LayoutParams(-1, -2);
        params.height = PassUtils.getIconSizePx();

        apTextView.setLayoutParams(params);
        apTextView.setGravity(Gravity.CENTER);
        apTextView.setText(R.string.alipass_load_more);
        return apTextView;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when rows before it are added or
        // removed.
        return (long) position;
    }

    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent) {
        return ((BaseAlipassInfoItem) this.items.get(position)).getView(this.mContext, position, convertView);
    }

    @Override
    public final int getItemViewType(int position) {
        // Must return 0 or 1, because getViewTypeCount reports 2 and ListView recycling indexes
        // its view pools by this value.
        return ((BaseAlipassInfoItem) this.items.get(position)).getType();
    }

    @Override
    protected final View getLoadingView() {
        View view = LayoutInflater.from(this.mContext).inflate(com.alipay.mobile.ui.R.layout.refresh_loading, null);
        LayoutParams params = new LayoutParams(-1, -2);
        params.height = PassUtils.getIconSizePx();
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public final void getMoreFinish(boolean bool) {
        // Passing true clears moreAvailable, so the next onMore keeps the current footer; passing
        // false lets onMore swap in the loading view.
        boolean z = !bool;
        this.moreAvailable = z;
        super.getMoreFinish(bool);
        // Until data is loaded, the footer is removed after every finished fetch.
        if (!this.dataLoaded) {
            removeFooterView();
        }
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    protected final boolean hasMore() {
        // Both flags must be true before the base class treats the list as having another page.
        return this.hasMore && this.dataLoaded;
    }

    @Override
    protected final void itemClick(AdapterView adapterView, View view, int position, long id) {
    }

    @Override
    protected final void onMore() {
        if (this.loader != null) {
            // The existing footer is made visible first, even when it is about to be replaced
            // below.
            if (this.mFootView != null) {
                this.mFootView.setVisibility(View.VISIBLE);
            }
            if (this.moreAvailable) {
                // The old footer is removed before the new one is added, so only one footer stays
                // attached.
                removeFooterView();
                this.mFootView = getLoadingView();
                addFooterView();
            }
        }
    }

    @Override
    protected final void onRetry() {
    }
}
