package com.alipay.android.render.engine.utils;

public class HanziUtils {
    /**
     * 判断字符串是全部是汉字,只要有一个不是汉字即返回false
     * @param name String
     * @return boolean
     */
    public static boolean isChineseOnly(String name) {
        // Uses '*', so an empty string returns true; a null name throws NullPointerException.
        return name.matches("^[\\u4e00-\\u9fa5]*$");
    }
}
