package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;

import java.util.Map;

/**
 * View holder
 */
public final class FilterItemHolder implements Releasable {
    /**
     * Item view.
     */
    public View itemView;
    /**
     * Title text view.
     */
    public TextView titleView;
    /**
     * Arrow icon view.
     */
    public ImageView arrowView;
    /**
     * Filter model.
     */
    public FilterGroupModel model;
    /**
     * Item click listener.
     */
    public FilterItemListener listener;
    /**
     * Index in group.
     */
    public int position;
    /**
     * Layout height.
     */
    int measuredHeight;
    /**
     * Filter params.
     */
    public Map<String, String> params;
    /**
     * Selected value.
     */
    public String selectedValue;
    /**
     * Click listener
     */
    public View.OnClickListener clickListener = new FilterItemClickListener(this);

    /**
     * Detaches the shared click listener before dropping references, so the item view no longer
     * calls back into this holder.
     */
    @Override
    public final void release() {
        if (this.itemView != null) {
            this.itemView.setOnClickListener(null);
        }
        this.itemView = null;
        this.titleView = null;
        this.model = null;
        this.listener = null;
        this.params = null;
    }

    /**
     * Set item selection state.
     * @param select true to show selected state.
     */
    public final void setSelected(boolean select) {
        // Requires titleView and arrowView, so this cannot run after release(). The selected title
        // pairs with the open arrow.
        this.titleView.setSelected(select);
        if (select) {
            this.arrowView.setImageResource(DrawableIds.filter_open);
        } else {
            this.arrowView.setImageResource(DrawableIds.filter_close);
        }
    }

    /**
     * Reset filter selection states.
     */
    public final void clearSelection() {
        // Zero height makes the next form opening measure the filter view again.
        this.selectedValue = null;
        this.params = null;
        this.measuredHeight = 0;
    }
}
