/*
 * Mutable bag of share-dialog fields, plus the logo and pass key that PassShareManager.share
 * passes to the present task.
 */
package com.alipay.mobile.alipassapp.ui.list;

public final class ShareInfo2 {
    public boolean needPwd = false;
    public int type = 4;
    public String logo;
    public boolean showExtraWord = false;
    public String thumb;
    public String title;
    public String subTitle;
    public String description;
    public String passKey;
}
