/*
 * Stacks one FlowStepView per FlowResult vertically, tags each with a position code for its place
 * in the sequence, and spaces each row after the first from the one above.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.template.model.FlowResult;
import com.alipay.mobile.commonui.widget.APLinearLayout;

import java.util.List;

/**
 * flow结果试图
 */
public class FlowResultView extends APLinearLayout {
	
	public FlowResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FlowResultView(Context context) {
		super(context);
		init();
	}

	private void init() {
		this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.setOrientation(LinearLayout.VERTICAL);
	}
	
	public void clearFlows() {
		this.removeAllViews();
	}
	
	/**
	 * 设置流程集合
	 */
	public void setFlows(List<FlowResult> flows) {
		// A null list is ignored, and existing rows are kept, so callers replace the flows by
		// calling clearFlows first.
		if (flows != null) {
			// A lone flow gets code 3. Otherwise the first gets 0, the last 2 and the rest 1, so 4
			// flows give 0, 1, 1, 2; an empty list adds nothing.
			if (flows.size() == 1) {
				flows.get(0).setPosition(3);
				addFlow(flows.get(0),false, false);
			} else {
				for (int i = 0; i < flows.size(); i++) {
					FlowResult f = flows.get(i);
					if (i == 0) {
						f.setPosition(0);
					} else if (i == flows.size() - 1) {
						f.setPosition(2);
					} else {
						f.setPosition(1);
					}
					// A row after one with 3 or more subtitles is built lengthened and gets the
					// lengthen top margin.
					if (i > 0 && flows.get(i-1).subTitles != null && flows.get(i-1).subTitles.size() >= 3) {
						addFlow(f, i > 0, true);
					} else {
						addFlow(f, i > 0, false);
					}
					
				}
			}
			
		}
	}

	/**
	 * The margin flag adds a top margin sized by isLengthen; the first row gets none.
	 */
	private void addFlow(FlowResult flow, boolean hasMarginBottom, boolean isLengthen) {
		FlowStepView flowStepView = new FlowStepView(getContext());
		flowStepView.setFlowResult(flow, isLengthen);
		LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (hasMarginBottom) {
			if (isLengthen) {
				lp.topMargin = getResources().getDimensionPixelSize(R.dimen.flow_step_view_lengthen_margin_top);
			} else {
				lp.topMargin = getResources().getDimensionPixelSize(R.dimen.flow_step_view_normal_margin_top);
			}
		}
		this.addView(flowStepView, lp);
	}
}
