/*
 * Serializable element of ClientRepairResult.patchList holding file name, URL, content and MD5
 * strings.
 */
package com.alipay.mobileappcommon.biz.rpc.repair.model;

import java.io.Serializable;

public class PatchInfo implements Serializable {
    public String fileContent;
    public String md5;
    public String fileName;
    public String fileUrl;

}
