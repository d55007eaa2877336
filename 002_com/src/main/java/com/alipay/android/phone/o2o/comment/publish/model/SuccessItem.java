/*
 * Holds a comment string and an untyped ad payload, set through the two-argument constructor or
 * through setters, with no checks.
 */
package com.alipay.android.phone.o2o.comment.publish.model;

public class SuccessItem {
    /**
     * Typed as Object, so readers must cast it to whatever type the producer stored.
     */
    private Object adData;
    private String scanComment;

    public SuccessItem() {
    }

    public SuccessItem(String scanComment, Object adData) {
        this.scanComment = scanComment;
        this.adData = adData;
    }

    public Object getAdData() {
        return adData;
    }

    public String getScanComment() {
        return scanComment;
    }

    public void setAdData(Object adData) {
        this.adData = adData;
    }

    public void setScanComment(String scanComment) {
        this.scanComment = scanComment;
    }
}
