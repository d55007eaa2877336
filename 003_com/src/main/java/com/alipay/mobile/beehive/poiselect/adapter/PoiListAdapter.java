/*
 * Plain BaseAdapter over a caller-owned list of PoiItems. Each row shows a name, with a marker
 * icon when the item has a shop id, plus an address line when a snippet exists. When highlighting
 * is enabled, the single selected row also gets a mark. Rows are recycled with a view holder
 * stored as the tag. Selection starts at -1 and changes only through setSelection, and the mark
 * moves only when rows are rebound, for example after notifyDataSetChanged.
 */
package com.alipay.mobile.beehive.poiselect.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.map.model.geocode.PoiItem;

import java.util.List;

public class PoiListAdapter extends BaseAdapter {
    private Context context;
    /**
     * -1 means no row is selected. setSelection never sets it back to -1.
     */
    private int currSelection = -1;
    /**
     * Held by reference, so later changes the caller makes to the list show up in getCount and
     * getView.
     */
    private List<PoiItem> items;
    private boolean showSelectionHighlight;

    public PoiListAdapter(Context context, @NonNull List<PoiItem> items, boolean showSelectionHighlight) {
        this.context = context;
        this.items = items;
        this.showSelectionHighlight = showSelectionHighlight;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    /**
     * Ids are row positions, so they change when items are inserted or removed.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    public int getSelection() {
        return this.currSelection;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.list_item_location, viewGroup, false);
        }
        // A view this adapter recycled already carries a holder. Only freshly inflated views get a
        // new one.
        if (view.getTag() == null) {
            view.setTag(new PoiListAdapter$ViewHolder((APTextView) view.findViewById(R.id.poiselect_title), (APTextView) view.findViewById(R.id.poiselect_addr), (APImageView) view.findViewById(R.id.poiselect_selection_mark)));
        }
        PoiListAdapter$ViewHolder viewHolder = (PoiListAdapter$ViewHolder) view.getTag();
        PoiItem poiItem = (PoiItem) getItem(i);
        // An empty title clears the name view's text and drawable.
        if (!StringUtils.isEmpty(poiItem.getTitle())) {
            viewHolder.name.setText(poiItem.getTitle());
            if (!StringUtils.isEmpty(poiItem.getShopID())) {
                viewHolder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lorrezo, 0);
            } else {
                viewHolder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            viewHolder.name.setText("");
            viewHolder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (StringUtils.isEmpty(poiItem.getSnippet())) {
            viewHolder.addr.setVisibility(View.GONE);
        } else {
            viewHolder.addr.setVisibility(View.VISIBLE);
            viewHolder.addr.setText(poiItem.getSnippet());
        }
        // With highlighting off, the icon's visibility is never set here, so it stays as the
        // layout defines it.
        if (this.showSelectionHighlight) {
            if (i != this.currSelection) {
                viewHolder.selectionIcon.setVisibility(View.GONE);
            } else {
                viewHolder.selectionIcon.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Ignores out-of-range positions and the current one. For example, with 3 items,
     * setSelection(3) or setSelection(-1) leaves the selection unchanged.
     */
    public void setSelection(int currSelection) {
        if (currSelection >= 0 && currSelection < this.items.size() && currSelection != this.currSelection) {
            this.currSelection = currSelection;
        }
    }
}
