/*
 * Builds a row of equal-width category tabs from O2oCategoryData and tracks which tab's menu is
 * open in selectedGroupIndex, where -1 means none. Tab clicks send tracking events and then call
 * onMenuGroupSelect, which passes every request to the OnCategorySelectedListener and toggles the
 * open index. onClick and onUpdateGroupName let a sub-menu refresh the label tab's count badge and
 * a tab's title. setSpmHandler must be called before initData, because initData fires the exposure
 * events for each tab with the handler set at that moment.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oCategoryData;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oItemData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单view
 *
 */
public class O2oMenuView extends RelativeLayout implements O2oSubMenuView.OnSubMenuSelectListner{

    private Context context;
    private LinearLayout categoryArea;
    /**
     * Copy of the last non-empty category list. Tab i maps to element i, and groupId values index
     * into it.
     */
    List categories;
    /**
     * Index of the tab whose menu is open, or -1.
     */
    int selectedGroupIndex = -1;
    IntlSpmHandler spmHandler;
    /**
     * Keeps the last non-empty siteId passed to initData. While it is empty, tracking falls back
     * to O2oTrackHelper's current site id.
     */
    String siteId = "";
    /**
     * Badge views of the label tab, set only when a category with code gm_mg_label is built. They
     * stay null otherwise, which updateLabelCount checks.
     */
    private TextView labelCountView;
    private ImageView labelIconView;
    private OnCategorySelectedListener categorySelectedListener;

    public interface OnCategorySelectedListener {
    	public void onCategorySelected(int index);
    }

    public O2oMenuView(Context context) {
        super(context);
        initView(context);
    }

