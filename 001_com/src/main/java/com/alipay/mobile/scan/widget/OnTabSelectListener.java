/*
 * Callback that receives the index of a newly selected tab in TailFunctionBar.
 */
package com.alipay.mobile.scan.widget;

//tab选中事件
public interface OnTabSelectListener {
    void onTabSelected(int index);
}
