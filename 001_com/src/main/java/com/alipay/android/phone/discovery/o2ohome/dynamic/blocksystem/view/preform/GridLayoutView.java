/*
 * Lays out items as a grid: a vertical stack of rows, each a horizontal layout of equally weighted
 * template views, one per column. buildViewContent reads the column count and fill flag and builds
 * rows for the first item count. refreshView grows the rows when the count changes, reruns the
 * visibility pass and binds each item to its cell. Rows are never removed, only hidden, and
 * buildViewContent must run first since it sets the column count.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.PreformBaseAction;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.ViewParamUtil;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格形View
 * 需求：
 * 1，横向列数由协议定义
 * 2，可选项，横向数据不足的，是否拉伸
 * 3，数据可能是动态的
 */
public class GridLayoutView extends LinearLayout implements PreformBaseAction {
	private int mColumn;// 列数
	private List<ReusedViewUnit> mLines = new ArrayList<ReusedViewUnit>();//View复用队列
	private int mTotalSize;// 总大小
	private boolean mFillHorizon;// 是否填充横向
	private TemplateModel model;

	final public static String POSITION = "position";
	final public static String COLUMN = "column";
	final public static String SIZE = "size";
	final public static String FILL_HORIZON = "fillHorizon";
	/**
	 * Last data passed to refreshView, compared by reference.
	 */
	DynamicAttrData attrData;
	
	public GridLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView(){
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	private LinearLayout buildRowView(TemplateModel model,int columnNum){
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		List<TemplateView> views = new ArrayList<TemplateView>();
		for(int i= 0; i < columnNum; i++){
			TemplateView templateView = new TemplateView(getContext());
			templateView.init(model);
			linearLayout.addView(templateView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f));
			views.add(templateView);		
		}
		mLines.add(new ReusedViewUnit(linearLayout, views));
		return linearLayout;
	}
	
	
	private void resetLastLine() {
		//数据不足的时候，复用以及数据不足的处理
		int totalLine = (mTotalSize - 1) / mColumn;// 总共行数
		int lineCount = mLines.size();
		final int or = mTotalSize % mColumn;
		for(int i = 0;i < lineCount;i++){
			if(i <= totalLine){
				mLines.get(i).mRowView.setVisibility(View.VISIBLE);
			}else{
				mLines.get(i).mRowView.setVisibility(View.GONE);
			}
		}
		if(mLines == null || lineCount <= totalLine){
			return;
		}
		final List<TemplateView>  currentLineViews = mLines.get(totalLine).mViews;
		// Hides cells from index or onward in the last row. With 5 items in 2 columns only cell 1
		// is hidden: INVISIBLE without filling, so the lone item keeps its column width, or GONE
		// with filling, so it stretches. When or is 0 the whole last row is set GONE, and
		// bindViewData shows again each cell that gets data.
		for(int i = mColumn;i > or;){
			if(!mFillHorizon && or !=0 ){
				currentLineViews.get(i - 1).setVisibility(View.INVISIBLE);
			} else{
				currentLineViews.get(i - 1).setVisibility(View.GONE);
			}
			--i;
		}
	}

	public void bindViewData(DynamicAttrData data) {
		if (data.mItems != null) {
			int dataSize = data.mItems.size();
			int viewSize = mLines.size() * mColumn;
			// Item i goes to row i / mColumn, cell i % mColumn: with 2 columns, item 5 lands in
			// row 2, cell 1.
			int needSize = Math.min(viewSize,dataSize);
			for(int i = 0;i < needSize;i++){
				final int lineNum = i / mColumn;
				final int index = i % mColumn;
				JSONObject object = data.mItems.getJSONObject(i);
				final TemplateView templateView = mLines.get(lineNum).mViews.get(index);
				templateView.setVisibility(View.VISIBLE);// 声明可见
				// 加入数据
				addDrawDataForResolver(object,i);
				templateView.bind(object);
			}
		}
	}

	// 页面数据变换
	private void changeViewSite(int dataSize) {
		int viewSize = mLines.size() * mColumn;
		if (dataSize > viewSize) {
			// With 2 rows of 2 cells and 7 items, (7-4-1)/2 = 1, and the inclusive loop adds 2
			// rows, giving 8 cells.
			int addLine = (dataSize - viewSize - 1) / mColumn;
			for (int i = 0; i <= addLine; i++) {
				addView(buildRowView(model, mColumn));
			}
		}
	}

	private void initCompareParam(int column, int totalSize, boolean fillHorizon,TemplateModel templateModel) {
		this.mColumn = column;
		this.mTotalSize = totalSize;
		this.mFillHorizon = fillHorizon;
		this.model = templateModel;
	}

	@Override
	public ViewGroup buildViewContent(int totalSize, TemplateModel templateModel, String modelName,ViewParam containerViewParam, Object... params) {
		// Two columns and no filling apply unless params holds at least an Integer column count
		// and a Boolean fill flag; the column count must not be zero.
		int column = 2;
		boolean fillHorizon = false;
		if (params != null && params.length >= 2) {
			column = (Integer) params[0];
			fillHorizon = (Boolean) params[1];
		}
		ViewParamUtil.setContainerParam(this, containerViewParam);
		initCompareParam(column, totalSize, fillHorizon, templateModel);
		// 5 items in 2 columns gives (5-1)/2 = 2, so the inclusive loop builds 3 rows.
		int lineCount = (totalSize - 1) / column;
		for (int i = 0; i <= lineCount; i++) {
			addView(buildRowView(templateModel, column));
		}
		resetLastLine();
		return this;
	}
	

	/**
	 * 布局解析类，通过此类转换数据
	 */
	private void addDrawDataForResolver(JSONObject draw,int index) {
		// The bound template receives its position and the grid's column count, item total and
		// fill flag through these keys.
		if (draw != null) {
			draw.put(POSITION, index);
			draw.put(COLUMN, mColumn);
			draw.put(SIZE, mTotalSize);
			draw.put(FILL_HORIZON, mFillHorizon);
		}
	}


	@Override
	public void refreshView(DynamicAttrData attrData) {
		if(attrData == this.attrData || attrData.mItems == null){
			return;
		}
		this.attrData = attrData;
		int dataSize = attrData.mItems.size();
		// Rows and visibility are redone only when the count changes; otherwise the existing cells
		// are simply rebound.
		if (dataSize != mTotalSize) {
			mTotalSize = dataSize;
			changeViewSite(dataSize);
			resetLastLine();
		}
		bindViewData(attrData);
		
	}

	/**
	 * 单行View布局单元
	 * 用于复用队列
	 * A line of the reused view
	 */
	class ReusedViewUnit {
	    public LinearLayout mRowView;
	    public List<TemplateView> mViews;
	    public ReusedViewUnit(LinearLayout mRowView, List<TemplateView> mViews) {
	        this.mRowView = mRowView;
	        this.mViews = mViews;
	    }
	}

}
