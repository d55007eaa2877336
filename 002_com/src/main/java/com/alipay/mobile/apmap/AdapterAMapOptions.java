/*
 * Gives the logo position code for the bottom-right corner, which is 2 under either map SDK.
 */
package com.alipay.mobile.apmap;

import com.alipay.mobile.apmap.util.AdapterUtil;

public class AdapterAMapOptions {
    public static int getlogoPostitionBottomRight() {
        // 两种地图SDK返回同一个值
        if (AdapterUtil.is2dMapSdk()) {
            return 2;
        } else {
            return 2;
        }
    }
}
