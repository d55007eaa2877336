package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

/**
 * One file that a release run fetches: its name, where to download it (or its content inline,
 * Base64), its md5 (null skips the check) and its type, which names the folder it is saved in.
 */
public class ResourceInfo {
    public String fileName;
    public String fileUrl;
    public String fileContent;
    public String md5;
    public String type;

    public ResourceInfo(String fileName, String fileUrl, String fileContent, String md5, String type) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.fileContent = fileContent;
        this.md5 = md5;
        this.type = type;
    }
}
