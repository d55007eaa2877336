package com.alipay.mobile.socialcardwidget.businesscard.common;

/**
 * 常量类
 * 
 */
public class CommonParams {
    // 社交卡片文本最大行数
    public static final int SOCIAL_MAX_TEXT_LINES = 6;
}
