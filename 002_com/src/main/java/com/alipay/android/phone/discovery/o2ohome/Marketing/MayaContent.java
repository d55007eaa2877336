/*
 * Serializable holder pairing a content type string with a Maya Config.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import com.alipay.android.phone.o2o.maya.Config;

import java.io.Serializable;

public class MayaContent implements Serializable {
    public String type;
    public Config maya;
}
