/*
 * Plain data for an economics component: top, middle and bottom text, an action, a background
 * color and image, and a flag that hides the content.
 */
package com.alipay.mobile.socialcardwidget.base.model.component.data;

public class EconomicsComponentData extends ComponentData {
    public String mEconomicsAction;
    public String mEconomicsBottomDes;
    public boolean mEconomicsHideContent;
    public String mEconomicsMiddleContent;
    public String mEconomicsTopContent;
    public String mEconomicsWholeBgColor;
    public String mEconomicsWholeBgImg;
}
