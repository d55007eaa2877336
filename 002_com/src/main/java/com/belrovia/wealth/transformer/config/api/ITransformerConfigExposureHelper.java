/*
 * Abstract helper that exposure calculations use to find which list rows are on screen. Subclasses
 * supply the view, and both position methods read it only when it is an AdapterView, otherwise
 * returning 0.
 */
package com.belrovia.wealth.transformer.config.api;

import android.view.View;
import android.widget.AdapterView;

/**
 * 用来辅助曝光成功度计算的基类
 * 用于适配不同列表滚动情况下曝光元素所在位置的计算方法
 */
public abstract class ITransformerConfigExposureHelper {
	public abstract View getAdapterView();

	/**
	 * 获取第一个可见元素所在列表中的位置
	 */
	public int getFirstVisibleItem() {
		int firstVisibleItem = 0;
		if (getAdapterView() instanceof AdapterView) {
			firstVisibleItem = ((AdapterView) getAdapterView()).getFirstVisiblePosition();
		}
		return firstVisibleItem;
	}

	/**
	 * 获取列表中前已经显示的元素数量
	 */
	public int getVisibleItemCount() {
		int count = 0;
		AdapterView adapterView = null;
		if (getAdapterView() instanceof AdapterView) {
			adapterView = (AdapterView) (getAdapterView());
			// Both ends are inclusive, so a first position of 3 and a last of 7 gives 5 visible
			// rows.
			count = adapterView.getLastVisiblePosition() - adapterView.getFirstVisiblePosition() + 1;
		}
		return count;
	}
}
