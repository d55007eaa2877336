/*
 * Stacks rows vertically, with a SplitViewAdapter creating the rows and binding data.
 * buildViewContent makes the adapter and builds rows for the first count. refreshView rebuilds
 * rows only when the item count differs from the adapter's display count, then binds the data.
 * buildViewContent must run first, since the adapter is created there.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.CommonVerticalView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.adapter.SplitViewAdapter;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.ViewParamUtil;
import com.lorrezo.android.mist.api.TemplateModel;

/**
 * 纵向紧凑排列，即全部填充屏幕
 */
public class SplitVerticalView extends CommonVerticalView {
	private SplitViewAdapter mViewAdapter;
    DynamicAttrData attrData;
	public SplitVerticalView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	public SplitVerticalView(Context context) {
		super(context);

	}
	@Override
	public ViewGroup buildViewContent(int dataSize, TemplateModel templateModel,String modelName, ViewParam containerViewParam, Object... params) {
		ViewParamUtil.setContainerParam(this, containerViewParam);
		mViewAdapter =	new SplitViewAdapter(getContext(),templateModel);
		createNewView(dataSize);
		return  this;
	}

	public void createNewView(int displayCount) {
		int dataLineCount = mViewAdapter.getLineCount(displayCount);
		int viewLineCount = mViewAdapter.getLineCount();
		// Adds the missing rows, or drops surplus rows from the end by removing this view's last
		// child and one adapter template view per row: needing 2 rows with 4 present removes 2.
		if(dataLineCount > viewLineCount){
			for(int i = 0;i < dataLineCount - viewLineCount;i++){
				addView(mViewAdapter.createRowView());
			}
		}else{
			int count = viewLineCount;
			while (count > dataLineCount){
				removeViewAt(getChildCount() - 1);
				mViewAdapter.removeTemplateView();
				--count;
			}
		}
		// Runs after every add or remove, passing the new count to the adapter.
		mViewAdapter.refreshViewSite(displayCount);
    }


    public void doRefresh(DynamicAttrData data) {
        mViewAdapter.bindViewData(data);
    }
    @Override
    public void refreshView(DynamicAttrData data){
        // Skips the same data object by reference and data without items.
        if(data == this.attrData || data.mItems == null){
            return;
        }
        this.attrData = data;
        int dataSize = data.mItems.size();
        if(dataSize != mViewAdapter.getDisplayCount()){
            createNewView(dataSize);
        }
        doRefresh(data);
    }
}
