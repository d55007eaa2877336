/*
 * Adds a message text size in dp and a line spacing value to the common layout fields.
 */
package com.alipay.mobile.socialcardwidget.base.model.component.layout;

/**
 *卡片中文字区域布局数据模型
 *
 */
public class MessageBoxLayoutData extends ComponentLayoutData{
    /**
     *内容文字大小，单位DP
     */
    public float mMessageTextSizeDp;
    public int mMessageLineSpace;
}
