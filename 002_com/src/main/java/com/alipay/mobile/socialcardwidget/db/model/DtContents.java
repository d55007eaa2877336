package com.alipay.mobile.socialcardwidget.db.model;

/**
 * 一个content的标识
 */
public class DtContents {
    // 内容id
    public String contentId;
    // 内容来源
    public String contentSource;
    // 内容类型
    public String contentType;
}
