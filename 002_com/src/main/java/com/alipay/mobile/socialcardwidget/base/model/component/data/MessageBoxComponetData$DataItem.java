package com.alipay.mobile.socialcardwidget.base.model.component.data;

/**
 * Plain text holder; each string starts null and nothing is validated.
 */
public class MessageBoxComponetData$DataItem {
    public String LDesc;
    public String LTitle;
    public String RDesc;
}
