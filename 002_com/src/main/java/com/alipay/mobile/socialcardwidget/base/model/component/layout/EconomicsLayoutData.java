package com.alipay.mobile.socialcardwidget.base.model.component.layout;

/**
 *卡片中理财区域布局数据模型
 *
 */
public class EconomicsLayoutData extends ComponentLayoutData{
}
