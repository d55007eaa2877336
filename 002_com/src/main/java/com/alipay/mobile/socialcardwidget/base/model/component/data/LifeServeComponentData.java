/*
 * Plain data for a life service component: titles, a subtitle logo, an image, an action, and a
 * label with its text and colors.
 */
package com.alipay.mobile.socialcardwidget.base.model.component.data;

public class LifeServeComponentData extends ComponentData {
    public String mAction;
    public String mImage;
    public String mLabelColor;
    public String mLabelText;
    public String mLabelTextColor;
    public String mSubTitle;
    public String mSubTitleLogo;
    public String mThirdTitle;
    public String mTitle;
}
