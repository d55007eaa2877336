/*
 * Contract for a group cell in a template. On top of Cell it adds view creation, getting and
 * setting a list of group data, sticky and popup state, group position, a button listener,
 * exposure, a show size, and pause, resume and destroy callbacks. BaseGroupCell supplies defaults
 * for part of it.
 */
package com.belrovia.wealth.transformer.cellinterface;

import android.view.View;

import java.util.List;

public interface GroupCell extends Cell{
    /**
     * 刷新Cell内容
     */
	public void onRefresh();

    /**
     * 返回GroupCell对应的View对象
     */
	public View onDisplay(View convertView);

    /**
     * 获取GroupCell内部数据
     */
	public List getGroupCellData();

    /**
     * 设置GroupCell内部数据
     * @param data
     */
    public void setGroupCellData(List data);

    /**
     * 获取悬浮状态对应的View
     * @return
     */
	public View getStickyView();

    /**
     * 设置悬浮
     */
    public void setSticky(boolean sticky);

    /**
     * 设置Cell对应的Postion
     * @param groupPosition
     */
	public void setGroupPosition(int groupPosition);

    /**
     * PopupCellView初始化回调
     */
	public void initPopupView(View popmenu);

    /**
     * GroupCell显示Popup状态回调
     */
	public void popupView();

    /**
     * GroupCell隐藏Popup状态回调
     */
	public void hidePopupView();

    /**
     * 设置按钮监听
     * @param listener 按钮点击及状态变化的回调
     */
    public void setButtonListener(GroupListButtonListener listener);

    public void doExposure();

    /**
     * BaseGroupCell stores this value in mShowSize for subclasses to read.
     */
    public void setShowSize(int parentChildShowSize);

    public void onDestroy();

    public void onPause();

    public void onResume();
}
