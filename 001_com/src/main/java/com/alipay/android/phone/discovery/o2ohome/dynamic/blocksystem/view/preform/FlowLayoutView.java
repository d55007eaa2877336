/*
 * A flow layout that fills the parent's width, wraps its content height and hands child creation
 * and data binding to a DynamicViewHelp. init must run first: it gives the helper the context and
 * template model, applies the container's view parameters and creates the first set of children.
 * refreshView then resizes the child set to the item count and rebinds.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.DynamicViewHelp;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.ViewParamUtil;
import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.lorrezo.android.mist.api.TemplateModel;

/**
 * Flow layout whose children are built and bound through DynamicViewHelp.
 */
public class FlowLayoutView extends O2OFlowLayout{
	
	private DynamicViewHelp dynamicViewHelp = new DynamicViewHelp();
	
	public FlowLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView(){
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	
	public void init(int num,TemplateModel templateModel,ViewParam viewParam){		
		dynamicViewHelp.init(getContext(), templateModel);
		ViewParamUtil.setContainerParam(this, viewParam);
		dynamicViewHelp.initContainer(num,this);
	}
	
	public void refreshView(DynamicAttrData attrData){
		// attrData must not be null; a null item list leaves the current children and their data
		// as they are.
		if(attrData.mItems != null){
			dynamicViewHelp.resetContainer(attrData.mItems.size(), this);
			dynamicViewHelp.refreshView(attrData);
		}	
	}
	
}
