/*
 * A drop-down panel that shows the options for one category of a filter bar and reports what the
 * user picks. Callers store the category list with initData or upDataMenuDatas and then call
 * updateSelect with a tapped index. selectCategory then rebuilds the children in one of three
 * layouts: an icon grid, a filter panel with a row per group plus confirm and reset, or a main
 * list with an optional sub list. Every click handler shares selectedIndex, where -1 means no
 * category is open. Picks are written into the single MenuView and passed to both listener
 * interfaces. Slide animations of 200 ms drive the visibility and the show and hide callbacks.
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
import java.util.Iterator;
import java.util.List;

/**
 * 分类，排序，筛选的菜单公用view
 */
public class O2OSubMenuView extends RelativeLayout {

    /**
     * Assigned only when a filter panel is built; it is the button that commits the filter rows.
     */
    TextView confirm;
    /**
     * Index into categories of the open panel, or -1 when none is open. initData resets it, and
     * selectCategory sets it before rebuilding.
     */
    int selectedIndex = -1;
    OnMenuSelectListner menuSelectListener;
    OnSubMenuSelectListner subMenuSelectListener;
    /**
     * Raw list whose elements are cast to CategoryData wherever they are read. It stays null until
     * initData is called, and selectCategory treats null as "hide".
     */
    List categories;
    /**
     * A new list is made each time an icon grid or filter panel is built. The icon click, confirm
     * and reset handlers act only on the containers of the panel currently shown.
     */
    List tabContainers;
    /**
     * Created once in init and reused. Every onMenuSelect call receives this same instance, whose
     * fields hold the latest committed state.
     */
    MenuView menuView;
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    private Context context;

    public O2OSubMenuView(Context context) {
        super(context);
        init(context);
    }

    public O2OSubMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public O2OSubMenuView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Entry point behind updateSelect. An index of -1 or one out of range hides the panel. A
     * repeat of the open index toggles it, and any other index rebuilds the children for that
     * category and shows them.
     */
    private void selectCategory(int index) {
        // Detaches any running show or hide animation before another one may be attached below.
        clearAnimation();
        //从顶点击取消菜单展示
        if (index == -1 || categories == null || index >= categories.size()) {
            // The immediate hide fires both disappear callbacks back to back, because no hide
            // animation runs on this path.
            if (menuSelectListener != null) {
                menuSelectListener.onMenuPreDisapeared();
                menuSelectListener.onMenuDisapeared();
            }
            setVisibility(View.INVISIBLE);
            return;
        }

        //点击同一个
        if (selectedIndex == index) {
            boolean isPlay = true;
            if (getVisibility() == View.VISIBLE) {
                setAnimation(hideAnimation);
                hideAnimation.startNow();
                isPlay = false;
            } else {
                setAnimation(showAnimation);
                showAnimation.startNow();
            }

            //如果有多选的话，不关闭
            if (!isMultiSelected() || !isPlay) {
                return;
            }
        }


        //重复响应同一个点击，重置动画
        selectedIndex = index;
        CategoryData data = (CategoryData) categories.get(index);
        // With no items the old children stay and visibility is not touched, but selectedIndex
        // already points at this category.
        if (data.itemDatas == null) {
            return;
        }

        //重新构建menuview
        removeAllViews();

        // Style picks the layout, ignoring case. ICON_STYLE gives a grid, MULTI_SELECTED gives the
        // filter panel, and an empty style gives the lists. Any other style leaves the view empty
        // after removeAllViews, yet it is still shown below.
        if (!TextUtils.isEmpty(data.style)) {
            if ("ICON_STYLE".equalsIgnoreCase(data.style)) {
                // The icon grid is single-select and limited to 4 lines. It becomes the only entry
                // in tabContainers, so iconTagClickListener updates just this grid.
                View view = LayoutInflater.from(context).inflate(R.layout.view_category_sort, this, false);
                O2OTabContainerView tabContainer = (O2OTabContainerView) view.findViewById(R.id.tab);
                tabContainer.setCode(data.code);
                tabContainer.setShowDraw(true);
                tabContainer.setIsMultiSelect(false);
                tabContainer.setMaxLine(4);
                tabContainer.setOnTagClickListener(iconTagClickListener);
                tabContainer.setTextAppearenceStyle(R.style.sortMenuStyle);
                tabContainer.setDatas(data.itemDatas);
                this.addView(view);
                tabContainers = new ArrayList<O2OTabContainerView>();
                tabContainers.add(tabContainer);
            } else if ("MULTI_SELECTED".equalsIgnoreCase(data.style)) {
                buildFilterView(data);
            }
        } else {
            // Inflated straight into this view, so both lists are found with this.findViewById.
            // They are stored in menuView so the sub-list handler can read the main adapter.
            LayoutInflater.from(context).inflate(R.layout.view_category_one_column, this, true);
            MaxHeightListView mListView = (MaxHeightListView) this.findViewById(R.id.list);
            mListView.setListViewHeight(context.getResources().getDimensionPixelSize(R.dimen.list_max_height));
            ListView subListView = (ListView) this.findViewById(R.id.sub_list);
            menuView.mainMenu = mListView;
            menuView.subMenu = subListView;

            // One pass finds the largest sub list (max), whether any item has children (hasSub),
            // and the children and position of the selected parent. If several parents are
            // selected the last one wins, and id stays -2 when none is selected.
            int max = 0;
            List<ItemData> selectData = null;
            boolean hasSub = false;
            int id = -2;
            for (int i = 0; i < data.itemDatas.size(); i++) {
                ItemData tmp = (ItemData) data.itemDatas.get(i);
                if (tmp.subItemData != null) {
                    hasSub = true;
                    if (max <= tmp.subItemData.size()) {
                        max = tmp.subItemData.size();
                    }

                    if (tmp.isSelect) {
                        selectData = tmp.subItemData;
                        id = i;
                    }
                }
            }

            // The sub list is sized for whichever is longer, the main list or the largest sub
            // list. With 5 main items and a largest sub list of 3, max becomes 5; with a largest
            // sub list of 8 it stays 8.
            if (max > 0 && max <= data.itemDatas.size()) {
                max = data.itemDatas.size();
            }

            subListView.setVisibility(hasSub ? View.VISIBLE : View.GONE);
            if (hasSub) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) subListView.getLayoutParams();
                if (params != null) {
                    // Height is rows times item height, capped by list_max_height. For example, 5
                    // rows at 40px give 200px unless the cap is smaller.
                    params.height = Math.min(context.getResources().getDimensionPixelSize(R.dimen.list_max_height), max * context.getResources().getDimensionPixelSize(R.dimen.search_categary_item_height));
                }
                subListView.setLayoutParams(params);
            }

