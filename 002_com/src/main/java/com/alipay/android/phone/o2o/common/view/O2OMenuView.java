/*
 * A menu bar of equal-width tabs: initData builds one RadioLabelView per CategoryData entry into
 * categoryArea. A tab's position in categoryDatas is also its child index and group id. Clicks
 * reach onMenuGroupSelect, which reports the id to the category listener and toggles
 * selectedIndex. As a sub-menu listener it renames tabs from picked items and clears the selection
 * for out-of-range group ids.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class O2OMenuView extends LinearLayout implements O2OSubMenuView$OnSubMenuSelectListner {
    private LinearLayout categoryArea;
    private List categoryDatas;
    private O2OMenuView$OnCategorySelectListner categoryListener;
    /**
     * -1 means no tab is selected; any other value is the child index of the selected tab.
     */
    private int selectedIndex = -1;
    private Context context;

    public O2OMenuView(Context context) {
        super(context);
        this.initView(context);
    }

    public O2OMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public O2OMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_menu_view, this, true);
        this.categoryArea = (LinearLayout)this.findViewById(R.id.category_area);
        this.categoryDatas = new ArrayList();
    }

    public LinearLayout getCategoryArea() {
        return this.categoryArea;
    }

    public List getCategoryDatas() {
        return this.categoryDatas;
    }

    /**
     * Uses the default click handler and tabs with auto-select turned on.
     */
    public void initData(List datas) {
        this.initData(datas, new O2OMenuView$1(this), true);
    }

    /**
     * A null or empty list hides the area and keeps the old tabs and data. Otherwise all tabs are
     * rebuilt, and the list's entries are copied into categoryDatas.
     */
    public void initData(List datas, OnClickListener itemClickListner, boolean isAutoSelected) {
        if(datas != null && !datas.isEmpty()) {
            this.categoryArea.setVisibility(0);
            this.categoryArea.removeAllViews();
            this.categoryDatas.clear();
            this.categoryDatas.addAll(datas);
            this.selectedIndex = -1;

            for(int i = 0; i < this.categoryDatas.size(); ++i) {
                CategoryData data = (CategoryData)this.categoryDatas.get(i);
                RadioLabelView ts = new RadioLabelView(this.context);
                // Gravity 1 is CENTER_HORIZONTAL.
                ts.setGravity(1);
                ts.setName(data.name);
                ts.setGroupId(i);
                ts.setCode(data.code);
                ts.setOnClickListener(itemClickListner);
                ts.setAutoSelected(isAutoSelected);
                // Width 0 with weight 1 splits the width equally, so four tabs each get a quarter;
                // -2 is WRAP_CONTENT height.
                LayoutParams params = new LayoutParams(0, -2);
                params.weight = 1.0F;
                this.categoryArea.addView(ts, params);
                // Entries without a tracking code get a fixed one chosen by their code, matched
                // ignoring case. Unknown codes stay null, and the result is written back into the
                // data object.
                if(StringUtils.isEmpty(data.spmClick)) {
                    String spmClickStr = null;
                    if("mg_category".equalsIgnoreCase(data.code)) {
                        spmClickStr = "a13.b53.c1033.d1625";
                    } else if("mg_range".equalsIgnoreCase(data.code)) {
                        spmClickStr = "a13.b53.c1033.d1626";
                    } else if("mg_order".equalsIgnoreCase(data.code)) {
                        spmClickStr = "a13.b53.c1033.d1627";
                    } else if("mg_filter".equalsIgnoreCase(data.code)) {
                        spmClickStr = "a13.b53.c1033.d1628";
                    }

                    data.spmClick = spmClickStr;
                }

                ts.spmClick = data.spmClick;
                SpmMonitorWrap.setViewSpmTag(data.spmClick, ts);
            }

            // selectedIndex is already -1 here, so this only tells the listener that nothing is
            // selected.
            this.onMenuGroupSelect(-1);
        } else {
            this.categoryArea.setVisibility(8);
        }

    }

    public void upDataMenuDatas(List datas) {
        this.initData(datas);
    }

    /**
     * Renames the tab at groupId, preferring dName over name, and stores the new name in
     * categoryDatas. A groupId equal to the child count passes the check, but getChildAt then
     * returns null and nothing changes.
     */
    public void onUpdateGroupName(int groupId, ItemData data) {
        if(data != null && groupId != -1 && groupId <= this.categoryArea.getChildCount()) {
            RadioLabelView ts = (RadioLabelView)this.categoryArea.getChildAt(groupId);
            if(ts != null) {
                String txtStr = "";
                if(TextUtils.isEmpty(data.dName)) {
                    txtStr = data.name;
                } else {
                    txtStr = data.dName;
                }

                ts.setName(txtStr);
                ((CategoryData)this.categoryDatas.get(groupId)).name = txtStr;
            }

        }
    }

    /**
     * Tells the listener first, then toggles the selection. A new id becomes selectedIndex.
     * Choosing -1 or the current id unselects that tab's view and resets to -1: selecting 2 and
     * then 2 again ends at -1. This method never marks a view selected.
     */
    public void onMenuGroupSelect(int groupId) {
        if(this.categoryListener != null) {
            this.categoryListener.onCategorySelect(groupId);
        }

        if(-1 == groupId || this.selectedIndex == groupId) {
            if(-1 != this.selectedIndex && this.selectedIndex < this.categoryArea.getChildCount()) {
                this.categoryArea.getChildAt(this.selectedIndex).setSelected(false);
            }

            this.selectedIndex = -1;
        } else {
            this.selectedIndex = groupId;
        }

    }

    /**
     * Valid ids are ignored here; only -1 or an id past the last tab clears the selection.
     */
    public void onClick(int groupId, ItemData data) {
        if(groupId == -1 || groupId >= this.categoryArea.getChildCount()) {
            this.onMenuGroupSelect(-1);
        }

    }

    public void setListner(O2OMenuView$OnCategorySelectListner categoryListener) {
        this.categoryListener = categoryListener;
    }
}
