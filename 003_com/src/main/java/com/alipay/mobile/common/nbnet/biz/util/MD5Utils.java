package com.alipay.mobile.common.nbnet.biz.util;

import com.alipay.mobile.common.utils.MD5Util;

import java.io.File;

/**
 * MD5 of an upload's content as lower-case hex, or null when it can't be read.
 */
public class MD5Utils {

    public static String md5Hex(File file) {
        return MD5Util.getFileMD5String(file);
    }

    public static String md5Hex(byte[] data) {
        return data == null ? null : MD5Util.getMD5String(data);
    }
}