            // The main adapter gets parent position -1, which marks it as the top level. The
            // hasSub flag is passed so it can tell whether children exist.
            ItemAdapter adapter = new ItemAdapter(context, data.itemDatas, hasSub);
            adapter.setParentPosition(-1);
            adapter.setCode(data.code);
            mListView.setAdapter(adapter);
            // Scrolls the main list to the category's stored main selection, but only when the
            // category reports one.
            if (data.isSelected()) {
                mListView.setSelection(data.mainselect);
            }
            menuView.currentMenuId = adapter.getSelectedItemId();

            // The sub adapter starts empty with the selected parent's position (-2 if none). Its
            // scroll position is set before its data is filled in.
            ItemAdapter subAdapter = new ItemAdapter(context, null, false);
            subAdapter.setParentPosition(id);
            subAdapter.setCode(data.code);
            subListView.setAdapter(subAdapter);
            ItemData select = data.getSelectItem();
            if (select != null) {
                if (select.isSubSelected()) {
                    subListView.setSelection(select.subselect);
                }
            }
            subAdapter.setDatas(selectData);
            menuView.currentSubMenuId = subAdapter.getSelectedItemId();


            // A parent with children only swaps the sub list's contents and reports nothing; the
            // pick is committed from the sub list. The sub highlight is cleared unless the parent
            // is the committed currentMenuId. A leaf commits at once.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        final int pos, final long id) {
                    ItemAdapter adapter = ((ItemAdapter) parent.getAdapter());
                    ItemData newSelected = adapter.getItem(pos);
                    if (newSelected.subItemData != null) {
                        if (!newSelected.isSelect) {
                            adapter.setSelectedItem(pos);
                            adapter.notifyDataSetChanged();
                            ItemAdapter subAdapter = ((ItemAdapter) subListView.getAdapter());
                            subAdapter.setParentPosition(pos);
                            subAdapter.setDatas(newSelected.subItemData);//只有排序否则都有子类
                            // Returning to the committed parent keeps its sub-item highlight;
                            // moving to any other parent clears it.
                            if (menuView.currentMenuId != pos) {
                                subAdapter.setSelectedItem(-1);
                            }
                            subAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A leaf has no children, so the sub list is emptied before the leaf is
                        // committed with sub id -1.
                        ItemAdapter subAdapter = ((ItemAdapter) subListView.getAdapter());
                        if (subAdapter != null) {
                            subAdapter.setDatas(null);
                            subAdapter.notifyDataSetChanged();
                        }

                        if (!newSelected.isSelect) {
                            menuView.currentMenuId = pos;
                            menuView.currentSubMenuId = -1;
                            adapter.setSelectedItem(pos);
                            adapter.notifyDataSetChanged();
                            if (subMenuSelectListener != null) {
                                subMenuSelectListener.onUpdateGroupName(selectedIndex, newSelected);
                            }
                        }
                        // onMenuSelect and onClick still fire when the leaf was already selected,
                        // so tapping it again re-applies the pick. Only the group-name update is
                        // skipped.
                        if (selectedIndex >= 0 && selectedIndex < categories.size() && menuSelectListener != null) {
                            menuSelectListener.onMenuSelect(selectedIndex, menuView);
                        }
                        if (subMenuSelectListener != null) {
                            subMenuSelectListener.onClick(selectedIndex, null);
                        }
                    }
                }
            });

            // Commits a main and sub pair. The main position comes from the main adapter's
            // selected item, since the parent may have been chosen earlier without being
            // committed.
            subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        final int pos, final long id) {
                    ItemAdapter adapter = ((ItemAdapter) parent.getAdapter());
                    ItemData newSubSelected = adapter.getItem(pos);
                    if (selectedIndex == -1) {
                        return;
                    }

                    // Re-tapping the highlighted sub item skips the state and name update but
                    // still reports both callbacks.
                    if (!newSubSelected.isSelect) {
                        ItemAdapter mainAdapter = ((ItemAdapter) menuView.mainMenu.getAdapter());
                        menuView.currentMenuId = mainAdapter.getSelectedItemId();
                        menuView.currentSubMenuId = pos;
                        adapter.setSelectedItem(pos);
                        adapter.notifyDataSetChanged();
                        if (subMenuSelectListener != null) {
                            subMenuSelectListener.onUpdateGroupName(selectedIndex, newSubSelected);
                        }
                    }
                    if (selectedIndex >= 0 && selectedIndex < categories.size() && menuSelectListener != null) {
                        menuSelectListener.onMenuSelect(selectedIndex, menuView);
                    }
                    if (subMenuSelectListener != null) {
                        subMenuSelectListener.onClick(selectedIndex, newSubSelected);
                    }
                }
            });
        }
        // If the panel is hidden it slides in, and the animation's start callback makes it
        // visible. If it is already visible, for example when switching category while open, the
        // new content appears without animation.
        if (selectedIndex == -1 || getVisibility() == View.INVISIBLE) {
            setAnimation(showAnimation);
            showAnimation.startNow();
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles a filter tag. In a single-select row, found as the tag's grandparent, every tag is
     * cleared first. Nothing is reported until confirm is pressed.
     */
    private OnClickListener filterTagClickListener = new OnClickListener() {

        @Override
        public void onClick(View tag) {
            //更新当前状态
            boolean currentStatue = tag.isSelected();

            //多选，升降
            if (tag.getParent() != null && tag.getParent().getParent() instanceof O2OTabContainerView) {
                O2OTabContainerView tabView = (O2OTabContainerView) tag.getParent().getParent();
                //单选自行处理
                if (!tabView.isMultiSelect()) {
                    tabView.clearSelect();
                }
            }

            // Uses the state read before clearSelect. In a single-select row a selected tag
            // becomes unselected and the row ends with no selection.
            tag.setSelected(currentStatue ? false : true);
        }
    };

    /**
     * The clicked view's tag holds its ItemData. currentMenuId becomes that item's index in the
     * open category's list, which is -1 if indexOf does not find it.
     */
    private OnClickListener iconTagClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            //响应单击事件
            if (selectedIndex >= 0) {
                ItemData item = (ItemData) view.getTag();
                for (Iterator<O2OTabContainerView> it = tabContainers.iterator(); it.hasNext(); ) {
                    O2OTabContainerView tmp = it.next();
                    tmp.onItemSelected(view);
                }

                menuView.currentMenuId = ((CategoryData) categories.get(selectedIndex)).itemDatas.indexOf(item);
                //直接更新排序名字
                if (subMenuSelectListener != null) {
                    // The order is group name, then onClick, then onMenuSelect. The panel does not
                    // hide itself here.
                    subMenuSelectListener.onUpdateGroupName(selectedIndex, item);
                    subMenuSelectListener.onClick(selectedIndex, item);
                }
                if (selectedIndex >= 0 && selectedIndex < categories.size() && menuSelectListener != null) {
                    menuSelectListener.onMenuSelect(selectedIndex, menuView);
                }
            }
        }
    };

    /**
     * Runs from every constructor. The panel starts invisible, and the show and hide animations
     * are built once and reused by each selectCategory call.
     */
    private void init(Context context) {
        this.context = context;
        setVisibility(View.INVISIBLE);
        menuView = new MenuView();

        //view 自身点击关闭view
        setOnClickListener(new OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View view) {
                // A tap on the panel outside its children closes it and reports onClick(-1, null).
                // A MULTI_SELECTED panel ignores such taps, so it closes only through the filter
                // bar.
                if (!isMultiSelected()) {//多选情况视图点击无效
                    selectCategory(-1);
                    if (subMenuSelectListener != null) {
                        subMenuSelectListener.onClick(-1, null);
                    }
                }
            }
        });

        //显示动画
        OvershootInterpolator tweenInterpolator = new OvershootInterpolator(0.5f);
        // Slides down from one full own height above its position to its place, with an overshoot
        // tension of 0.5.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(200);
        showAnimation.setInterpolator(tweenInterpolator);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (menuSelectListener != null) {
                    menuSelectListener.onMenuPreDisplay();
                }
                // Visibility is set here rather than in selectCategory, so the panel appears as
                // the slide starts.
                setVisibility(View.VISIBLE);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @SuppressWarnings("deprecation")
            @Override
            public void onAnimationEnd(Animation animation) {
                if (menuSelectListener != null) {
                    menuSelectListener.onMenuDisplay();
                }
            }
        });

        //消失动画
        AccelerateDecelerateInterpolator reverseInterpolator = new AccelerateDecelerateInterpolator();
        // Slides from its place up by one full own height; with fill disabled, the final transform
        // is not kept.
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        hideAnimation.setDuration(200);
        hideAnimation.setFillEnabled(false);
        hideAnimation.setInterpolator(reverseInterpolator);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (menuSelectListener != null) {
                    menuSelectListener.onMenuPreDisapeared();
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @SuppressWarnings("deprecation")
            @Override
            public void onAnimationEnd(Animation animation) {
                if (menuSelectListener != null) {
                    menuSelectListener.onMenuDisapeared();
                }
                // Hidden only after the slide ends, so the slide stays visible while it plays.
                setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Builds one row per item, with the item's name and a tag container of its children. A row
     * allows multiple picks when its own style is MULTI_SELECTED.
     */
    private void buildFilterView(final CategoryData data) {
        //构建筛选的菜单view
        View view = LayoutInflater.from(context).inflate(R.layout.view_category_filte, this, false);
        LinearLayout filterMenuContainer = (LinearLayout) view.findViewById(R.id.filter_menu_container);
        confirm = (TextView) view.findViewById(R.id.confirm);
        TextView rest = (TextView) view.findViewById(R.id.reset);
        confirm.setOnClickListener(new OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View arg0) {
                // Confirm reports onClick first, then asks every row to update its selected data,
                // then stores the category in menuView.data before onMenuSelect.
                if (subMenuSelectListener != null) {
                    subMenuSelectListener.onClick(selectedIndex, null);
                }

                for (Iterator<O2OTabContainerView> it = tabContainers.iterator(); it.hasNext(); ) {
                    O2OTabContainerView tabView = it.next();
                    tabView.updateSelectDatas();
                }
                menuView.data = data;
                if (selectedIndex >= 0 && selectedIndex < categories.size() && menuSelectListener != null) {
                    menuSelectListener.onMenuSelect(selectedIndex, menuView);
                }
            }
        });

        rest.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Reset clears only the tag highlights and reports nothing to either listener.
                for (Iterator<O2OTabContainerView> it = tabContainers.iterator(); it.hasNext(); ) {
                    O2OTabContainerView tabView = it.next();
                    tabView.clearSelect();
                }
            }
        });


        // tabContainers is replaced even when there are no items, so confirm and reset act on this
        // category's rows only.
        tabContainers = new ArrayList<O2OTabContainerView>();
        if (data.itemDatas != null && data.itemDatas.size() > 0) {
            int size = data.itemDatas.size();
            for (int i = 0; i < size; i++) {
                //构建每个item
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_category_filte_item, this, false);
                TextView name = (TextView) itemView.findViewById(R.id.groupname);
                O2OTabContainerView tabView = (O2OTabContainerView) itemView.findViewById(R.id.filterSubMenuTabContainer);
                tabView.setmMargin(context.getResources().getDimensionPixelSize(R.dimen.alipass_36px));
                tabView.setCode(data.code);
                // The row's position plus one, so the first row gets 1.
                tabView.setSpmParentId(i+1);
                name.setText(((ItemData) data.itemDatas.get(i)).name);
                tabView.setIsMultiSelect("MULTI_SELECTED".equalsIgnoreCase(((ItemData) data.itemDatas.get(i)).style));
                tabView.setOnTagClickListener(filterTagClickListener);
                tabView.setTextAppearenceStyle(R.style.filterMenuStyle);
                tabView.setHasBackground(true);
                tabView.setDatas(((ItemData) data.itemDatas.get(i)).subItemData);
                filterMenuContainer.addView(itemView);
                tabContainers.add(tabView);
            }
        }
        // Added only after all rows are in filterMenuContainer.
        addView(view);
    }

    /**
     * 是否是多选
     */
    final boolean isMultiSelected() {
        // True only when a category is open and its style is MULTI_SELECTED, ignoring case. Taps
        // on the panel background and repeat taps on the same index depend on it.
        return selectedIndex != -1 && selectedIndex < categories.size()
                && "MULTI_SELECTED".equalsIgnoreCase(((CategoryData) categories.get(selectedIndex)).style);
    }

    /**
     * Stores the list and forgets the open index without rebuilding or hiding, so the next
     * updateSelect rebuilds rather than toggles.
     */
    public void initData(List datas) {
        this.categories = datas;
        this.selectedIndex = -1;
    }

    public void setListner(OnMenuSelectListner onMenuSelectListner) {
        this.menuSelectListener = onMenuSelectListner;
    }

    public void setSubMenulistner(OnSubMenuSelectListner listener) {
        this.subMenuSelectListener = listener;
    }

    /**
     * 更新分菜单所有的数据
     *
     * @param datas
     */
    public void upDataMenuDatas(List datas) {
        initData(datas);
    }

    /**
     * 菜单menu点击后外部调用改变状态
     *
     * @param index
     */
    public void updateSelect(int index) {
        // Meant to be called by the filter bar after a tap. An index of -1 closes the panel.
        selectCategory(index);
    }

    /**
     * Show fires onMenuPreDisplay when the slide starts and onMenuDisplay when it ends. Hide fires
     * onMenuPreDisapeared at the start and onMenuDisapeared at the end, or both at once on an
     * immediate hide.
     */
    public interface OnMenuSelectListner {

        /**
         * indexInFilterBar is selectedIndex, and menuView is the shared instance with the
         * committed state.
         */
        public void onMenuSelect(int indexInFilterBar, MenuView menuView);

        public void onMenuPreDisplay();

        public void onMenuDisplay();

        public void onMenuPreDisapeared();

        public void onMenuDisapeared();
    }

    /**
     * 设置二级菜单成功回调
     **/
    public interface OnSubMenuSelectListner {
        // 按钮回调
        public void onClick(int indexInFilterBar, ItemData menuItem);

        // 更新menu栏名字
        public void onUpdateGroupName(int indexInFilterBar, ItemData menuItem);
    }

    /**
     * 菜单控制view
     */
    public class MenuView {
        /**
         * Set only when the filter panel's confirm is pressed.
         */
        public CategoryData data;
        /**
         * Main-list position (or icon index) last committed, with -1 before any pick.
         */
        public int currentMenuId = -1;
        /**
         * Sub-list position last committed. It is set to -1 when a main item without children is
         * committed.
         */
        public int currentSubMenuId = -1;
        /**
         * Set only when the list layout is built; the sub-list click handler reads its adapter.
         */
        public ListView mainMenu;
        public ListView subMenu;


        public MenuView() {
        }
    }

}
