/*
 * Builds a row of equal-width category cells from a list of category data, records which cell
 * index is open, and reports group selections to a listener. initData rebuilds the cells and tags
 * each with a tracking code for exposure and click reports. It wires each click through
 * trackMenuEvenLog and then onMenuGroupSelect. A cell whose code is "gm_mg_label" also shows a
 * count badge or icon, driven by updateLabelCount. The submenu callbacks use the cell index as the
 * group id, so categoryDatas and the children of categoryArea must stay index-aligned.
 */
package com.alipay.android.phone.wallet.o2ointl.widget.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oCategoryData;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oItemData;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public class O2oMenuView extends RelativeLayout implements O2oSubMenuView.OnSubMenuSelectListner {
    private static final String TAG = "test_O2oMenuView";
    private Context mContext;
    private LinearLayout categoryArea;

    List<O2oCategoryData> categoryDatas;
    /**
     * Index of the open cell, or -1 when none is open. It is set by onMenuGroupSelect and reset by
     * initData.
     */
    int currentCategoryId = -1;

    // store the label count and icon
    private TextView mLabelCount;
    /**
     * Taken, together with mLabelCount, from a "gm_mg_label" cell in initData. Both stay null
     * until such a cell is built, so updateLabelCount checks each for null.
     */
    private ImageView mLabelIcon;
    /**
     * Kept across initData calls that pass an empty city code. When it is still empty,
     * trackMenuEvenLog falls back to the current site id.
     */
    private String mCityCode = "";

    public O2oMenuView(Context context) {
        super(context);
        init(context);
    }

    public O2oMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public O2oMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.menu_view, this, true);
        categoryArea = (LinearLayout) findViewById(R.id.category_area);
        categoryDatas = new ArrayList<O2oCategoryData>();
    }

    /**
     * A selected index of -1, or one beyond the last cell, closes the selection. Any other index
     * only refreshes the badge, and only for the label category; other categories change nothing
     * here.
     */
    public void onClick(int selectedIndex, int selectedCount) {
        if (selectedIndex == -1 || selectedIndex >= categoryArea.getChildCount()) {
            onMenuGroupSelect(-1);
            return;
        }
        O2oCategoryData data = categoryDatas.get(selectedIndex);

        //update the count label & label icon
        if (data != null) {
            if ("gm_mg_label".equalsIgnoreCase(data.code)) {
                updateLabelCount(selectedCount);
            }
        }
    }

    /**
     * 各分类点击时触发。
     */
    public  void onMenuGroupSelect(int groupId) {
        // The listener is told the requested id before the open index changes, even when this call
        // ends up closing the selection.
        if (onCategorySelectedListener != null) {
            onCategorySelectedListener.onCategorySelected(groupId);
        }

        LogCatLog.d("test_O2oMenuView", "onMenuGroupSelect() : " + groupId);

        // Works as a toggle. A new id opens that cell. The same id again, or -1, deselects the
        // open cell and resets the index; for example, with 2 open, passing 2 clears cell 2 and
        // leaves -1.
        if (groupId != -1 && currentCategoryId != groupId) {
            currentCategoryId = groupId;
        } else {
            if (-1 != currentCategoryId && currentCategoryId < categoryArea.getChildCount()) {
                categoryArea.getChildAt(currentCategoryId).setSelected(false);
            }
            currentCategoryId = -1;
        }
    }

    /**
     * 二级菜单内容改变时，更新概要名称
     */
    @Override
    public void onUpdateGroupName(int groupId, O2oItemData summaryItem) {
        // An index equal to the child count makes getChildAt return null, which the null check
        // below catches.
        if (summaryItem == null || groupId == -1 || groupId > categoryArea.getChildCount()) {
            return;
        }
        O2oRadioLabelView menuCell = (O2oRadioLabelView) categoryArea.getChildAt(groupId);
        if (menuCell != null) {
            // The display name dName is preferred, and the plain name is used when dName is empty.
            if (TextUtils.isEmpty(summaryItem.dName)) {
                menuCell.setName(summaryItem.name);
            } else {
                menuCell.setName(summaryItem.dName);
            }
        }
    }

    public void updateMenuDatas(List<O2oCategoryData> categories, String cityCode) {
        initData(categories, cityCode);
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener onCategorySelectedListener) {
        this.onCategorySelectedListener = onCategorySelectedListener;
    }

    private OnCategorySelectedListener onCategorySelectedListener;
    ShopListSpmHandler mSpmHandler;

    @SuppressLint("DefaultLocale")
    public void initData(List<O2oCategoryData> items, String cityCode) {
        if (!TextUtils.isEmpty(cityCode)) {
            mCityCode = cityCode;
        }

        // An empty or null list only hides the row. The old cells and categoryDatas are left as
        // they were.
        if (items == null || items.isEmpty()) {
            categoryArea.setVisibility(View.GONE);
            return;
        } else {
            // Views and data are cleared before the rebuild, so a cell's index matches its entry
            // in categoryDatas.
            categoryArea.removeAllViews();
            categoryArea.setVisibility(View.VISIBLE);
            categoryDatas.clear();
            categoryDatas.addAll(items);
            currentCategoryId = -1;

            for (int i = 0; i < this.categoryDatas.size(); i++) {
                final O2oCategoryData data = categoryDatas.get(i);
                O2oRadioLabelView radioGroup = new O2oRadioLabelView(mContext);
                radioGroup.setGravity(Gravity.CENTER_HORIZONTAL);
                radioGroup.setName(data.name);
                // The group id is the list index. Click handling and onUpdateGroupName look up the
                // data and the child view by this id.
                radioGroup.setGroupId(i);
                radioGroup.setCode(data.code);

                // The suffix is 1-based: index 0 gives "_1" and index 2 gives "_3". An exposure is
                // reported once for each cell on every rebuild.
                final String s = String.format("a108.b1604.c2896_%d", i + 1);
                ShopListSpmTracker.setViewSpmTag(radioGroup, s);
                ShopListSpmTracker.newInstance(mSpmHandler, s).exposure(getContext());

                radioGroup.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // By the time this runs, the cell's own wrapper listener has already
                        // toggled its selection. A tracking failure is only logged, and the
                        // selection still goes on.
                        ShopListSpmTracker.newInstance(mSpmHandler, s).click(v.getContext());
                        int groupId = ((O2oRadioLabelView) v).getGroupId();
                        try {
                            trackMenuEvenLog(categoryDatas.get(groupId).code);
                        } catch (Exception e) {
                            LogCatLog.d(TAG, "Error happened while track user habits .");
                        }
                        if ("gm_mg_label".equalsIgnoreCase(data.code)) {
                            if (data.itemDatas == null || data.itemDatas.size() <= 0) {
                                // A label category with no items does not open. Passing the
                                // current index makes onMenuGroupSelect close whatever is open, or
                                // just reset to -1.
                                onMenuGroupSelect(currentCategoryId);
                                return;
                            }
                        }

                        onMenuGroupSelect(groupId);
                    }
                });

                // Only the last cell hides its divider.
                radioGroup.setSpanLineVisible(i != categoryDatas.size() - 1);

                // Width 0 with weight 1 splits the row's width equally among all cells.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);

                params.weight = 1.0f;
                categoryArea.addView(radioGroup, params);

                //init the count label & label icon
                if ("gm_mg_label".equalsIgnoreCase(data.code)) {
                    mLabelCount = radioGroup.getSelectedLabelCountView();
                    mLabelIcon = radioGroup.getSelectedLabelIconView();
                    updateLabelCount(data.selectedLabelCount);

                    // With items, the name uses the state-based colours. Without items, the name
                    // stays gray regardless of selection and the tag is hidden.
                    if (data.itemDatas != null && data.itemDatas.size() > 0) {
                        radioGroup.setMenuNameTextColor(true);
                    } else {
                        radioGroup.setMenuNameTextColor(false);
                    }

                    if (data.itemDatas == null || data.itemDatas.size() <= 0) {
                        radioGroup.getTagView().setVisibility(View.GONE);
                    }
                }
            }
            // Tells the listener -1 after every non-empty rebuild. currentCategoryId is already -1
            // at this point.
            onMenuGroupSelect(-1);
        }
    }

    public void setSpmHandler(ShopListSpmHandler spmHandler) {
        mSpmHandler = spmHandler;
    }

    /**
     * user behavior track
     */
    final void trackMenuEvenLog(String code) {
        // An unknown code leaves both values empty, but the click is still reported.
        String operTYpe = "";
        String bid = "";
        if ("gm_mg_category".equalsIgnoreCase(code)) {
            bid = "UC_Global_018";
            operTYpe = "button_switch_category";
        } else if ("gm_mg_range".equalsIgnoreCase(code)) {
            bid = "UC_Global_019";
            operTYpe = "button_switch_area";
        } else if ("gm_mg_sort".equalsIgnoreCase(code)) {
            bid = "UC_Global_020";
            operTYpe = "button_switch_order";
        } else if ("gm_mg_filter".equalsIgnoreCase(code)) {
            bid = "UC_Global_021";
            operTYpe = "button_switch_promotion";
        } else if ("gm_mg_label".equalsIgnoreCase(code)) {
            bid = "UC_Global_059";
            operTYpe = "button_switch_label";
        }
        String siteId = TextUtils.isEmpty(mCityCode) ? O2oTrackHelper.getCurrentSiteId() : mCityCode;
        O2oTrackHelper.newInstance(bid, operTYpe).setParam1AsSiteId(siteId).click();
    }

    /**
     * A count of 0 or less hides both the number and the icon. Above 99 the icon replaces the
     * number. From 1 to 99 the number is shown, so 5 shows "5" and 100 shows only the icon.
     */
    public void updateLabelCount(int selectedNum) {

        if (selectedNum <= 0) {
            if (mLabelCount != null) {
                mLabelCount.setText("");
                mLabelCount.setVisibility(View.GONE);
            }
            if (mLabelIcon != null) {
                mLabelIcon.setVisibility(View.GONE);
            }
        } else if (selectedNum > 99) {
            if (mLabelCount != null) {
                mLabelCount.setVisibility(View.GONE);
            }
            if (mLabelIcon != null) {
                mLabelIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLabelIcon != null) {
                mLabelIcon.setVisibility(View.GONE);
            }
            if (mLabelCount != null) {
                mLabelCount.setText(String.valueOf(selectedNum));
                mLabelCount.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Receives the cell index, or -1 when the selection is closed.
     */
    public interface OnCategorySelectedListener {
    	void onCategorySelected(int categoryId);
    }
}
