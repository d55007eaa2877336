/*
 * Shows a row of template items that scrolls sideways once there are more items than a threshold.
 * All children sit in one horizontal LinearLayout inside the scroll view and are created and
 * rebound through a DynamicViewHelp. buildViewContent reads the scroll bar flag, threshold and
 * item width from params, then builds the children with widths from getParams. refreshView resets
 * the scroll position, resizes the child set and rebinds.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.DynamicViewHelp;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.PreformBaseAction;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.ViewParamUtil;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.lorrezo.android.mist.api.TemplateModel;

/**
 * 1，横向滚动
 * 2，可以完全展示canScrollNum的子节点
 */
public class HorizonScrollLayoutView extends HorizontalScrollView implements PreformBaseAction {
	
	private DynamicViewHelp dynamicViewHelp = new DynamicViewHelp();
	//不滚动的横坐标child个数
	private int canScrollNum = 3;
	TemplateModel model;
	//可滚动时子节点的宽度（px）
	private int itemWidth;
	private LinearLayout mLinearLayout;
	DynamicAttrData attrData;
	
	public HorizonScrollLayoutView(Context context) {
		super(context);
		initView();		
	}
	
	public HorizonScrollLayoutView(Context context, AttributeSet attrs) {
		super(context,attrs);
		initView();		
	}
	
	private  void initView(){	
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));			
		setFillViewport(true);
		mLinearLayout = new LinearLayout(getContext());		
		mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		setHorizontalScrollBarEnabled(false);
		addView(mLinearLayout,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));			
	}

	/**
	 * Up to canScrollNum items share the screen width minus the row's horizontal padding; for
	 * example, 1080 px over 3 items gives 360 px each, so nothing scrolls. More items each get
	 * itemWidth and can overflow the screen. Math.max keeps 0 items from dividing by zero.
	 */
	private LinearLayout.LayoutParams getParams(int num){	
		if(num > canScrollNum){
			return new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		}else{
			final int paddingW = mLinearLayout.getPaddingLeft() + mLinearLayout.getPaddingRight();
			final int width = (CommonUtils.getScreenWidth() - paddingW) / Math.max(num, 1);
			return new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		}		
	}
	
	@Override
	public ViewGroup buildViewContent(int num, TemplateModel templateModel,String modelName, ViewParam containerViewParam, Object... params) {
		// params must hold a Boolean scroll bar flag, an Integer threshold and an Integer item
		// width in dp, in that order.
		setHorizontalScrollBarEnabled((Boolean)params[0]);
		canScrollNum = (Integer)params[1];
		itemWidth = CommonUtils.dp2Px((Integer)params[2]);
		model = templateModel;
		dynamicViewHelp.init(getContext(), templateModel);
		ViewParamUtil.setContainerParam(this, containerViewParam);
		dynamicViewHelp.initContainer(num,mLinearLayout,getParams(num));
		return this;
	}
	
	
	@Override
	public void refreshView(DynamicAttrData attrData) {
		// If this is the same data object by reference, or it has no items, the current children
		// are kept.
		if(attrData == this.attrData || attrData.mItems == null){
			return;
		}
		this.attrData = attrData;
		// Starts new data from the left edge instead of the old scroll offset.
		scrollTo(0, 0);
		int size = attrData.mItems.size();
		dynamicViewHelp.resetContainer(size,mLinearLayout,getParams(size));
		dynamicViewHelp.refreshView(attrData);
	}


}
