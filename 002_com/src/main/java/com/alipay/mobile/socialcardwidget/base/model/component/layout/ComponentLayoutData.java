/*
 * Holds a component's layout order index and its four outer paddings in pixels, each of which
 * starts at zero.
 */
package com.alipay.mobile.socialcardwidget.base.model.component.layout;

/**
 *卡片布局数据模型
 *
 */
public class ComponentLayoutData {
    /**
     * 组件排版序号
     */
    public int mLayoutIndex;

    /**
     * 填充大小 由左到右上到下
     */
    public int mWholePaddingLeftByPx = 0;
    public int mWholePaddingTopByPx = 0;
    public int mWholePaddingRightByPx = 0;
    public int mWholePaddingBottomByPx = 0;
}
