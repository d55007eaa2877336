/*
 * Extends the resource record with a second set of file fields (content, MD5, size, URL) and a
 * status. The copy constructor fills the inherited fields through the parent copy first, then the
 * new ones. toString wraps the parent's text and shortens diffContent the same way.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model;

public abstract class BaseResourceItem extends AbsResourceItem {
    public String diffContent;
    public String diffMD5;
    public int diffFileSize;
    public String diffUrl;
    /**
     * An Integer rather than int, so it stays null until set and toString then prints null.
     */
    public Integer resStatus;

    public BaseResourceItem() {
    }

    public BaseResourceItem(BaseResourceItem source) {
        super(source);
        this.resStatus = source.resStatus;
        this.diffMD5 = source.diffMD5;
        this.diffUrl = source.diffUrl;
        this.diffContent = source.diffContent;
        this.diffFileSize = source.diffFileSize;
    }

    @Override
    public String toString() {
        // The literal 20 matches MAX_CONTENT_LENGTH, so both content fields are cut at the same
        // length.
        return "BaseResourceItem{" + super.toString() + ", resStatus='" + this.resStatus + "', diffMD5='" + this.diffMD5 + "', diffUrl='" + this.diffUrl + "', diffContent='" + (this.diffContent != null && this.diffContent.length() > 20 ? this.diffContent.substring(0, 20) : this.diffContent) + "', diffFileSize='" + this.diffFileSize + "'}";
    }
}
