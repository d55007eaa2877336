/*
 * One subscription entry: an identity code, one expected data type and a list of types. Only the
 * list is initialized, to an empty ArrayList; the strings start null.
 */
package com.alipay.mfinwormhole.shared.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.List;

public class SubscribeItem {

    /**
     * 订阅方身份代码
     */
    public String code;

    /**
     * 期望订阅的元素
     */
    public String expectDataType;

    /**
     * 期望订阅的元素列表(用于批量场景)
     */
    public List<String> expectDataTypes = new ArrayList<String>();

    public SubscribeItem() {
        // never true; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
