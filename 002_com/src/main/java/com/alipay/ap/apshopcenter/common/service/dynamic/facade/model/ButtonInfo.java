package com.alipay.ap.apshopcenter.common.service.dynamic.facade.model;

public class ButtonInfo {

    /** BACK BLUE WHITE RECOMMEND </br>
     *（废弃）粉底色、【电话】按钮属于 RECOMMEND</br>
     * 蓝底色、【取单】按钮属于 BLUE</br>
     * 白底色属于 WHITE
     * 白底色属于 BACK
     */
    public String type;
    public String jumpUrl;
    /**
     * normalImg and pressedImg hold the two visual states of one button.
     */
    public String normalImg;
    public String pressedImg;

}
