/*
 * Vertical container, inflated from a layout, that holds two HorizontalItemView cells side by side
 * plus a middle divider and a bottom divider. It forwards data and default colors to both cells.
 * It exposes each cell and lets callers set each divider's visibility and both dividers' color, so
 * the pair can be styled together. The only constructor takes a Context, so this view is built in
 * code rather than from XML attributes.
 */
package com.alipay.android.render.engine.viewcommon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.render.engine.model.AssetProfilesModel;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AULinearLayout;

public class HorizontalCombinedView extends AULinearLayout {
	private HorizontalItemView	leftItem;
	private HorizontalItemView	rightItem;
	private View				middleDivider, bottomDivider;

	public HorizontalCombinedView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.horizon_combined_view, this, true);
		leftItem = (HorizontalItemView) findViewById(R.id.left_item);
		rightItem = (HorizontalItemView) findViewById(R.id.right_item);

		middleDivider = findViewById(R.id.middle_divider);
		bottomDivider = findViewById(R.id.bottom_divider);

		// With clipping off, children can draw past their own bounds.
		this.setClipChildren(false);
		this.setOrientation(VERTICAL);
	}

	public HorizontalItemView getLeftLayout() {
		return leftItem;
	}

	public HorizontalItemView getRightLayout() {
		return rightItem;
	}

	public void setBottomDividerVisibility(boolean isShow) {
		if (isShow) {
			bottomDivider.setVisibility(View.VISIBLE);
		} else {
			bottomDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * A zero color leaves that cell's current default unchanged, as
	 * HorizontalItemView.setDefaultColor skips zeros.
	 */
	public void setDefaultColor(int titleColor, int contentColor, boolean isCommon) {
		leftItem.setDefaultColor(titleColor, contentColor, isCommon);
		rightItem.setDefaultColor(titleColor, contentColor, isCommon);
	}

	public void setDividerColor(int color) {
		middleDivider.setBackgroundColor(color);
		bottomDivider.setBackgroundColor(color);
	}

	public void setMiddleDividerVisibility(boolean isShow) {
		if (isShow) {
			middleDivider.setVisibility(View.VISIBLE);
		} else {
			middleDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置左右控件data
	 */
	public void setWidgetModules(AssetProfilesModel leftItemData, AssetProfilesModel rightItemData, boolean hideAmount) {
		// A null model makes that cell INVISIBLE, so the other cell keeps its position.
		leftItem.setData(leftItemData, hideAmount);
		rightItem.setData(rightItemData, hideAmount);
	}
}
