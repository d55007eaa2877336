/*
 * Holds the data for one operation view of a pass: its id and type, title texts, link, the
 * operation list as objects and as JSON, and a background color int; it is Serializable, which
 * covers the list only when its elements are serializable.
 */
package com.alipay.mobile.alipassapp.ui.operation.model;

import com.alipay.mobile.android.mvp.IModel;

import java.io.Serializable;
import java.util.List;

/**
 * 操作view数据
 */
public class OperationViewModel implements IModel, Serializable {
    public String   passId; // 卡券ID
    public String   bizType; // 卡券类型
	public String trendUrl;
    public String   title;
    public String   firstTitle;
    public String   secondTitle;
    public String   altText;
    public String   url;
    public List operations; // 动码服务列表
    public String   jsonOperations; // 动码服务列表

    public int bgColor; //背景色
}
