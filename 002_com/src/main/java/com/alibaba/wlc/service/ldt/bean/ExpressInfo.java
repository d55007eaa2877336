/*
 * Holds one parcel's number, courier name and contact text.
 */
package com.alibaba.wlc.service.ldt.bean;

public class ExpressInfo {
    public String expressNo;
    public String expressName;
    public String contact;
}
