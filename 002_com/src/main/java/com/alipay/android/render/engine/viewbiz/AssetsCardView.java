/*
 * Lays out asset profiles as stacked HorizontalCombinedView rows, two profiles per row, and binds
 * every row's left and right item views into one exposure group owned by this card. setData
 * decides whether existing rows can be rebound in place or must be rebuilt, copies the list into
 * dataList, then fills each row, binds its exposure and sets its bottom divider. setDefaultColor
 * and setHasMiddleDivider only affect rows created after they are called.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.AssetProfilesModel;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.viewcommon.HorizontalCombinedView;
import com.alipay.android.render.engine.viewcommon.HorizontalItemView;
import com.alipay.mobile.antui.basic.AULinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AssetsCardView extends AULinearLayout implements ExposureListener {
	private int defaultSumColor = 0;
	private int defaultTitleColor = 0;
	private boolean defaultColorEnabled = true;
	/**
	 * Copy of the last list given to setData; its size is compared with the next list to decide
	 * whether rows can be reused.
	 */
	private List dataList = new ArrayList();
	private boolean middleDividerVisible = true;
	
	public AssetsCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	private ExposureGroup createExposureGroup(String exposeId) {
		// Drops any earlier group binding first, so the card is tied only to the group for the new
		// exposeId.
		ExposureTools.unbindExposure(this);
		ExposureGroup group = ExposureManager.getInstance().obtainExposureGroup(this, exposeId);
        ExposureTools.bindExposure(this, group);
		return group;
	}

	public AssetsCardView(Context context) {
		super(context);
		initLayout();
	}

	private void initLayout() {
		setOrientation(VERTICAL);
		setClipChildren(false);
	}
	
	@Override
	public View getView(String id) {
		return AssetsCardView.this;
	}
	
	@Override
	public void onExposure(String id) {
	}
	
	public void setData(List assetProfiles, boolean hideMoney) {
		setData(assetProfiles, hideMoney, "a315.b3675.c8593");
	}
	
	public void setData(List assetProfiles, boolean hideMoney, String exposeId) {
		// A null list hides the card and returns before any exposure group is created; an empty
		// list keeps the card visible but leaves it with no rows.
		if (null == assetProfiles) {
			setVisibility(GONE);
			return;
		}
		setVisibility(VISIBLE);
		ExposureGroup exposureGroup = createExposureGroup(exposeId);
		boolean needRemoveAll = false;
		// Rows are rebuilt when the count changes or the child count differs from the rows needed,
		// rounded up: 5 profiles need (5+1)/2 = 3 rows, so 3 existing children holding 5 old
		// profiles are reused.
		if (null == dataList || dataList.size() != assetProfiles.size() || getChildCount() != (assetProfiles.size() + 1) / 2) {
			needRemoveAll = true;
		}
		if (needRemoveAll && getChildCount() > 0) {
			removeAllViews();
		}
		LoggerUtils.logDebug("AssetsCardView", "removeAllViews:" + needRemoveAll);
		dataList.clear();
		dataList.addAll(assetProfiles);
		if (assetProfiles.size() > 0) {
			int dataLength = assetProfiles.size();
			int i = 0;
			// each row shows two profiles side by side
			while (i < dataLength) {
				HorizontalCombinedView horiItemView = null;
				if (needRemoveAll) {
					horiItemView = new HorizontalCombinedView(getContext());
					horiItemView.setDefaultColor(defaultSumColor, defaultTitleColor, defaultColorEnabled);
					horiItemView.setMiddleDividerVisibility(middleDividerVisible);
				} else {
					// On the reuse path, profiles 4 and 5 (i = 4) go to child 2; that row keeps
					// the colors and middle divider it was created with.
					horiItemView = (HorizontalCombinedView) getChildAt(i / 2);
				}
				AssetProfilesModel leftModule = (AssetProfilesModel) assetProfiles.get(i);
				AssetProfilesModel rightModule = null;
				if (i + 1 < dataLength) {
					rightModule = (AssetProfilesModel) assetProfiles.get(i + 1);
				}
				horiItemView.setWidgetModules(leftModule, rightModule, hideMoney);
				if (needRemoveAll) {
					addView(horiItemView);
				}
				HorizontalItemView leftItemView = horiItemView.getLeftLayout();
				// Unbinding first stops a reused item view from keeping its binding to the
				// previous group.
				ExposureTools.unbindExposure(leftItemView);
				ExposureTools.bindExposureToGroup(leftItemView, leftItemView.getExposure(), exposureGroup);
				HorizontalItemView rightItemView = horiItemView.getRightLayout();
				ExposureTools.unbindExposure(rightItemView);
				ExposureTools.bindExposureToGroup(rightItemView, rightItemView.getExposure(), exposureGroup);
				// Only the last row hides its bottom divider: with 5 profiles, i = 4 gives 6 >= 5,
				// while i = 2 gives 4 < 5.
				if (i + 2 >= dataLength) {
					horiItemView.setBottomDividerVisibility(false);
				} else {
					horiItemView.setBottomDividerVisibility(true);
				}
				i += 2;
			}
		} else {
			return;
		}
	}
	
	public void setDefaultColor(int sumColor, int titleColor, boolean colorEnabled) {
		// Zero counts as no color and keeps the current default, while colorEnabled is always
		// overwritten.
		if (sumColor != 0) {
			defaultSumColor = sumColor;
		}
		if (titleColor != 0) {
			defaultTitleColor = titleColor;
		}
		defaultColorEnabled = colorEnabled;
		
	}
	
	public void setHasMiddleDivider(boolean visible) {
		middleDividerVisible = visible;
	}
}
