/*
 * Holds the share-dialog display fields, the task's shareId and shareUrl, and the needRefreshList
 * flag for the request.
 */
package com.alipay.mobile.alipassapp.ui.list;

public final class ShareParams {
    public int type = 4;
    public String thumb;
    public String title;
    public String subTitle;
    public String description;
    public boolean showExtraWord = false;
    public boolean needRefreshList = false;

    public String shareId;
    public String shareUrl;
}
