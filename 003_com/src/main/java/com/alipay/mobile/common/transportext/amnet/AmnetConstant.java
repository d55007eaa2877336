/*
 * Holds shared string keys for the Amnet layer: an extension-info key whose value "z" marks zstd
 * compression support, and a key that names report message data.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

/** 
 * Amnet 常量
 **/
public class AmnetConstant {

    /**
     * 扩展信息键
     */
    public static final String KEY_SUPPORT_ZSTD = "mmtp-ext-echo-c";
    /**
     * 扩展信息键值：表示支持zstd压缩
     */
    public static final String VAL_SUPPORT_ZSTD = "z";

    /**
     * reportMsg数据键
     */
    public static final String KEY_REPORT_MSG_DATA = "report_msg_data";

    public AmnetConstant() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
