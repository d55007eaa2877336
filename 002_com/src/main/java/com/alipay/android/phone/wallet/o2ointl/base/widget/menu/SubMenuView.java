/*
 * Shows a drop-down panel of sub-menus for one row of a menu bar, with a left list and, when any
 * left item has children, a right list of those children. updateData loads the rows, then
 * updateSubMenus(index) opens, toggles or hides the panel, rebuilding both lists each time it
 * opens. Choosing a leaf item in either list logs a click, reports the row index and chosen items
 * through OnSubMenuSelectListener, and closes the panel. selectedIndex is the state shared by the
 * open logic, the click handlers and the tracking seeds.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;

import java.util.ArrayList;
import java.util.List;

public class SubMenuView extends RelativeLayout {

    private Context context;
    /**
     * Raw list of MenuBarView.MenuInfo, one per menu-bar row; updateData refills this same
     * instance.
     */
    private List    menuInfos;
    /**
     * Row whose panel was last opened, reset to -1 by updateData; it is the groupIndex passed to
     * the listener.
     */
    int selectedIndex = -1;
    OnSubMenuSelectListener listener;
    
    /**
     * Handed to each click-tracking event; stays null until setSpmHandler is called.
     */
    IntlSpmHandler spmHandler;

    public SubMenuView(Context context) {
        super(context);
        init(context);
    }

    public SubMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Starts hidden. A tap on the panel itself, outside the lists, hides it and reports -1 with
     * null selections.
     */
    private void init(Context context) {
        this.context = context;
        setVisibility(View.GONE);

        menuInfos = new ArrayList();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSubMenus(-1);
                if (listener != null) {
                    listener.onSubMenuSelect(-1, null);
                }
            }
        });
    }

    public void setOnSubMenuSelectListener(OnSubMenuSelectListener listener) {
        this.listener = listener;
    }
    
    public void setSpmHandler(IntlSpmHandler spmHandler) {
        this.spmHandler = spmHandler;
    }
    
    /**
     * Copies the elements of list into the existing menuInfos and forgets the open row; the panel
     * is not redrawn until the next updateSubMenus.
     */
    public void updateData(List list, String categoryId) {
        menuInfos.clear();
        menuInfos.addAll(list);
        selectedIndex = -1;
    }

    public void updateSubMenus(final int index) {

        // -1, which the background tap sends, or an index past the end hides the panel.
        if (index==-1 || menuInfos == null || index>=menuInfos.size()) {
            setVisibility(View.GONE);

        } else if (selectedIndex == index && getVisibility() == View.VISIBLE) {
            // Asking for the row that is already open closes it, so repeated calls with one index
            // toggle the panel.
            setVisibility(View.GONE);

        } else {
            // If the row or its menuInfos is null, selectedIndex still changes but the panel keeps
            // its previous visibility and content.
            selectedIndex = index;
            final MenuBarView.MenuInfo info = (MenuBarView.MenuInfo) menuInfos.get(index);

            if (info != null && info.menuInfos != null) {
                // Old lists are removed first so repeated opens do not stack layouts; inflating
                // with attachToRoot true adds the new ones to this view, which lets findViewById
                // below find them.
                removeAllViews();
                setVisibility(View.VISIBLE);

                //获取子菜单VIEW
                LayoutInflater.from(context).inflate(R.layout.sub_menu_view, this, true);
                final ListView leftList = (ListView) findViewById(R.id.menu_view_list);
                final ListView rightList = (ListView) findViewById(R.id.menu_sub_view_list);

                //是否有右侧二级菜单
                List rightInfos = null;
                boolean hasSubMenu = false;
                int maxSize = 0;

                // One pass finds whether any left item has children, the children of the selected
                // one, and the largest child count. If no item with children is selected,
                // rightInfos stays null and the right list starts empty.
                for (MenuBarView.SubMenuInfo menuInfo : (List<MenuBarView.SubMenuInfo>) info.menuInfos) {
                    if (menuInfo.subMenuInfos != null && menuInfo.subMenuInfos.size() >0) {
                        if (menuInfo.selected) {
                            rightInfos = menuInfo.subMenuInfos;
                        }
                        maxSize = maxSize > menuInfo.subMenuInfos.size() ?maxSize :menuInfo.subMenuInfos.size();
                        hasSubMenu = true;
                    }
                }

                //listview的高度
                int listviewHeight;
                // The height must fit the longer of the two lists. A positive child count no
                // larger than the left list is raised to the left count: with 5 left items, a
                // largest count of 3 becomes 5, while 8 stays 8.
                if (maxSize >0 && maxSize <= info.menuInfos.size()) {
                    maxSize = info.menuInfos.size();
                }
                // Height is row height times that count, capped at list_max_height; 8 rows of 40px
                // under a 300px cap gives 300px.
                if (hasSubMenu) {
                    listviewHeight = Math.min(context.getResources().getDimensionPixelSize(com.alipay.android.phone.o2o.o2ocommon.R.dimen.list_max_height),
                                              context.getResources().getDimensionPixelSize(com.alipay.android.phone.o2o.o2ocommon.R.dimen.search_categary_item_height)*maxSize);
                } else {
                    listviewHeight = Math.min(context.getResources().getDimensionPixelSize(com.alipay.android.phone.o2o.o2ocommon.R.dimen.list_max_height),
                                              context.getResources().getDimensionPixelSize(com.alipay.android.phone.o2o.o2ocommon.R.dimen.search_categary_item_height)*info.menuInfos.size());
                }
                // The cast requires both lists to sit in a LinearLayout inside sub_menu_view, and
                // both get the same height.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) leftList.getLayoutParams();
                if(params != null){
                    params.height = listviewHeight;
                }
                leftList.setLayoutParams(params);

                if (hasSubMenu) {
                    leftList.setBackgroundResource(R.drawable.seach_sublistitem_bg_normal);
                    rightList.setVisibility(View.VISIBLE);
                    params = (LinearLayout.LayoutParams) rightList.getLayoutParams();
                    if(params != null){
                        params.height = listviewHeight;
                    }
                    rightList.setLayoutParams(params);
                } else {
                    leftList.setBackgroundResource(R.drawable.seach_sublistitem_bg_press);
                    rightList.setVisibility(View.GONE);
                }

                //子类菜单数据
                SubMenuAdapter adapter = new SubMenuAdapter(context, selectedIndex, info.menuInfos, hasSubMenu, true);
                leftList.setAdapter(adapter);
                leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SubMenuAdapter subadapter = (SubMenuAdapter)parent.getAdapter();
                        MenuBarView.SubMenuInfo subMenuInfo = subadapter.getItem(position);
                        // A left item with children switches the right list to its children
                        // instead of closing the panel, and tapping it again while selected does
                        // nothing. The right adapter is always set here, because such an item
                        // makes hasSubMenu true.
                        if(subMenuInfo.subMenuInfos != null && subMenuInfo.subMenuInfos.size() >0){
                            if (!subMenuInfo.selected) {
                                subadapter.setSelectedItem(position);
                                subadapter.notifyDataSetChanged();

                                SubMenuAdapter rightadapter = (SubMenuAdapter)rightList.getAdapter();
                                rightadapter.setSubMenuInfos(subMenuInfo.subMenuInfos);
                                rightadapter.notifyDataSetChanged();
                            }

                        } else {
                        	// A leaf left item is logged and reported with only leftInfo, leaving
                        	// rightInfo null.
                        	String spmid = IntlSpmTracker.buildSeedID__X_M$N( 
                        			"a108.b1604.c2896", selectedIndex+1, position+1);
                            IntlSpmTracker.newInstance(spmHandler, spmid)
							              .addExtParam("name", subMenuInfo.name)
							              .click(view.getContext());
                            if (listener != null) {
                                SelectedSubMenuInfos selectedSubMenuInfos = new SelectedSubMenuInfos();
                                selectedSubMenuInfos.leftInfo = subMenuInfo;
                                listener.onSubMenuSelect(selectedIndex, selectedSubMenuInfos);
                            }
                            setVisibility(View.GONE);
                        }
                    }
                });

                if (hasSubMenu) {
                    SubMenuAdapter rightadapter = new SubMenuAdapter(context, selectedIndex, rightInfos, false, false);
                    rightList.setAdapter(rightadapter);
                    rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // selectedIndex is -1 only after updateData, in which case right-list
                            // taps are ignored.
                            if(selectedIndex != -1){
                                SubMenuAdapter subadapter = (SubMenuAdapter) parent.getAdapter();
                                MenuBarView.SubMenuInfo subMenuInfo = subadapter.getItem(position);
                                //智能SPM
                                String spmid = IntlSpmTracker.buildSeedID__X_M$N( 
                            			"a108.b1604.c2896", selectedIndex+1, position+1);
                                IntlSpmTracker.newInstance(spmHandler, spmid)
                                              .addExtParam("name", subMenuInfo.name)
                                              .click(view.getContext());
                                if (listener != null) {
                                    SelectedSubMenuInfos selectedSubMenuInfos = new SelectedSubMenuInfos();
                                    SubMenuAdapter leftadapter = (SubMenuAdapter) leftList.getAdapter();
                                    // The left item comes from the left adapter's selected flag,
                                    // which the left click handler keeps in step with the right
                                    // list's data.
                                    selectedSubMenuInfos.leftInfo = (MenuBarView.SubMenuInfo) info.menuInfos.get(leftadapter.getSelectedItemId());
                                    selectedSubMenuInfos.rightInfo = subMenuInfo;
                                    listener.onSubMenuSelect(selectedIndex, selectedSubMenuInfos);
                                }
                                setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * groupIndex is the menu-bar row, or -1 with null selectedInfos when the panel is dismissed by
     * a background tap.
     */
    public interface OnSubMenuSelectListener {
        void onSubMenuSelect(int groupIndex, SelectedSubMenuInfos selectedInfos);
    }

    /**
     * leftInfo is set on every selection; rightInfo is set only when the choice came from the
     * right list.
     */
    public static class SelectedSubMenuInfos {
        public MenuBarView.SubMenuInfo leftInfo;
        public MenuBarView.SubMenuInfo rightInfo;
    }

}
