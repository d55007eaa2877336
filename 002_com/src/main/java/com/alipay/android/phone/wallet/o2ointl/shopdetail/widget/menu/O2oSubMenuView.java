/*
 * A drop-down panel that shows the options for one filter group, chosen by index from a list of
 * category data. Most groups get a two-column layout: a main list and, when any main item has
 * children, a sub list with a capped height. Picking a leaf writes the choice into one shared
 * MenuView holder and reports it to two listeners. The group whose code is "gm_mg_label" instead
 * gets a multi-select label grid with reset and confirm buttons. Call initData first so that
 * menuDatas and selectedIndex line up with what updateSelect receives; clicks also go to two
 * tracking helpers.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.MaxHeightListView;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oCategoryData;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oItemData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class O2oSubMenuView extends RelativeLayout {
    private Context context;
    O2oLabelLayout labelLayout;
    private TextView confirmButton;
    /**
     * Index into menuDatas of the open group, or -1 when none. showMenu compares it with the
     * requested index to toggle the panel, and initData resets it to -1.
     */
    int selectedIndex = -1;
    O2oSubMenuView.OnSubMenuSelectListner subMenuSelectListener;
    List menuDatas;
    O2oSubMenuView.OnMenuSelectListner menuSelectListener;
    /**
     * One holder, reused for every selection and handed to OnMenuSelectListner. Its list
     * references are replaced each time a non-label group is built.
     */
    O2oSubMenuView.MenuView menuView;
    /**
     * Stays empty until initData receives a non-empty value. While it is empty, trackCategoryClick
     * falls back to O2oTrackHelper.getCurrentSiteId().
     */
    String siteId = "";
    IntlSpmHandler spmHandler;

    public O2oSubMenuView(Context context) {
        super(context);
        initView(context);
    }

    public O2oSubMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public O2oSubMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    /**
     * Builds and shows the panel for group pos. A pos of -1, or one outside menuDatas, hides it as
     * INVISIBLE. Asking again for the group that is already selected toggles visibility: if group
     * 2 is open, showMenu(2) makes it INVISIBLE and returns.
     */
    private void showMenu(int pos) {
        if (pos != -1 && this.menuDatas != null && pos < this.menuDatas.size()) {
            final O2oCategoryData data = (O2oCategoryData)this.menuDatas.get(pos);
            if (this.selectedIndex == pos) {
                this.setVisibility(this.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                // Only the label group, when this toggle has just made it VISIBLE again, goes on
                // to be rebuilt below. Every other repeat request stops after the toggle.
                if (!this.isLabelMenu() || this.getVisibility() == View.INVISIBLE) {
                    return;
                }

                if (data != null && "gm_mg_label".equalsIgnoreCase(data.code) && this.getVisibility() == View.INVISIBLE) {
                    this.showLabelMenu(data);
                }
            }

            // Recorded before the null checks, so a group with no data still becomes the selected
            // one. The early return then leaves visibility as it was.
            this.selectedIndex = pos;
            if (data == null || data.itemDatas == null) {
                return;
            }

            // Both inflate calls attach to this view, so the previous group's layout must be
            // removed first or the layouts would stack.
            this.removeAllViews();
            if ("gm_mg_label".equalsIgnoreCase(data.code)) {
                this.showLabelMenu(data);
            } else {
                View rootView = LayoutInflater.from(this.context).inflate(R.layout.submenu_layer_column, this, true);
                final MaxHeightListView mainMenu = (MaxHeightListView)rootView.findViewById(R.id.menu_view_list);
                mainMenu.setListViewHeight(this.context.getResources().getDimensionPixelSize(R.dimen.list_max_height));
                final ListView subMenu = (ListView)rootView.findViewById(R.id.menu_sub_view_list);
                this.menuView.mainMenu = mainMenu;
                this.menuView.subMenu = subMenu;
                boolean isSubMenuVisible = false;
                int j = 0;
                List<O2oItemData> subMenuList = null;
                // After this loop, j is the size of the largest sub-item list. subMenuList is the
                // sub list of the last selected main item that has children.
                Iterator<O2oItemData> subMenuVisible = data.itemDatas.iterator();

                while (subMenuVisible.hasNext()) {
                    O2oItemData subData = subMenuVisible.next();
                    if (subData.subItemData != null) {
                        if (j <= subData.subItemData.size()) {
                            j = subData.subItemData.size();
                        }

                        // any item with sub items makes the sub list shown
                        isSubMenuVisible = true;
                        if (subData.isSelect) {
                            subMenuList = subData.subItemData;
                        }
                    }
                }

                // Example: with 5 main items and a largest sub list of 3, this gives 5 rows; if
                // the largest sub list has 8, it gives 8; if every sub list is empty, it gives 0.
                int maxItemCount = 0;
                if (j > 0 && j <= data.itemDatas.size()) {
                    maxItemCount = data.itemDatas.size();
                } else {
                    maxItemCount = j;
                }

                subMenu.setVisibility(isSubMenuVisible ? View.VISIBLE : View.GONE);
                if (isSubMenuVisible) {
                    mainMenu.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams adapter = (LinearLayout.LayoutParams)subMenu.getLayoutParams();
                    if (adapter != null) {
                        Resources r = this.context.getResources();
                        // The sub list's height is the smaller of list_max_height and maxItemCount
                        // rows. For example, 5 rows of 40px against a 300px cap gives 200px.
                        adapter.height = Math.min(r.getDimensionPixelSize(com.alipay.android.phone.o2o.o2ocommon.R.dimen.list_max_height), maxItemCount * r.getDimensionPixelSize(com.alipay.android.phone.o2o.o2ocommon.R.dimen.search_categary_item_height));
                    }

                    subMenu.setLayoutParams(adapter);
                } else {
                    // With no sub column, the main list gets sub_menu_padding_bottom at its bottom
                    // instead.
                    mainMenu.setPadding(0, 0, 0, this.getContext().getResources().getDimensionPixelSize(R.dimen.sub_menu_padding_bottom));
                }

                MainItemAdapter mainAdapter = new MainItemAdapter(this.context, pos, data.itemDatas, isSubMenuVisible, true);
                mainMenu.setAdapter(mainAdapter);
                mainMenu.setSelection(data.mainselect);
                // Seeded from the adapter's selected item so that listeners see the initial choice
                // before any click.
                this.menuView.currentMenuId = mainAdapter.getSelectedItemId();
                MainItemAdapter subAdapter = new MainItemAdapter(this.context, pos, null, false, false);
                subMenu.setAdapter(subAdapter);
                // data.mainselect must be a valid index into itemDatas, because it is used here to
                // read that item's subselect. The sub adapter starts empty and only then receives
                // subMenuList.
                subMenu.setSelection(((O2oItemData)data.itemDatas.get(data.mainselect)).subselect);
                subAdapter.setDatas(subMenuList);
                this.menuView.currentSubMenuId = subAdapter.getSelectedItemId();
                // Clicking a main item that has children only switches the sub column; it changes
                // no ids and calls no listener. Clicking a leaf empties the sub column, records
                // the choice and notifies.
                mainMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MainItemAdapter adapter = (MainItemAdapter)parent.getAdapter();
                        O2oItemData item = adapter.getItem(position);
                        if (item.subItemData != null) {
                            if (!item.isSelect) {
                                adapter.setSelectedItem(position);
                                adapter.notifyDataSetChanged();
                                MainItemAdapter subMenuAdapter = (MainItemAdapter)subMenu.getAdapter();
                                subMenuAdapter.setDatas(item.subItemData);
                                // Clears the sub highlight unless this parent is the one recorded
                                // as the current choice, so a highlight does not carry over to
                                // another parent.
                                if (O2oSubMenuView.this.menuView.currentMenuId != position) {
                                    subMenuAdapter.setSelectedItem(-1);
                                }

                                subMenuAdapter.notifyDataSetChanged();
                            }
                        } else {
                            O2oSubMenuView.this.trackItemClick(view.getContext(), position, item.name);
                            MainItemAdapter subMenuAdapter1 = (MainItemAdapter)subMenu.getAdapter();
                            if (subMenuAdapter1 != null) {
                                subMenuAdapter1.setDatas((List)null);
                                subMenuAdapter1.notifyDataSetChanged();
                            }

                            // Clicking a leaf that is already selected skips updating the ids and
                            // group name, but still notifies the listeners and sends tracking
                            // below.
                            if (!item.isSelect) {
                                O2oSubMenuView.this.menuView.currentMenuId = position;
                                O2oSubMenuView.this.menuView.currentSubMenuId = -1;
                                adapter.setSelectedItem(position);
                                adapter.notifyDataSetChanged();
                                if (O2oSubMenuView.this.subMenuSelectListener != null) {
                                    O2oSubMenuView.this.subMenuSelectListener.onUpdateGroupName(O2oSubMenuView.this.selectedIndex, item);
                                }
                            }

                            O2oSubMenuView.this.notifyMenuSelect();
                            if (O2oSubMenuView.this.subMenuSelectListener != null) {
                                // The sub index passed on a leaf pick is -1 here.
                                O2oSubMenuView.this.subMenuSelectListener.onClick(O2oSubMenuView.this.selectedIndex, -1);
                            }

                            O2oSubMenuView.this.trackCategoryClick(data.code, item.code);
                        }

                    }
                });
                // Sub-list clicks are ignored while no group is open. Otherwise the clicked row
                // becomes currentSubMenuId, and the main list's selected item becomes
                // currentMenuId.
                subMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MainItemAdapter adapter = (MainItemAdapter)parent.getAdapter();
                        O2oItemData item = adapter.getItem(position);
                        if (O2oSubMenuView.this.selectedIndex != -1) {
                            O2oSubMenuView.this.trackItemClick(view.getContext(), position, item.name);
                            if (!item.isSelect) {
                                MainItemAdapter mainMenuAdapter = (MainItemAdapter)O2oSubMenuView.this.menuView.mainMenu.getAdapter();
                                O2oSubMenuView.this.menuView.currentMenuId = mainMenuAdapter.getSelectedItemId();
                                O2oSubMenuView.this.menuView.currentSubMenuId = position;
                                adapter.setSelectedItem(position);
                                adapter.notifyDataSetChanged();
                                if (O2oSubMenuView.this.subMenuSelectListener != null) {
                                    O2oSubMenuView.this.subMenuSelectListener.onUpdateGroupName(O2oSubMenuView.this.selectedIndex, item);
                                }
                            }

                            O2oSubMenuView.this.notifyMenuSelect();
                            if (O2oSubMenuView.this.subMenuSelectListener != null) {
                                O2oSubMenuView.this.subMenuSelectListener.onClick(O2oSubMenuView.this.selectedIndex, -1);
                            }

                            O2oSubMenuView.this.trackCategoryClick(data.code, item.code);
                        }

                    }
                });
            }

            // Reached only after a build, including the label group being toggled back on, so the
            // rebuilt panel always ends up visible.
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The panel starts INVISIBLE with an empty list, so nothing shows until updateSelect receives
     * a valid index after initData.
     */
    private void initView(Context context) {
        this.context = context;
        this.setVisibility(View.INVISIBLE);
        this.menuView = new O2oSubMenuView.MenuView();
        this.menuDatas = new ArrayList();
        // a click on the background closes the menu, except for the label menu
        this.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!O2oSubMenuView.this.isLabelMenu()) {
                    // Hides the panel but keeps selectedIndex. The listener then gets (-1, -1),
                    // meaning nothing is open.
                    O2oSubMenuView.this.showMenu(-1);
                    if (O2oSubMenuView.this.subMenuSelectListener != null) {
                        O2oSubMenuView.this.subMenuSelectListener.onClick(-1, -1);
                    }
                }
            }
        });
    }

    /**
     * Inflates the label grid into this view and wires its buttons. Their seed ids use the
     * one-based group index with slot 1 for reset and slot 2 for confirm; group 0 gives c2896
     * slots 1 and 2 of group 1.
     */
    private void showLabelMenu(final O2oCategoryData data) {
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.layer_category_view, this, true);
        this.labelLayout = (O2oLabelLayout)rootView.findViewById(R.id.menu_label_container);
        this.confirmButton = (TextView)rootView.findViewById(R.id.confirm);
        final TextView resetButton = (TextView)rootView.findViewById(R.id.reset);
        final String resetSpmId = IntlSpmTracker.buildSeedID__X_M$N("a108.b1604.c2896", this.selectedIndex + 1, 1);
        final String confirmSpmId = IntlSpmTracker.buildSeedID__X_M$N("a108.b1604.c2896", this.selectedIndex + 1, 2);
        IntlSpmTracker.setViewSpmTag(resetButton, resetSpmId);
        IntlSpmTracker.setViewSpmTag(this.confirmButton, confirmSpmId);
        this.confirmButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                boolean isSelect = false;
                String labelname = "";
                List selectdatas = O2oSubMenuView.this.labelLayout.getUserChangedLabels();
                // Copies each label's isSelect back into data.itemDatas by index, but only when
                // the changed list has the same length as the group's items. Selected names are
                // joined with "^": picking "A" and "C" gives "A^C^".
                if (selectdatas != null && selectdatas.size() == data.itemDatas.size()) {
                    for (int i = 0; i < selectdatas.size(); ++i) {
                        O2oItemData user = (O2oItemData)selectdatas.get(i);
                        isSelect = user.isSelect;
                        ((O2oItemData)data.itemDatas.get(i)).isSelect = isSelect;
                        if (isSelect) {
                            labelname = labelname + user.name + "^";
                        }
                    }
                }
                if (!TextUtils.isEmpty(labelname)) {
                    // Drops the trailing separator, so "A^C^" becomes "A^C". With nothing
                    // selected, the name stays empty.
                    labelname = labelname.substring(0, labelname.length() - 1);
                }

                // Only the label confirm sets categoryData on the shared holder before notifying.
                O2oSubMenuView.this.menuView.categoryData = data;
                O2oSubMenuView.this.notifyMenuSelect();
                O2oSubMenuView.this.trackCategoryClick(data.code, "");
                IntlSpmTracker.newInstance(O2oSubMenuView.this.spmHandler,confirmSpmId).addExtParam("name", labelname).click(v.getContext());
            }
        });
        resetButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Reset only clears the grid; the group's items keep their flags until confirm is
                // pressed.
                O2oSubMenuView.this.labelLayout.clearSelectedLabel();
                IntlSpmTracker.newInstance(O2oSubMenuView.this.spmHandler,resetSpmId).click(v.getContext());
            }
        });
        if (data != null && data.itemDatas != null) {
            this.labelLayout.setTags(data.itemDatas, R.layout.label_text_view);
        }

    }

    /**
     * Bounds-checked against menuDatas, so an index left over from a shorter list reads as
     * not-label rather than throwing.
     */
    final boolean isLabelMenu() {
        return this.selectedIndex != -1 && this.selectedIndex < this.menuDatas.size() && "gm_mg_label".equalsIgnoreCase(((O2oCategoryData)this.menuDatas.get(this.selectedIndex)).code);
    }

    /**
     * Passes the shared menuView, so the listener reads whatever ids or categoryData the click
     * handlers just stored.
     */
    private void notifyMenuSelect() {
        if (this.selectedIndex >= 0 && this.selectedIndex < this.menuDatas.size() && this.menuSelectListener != null) {
            this.menuSelectListener.onMenuSelect(this.selectedIndex, this.menuView);
        }

    }

    /**
     * Maps the group code to a tracking page and button pair. An unknown code leaves both empty
     * but still sends the click, with catecode as the second parameter.
     */
    private void trackCategoryClick(String code, String catecode) {
        String page = "";
        String button = "";
        if ("gm_mg_category".equalsIgnoreCase(code)) {
            page = "UC_Global_022";
            button = "button_switch_category_selected";
        } else if ("gm_mg_range".equalsIgnoreCase(code)) {
            page = "UC_Global_023";
            button = "button_switch_area_selected";
        } else if ("gm_mg_sort".equalsIgnoreCase(code)) {
            page = "UC_Global_024";
            button = "button_switch_order_selected";
        } else if ("gm_mg_filter".equalsIgnoreCase(code)) {
            page = "UC_Global_025";
            button = "button_switch_promotion_selected";
        } else if ("gm_mg_label".equalsIgnoreCase(code)) {
            page = "UC_Global_058";
            button = "button_switch_label_confirm";
        }

        O2oTrackHelper.newInstance(page, button).setParam1AsSiteId(TextUtils.isEmpty(this.siteId)?O2oTrackHelper.getCurrentSiteId():this.siteId).setParam2(catecode).click();
    }
    /**
     * Both the group and the row index are shifted to one-based values in the seed id; row 0 of
     * group 0 gives slot 1 of group 1.
     */
    private void trackItemClick(Object obj, int position, String name) {
        String spmId = IntlSpmTracker.buildSeedID__X_M$N("a108.b1604.c2896", this.selectedIndex + 1, position + 1);
        IntlSpmTracker.newInstance(this.spmHandler,spmId).addExtParam("name", name).click(obj);
    }

    /**
     * Copies the entries into the view's own list, so later adds or removes on the caller's list
     * do not affect it. It does not redraw or hide the panel. An empty siteid keeps the previously
     * stored one.
     */
    public void initData(List list, String siteid) {
        this.menuDatas.clear();
        this.menuDatas.addAll(list);
        this.selectedIndex = -1;
        if(!TextUtils.isEmpty(siteid)){
            this.siteId = siteid;
        }
    }

    /**
     * Same toggle rules as showMenu: passing the open group's index again hides it, and -1 hides
     * it.
     */
    public void updateSelect(int groupPosition) {
        this.showMenu(groupPosition);
    }

    /**
     * Behaves exactly like initData. Any open layout stays on screen until the next updateSelect.
     */
    public void updateMenuData(List list, String siteid) {
        this.initData(list, siteid);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    public void setMenuSelectListner(O2oSubMenuView.OnMenuSelectListner listener) {
        this.menuSelectListener = listener;
    }

    public void setSpmHandler(IntlSpmHandler spmHandler){
        this.spmHandler = spmHandler;
    }

    public void setSubMenuSelectlistner(O2oSubMenuView.OnSubMenuSelectListner listener) {
        this.subMenuSelectListener = listener;
    }

    /**
     * onUpdateGroupName fires only when a new leaf or sub item becomes selected. onClick receives
     * (-1, -1) when the background closes the panel, and (selectedIndex, -1) after a pick.
     */
    public interface OnSubMenuSelectListner {
        void onUpdateGroupName(int groupPosition, O2oItemData item);

        void onClick(int menuIndex, int subMenuIndex);
    }

    /**
     * Mutable holder of the current lists and choice. currentMenuId and currentSubMenuId use -1
     * for no choice; categoryData is filled only by the label confirm.
     */
    public static class MenuView {
        public ListView mainMenu;
        public ListView subMenu;
        public O2oCategoryData categoryData;
        public int currentMenuId = -1;
        public int currentSubMenuId = -1;

        public MenuView() {
        }
    }

    public interface OnMenuSelectListner {
        void onMenuSelect(int index, MenuView menuView);
    }
}
