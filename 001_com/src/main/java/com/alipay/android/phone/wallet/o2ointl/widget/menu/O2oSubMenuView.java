/*
 * Shows a drop-down panel under a row of category tabs and rebuilds it whenever a different tab is
 * chosen. initData fills categoryDatas and clears currentCategoryId. updateMenus then either
 * toggles the panel for the tab already open, or removes all children and inflates one of two
 * layouts: a label grid with reset and confirm buttons for code gm_mg_label, or a main list with
 * an optional second-level list. Choices are written into the shared MenuView and passed on
 * through OnMenuSelectListner, while OnSubMenuSelectListner hears about closes and group-name
 * changes. Leaf, sub-item and label-confirm clicks also send a tracking event and an SPM click
 * built from the 1-based category index.
 */
package com.alipay.android.phone.wallet.o2ointl.widget.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.MaxHeightListView;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oCategoryData;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oItemData;

import java.util.ArrayList;
import java.util.List;

public class O2oSubMenuView extends RelativeLayout {
    private static final String TAG = "test_O2oSubMenu";

    private Context mContext;
    private OnMenuSelectListner menuSelectListner;
    OnSubMenuSelectListner subMenuSelectlistner;
    /**
     * A single instance is reused across every rebuild and handed to OnMenuSelectListner, so the
     * listener always sees the latest list views and selection ids.
     */
    MenuView menuView;
    /**
     * Index into categoryDatas of the tab last opened, or -1 when none. A background tap hides the
     * panel without resetting it, which is what lets the same tab reopen the old content.
     */
    int currentCategoryId = -1;
    O2oLabelLayout labelContainer;
    private TextView confirm;
    /**
     * Site id for event logs. It stays empty until initData gets a non-empty code; while empty,
     * trackSubMenuEvenLog falls back to O2oTrackHelper.getCurrentSiteId().
     */
    private String mCityCode = "";
    private List<O2oCategoryData> categoryDatas;
    ShopListSpmHandler mSpmHandler;

    public O2oSubMenuView(Context context) {
        super(context);
        init(context);
    }

