/*
 * Binds an APTitleBar's title text to a dropdown APPopMenu for choosing one FilterItem from a
 * list. The list constructor stores the items, builds the menu, and shows the first selected
 * item's name as the title. The string constructor only sets the title and builds no menu. Tapping
 * the title calls the listener, attaches an item-click handler to the menu, then opens or closes
 * it. Picking an entry puts its name in the title and passes its index and FilterItem to the
 * listener. Menu entries are built from filterListData in the same order, so one index addresses
 * both lists.
 */
package com.alipay.mobile.wealth.common.component.filter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FilterTitleBarController {

    /**
     * Both callbacks and the menu's item handler check this for null, so the title still opens the
     * menu when no listener is set.
     */
    FilterTitleBarController.ActionListener actionListener;
    APPopMenu popMenu;
    /**
     * Parallel to filterListData: entry i was built from filter item i.
     */
    ArrayList popMenuItems;
    TextView titleTextView;
    List filterListData;
    private final APTitleBar titleBar;
    private final Context context;
    private Paint paint = new Paint();

    public FilterTitleBarController(Context context, APTitleBar titleBar, String title) {
        this.context = context;
        this.titleBar = titleBar;
        this.initTitleText(title);
    }

    /**
     * A null or empty list makes setFilterListData throw before iteration. If no item is selected,
     * initTitleText never runs, so the title text and its click handler stay unset.
     */
    public FilterTitleBarController(Context context, APTitleBar titleBar, List list) {
        this.context = context;
        this.titleBar = titleBar;
        this.setFilterListData(list);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            FilterItem item = (FilterItem)iterator.next();
            if(item.isSelected()) {
                this.initTitleText(item.getFilterName());
                break;
            }
        }

    }

    private ArrayList buildPopMenuItems() {
        // With fewer than two filters the menu gets no entries, since there is nothing to switch
        // to.
        if(this.filterListData == null || this.filterListData.size() <= 1) {
            return new ArrayList();
        }
        ArrayList popMenuItems = new ArrayList();
        this.paint.setTextSize(this.context.getResources().getDimension(R.dimen.popmenu_item_size));

        for(int i = 0; i < this.filterListData.size(); ++i) {
            FilterItem item = (FilterItem)this.filterListData.get(i);
            String itemName = item.getFilterName();
            PopMenuItem popMenuItem = new PopMenuItem(itemName, item.getIcon());
            // Each entry gets its own map from its display name to its filter type, so duplicate
            // names across items do not overwrite each other.
            HashMap extra = new HashMap();
            extra.put(itemName, item.getFilterType());
            popMenuItem.setExternParam(extra);
            popMenuItems.add(popMenuItem);
        }

        return popMenuItems;
    }

    private void initTitleText(String title) {
        this.titleTextView = this.titleBar.getTitleTextView();
        this.titleTextView.setText(title);
        this.titleBar.setTitleTextClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // The item handler is attached only when a listener exists. Without a listener,
                // menu picks do not change the title.
                if(FilterTitleBarController.this.actionListener != null) {
                    FilterTitleBarController.this.actionListener.onTitleTextClick();
                    if(FilterTitleBarController.this.popMenu != null) {
                        FilterTitleBarController.this.popMenu.setOnItemClickListener(new APPopMenu.OnItemClickListener() {
                            public void onItemClick(int index) {
                                if(index >= 0 && index <= FilterTitleBarController.this.popMenuItems.size()) {
                                    PopMenuItem item = (PopMenuItem)FilterTitleBarController.this.popMenuItems.get(index);
                                    if(item != null) {
                                        // Relies on popMenuItems and filterListData sharing order,
                                        // so the same index gives the matching FilterItem.
                                        FilterItem filterItem = (FilterItem)FilterTitleBarController.this.filterListData.get(index);
                                        // Clears the highlight set when the menu opened, and shows
                                        // the picked name as the new title.
                                        FilterTitleBarController.this.titleTextView.setSelected(false);
                                        FilterTitleBarController.this.titleTextView.setText(item.getName());
                                        if(FilterTitleBarController.this.actionListener != null) {
                                            FilterTitleBarController.this.actionListener.onFilterChange(index, filterItem);
                                        }
                                    }
                                }

                            }
                        });
                    }
                }

                // The title stays highlighted while the menu is open. A second tap finds it
                // showing, dismisses it, and clears the highlight again.
                FilterTitleBarController.this.titleTextView.setSelected(true);
                if(FilterTitleBarController.this.popMenu != null) {
                    if(FilterTitleBarController.this.popMenu.getPopWindow().isShowing()) {
                        FilterTitleBarController.this.popMenu.dismiss();
                        FilterTitleBarController.this.titleTextView.setSelected(false);
                    } else {
                        FilterTitleBarController.this.popMenu.showAsDropDownLeft(v);
                    }
                }

            }
        });
    }

    public FilterTitleBarController.ActionListener getActionListener() {
        return this.actionListener;
    }

    public List getFilterListData() {
        return this.filterListData;
    }

    public void setActionListener(FilterTitleBarController.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Rejects null or empty lists. The old menu is dismissed if visible and then replaced, so a
     * menu built from the previous list never stays on screen.
     */
    public void setFilterListData(List filterListData) {
        if(filterListData != null && filterListData.size() > 0) {
            this.filterListData = filterListData;
            if(this.popMenu != null) {
                if(this.popMenu.getPopWindow() != null && this.popMenu.getPopWindow().isShowing()) {
                    this.popMenu.dismiss();
                }

                this.popMenu = null;
            }
            this.popMenuItems = this.buildPopMenuItems();
            this.popMenu = new APPopMenu(this.context, this.popMenuItems);

        } else {
            throw new IllegalArgumentException("filterListData must not not and must have item");
        }
    }

    /**
     * onTitleTextClick fires on each title tap before the menu toggles. onFilterChange fires after
     * a menu pick, with the picked position.
     */
    public interface ActionListener {
        void onTitleTextClick();

        void onFilterChange(int index, FilterItem item);
    }
}
