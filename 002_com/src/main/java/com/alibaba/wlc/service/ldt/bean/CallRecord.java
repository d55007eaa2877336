/*
 * Describes one call-log entry as a phone-number request, adding call and ring durations, time,
 * local number, call type and origin flags.
 */
package com.alibaba.wlc.service.ldt.bean;

public class CallRecord extends PhoneNumberRequest {

    public Integer callDuration;
    public Integer ringDuration;
    public String time;
    public String localNumber;
    public Integer callType;
    public Object inContact;
    public Boolean fromSms;  //是否来自短信识别预警

    public CallRecord() {}

    public CallRecord(String remoteNumber) {
        this.remoteNumber = remoteNumber;
    }

}