    public O2oSubMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public O2oSubMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {
        mContext = context;
        // The panel stays hidden until updateMenus opens a valid category.
        setVisibility(View.INVISIBLE);
        menuView = new MenuView();
        categoryDatas = new ArrayList<O2oCategoryData>();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mutiMenu()) {// label选择不收起
                    // Hides the panel but keeps currentCategoryId, and tells the listener with -1,
                    // -1 that no tab is open.
                    updateMenus(- 1);
                    if (subMenuSelectlistner != null) {
                        subMenuSelectlistner.onClick(- 1, - 1);
                    }
                }
            }
        });
    }


    // True while the current category is the multi-select label panel
    final boolean mutiMenu() {
        // The range check comes before reading categoryDatas, so -1 or an index past the list end
        // gives false instead of throwing.
        if (currentCategoryId != - 1 &&
                (currentCategoryId < categoryDatas.size())
                && "gm_mg_label".equalsIgnoreCase(categoryDatas.get(currentCategoryId).code)) {
            return true;
        }
        return false;
    }

    final void onMenuSelect() {
        // Forwards only while the index still points into categoryDatas and a listener is set. The
        // listener gets the shared MenuView itself.
        if (currentCategoryId >= 0 && currentCategoryId < categoryDatas.size()
                && menuSelectListner != null) {
            menuSelectListner.onMenuSelect(currentCategoryId, menuView);
        }
    }

    final void trackListItemConfirmSpm(Object target, int buttonIndex, String shopType) {
        // Both indexes are passed 1-based, so category 0 with button 2 becomes (1, 3).
        String spmId = ShopListSpmTracker.buildSeedID_N_N(
                "a108.b1604.c2896",
                currentCategoryId + 1, buttonIndex + 1);

        ShopListSpmTracker.newInstance(mSpmHandler, spmId).addExtParam("name", shopType).click(target);
    }

    final void trackSubMenuEvenLog(String type, String param3) {
        String id = "";
        String name = "";
        // Maps the category code to an event id and name. An unknown code leaves both empty, and
        // the click is still sent.
        if ("gm_mg_category".equalsIgnoreCase(type)) {
            id = "UC_Global_022";
            name = "button_switch_category_selected";
        } else if ("gm_mg_range".equalsIgnoreCase(type)) {
            id = "UC_Global_023";
            name = "button_switch_area_selected";
        } else if ("gm_mg_sort".equalsIgnoreCase(type)) {
            id = "UC_Global_024";
            name = "button_switch_order_selected";
        } else if ("gm_mg_filter".equalsIgnoreCase(type)) {
            id = "UC_Global_025";
            name = "button_switch_promotion_selected";
        } else if ("gm_mg_label".equalsIgnoreCase(type)) {
            id = "UC_Global_058";
            name = "button_switch_label_confirm";
        }
        O2oTrackHelper helper = O2oTrackHelper.newInstance(id, name);
        String siteId = mCityCode;
        if (TextUtils.isEmpty(siteId)) {
            siteId = O2oTrackHelper.getCurrentSiteId();
        }
        helper.setParam1AsSiteId(siteId)
                .setParam2(param3)
                .click();
    }

    /**
     * 更新一级多级菜单的样式
     */
    private void updateMenuListStyle(final O2oCategoryData data, int position) {
        int maxSize = 0;
        boolean hasSubItem = false;
        List<O2oItemData> showItems = null;
        // Inflated straight into this view; updateMenus has already removed the previous panel.
        View panel = LayoutInflater.from(mContext).inflate(R.layout.submenu_layer_column, this,
                true);
        final MaxHeightListView mainList = (MaxHeightListView) panel.findViewById(R.id.menu_view_list);
        mainList.setListViewHeight(mContext.getResources()
                .getDimensionPixelSize(R.dimen.list_max_height));
        final ListView subList = (ListView) panel.findViewById(R.id.menu_sub_view_list);
        menuView.mainMenu = mainList;
        menuView.subMenu = subList;

        // Finds the largest child count and picks the children of the selected parent to show
        // first. If several parents are flagged selected, the last one wins.
        for (O2oItemData item : data.itemDatas) {
            if (item.subItemData != null) {
                if (maxSize <= item.subItemData.size()) {
                    maxSize = item.subItemData.size();
                }
                hasSubItem = true;
                if (item.isSelect) {
                    showItems = item.subItemData;
                }
            }
        }
        // When any children exist, maxSize becomes the larger of the biggest child count and the
        // parent count, so the child list is never shorter than the parent list would need.
        if (maxSize > 0) {
            if (maxSize > data.itemDatas.size()) {
                maxSize = maxSize;
            } else {
                maxSize = data.itemDatas.size();
            }
        }

        subList.setVisibility(hasSubItem ? View.VISIBLE : View.GONE);
        if (hasSubItem) {
            mainList.setPadding(0, 0, 0, 0);
            // The cast assumes the child list sits in a LinearLayout in submenu_layer_column.
            LinearLayout.LayoutParams subLayoutParams = (LinearLayout.LayoutParams) subList
                    .getLayoutParams();
            if (subLayoutParams != null) {
                Resources resources = mContext.getResources();
                // Height is rows times row height, capped. For example, 8 rows at 44px against a
                // 300px cap gives min(300, 352) = 300.
                subLayoutParams.height = Math
                        .min(resources
                                        .getDimensionPixelSize(com.alipay.android.phone.o2o.o2ocommon.R.dimen.list_max_height),
                                maxSize
                                        * resources
                                        .getDimensionPixelSize(com.alipay.android.phone.o2o.o2ocommon.R.dimen.search_categary_item_height));
            }
            subList.setLayoutParams(subLayoutParams);
        } else {
            // Without a second column, the main list gets bottom padding instead.
            mainList.setPadding(0, 0, 0, getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sub_menu_padding_bottom));

        }
        MainItemAdapter mainAdapter = new MainItemAdapter(mContext, position, data.itemDatas, hasSubItem, true);

        mainList.setAdapter(mainAdapter);
        mainList.setSelection(data.mainselect);
        // Seeds the shared MenuView from the adapter's own selection, so a listener sees the
        // current state before any click.
        menuView.currentMenuId = mainAdapter.getSelectedItemId();
        MainItemAdapter subListAdapter = new MainItemAdapter(mContext, position, null, false, false);
        subList.setAdapter(subListAdapter);
        // data.mainselect must index into itemDatas, or this lookup throws.
        subList.setSelection(data.itemDatas.get(data.mainselect).subselect);
        subListAdapter.setDatas(showItems);
        menuView.currentSubMenuId = subListAdapter.getSelectedItemId();

        mainList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                MainItemAdapter mainAdapter = (MainItemAdapter) parent.getAdapter();
                O2oItemData itemData = mainAdapter.getItem(position);
                // A parent with children only opens its children and returns without notifying
                // listeners or logging. Tapping an already-selected parent does nothing.
                if (itemData.subItemData != null) {
                    if (!itemData.isSelect) {
                        mainAdapter.setSelectedItem(position);
                        mainAdapter.notifyDataSetChanged();
                        MainItemAdapter subAdapter = (MainItemAdapter) subList.getAdapter();
                        subAdapter.setDatas(itemData.subItemData);
                        // Clears the child highlight when the user switches to a parent other than
                        // the one the committed choice belongs to.
                        if (menuView.currentMenuId != position) {
                            subAdapter.setSelectedItem(- 1);
                        }
                        subAdapter.notifyDataSetChanged();
                    }
                    return;
                }

                trackListItemConfirmSpm(view.getContext(), position, itemData.name);

                // A leaf has no children, so the second column is emptied.
                MainItemAdapter subAdapter = (MainItemAdapter) subList.getAdapter();
                if (subAdapter != null) {
                    subAdapter.setDatas(null);
                    subAdapter.notifyDataSetChanged();
                }
                // Re-tapping the selected leaf skips the group-name update but still fires
                // onMenuSelect, onClick and the event log below.
                if (!itemData.isSelect) {
                    menuView.currentMenuId = position;
                    menuView.currentSubMenuId = - 1;
                    mainAdapter.setSelectedItem(position);
                    mainAdapter.notifyDataSetChanged();
                    if (subMenuSelectlistner != null) {
                        subMenuSelectlistner.onUpdateGroupName(currentCategoryId, itemData);
                    }
                }
                onMenuSelect();
                if (subMenuSelectlistner != null) {
                    subMenuSelectlistner.onClick(currentCategoryId, - 1);
                }
                trackSubMenuEvenLog(data.code, itemData.code);
            }
        });
        subList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                MainItemAdapter subAdapter = (MainItemAdapter) parent.getAdapter();
                O2oItemData itemData = subAdapter.getItem(position);
                // Clicks are ignored while no category is open.
                if (currentCategoryId == - 1)
                    return;
                trackListItemConfirmSpm(view.getContext(), position, itemData.name);
                if (!itemData.isSelect) {
                    MainItemAdapter mainAdapter = (MainItemAdapter) menuView.mainMenu.getAdapter();
                    // Records the parent from the main adapter's highlight, which the parent-tap
                    // branch has already moved.
                    menuView.currentMenuId = mainAdapter.getSelectedItemId();
                    menuView.currentSubMenuId = position;
                    subAdapter.setSelectedItem(position);
                    subAdapter.notifyDataSetChanged();
                    if (subMenuSelectlistner != null) {
                        subMenuSelectlistner.onUpdateGroupName(currentCategoryId, itemData);
                    }
                }
                onMenuSelect();
                if (subMenuSelectlistner != null) {
                    subMenuSelectlistner.onClick(currentCategoryId, - 1);
                }
                trackSubMenuEvenLog(data.code, itemData.code);
            }

        });

    }

    final void updateMenus(int position) {
        if (position != - 1 && categoryDatas != null && position < categoryDatas.size()) {
            O2oCategoryData data = categoryDatas.get(position);
            if (currentCategoryId == position) {
                // Tapping the open tab again flips visibility.
                setVisibility(getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                // For any tab other than the label panel, or once the panel is hidden, the old
                // content is kept. A reopened label panel falls through and is rebuilt from data.
                if (!mutiMenu() || getVisibility() == View.INVISIBLE) {
                    return;
                }
                if (data != null && "gm_mg_label".equalsIgnoreCase(data.code)
                        && (getVisibility() == View.INVISIBLE)) {
                    updateMenusLabel(data);
                }
            }
            currentCategoryId = position;
            // A category without items still becomes current, but keeps the previous children and
            // visibility.
            if (data == null || data.itemDatas == null) {
                return;
            }

            removeAllViews();
            if ("gm_mg_label".equalsIgnoreCase(data.code)) {
                updateMenusLabel(data);
            } else {// 更新一级menu的样式
                updateMenuListStyle(data, position);
            }
            setVisibility(View.VISIBLE);

        } else {
            // -1 or an out-of-range index only hides the panel; currentCategoryId stays as it was.
            setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("DefaultLocale")
    private void updateMenusLabel(final O2oCategoryData data) {
        View panel = LayoutInflater.from(mContext).inflate(R.layout.layer_category_view, this,
                true);
        labelContainer = (O2oLabelLayout) panel.findViewById(R.id.menu_label_container);
        confirm = (TextView) panel.findViewById(R.id.confirm);
        TextView reset = (TextView) panel.findViewById(R.id.reset);
        // Category index 2 gives a108.b1604.c2896_3.1 for reset and a108.b1604.c2896_3.2 for
        // confirm.
        final String resetSpm = String.format("a108.b1604.c2896_%d.1", currentCategoryId + 1);
        final String confirmSpm = String.format("a108.b1604.c2896_%d.2", currentCategoryId + 1);

        ShopListSpmTracker.setViewSpmTag(reset, resetSpm);
        ShopListSpmTracker.setViewSpmTag(confirm, confirmSpm);


        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm commits the grid choices into data and then notifies. It neither hides
                // the panel nor calls OnSubMenuSelectListner.
                String log = updateMenuView(data);
                onMenuSelect();
                trackSubMenuEvenLog(data.code, "");

                ShopListSpmTracker.newInstance(mSpmHandler, confirmSpm)
                        .addExtParam("name", log)
                        .click(v.getContext());
            }
        });
        reset.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset only clears the grid; data keeps its old flags until confirm is pressed.
                labelContainer.clearSelectedLabel();
                ShopListSpmTracker.newInstance(mSpmHandler, resetSpm)
                        .click(v.getContext());
            }
        });

        if (data != null && data.itemDatas != null) {
            labelContainer.setTags(data.itemDatas, R.layout.label_text_view);
        }
    }

    // Copies the user's label choices into the category and returns them joined by '^'
    private String updateMenuView(final O2oCategoryData data) {
        List<O2oItemData> dataList = labelContainer.getUserChangedLabels();
        String log = "";
        // Flags are copied by index only when both lists have the same size. Otherwise nothing
        // changes and an empty string is returned.
        if (dataList != null && dataList.size() == data.itemDatas.size()) {
            for (int i = 0; i < dataList.size(); i++) {
                O2oItemData item = dataList.get(i);
                boolean isSelect = item.isSelect;
                data.itemDatas.get(i).isSelect = isSelect;
                if (isSelect) {
                    log = log + item.name + "^";
                }
            }
        }
        if (!TextUtils.isEmpty(log)) {
            // Drops the trailing separator: A and C selected gives A^C^, then A^C.
            log = log.substring(0, log.length() - 1);
        }
        // This is set even when nothing was copied, and it is the only place categoryData is
        // written.
        menuView.categoryData = data;
        return log;
    }


    public void initData(List<O2oCategoryData> tabs, String mCityCode) {

        // Replaces the tab list in place and clears currentCategoryId, so the next updateMenus
        // call rebuilds rather than toggles.
        categoryDatas.clear();
        categoryDatas.addAll(tabs);
        currentCategoryId = - 1;


        // An empty code keeps the previous one.
        if (! TextUtils.isEmpty(mCityCode)) {
            this.mCityCode = mCityCode;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMenuSelectListner(OnMenuSelectListner menuSelectListner) {
        this.menuSelectListner = menuSelectListner;
    }


    public void setSpmHandler(ShopListSpmHandler mSpmHandler) {
        this.mSpmHandler = mSpmHandler;
    }

    public void setSubMenuSelectlistner(OnSubMenuSelectListner subMenuSelectlistner) {
        this.subMenuSelectlistner = subMenuSelectlistner;
    }


    public void updateMenuData(List<O2oCategoryData> tabs, String cityCode) {
        initData(tabs, cityCode);
    }

    /**
     * Behaves like a tab tap: the same index toggles the panel, while a new valid index rebuilds
     * it.
     */
    public void updateSelect(int categoryID) {
        updateMenus(categoryID);
    }

    /**
     * Selection state shared with OnMenuSelectListner. The ids are row positions, or -1 when
     * nothing at that level is chosen. categoryData is filled only by label confirm.
     */
    public static class MenuView {
        public ListView mainMenu;
        public ListView subMenu;
        public O2oCategoryData categoryData;
        public int currentMenuId = -1;
        public int currentSubMenuId = -1;
    }

    public interface OnMenuSelectListner {
        void onMenuSelect(int position, MenuView menuView);
    }

    /**
     * In this class, onClick always receives -1 as buttonIndex, and positon is -1 when a
     * background tap closes the panel.
     */
    public interface OnSubMenuSelectListner {
        void onClick(int positon, int buttonIndex);

        void onUpdateGroupName(int position, O2oItemData itemData);
    }
}
