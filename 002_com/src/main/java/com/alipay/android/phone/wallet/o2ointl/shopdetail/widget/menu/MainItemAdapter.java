/*
 * Binds a list of O2oItemData rows for a main category list or for one of its sub-lists. The
 * selection lives in each item's own isSelect flag, not in the adapter. setSelectedItem writes
 * those flags, getSelectedItemId reads the first one back, and getView restyles a row from them on
 * every bind, so the owning list must be told to redraw after setSelectedItem or setDatas. The
 * constructor casts its Context to Activity to read the display width, so it must be given an
 * Activity. Row views are recycled through a ViewHolder stored as the row's tag.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.TableView;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oItemData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.mobile.common.utils.DensityUtil;

import java.util.List;

public class MainItemAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Raw list whose elements are cast to O2oItemData wherever they are read. Null is allowed and
	 * reads as an empty list.
	 */
	private List items;
    /**
     * isSubList picks the sub-list look, with the sub-list background and a hidden divider.
     * hasSubItems tells whether rows of this list may open a sub-list.
     */
    private boolean isSubList = false;
    private boolean hasSubItems = false;
    /**
     * Zero-based page number, sent one-based in the tracking seed built in getView.
     */
    private int pageIndex = 0;
    private int selectedTextColor = 0xFF29a1f7;
    private int normalTextColor = 0xFF333333;
    private int lineColor;
    private int countTextColor = 0xFFa9a9a9;
    /**
     * Maximum pixel width for the name text, fixed once in the constructor.
     */
    private int itemMaxWidth;

    private int itemBackgroundRes = com.alipay.android.phone.o2o.o2ocommon.R.drawable.selector_search_list_item_bg;

    public MainItemAdapter(Context context, int pageIndex, List items, boolean isSubList, boolean hasSubItems) {
		super();
		this.context = context;
		this.items = items;
        this.isSubList = isSubList;
        this.hasSubItems = hasSubItems;
        this.pageIndex = pageIndex;
        this.lineColor = this.context.getResources().getColor(com.alipay.android.phone.o2o.o2ocommon.R.color.line_color);
        Activity activity = (Activity)context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        // A leaf list or a sub-list gets half the display width minus 100dp for names. A main list
        // whose rows open sub-lists gets the full width minus 100dp. For example, on a 1080px wide
        // display where 100dp is 300px, that is 240px versus 780px.
        if (!hasSubItems || isSubList) {
            itemMaxWidth = display.getWidth()/2 - DensityUtil.dip2px(this.context, 100);
        } else {
            itemMaxWidth = display.getWidth() - DensityUtil.dip2px(this.context, 100);
        }
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public O2oItemData getItem(int position) {
		// Throws ClassCastException if the list holds anything other than O2oItemData.
		return (O2oItemData) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

    /**
     * Returns the position, not an id, of the first item whose isSelect is set. It returns -1 when
     * no item is selected or the list is null.
     */
    public int getSelectedItemId() {
        int selectedItem = -1;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                O2oItemData item = (O2oItemData) items.get(i);
                if (item.isSelect) {
                    selectedItem = i;
                    break;
                }
            }
        }
        return selectedItem;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A new row is inflated with parent used only for layout params, and its child views are
		// looked up once and cached in a ViewHolder tag. A recycled row reuses that holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_seach_list_main, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.table = (TableView) convertView.findViewById(R.id.tableView);
			viewHolder.count = (TextView) convertView.findViewById(R.id.count);
            viewHolder.container = convertView.findViewById(R.id.container);
            viewHolder.container.setBackgroundResource(itemBackgroundRes);
            viewHolder.span = convertView.findViewById(R.id.span_line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		O2oItemData item = getItem(position);

        // Only rows that cannot open a sub-list carry a tracking tag; the row at position 2 on
        // page 0 gets the seed built from 1 and 3. Recycled rows that can open a sub-list have any
        // old tag cleared.
        if (!hasSubItems || item.subItemData == null) {
            IntlSpmTracker.setViewSpmTag(convertView, IntlSpmTracker.buildSeedID__X_M$N("a108.b1604.c2896", pageIndex + 1, position + 1));
        } else {
            IntlSpmTracker.clearViewSpmTag(convertView);
        }
		viewHolder.name.setText(item.name);
		viewHolder.table.setData(item.icons, 1);
		// Only the string "0" hides the count. Any other value, including null, leaves the count
		// view visible.
		if (!"0".equalsIgnoreCase(item.count)) {
			viewHolder.count.setText(item.count);
			viewHolder.count.setVisibility(View.VISIBLE);
		} else {
			viewHolder.count.setVisibility(View.GONE);
		}
        viewHolder.name.setMaxWidth(itemMaxWidth);

        // The base background and divider are set on every bind because a recycled row may still
        // carry another row's look.
        if (isSubList) {
            viewHolder.container.setBackgroundResource(R.drawable.selector_search_sublist_item_bg);
            viewHolder.span.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.selector_search_list_item_bg);
            viewHolder.span.setVisibility(View.VISIBLE);
        }

        // A selected leaf item gets the pressed sub-item background, a highlighted name and count,
        // and a 2px highlighted divider. An unselected leaf gets the normal colors and a 1px
        // line-colored divider.
        if (item.subItemData == null || item.subItemData.size() <= 0){
            if (item.isSelect) {
                viewHolder.container.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
                viewHolder.name.setTextColor(selectedTextColor);
                viewHolder.count.setTextColor(selectedTextColor);
                viewHolder.span.setBackgroundColor(selectedTextColor);
                // The cast requires the divider's parent in item_seach_list_main to be a
                // RelativeLayout. Heights are raw pixels, not dp.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.span.getLayoutParams();
                layoutParams.height = 2;
                viewHolder.span.setLayoutParams(layoutParams);
            } else {
                viewHolder.name.setTextColor(normalTextColor);
                viewHolder.count.setTextColor(countTextColor);
                viewHolder.span.setBackgroundColor(lineColor);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.span.getLayoutParams();
                layoutParams.height = 1;
                viewHolder.span.setLayoutParams(layoutParams);
            }
        } else {
            // A selected item with sub-items in the main list gets the pressed list background,
            // and its name and divider are highlighted only when its count is not "0". In a
            // sub-list only the background changes.
            if (item.isSelect) {
                if (!isSubList) {
                    viewHolder.container.setBackgroundResource(R.drawable.seach_listitem_bg_press);
                    viewHolder.name.setTextColor(normalTextColor);
                    if (!"0".equalsIgnoreCase(item.count)) {
                        viewHolder.name.setTextColor(selectedTextColor);
                        viewHolder.count.setTextColor(selectedTextColor);
                        viewHolder.span.setBackgroundColor(selectedTextColor);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.span.getLayoutParams();
                        layoutParams.height = 2;
                        viewHolder.span.setLayoutParams(layoutParams);
                    } else {
                        viewHolder.span.setBackgroundColor(lineColor);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.span.getLayoutParams();
                        layoutParams.height = 1;
                        viewHolder.span.setLayoutParams(layoutParams);
                    }
                } else {
                    viewHolder.container.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
                }
            } else {
                // Unselected items with sub-items get the same normal look as unselected leaves.
                viewHolder.name.setTextColor(normalTextColor);
                viewHolder.count.setTextColor(countTextColor);
                viewHolder.span.setBackgroundColor(lineColor);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.span.getLayoutParams();
                layoutParams.height = 1;
                viewHolder.span.setLayoutParams(layoutParams);
            }
        }
		return convertView;
	}

	/**
	 * Replaces the list without notifying observers. getCount and getView see the new list on the
	 * next redraw.
	 */
	public void setDatas(List items) {
		this.items = items;
	}

	/**
	 * Sets isSelect on every item so that only position is selected; a position outside the list,
	 * such as -1, clears them all. This writes into the item objects themselves, so anyone else
	 * holding them sees the change.
	 */
	public void setSelectedItem(int position) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                O2oItemData item = (O2oItemData) items.get(i);
                item.isSelect = (position == i);
            }
        }
	}

	class ViewHolder {
		public View container;
		public TextView name;
		public TableView table;
		public TextView count;
		public View span;
	}
}
