/*
 * Serializable record of one A/B test assignment: group, test name, bucket name and bucket id,
 * filled through the three-argument constructor or the public fields.
 */
package com.alipay.android.phone.mobilesdk.abtest.model;

import java.io.Serializable;

public class ABConfigLogInfo implements Serializable {
    private static final long serialVersionUID = -1929936046127675585L;
    public String bucketId;
    public String bucketName;
    public String group;
    public String testName;

    public ABConfigLogInfo() {
    }

    public ABConfigLogInfo(String group, String testName, String bucketName) {
        this.group = group;
        this.testName = testName;
        this.bucketName = bucketName;
    }

    /**
     * The text lists only testName, bucketName and group; bucketId never appears in it.
     */
    public String toString() {
        return "ABConfigLogInfo{testName='" + this.testName + '\'' + ", bucketName='" + this.bucketName + '\'' + ", group='" + this.group + '\'' + '}';
    }
}
