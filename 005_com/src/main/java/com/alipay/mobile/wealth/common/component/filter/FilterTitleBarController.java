/*
 * Binds a title bar to a drop-down filter menu. setFilterListData turns the filter list into pop
 * menu items, with the menu as wide as the widest label. setTitleText installs a tap handler on
 * the title that opens or closes that menu. A chosen item replaces the title text and is reported
 * to the ActionListener. The item click handler is attached only when a listener is set at tap
 * time, so setActionListener must run before the tap for choices to be handled.
 */
package com.alipay.mobile.wealth.common.component.filter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 筛选器管理控制器
 * 功能：在TitleBar控件进行初始化，title的内容设置，和点击弹出popmenu。将popmenu项内容控制与初始化(popmenu弹出位置的设置)
 *
 */
public class FilterTitleBarController {

    /**
     * TitleBar筛选器Action监听器
     * 功能：标题栏点击事件监听器
     */
    public static abstract class ActionListener {

        /**
         * PopupWindow打开动作
         */
        public void onPopupWindowOpen() {

        }

        /**
         * PopupWindow关闭动作
         */
        public void onPopupWindowClose() {

        }

        /**
         * 标题文字区域点击
         */
        public void onTitleTextClick() {

        }

        /**
         * 筛选条件点击
         *
         * @param filterIndex 筛选条件索引
         * @param filterItem  筛选项
         */
        public abstract void onFilterChange(int filterIndex, FilterItem filterItem);
    }

    /**
     * Widest measured label plus padding in pixels, passed to the menu as its width;
     * buildMenuItems only ever raises it and nothing resets it when the list changes.
     */
    private int               menuWidth  = 0;
    /**
     * Used only to measure labels; its text size is set to the menu item size at the start of each
     * build.
     */
    private Paint             textPaint  = new Paint();

    private final APTitleBar        titleBar;
    /**
     * Fetched again from the title bar on every setTitleText call.
     */
    TextView         titleTextView;
    final Context          context;                  // 上下文
    /**
     * Built from filterListData in the same order, so one index picks matching entries in both
     * lists.
     */
    ArrayList<PopMenuItem> menuItems; //筛选列表
    APPopMenu            popMenu;  //菜单控件
    /**
     * Read when the title is tapped, not when it is assigned, so it may be set after construction.
     */
    private ActionListener actionListener;
    List<FilterItem> filterListData;

    /**
     * 构造函数
     *
     * @param context   上下文
     * @param titleBar  APTitleBar标题控件
     * @param titleName 标题名
     */
    public FilterTitleBarController(Context context, APTitleBar titleBar, String titleName) {
        // With only a title, the filter list is never set and popMenu stays null, so a tap only
        // notifies the listener and marks the title selected.
        this.context = context;
        this.titleBar = titleBar;
        setTitleText(titleName);
    }

    /**
     * 构造函数
     *
     * @param context        上下文
     * @param titleBar       APTitleBar标题控件
     * @param filterListData 筛选数据列表
     */
    public FilterTitleBarController(Context context, APTitleBar titleBar, List<FilterItem> filterListData) {
        this.context = context;
        this.titleBar = titleBar;
        // Throws IllegalArgumentException for a null or empty list before the loop below reads it.
        setFilterListData(filterListData);
        // The first selected item supplies the title; if none is selected, setTitleText is never
        // called and no tap handler is installed.
        for (FilterItem item : filterListData) {
            if (item.isSelected()) {
                setTitleText(item.getFilterName());
                break;
            }
        }
    }

