/*
 * SMS notification carrying its type, the target phone and a raw data map.
 */
package com.alibaba.wlc.service.ldt.bean;

import java.util.Map;

public class SmsNotification {

    public Type type;
    public String phone;
    public Map data;

    public enum Type {
        VERIFY_CODE; // 验证码
    }

}
