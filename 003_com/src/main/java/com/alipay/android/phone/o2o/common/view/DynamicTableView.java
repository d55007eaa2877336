/*
 * Lays out a list of data items as a grid of rows stacked vertically. onBind reads the item data,
 * the item template path, the column count and the package name from the properties, and numbers
 * JSONObject items with "_index". It then reuses existing row layouts, adds new horizontal rows
 * when more are needed, and hides surplus rows instead of removing them. rowLinearLayout fills one
 * row: it inflates missing cells through PutiInflater, hides extra cells, and binds each cell to
 * its item with MistViewBinder. Unused cells in a short last row are made INVISIBLE so they still
 * hold their space.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.IPutiBind;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistViewBinder;
import com.lorrezo.android.mist.core.TemplateModelImpl;

import java.util.List;
import java.util.Map;

/**
 * 表格
 */
public class DynamicTableView extends APLinearLayout implements IPutiBind{
	private static final String TAG = "DynamicTableWidget";

	private static final String ITEM_DATA_KEY = "itemData";

	private static final String ITEM_VIEW_KEY = "itemView";
	
	private static final String COLUMN_NUM = "columnNum";
	
	private static final String MONITOR_INDEX = "monitorIndex";
	
	private static final String PACKAGE_NAME = "packageName";

	public DynamicTableView(Context context) {
		super(context);
	}