    /**
     * 构造菜单项列表数据
     */
    private ArrayList<PopMenuItem> buildMenuItems() {
        // A list with a single filter gives an empty menu, the same as a null list.
        if (filterListData == null || filterListData.size() <= 1) {
            return new ArrayList<PopMenuItem>();
        }

        ArrayList<PopMenuItem> items = new ArrayList<PopMenuItem>();


        // Sets the paint to the menu font size so measured widths are in pixels at the size the
        // labels are drawn.
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.popmenu_item_size));
        for (int i = 0; i < filterListData.size(); i++) {
            FilterItem filterItem = filterListData.get(i);
            String itemName = filterItem.getFilterName();
            PopMenuItem menuItem = new PopMenuItem(itemName, filterItem.getIcon());
            HashMap<String, String> extParam = new HashMap<String, String>();
            // The item's extra parameters map its display name to its filter type code.
            extParam.put(itemName, filterItem.getFilterType());
            menuItem.setExternParam(extParam);
            items.add(menuItem);

            int textWidth = 0;
            // A null name counts as zero width. Example: labels measuring 60 and 90 px with 24 px
            // padding leave menuWidth at 114.
            if (itemName != null) {
                textWidth = (int) textPaint.measureText(itemName) + context.getResources().getDimensionPixelSize(R.dimen.popmenu_item_padding_size);
            }
            if (textWidth > menuWidth) {
                menuWidth = textWidth;
            }
        }

        return items;
    }

    /**
     * 标题栏设置
     *
     * @param text text
     */
    private void setTitleText(String text) {
        titleTextView = titleBar.getTitleTextView();
        titleTextView.setText(text);
        titleTextView.setCompoundDrawablePadding(5);
        // Replaces any earlier title handler, so each call registers the toggle below afresh.
        titleBar.setTitleTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //TITLE点击事件
                if (actionListener != null) {
                    actionListener.onTitleTextClick();

                    //初始化PopWindow上项Click事件监听
                    if (popMenu != null) {
                        // Installed on each tap, and only when a listener is set at that moment;
                        // otherwise item taps are not handled by this controller.
                        popMenu.setOnItemClickListener(new APPopMenu.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (position >= 0 && position <= menuItems.size()) {
                                    PopMenuItem menuItem = menuItems.get(position);
                                    if (menuItem != null) {
                                        // The same index works in filterListData because menuItems
                                        // was built from it in order; the items' selected flags
                                        // are not changed here.
                                        FilterItem filterItem = filterListData.get(position);
                                        titleTextView.setSelected(false);
                                        titleTextView.setText(menuItem.getName());
                                        if (actionListener != null) {
                                            actionListener.onFilterChange(position, filterItem);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
                // The title is marked selected before the toggle; it is cleared again on dismiss
                // below or when an item is chosen.
                titleTextView.setSelected(true);
                if (popMenu != null) {
                    if (!popMenu.getPopWindow().isShowing()) { //PopWindow是否被显示，否则，则关闭。
                        int titleBarHeight = context.getResources().getDimensionPixelSize(com.alipay.mobile.ui.R.dimen.popmenu_margin_left_menu_top);
                        int marginLeft = context.getResources().getDimensionPixelSize(com.alipay.mobile.ui.R.dimen.popmenu_margin_left);
                        int border = DensityUtil.dip2px(context, 1.3333334f);
                        // Drops below the tapped view, shifted left by the menu margin and up by
                        // the top margin less a 1.33 dp border.
                        popMenu.showAsDropDown(view, -marginLeft, -(titleBarHeight - border));
                    } else {
                        popMenu.dismiss();
                        titleTextView.setSelected(false);
                    }
                }
            }
        });

    }

    // ---------------------------------- getter & setter --------------------------------------------------------------

    public ActionListener getActionListener() {
        return actionListener;
    }

    public List<FilterItem> getFilterListData() {
        return filterListData;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setFilterListData(List<FilterItem> filterListData) {
        // Rejects null or empty input; a one-item list is accepted but builds an empty menu.
        if (filterListData == null || filterListData.size() <= 0) {

            throw new IllegalArgumentException("filterListData must not not and must have item");
        }
        this.filterListData = filterListData;

        // An existing menu is dismissed if showing and then dropped without a rebuild; items and a
        // new menu at the current menuWidth are built only when no menu exists yet.
        if (this.popMenu != null) {
            if (this.popMenu.getPopWindow() != null && this.popMenu.getPopWindow().isShowing()) {
                this.popMenu.dismiss();
            }
            this.popMenu = null;
        } else {
            this.menuItems = buildMenuItems();
            this.popMenu = new APPopMenu(this.context, this.menuItems, menuWidth);
        }
    }
}