    public O2oMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public O2oMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.menu_view, this, true);
        categoryArea = (LinearLayout) this.findViewById(R.id.category_area);
        categories = new ArrayList();
    }

    /**
     * A null or empty list only hides the tab area and returns, leaving the old categories, views
     * and open index unchanged.
     */
    public void initData(List categories, String siteId) {
    	if (!TextUtils.isEmpty(siteId)) {
    		this.siteId = siteId;
    	}
        // 重新设置categories列表
        if (categories == null || categories.isEmpty()) {
            categoryArea.setVisibility(View.GONE);
            return;
        } else {
	        categoryArea.removeAllViews();
	        categoryArea.setVisibility(View.VISIBLE);
	        this.categories.clear();
	        this.categories.addAll(categories);
    	}

        // 初始化菜单view
        selectedGroupIndex = -1;
        // Each tab stores its position as its group id, gets a tracking seed from its one-based
        // position, and reports an exposure immediately.
        for (int i=0; i<this.categories.size(); i++) {
            final O2oCategoryData data = (O2oCategoryData) this.categories.get(i);
            final O2oRadioLabelView view = new O2oRadioLabelView(context);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            view.setName(data.name);
            view.setGroupId(i);
            view.setCode(data.code);
            final String spmId = IntlSpmTracker.buildSeedID__X_N("a108.b1604.c2896", i+1);
            IntlSpmTracker.setViewSpmTag(view, spmId);
            IntlSpmTracker.newInstance(spmHandler, spmId).exposure(getContext());  // 埋点：曝光
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click event reads spmHandler when the click happens, so a handler set
                    // after initData still applies here.
                    IntlSpmTracker.newInstance(spmHandler, spmId).click(view.getContext());  // 埋点：点击
                    int index = ((O2oRadioLabelView)view).getGroupId();
                    // Tracking failures, such as an index outside categories, are caught and
                    // logged, and the menu still toggles.
                    try {
                        String code = ((O2oCategoryData)O2oMenuView.this.categories.get(index)).code;
                        String behaviorId = "";
                        String buttonId = "";
                        // Each known code maps to a behavior id and a button id. Any other code is
                        // tracked with empty ids.
                        if ("gm_mg_category".equalsIgnoreCase(code)) { // 品类
                            behaviorId = "UC_Global_018";
                            buttonId = "button_switch_category";
                        } else if ("gm_mg_range".equalsIgnoreCase(code)) { // 区域
                            behaviorId = "UC_Global_019";
                            buttonId = "button_switch_area";
                        } else if ("gm_mg_sort".equalsIgnoreCase(code)) { // 排序
                            behaviorId = "UC_Global_020";
                            buttonId = "button_switch_order";
                        } else if ("gm_mg_filter".equalsIgnoreCase(code)) { // 优惠
                            behaviorId = "UC_Global_021";
                            buttonId = "button_switch_promotion";
                        } else if ("gm_mg_label".equalsIgnoreCase(code)) { // 标签
                            behaviorId = "UC_Global_059";
                            buttonId = "button_switch_label";
                        }
                        O2oTrackHelper.newInstance(behaviorId, buttonId)
                                .setParam1AsSiteId(TextUtils.isEmpty(O2oMenuView.this.siteId) ? O2oTrackHelper.getCurrentSiteId() : O2oMenuView.this.siteId)
                                .click();
                    } catch (Exception e) {
                        LogCatLog.d("test_O2oMenuView", "Error happened while track user habits .");
                    }
                    // A label tab with no items passes the open index instead of its own, which
                    // closes any open menu. For example, with tab 2 open, tapping an empty label
                    // tab calls onMenuGroupSelect(2) and sets selectedGroupIndex to -1.
                    if ("gm_mg_label".equalsIgnoreCase(data.code) && (data.itemDatas == null || data.itemDatas.size() <= 0)) {
                    	onMenuGroupSelect(selectedGroupIndex);
                    } else {
                    	onMenuGroupSelect(index);
                    }
                }
            });
            // Every tab but the last shows a divider, and width 0 with weight 1 splits the row
            // evenly.
            view.setSpanLineVisible(i != this.categories.size() - 1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            categoryArea.addView(view, layoutParams);
            // For the label tab, the badge views are cached for updateLabelCount. Its name color
            // and tag view reflect whether it has any items.
            if ("gm_mg_label".equalsIgnoreCase(data.code)) {
            	labelCountView = view.getSelectedLabelCountView();
            	labelIconView = view.getSelectedLabelIconView();
        		updateLabelCount(data.selectedLabelCount);
        		if (data.itemDatas != null && data.itemDatas.size() > 0) {
        			view.setMenuNameTextColor(true);
        		} else {
        			view.setMenuNameTextColor(false);
        		}
        		if (data.itemDatas == null || data.itemDatas.size() <= 0) {
        			view.getTagView().setVisibility(View.GONE);
        		}
            }
        }
        // Reports that nothing is open to the listener after each rebuild; selectedGroupIndex is
        // already -1 here.
        onMenuGroupSelect(-1);
    }
    
    public void updateMenuDatas(List categories, String siteId) {
    	initData(categories, siteId);
    }

    /**
     * 子菜单被选择后的回调
     * 
     * @param groupId
     * @param subId 
     */
	public void onClick(int groupId, int subId) {
		// An unknown group closes any open menu. For the label group, subId is shown as the
		// selected-label count.
		if (groupId == -1 || groupId >= categoryArea.getChildCount()) {
			onMenuGroupSelect(-1);
			return;
		}
		O2oCategoryData data = (O2oCategoryData) categories.get(groupId);
		if (data != null && "gm_mg_label".equalsIgnoreCase(data.code)) {
			updateLabelCount(subId);
		}
	}
	
	/**
	 * The listener gets the requested position before the toggle. A position of -1 or the already
	 * open index closes: the open tab is unselected and the index reset. Any other position
	 * becomes the open index without marking that tab selected. For example, tapping tab 1 twice
	 * reports 1 both times and leaves none open.
	 */
	public void onMenuGroupSelect(int position) {
        if (categorySelectedListener != null) {
            categorySelectedListener.onCategorySelected(position);
        }
        LogCatLog.d("test_O2oMenuView", "onMenuGroupSelect() : " + position);
        if (position == -1 || selectedGroupIndex == position) {
            if (-1 != selectedGroupIndex && selectedGroupIndex < categoryArea.getChildCount()) {
            	categoryArea.getChildAt(selectedGroupIndex).setSelected(false);
            }
            selectedGroupIndex = -1;
        } else {
            selectedGroupIndex = position;
        }
    }
	
	/**
	 * Sets the tab title to dName, or to name when dName is empty. Null data or an index of -1 is
	 * ignored.
	 */
	public void onUpdateGroupName(int groupIndex, O2oItemData data) {
		if (data == null || groupIndex == -1 || groupIndex > categoryArea.getChildCount()) {
			return;
		}
		O2oRadioLabelView view = (O2oRadioLabelView) categoryArea.getChildAt(groupIndex);
		if (view != null) {
			if (TextUtils.isEmpty(data.dName)) {
				view.setName(data.name);
			} else {
				view.setName(data.dName);
			}
		}
	}

	public void setOnCategorySelectedListener(OnCategorySelectedListener categorySelectedListener) {
		this.categorySelectedListener = categorySelectedListener;
	}

	public void setSpmHandler(IntlSpmHandler spmHandler) {
		this.spmHandler = spmHandler;
	}
	
	/**
	 * Zero or less hides both badge views and clears the text. A count of 1 to 99 shows the
	 * number, for example 5 as "5". Above 99, for example 120, only the icon shows.
	 */
	public void updateLabelCount(int count) {
		if (count <= 0) {
			if (labelCountView != null) {
				labelCountView.setText("");
				labelCountView.setVisibility(View.GONE);
			}
			if (labelIconView != null) {
				labelIconView.setVisibility(View.GONE);
			}
		} else if (count > 99) {
			if (labelCountView != null) {
				labelCountView.setVisibility(View.GONE);
			}
			if (labelIconView != null) {
				labelIconView.setVisibility(View.VISIBLE);
			}
		} else {
			if (labelIconView != null) {
				labelIconView.setVisibility(View.GONE);
			}
			if (labelCountView != null) {
				labelCountView.setText(String.valueOf(count));
				labelCountView.setVisibility(View.VISIBLE);
			}
		}
	}
}
