/*
 * Holds the texts of one alert dialog: a title, two message lines, positive and negative button
 * labels, and an icon flag. All strings start as null and showIcon as false. AlertMessageHelper
 * fills msg1, msg2 and the buttons it needs per alert type, so title, showIcon and any unset
 * button keep these defaults.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

public class AlertMessage {


    private String msg1 = null;
    private String msg2 = null;
    private String positive = null;
    private String negative = null;
    private String title = null;

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public String getPositive() {
        return positive;
    }

    public void setPositive(String positive) {
        this.positive = positive;
    }

    public String getNegative() {
        return negative;
    }

    public void setNegative(String negative) {
        this.negative = negative;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    private boolean showIcon = false;
}
