package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.model;

import java.io.Serializable;

/**
 * Serializable bean with public string fields for a tab's open flag and its image URLs and colors
 * in normal and pressed states.
 */
public class O2oIntlTabImgBean implements Serializable {

    /**
     * 打开标志
     */
    public String openFlag;

    /**
     * 默认图片
     */
    public String normalImgUrl;

    /**
     * 按压态图片
     */
    public String pressedImgUrl;

    /**
     * 默认态颜色
     */
    public String normalColor;

    /**
     * 按压态颜色
     */
    public String pressedColor;

}
