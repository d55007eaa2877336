package com.alipay.mobile.egg;

/**
 * 彩蛋的展示类型；EggEffect 默认是图片彩蛋
 */
public enum EggType {
    Image
}
