/*
 * Defines string message codes for map components, currently only the geofence-initialization
 * code.
 */
package com.alipay.mobile.map.msg;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 消息码
 */
public class MsgCodeConstants {
    /**
     * 电子围栏初始化
     */
    public static final String GEOFENCE_INIT = "com.alipay.mobile.map.msg.geofence.init";

    public MsgCodeConstants() {
        // Boolean.FALSE unboxes to false, so this body never runs and only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
