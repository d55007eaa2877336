package com.alipay.mobile.socialcardwidget.base.model.component.layout;

/**
 *卡片中广告（推荐）区域布局数据模型
 *
 */
public class RecommendationLayoutData extends ComponentLayoutData{
}
