/*
 * Plain data for a notice bar: an action plus prefix and suffix text.
 */
package com.alipay.mobile.socialcardwidget.base.model.component.data;

public class NoticeBarComponentData extends ComponentData {
    public String mAction;
    public String mPrefix;
    public String mSuffix;
}