	public DynamicTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 一行的解析
	 * @param rowIndex
	 * @param columnNum
	 * @param list
	 * @param linearLayout
	 */
	private void rowLinearLayout( int rowIndex, int columnNum, List<Object> list, LinearLayout linearLayout, 
			String packageName, String viewPath, Map<String, Object> datas){
		Actor actor = new Actor();
		// Example: with rowIndex 2, columnNum 3 and 7 items, index is 6 and leftIndex starts at 8,
		// then is clamped to 6, so only the first cell is bound.
		int index = rowIndex * columnNum;
		// 本行最后一项的下标
		int leftIndex = index + columnNum - 1;
		if(index < 0){
			index = 0;
		}
		if(leftIndex > list.size() - 1){
			leftIndex = list.size() - 1;
		}
		int initRowCount = linearLayout.getChildCount();
		// Cells come from the template at viewPath. The template name and monitor params are taken
		// from "_template_json" when it holds a TemplateModel; otherwise the default name and null
		// params are used.
		if(initRowCount < columnNum){
			//补齐
			String templateName = "LORREZO@DynamicTableWidget";
			Map params = null;
        	Object object = datas.get("_template_json");
        	if(object instanceof TemplateModel){
        		TemplateModel templateModel = (TemplateModel) object;
        		templateName = templateModel.getName();
        		params = ((TemplateModelImpl) templateModel.getImplement()).obtainMonitorParams();
        	}
			for(int i = initRowCount; i < columnNum; i++){
				View inflate = PutiInflater.from(getContext()).inflate(viewPath, this, false, templateName, params);
				if(inflate == null){
					LogCatLog.e(TAG, "DynamicTableWidget inflate itemview failed.");
					// Stops at the first failed inflate, so the row can end up with fewer than
					// columnNum cells; fillCount below allows for this.
					break;
				}
				linearLayout.addView(inflate);
			}
		}else{
			// Cells left over from an earlier bind with more columns are set GONE and kept for
			// reuse.
			if(initRowCount> columnNum){
				for(int i = columnNum; i < initRowCount; i++){
					//隐藏
					linearLayout.getChildAt(i).setVisibility(View.GONE);
				}
			}
		}
		//重新填充数据
		int fillCount = Math.min(linearLayout.getChildCount(), columnNum);
		// Cells past leftIndex are made INVISIBLE rather than GONE, so in a short last row the
		// filled cells keep their width and line up with the rows above.
		for(int i = 0; i < fillCount; i++){
			View childView = linearLayout.getChildAt(i);
			if(index + i <= leftIndex){
				childView.setVisibility(View.VISIBLE);
				//过滤下内部的
				int idx = index + i;
				// A null item leaves its cell visible but not rebound.
				if(list.get(idx) != null){
					MistViewBinder.from().bind(packageName, childView, list.get(idx), actor);
				}
			}else{
				//隐藏/其他
				childView.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	
	/**
	 * Sets "_index" to the item's position plus monitorIndex. If the value is missing or is not an
	 * integer, parsing throws and 1 is used. Example: with monitorIndex 5, the items get 5, 6, 7.
	 * Items that are not JSONObject are skipped.
	 */
	private void setMonitorIndex(Map<String, Object> properties, int size, List<Object> list){
		int index = 1;
		try{
			index = Integer.parseInt(String.valueOf(properties.get(MONITOR_INDEX)));
		}catch(Exception e){
			LogCatLog.i(TAG, "DynamicTableWidget monitorIndex not supply: " + e);
		}
		for(int i=0;i<size;i++){
			if(list.get(i) instanceof JSONObject){
				((JSONObject)list.get(i)).put("_index", (i + index));
			}
		}
	}
	
	@Override
	public void onBind(Map<String, Object> properties) {
		if(properties == null || properties.isEmpty()){
			return;
		}
		setOrientation(VERTICAL);
		Object objectData = properties.get(ITEM_DATA_KEY);
		Object objectViewPath = properties.get(ITEM_VIEW_KEY);
		// Hides the whole table when the data is not a List or the view path is not a String.
		if(!(objectData instanceof List) || !(objectViewPath instanceof String)){
			this.setVisibility(View.GONE);
			return;//异常数据
		}
		String columnProperty = "1";
		if(properties.get(COLUMN_NUM) instanceof String){
			columnProperty = (String) properties.get(COLUMN_NUM);
		}
		// Only a String columnNum is read, and any other type falls back to one column.
		int column = Integer.valueOf(columnProperty);
		
		String packageName = "";
		if(properties.get(PACKAGE_NAME) instanceof String){
			packageName = (String) properties.get(PACKAGE_NAME);
		}
		List<Object> list = (List<Object>) objectData;
		int size = list.size();
		// An empty list, an empty package name or an empty view path also hides the table.
		if(size == 0 || StringUtils.isEmpty(packageName) || StringUtils.isEmpty((String)objectViewPath)){
			this.setVisibility(View.GONE);
			return;
		}
		this.setVisibility(View.VISIBLE);
		//设置positon
		setMonitorIndex(properties, size, list);
		//判断view大小
		int initRowCount = getChildCount();
		// Example: 7 items in 3 columns give ceil(7/3) = 3 rows.
		int dataRowCount = (int) Math.ceil(size * 1.0 / column);
		int initMinCount = Math.min(dataRowCount, initRowCount);
		//填充重复利用
		for(int i = 0; i < initMinCount; i++){
			// Existing children that are not LinearLayout are skipped and not filled.
			if(getChildAt(i) instanceof LinearLayout){
				LinearLayout linearLayout = (LinearLayout) getChildAt(i);
				linearLayout.setVisibility(VISIBLE);
				//处理列数据填充
				rowLinearLayout(i, column, list, linearLayout, packageName, (String) objectViewPath, properties);
			}
		}
		if(initRowCount < dataRowCount){
			for(int i = initRowCount; i < dataRowCount; i++){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LinearLayout linearLayout = new LinearLayout(getContext());
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setLayoutParams(layoutParams);
				addView(linearLayout);
				rowLinearLayout(i, column, list, linearLayout, packageName, (String) objectViewPath, properties);
			}
		}else if(initRowCount > dataRowCount){
			// Rows beyond the needed count are set GONE and kept, so a later bind with more data
			// can reuse them.
			for(int i = dataRowCount; i < initRowCount; i++){
				//隐藏处理
				getChildAt(i).setVisibility(View.GONE);
			}
		}
	}

}
