/*
 * Holds the common record of a resource: its id, version, type, file URL, MD5 checksum, size,
 * inline content and an issue note, all as public fields. The copy constructor hands every field
 * of the source to the full constructor, so both paths build the same state. toString prints all
 * eight fields and shortens long content.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model;

public abstract class AbsResourceItem {
    /**
     * Cut-off length used by toString; a 25-character fileContent prints only its first 20
     * characters, while a 20-character one prints whole.
     */
    public static final int MAX_CONTENT_LENGTH = 20;
    public String fileContent;
    public String fileMD5;
    public int fileSize;
    public String fileUrl;
    public String issueDesc;
    public String resId;
    public String resType;
    public String resVersion;

    public AbsResourceItem() {
    }

    /**
     * Reads the source's fields directly, so a null source throws NullPointerException; strings
     * are shared by reference, not duplicated.
     */
    public AbsResourceItem(AbsResourceItem source) {
        this(source.resId, source.resVersion, source.resType, source.fileMD5, source.fileUrl, source.fileContent, source.fileSize, source.issueDesc);
    }

    public AbsResourceItem(String resId, String resVersion, String resType, String fileMD5, String fileUrl, String fileContent, int fileSize, String issueDesc) {
        this.resId = resId;
        this.resVersion = resVersion;
        this.resType = resType;
        this.fileMD5 = fileMD5;
        this.fileUrl = fileUrl;
        this.fileContent = fileContent;
        this.fileSize = fileSize;
        this.issueDesc = issueDesc;
    }

    @Override
    public String toString() {
        // long file content is cut to its first MAX_CONTENT_LENGTH characters
        return "AbsResourceItem{resId='" + this.resId + "', resVersion='" + this.resVersion + "', resType='" + this.resType + "', fileMD5='" + this.fileMD5 + "', fileUrl='" + this.fileUrl + "', fileContent='" + (this.fileContent != null && this.fileContent.length() > MAX_CONTENT_LENGTH ? this.fileContent.substring(0, MAX_CONTENT_LENGTH) : this.fileContent) + "', fileSize=" + this.fileSize + "', issueDesc='" + this.issueDesc + "'}";
    }
}
