/*
 * Serializable entry of group, artifact and version strings plus file and patch names, URLs, MD5
 * values, patch type and patch content.
 */
package com.alipay.mobileappcommon.biz.rpc.repair.model;

import java.io.Serializable;

public class BundleInfo implements Serializable {
    public String groupId;
    public String artifactId;
    public String bundleVersion;
    public String fileName;
    public String fileUrl;
    public String fileMd5;
    public String patchType;
    public String patchName;
    public String patchUrl;
    public String patchMd5;
    public String patchContent;
}
