/*
 * Renders a dropdown panel for one entry of a list of category groups and reports the user's
 * choice. The panel's layout depends on the group's style: an empty style gives two linked lists,
 * ICON_STYLE gives a single-choice tag grid, and MULTI_SELECTED gives titled multi-select tag rows
 * with confirm and reset buttons. updateSelect passes a group index to updateMenus, which rebuilds
 * the content and slides the panel in or out; initData must run first to supply the groups and the
 * multi-select lists. currentMenuGroupId, menuView and tabContainerList are shared by the builders
 * and click handlers. OnMenuSelectListner hears show and hide progress and committed choices, and
 * OnSubMenuSelectListner hears item clicks and group-name updates.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;

import java.util.ArrayList;
import java.util.List;

public class O2OSubMenuView extends RelativeLayout {
    OnMenuSelectListner       listner;
    MenuView                  menuView;
    List<CategoryData>        categoryDatas;
    /**
     * Index into categoryDatas; -1 means no group, and initData resets it to -1.
     */
    int                       currentMenuGroupId = -1;                           // 当前选择的menu position
    TextView                  confirm;
    /**
     * Parallel to mutiSelectViews: filterMenuTagListener adds or removes the tag's ItemData here
     * and its view there on each toggle.
     */
    List<ItemData>            mutiSelectItems;
    List<View>                mutiSelectViews;
    private Context           context;
    private TranslateAnimation mAnimationIn;
    private TranslateAnimation mAnimationOut;

    OnSubMenuSelectListner subMenulistner;

    public O2OSubMenuView(Context context) {
        super(context);
        init(context);
    }

    public O2OSubMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public O2OSubMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * tabContainerList is set only by updateMenusSort and updateMenusFilte, so one of them must
     * have run before this is called.
     */
    final void clearSelect() {
        for (O2OTabContainerView tabView : tabContainerList) {
            tabView.clearSelect();
        }
    }

    private void init(Context context) {
        this.context = context;
        // Starts hidden; updateMenus checks for INVISIBLE when deciding whether to play the
        // slide-in.
        setVisibility(View.INVISIBLE);
        menuView = new MenuView();
        // A click that reaches this layout itself closes the panel and reports group -1 with null
        // data. A multi-select panel ignores it, so it does not close this way.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!mutiMenu()) {
                    updateMenus(-1);
                    if (subMenulistner != null) {
                        subMenulistner.onClick(-1, null);
                    }
                }
            }
        });
        initAnimation();

    }

    private void initAnimation() {
        // Slide-in runs for 200 ms from one own height above (-1) to the resting place (0), with a
        // small overshoot of tension 0.5.
        OvershootInterpolator inInterpolator = new OvershootInterpolator(0.5f);
        mAnimationIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
            Animation.RELATIVE_TO_SELF, 0);
        mAnimationIn.setDuration(200);
        mAnimationIn.setInterpolator(inInterpolator);
        mAnimationIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (listner != null) {
                    listner.onMenuPreDisplay();
                }
                // The view is still INVISIBLE when the slide starts, so it must be shown here or
                // the animation would not be seen.
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listner != null) {
                    listner.onMenuDisplay();
                }
            }
        });

        AccelerateDecelerateInterpolator outInterpolator = new AccelerateDecelerateInterpolator();
        // Slide-out is the reverse, from 0 to -1 over 200 ms. Its end handler hides the view, so
        // the panel does not reappear once the animation ends.
        mAnimationOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, -1);
        mAnimationOut.setDuration(200);
        mAnimationOut.setFillEnabled(false);
        mAnimationOut.setInterpolator(outInterpolator);
        mAnimationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (listner != null) {
                    listner.onMenuPreDisapeared();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listner != null) {
                    listner.onMenuDisapeared();
                }
                setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * True only when a valid group is current and its style equals MULTI_SELECTED, ignoring case.
     */
    final boolean mutiMenu() {
        if (currentMenuGroupId != -1 && currentMenuGroupId < categoryDatas.size()
            && "MULTI_SELECTED".equalsIgnoreCase(categoryDatas
                .get(currentMenuGroupId).style)) {
            return true;
        }
        return false;
    }

    /**
     * Holder handed to OnMenuSelectListner.onMenuSelect. The two ids are set by the list and
     * sort-tag handlers, mainMenu and subMenu only by the two-list layout, and data only by the
     * filter confirm button.
     */
    public class MenuView {
        public int                  currentMenuId    = -1;                                  // 当前选定的子菜单position
        public int                  currentSubMenuId = -1;                                  // 当前选定的三级菜单
        public ListView             mainMenu;
        public ListView             subMenu;
        public CategoryData         data;

    }

    /**
     * Notifies only when currentMenuGroupId is a valid index, so a click with no group open
     * reports nothing.
     */
    final void onMenuSelect() {
        if (currentMenuGroupId >= 0 && currentMenuGroupId < categoryDatas.size()) {
            if (listner != null) {
                listner.onMenuSelect(currentMenuGroupId, menuView);
            }
        }
    }

    /**
     * Calls updateSelectDatas on every row of the current group's tab containers. The confirm
     * button calls it before it reports the choice.
     */
    final void updateData() {
        for (O2OTabContainerView tabView : tabContainerList) {
            tabView.updateSelectDatas();
        }
    }

    /**
     * 更新定制TAG菜单
     */
    private OnClickListener filterMenuTagListener = new OnClickListener() {

                                                      @Override
                                                      public void onClick(View v) {
                                                          // The selected state is flipped before it is read,
                                                          // so the branch below sees the new state. The view's
                                                          // tag must hold an ItemData.
                                                          v.setSelected(!v.isSelected());
                                                          ItemData data = (ItemData) v.getTag();

                                                          if (v.isSelected()) {
                                                              mutiSelectItems.add(data);
                                                              mutiSelectViews.add(v);
                                                          } else {
                                                              // Removal goes by equals, so only the first matching
                                                              // entry is removed from each list.
                                                              mutiSelectItems.remove(data);
                                                              mutiSelectViews.remove(v);
                                                          }
                                                      }
                                                  };

    /**
     * 排序菜单事件
     */
    private OnClickListener sortMenuListener   = new OnClickListener() {

                                                   @Override
                                                   public void onClick(View v) {
                                                       // Ignored while no group is open, because the lookup
                                                       // below indexes categoryDatas with
                                                       // currentMenuGroupId.
                                                       if (currentMenuGroupId < 0) {
                                                           return;
                                                       }
                                                       ItemData data = (ItemData) v.getTag();
                                                       updateMenuSelect(v);
                                                       // currentMenuId is the tag's position in the group's
                                                       // items, found with indexOf, or -1 when the item is
                                                       // not in the list.
                                                       menuView.currentMenuId = categoryDatas
                                                           .get(currentMenuGroupId).itemDatas
                                                           .indexOf(data);
                                                       // The order is group name, then click, then
                                                       // onMenuSelect, so the listener sees the new name
                                                       // before the choice is reported.
                                                       if (subMenulistner != null) {
                                                           subMenulistner.onUpdateGroupName(
                                                               currentMenuGroupId, data);
                                                           subMenulistner.onClick(
                                                               currentMenuGroupId, data);
                                                       }
                                                       onMenuSelect();
                                                   }

                                               };

    /**
     * Tag rows of the group built most recently: one for ICON_STYLE, one per item for
     * MULTI_SELECTED. The two-list layout leaves it unchanged.
     */
    private List<O2OTabContainerView>   tabContainerList;

    final void updateMenuSelect(View v) {
        for (O2OTabContainerView tabView : tabContainerList) {
            tabView.onItemSelected(v);
        }
    }

    /**
     * Worked example: with the panel open on group 0, calling updateMenus(1) rebuilds the content
     * for group 1 and keeps it visible with no animation. Calling updateMenus(1) again slides it
     * out. A later updateMenus(1) slides it back in, reusing the old views unless group 1 is
     * multi-select.
     */
    final void updateMenus(int groupId) {
        // Cancels any slide still running, so the next animation starts from its beginning.
        clearAnimation();
        // Out-of-range or -1 ids hide the panel at once, with no slide. Both disappear callbacks
        // still fire, in the same order the slide-out would use.
        if (groupId == -1 || categoryDatas == null || groupId >= categoryDatas.size()) {
            if (listner != null) {
                listner.onMenuPreDisapeared();
                listner.onMenuDisapeared();
            }
            setVisibility(INVISIBLE);
            return;
        }
        boolean isClose = false;
        // 相同的菜单向上滑动并且隐藏
        if (currentMenuGroupId == groupId) {
            if (getVisibility() == View.VISIBLE) {
                setAnimation(mAnimationOut);
                mAnimationOut.startNow();
                isClose = true;
            } else {
                setAnimation(mAnimationIn);
                mAnimationIn.startNow();
            }
            // only a multi-select menu being reopened is rebuilt
            if (!mutiMenu() || isClose) {
                return;
            }
        }
        // Recorded before the null check below, so a group with no items becomes current while the
        // previous content stays in place and no slide starts.
        currentMenuGroupId = groupId;
        CategoryData cg = categoryDatas.get(currentMenuGroupId);
        if (cg.itemDatas == null) {
            return;
        }
        // A style that matches none of the three branches leaves the panel empty.
        removeAllViews();
        if (TextUtils.isEmpty(cg.style)) {
            updateMenusOldStyle(cg);
        } else if ("ICON_STYLE".equalsIgnoreCase(cg.style)) {
            updateMenusSort(cg);
        } else if ("MULTI_SELECTED".equalsIgnoreCase(cg.style)) {
            updateMenusFilte(cg);
        }
        // 是否需要展现动画
        if (currentMenuGroupId == -1 || getVisibility() == View.INVISIBLE) {
            setAnimation(mAnimationIn);
            mAnimationIn.startNow();
        } else {
            // Switching between groups while the panel is open only swaps the content.
            setVisibility(View.VISIBLE);
        }

    }

    /**
     * 排序列表
     * @param cg
     */
    private void updateMenusSort(CategoryData cg) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated without attaching, then added below. tabContainerList is replaced so that
        // clearSelect, updateData and updateMenuSelect act on this grid alone.
        View view = mInflater.inflate(R.layout.view_category_sort, this, false);
        O2OTabContainerView tab = (O2OTabContainerView) view.findViewById(R.id.tab);
        tab.setCode(cg.code);
        tab.setShowDraw(true);
        tab.setIsMultiSelect(false);
        // A single-choice grid of at most four lines that uses sortMenuListener, so one tap
        // commits the choice.
        tab.setMaxLine(4);
        tab.setOnTagClickListener(sortMenuListener);
        tab.setTextAppearenceStyle(R.style.sortMenuStyle);
        tab.setDatas(cg.itemDatas);
        addView(view);
        tabContainerList = new ArrayList<O2OTabContainerView>();
        tabContainerList.add(tab);
    }

    /**
     * 更新定制列表
     * @param cg
     */
    private void updateMenusFilte(final CategoryData cg) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.view_category_filte, this, false);
        LinearLayout menuContainer = (LinearLayout) view.findViewById(R.id.filter_menu_container);
        // Kept in a field, so it always refers to the confirm button of the most recently built
        // filter panel.
        confirm = (TextView) view.findViewById(R.id.confirm);
        TextView reset = (TextView) view.findViewById(R.id.reset);
        // Confirm reports the group with null data, pushes the rows' selections, stores the group
        // in menuView.data and then calls onMenuSelect. It does not close the panel itself.
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (subMenulistner != null) {
                    subMenulistner.onClick(currentMenuGroupId, null);
                }
                updateData();
                updateMenuView(cg);
                onMenuSelect();
            }

            private void updateMenuView(CategoryData cg) {
                menuView.data = cg;
            }

        });
        // Reset only calls clearSelect on the current rows; it reports nothing to either listener.
        reset.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                clearSelect();
            }
        });
        // Builds one titled row per top-level item, with its subItemData as tags. The spm parent
        // id is 1-based, so item 0 gets 1. tabContainerList is replaced even when there is no
        // item, so confirm and reset act on this group's rows only.
        tabContainerList = new ArrayList<O2OTabContainerView>();
        if (cg.itemDatas != null && cg.itemDatas.size() > 0) {
            int size = cg.itemDatas.size();
            for (int i = 0; i < size; i++) {
                View subView = mInflater.inflate(R.layout.view_category_filte_item, this, false);
                TextView subTitleView = (TextView) subView.findViewById(R.id.groupname);
                O2OTabContainerView tabContainer = (O2OTabContainerView) subView
                    .findViewById(R.id.filterSubMenuTabContainer);

                tabContainer.setmMargin(context.getResources().getDimensionPixelSize(
                    R.dimen.alipass_36px));
                tabContainer.setCode(cg.code);
                tabContainer.setSpmParentId(i + 1);
                subTitleView.setText(cg.itemDatas.get(i).name);
                tabContainer.setIsMultiSelect(true);
                tabContainer.setOnTagClickListener(filterMenuTagListener);
                tabContainer.setTextAppearenceStyle(R.style.filterMenuStyle);
                tabContainer.setHasBackground(true);
                tabContainer.setDatas(cg.itemDatas.get(i).subItemData);
                menuContainer.addView(subView);
                tabContainerList.add(tabContainer);
            }
        }
        addView(view);
    }

    /**
     * 更新老弹出菜单类型
     *
     * @param cg
     */
    private void updateMenusOldStyle(CategoryData cg) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Attached to this layout, unlike the other two builders, so findViewById on this view
        // finds the two lists.
        mInflater.inflate(R.layout.view_category_one_column, this, true);
        final MaxHeightListView listView = (MaxHeightListView) findViewById(R.id.list);
        listView.setListViewHeight(context.getResources().getDimensionPixelSize(
            R.dimen.list_max_height));
        final ListView subListView = (ListView) findViewById(R.id.sub_list);
        menuView.mainMenu = listView;
        menuView.subMenu = subListView;
        boolean hasSub = false;
        int subSize = 0, index = -2, subSelecIndex = 0;
        List<ItemData> subDatas = null;
        // The scan finds the longest sub-list. hasSub becomes true when any item has a non-null
        // sub-list, even an empty one. subDatas and index come from the last selected item that
        // has a sub-list, and index stays -2 when there is none.
        for (int i = 0; i < cg.itemDatas.size(); i++) {
            ItemData itemData = cg.itemDatas.get(i);
            if (itemData.subItemData != null) {
                if (subSize <= itemData.subItemData.size()) {
                    subSize = itemData.subItemData.size();
                }
                hasSub = true;
                if (itemData.isSelect) {
                    subDatas = itemData.subItemData;
                    index = i;
                }
            }
        }
        // subSize becomes the larger of the longest sub-list and the number of main items, but
        // only when some sub-list is non-empty. Example: with 5 main items and a longest sub-list
        // of 3, subSize is 5; with a longest sub-list of 8, it stays 8.
        if (subSize > 0) {
            if (subSize > cg.itemDatas.size()) {
            } else {
                subSize = cg.itemDatas.size();
            }
        }
        subListView.setVisibility(hasSub ? View.VISIBLE : View.GONE);
        if (hasSub) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) subListView.getLayoutParams();
            if (lp != null) {
                // The sub-list is as tall as subSize rows, capped at list_max_height. If subSize
                // stays 0, the height is 0.
                lp.height = Math
                    .min(
                        context.getResources().getDimensionPixelSize(R.dimen.list_max_height),
                        subSize
                                * context.getResources().getDimensionPixelSize(
                                    R.dimen.search_categary_item_height));
            }
            subListView.setLayoutParams(lp);
        }
        ItemAdapter adapter = new ItemAdapter(context, cg.itemDatas, hasSub, true);
        // The main adapter uses parent position -1. The sub adapter gets index, the selected
        // parent or -2.
        adapter.setParentPosition(-1);
        adapter.setCode(cg.code);
        listView.setAdapter(adapter);
        listView.setSelection(cg.mainselect);
        // Taken from the adapter, not from cg.mainselect, which is used above only for scrolling.
        menuView.currentMenuId = adapter.getSelectedItemId();
        ItemAdapter adapter2 = new ItemAdapter(context, null, false, false);
        adapter2.setParentPosition(index);
        adapter2.setCode(cg.code);
        subListView.setAdapter(adapter2);
        // cg.mainselect must be a valid index into cg.itemDatas, or this lookup throws.
        subListView.setSelection(cg.itemDatas.get(cg.mainselect).subselect); // 设置默认选择item
        adapter2.setDatas(subDatas);
        menuView.currentSubMenuId = adapter2.getSelectedItemId();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemAdapter mainAdapter = (ItemAdapter) parent
                    .getAdapter();
                ItemData data = mainAdapter.getItem(position);
                // Tapping a parent that has a sub-list only marks it selected and shows its
                // children in the sub-list. Nothing is reported, because the choice is completed
                // in the sub-list.
                if (data.subItemData != null) {
                    if (!data.isSelect) {
                        mainAdapter.setSelectedItem(position);
                        mainAdapter.notifyDataSetChanged();
                        ItemAdapter adapter = (ItemAdapter) subListView
                            .getAdapter();
                        adapter.setParentPosition(position);
                        adapter.setDatas(data.subItemData);
                        // The sub-list selection is cleared unless this parent is the one already
                        // committed in menuView, so a highlighted child always belongs to the
                        // committed parent.
                        if (menuView.currentMenuId != position) {
                            adapter.setSelectedItem(-1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A leaf parent empties the sub-list, then commits itself with sub id -1.
                    ItemAdapter adapter = (ItemAdapter) subListView
                        .getAdapter();
                    if (adapter != null) {
                        adapter.setDatas(null);
                        adapter.notifyDataSetChanged();
                    }
                    if (!data.isSelect) {
                        menuView.currentMenuId = position;
                        menuView.currentSubMenuId = -1;
                        mainAdapter.setSelectedItem(position);
                        mainAdapter.notifyDataSetChanged();
                        if (subMenulistner != null) {
                            subMenulistner.onUpdateGroupName(
                                currentMenuGroupId, data);
                        }
                    }
                    // These run even when a leaf that is already selected is tapped again, so the
                    // choice is reported again.
                    onMenuSelect();
                    if (subMenulistner != null) {
                        subMenulistner.onClick(currentMenuGroupId, null);
                    }
                }
            }
        });
        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemAdapter adapter = (ItemAdapter) parent
                    .getAdapter();
                ItemData data = adapter.getItem(position);
                // Checked after getItem, so the item is read even when no group is open and the
                // method then returns.
                if (currentMenuGroupId == -1) {
                    return;
                }
                if (!data.isSelect) {
                    // 当前的父菜单
                    ItemAdapter mainAdapter = (ItemAdapter) menuView.mainMenu
                        .getAdapter();
                    // The parent id comes from the main adapter's current selection, the one whose
                    // children are shown, not from menuView.
                    menuView.currentMenuId = mainAdapter.getSelectedItemId();
                    menuView.currentSubMenuId = position;
                    adapter.setSelectedItem(position);
                    adapter.notifyDataSetChanged();
                    if (subMenulistner != null) {
                        subMenulistner.onUpdateGroupName(currentMenuGroupId,
                            data);
                    }
                }
                // As on the main list, onMenuSelect and onClick run even for a child that is
                // already selected. Here onClick also passes the child's data.
                onMenuSelect();
                if (subMenulistner != null) {
                    subMenulistner.onClick(currentMenuGroupId, data);
                }
            }
        });
    }

    /**
     * Replaces the groups and clears the multi-select lists, but does not rebuild or hide any view
     * already shown.
     */
    public void initData(List<CategoryData> datas) {
        this.categoryDatas = datas;
        currentMenuGroupId = -1;
        mutiSelectItems = new ArrayList<ItemData>();
        mutiSelectViews = new ArrayList<View>();

    }

    public void setListner(OnMenuSelectListner listner) {
        this.listner = listner;
    }

    /**
     * 设置二级菜单事件监听
     * @param subMenulistner
     */
    public void setSubMenulistner(OnSubMenuSelectListner subMenulistner) {
        this.subMenulistner = subMenulistner;
    }

    /**
     * 更新菜单数据
     *
     * @param datas
     */
    public void upDataMenuDatas(List<CategoryData> datas) {
        initData(datas);
    }

    /**
     * Public entry point: a valid index opens, switches or toggles that group, and -1 or an
     * out-of-range index hides the panel at once.
     */
    public void updateSelect(int position) {
        updateMenus(position);
    }

    /**
     * The slide-in calls onMenuPreDisplay then onMenuDisplay, and the slide-out calls the two
     * disappear methods at its start and end. An instant hide calls both disappear methods back to
     * back.
     */
    public interface OnMenuSelectListner {
        void onMenuSelect(int groupPosition, MenuView menuView);

        void onMenuPreDisplay();

        void onMenuDisplay();

        void onMenuPreDisapeared();

        void onMenuDisapeared();
    }

    /**
     * onUpdateGroupName fires only when a selection changes. onClick fires on every reported
     * choice, with position -1 when the panel's background is clicked.
     */
    public interface OnSubMenuSelectListner {
        void onUpdateGroupName(int position, ItemData data);

        void onClick(int position, ItemData data);
    }
}
