package com.lorrezo.android.o2oadapter.api.share;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 分享数据对象
 * as relay parameter,use only for share operation
 *
 */
public class IShare$ShareConfig implements Serializable {
    public String iconUrl; //分享展示icon的url地址
    public String content; //分享的内容
    public String url; //点击链接地址
    /**
     * Raw image bytes. Serialization writes the whole array with the object.
     */
    public byte[] image; //分享的图片
    public String title; //分享的标题
    public String contentType; //类型
    public String imgUrl; //分享图片URL
    public String localImageUrl; //图片保存在本地的地址
    public String extData; //分享内容的附带数据
    /**
     * A HashMap serializes only if its keys and values are serializable. Otherwise
     * NotSerializableException is thrown.
     */
    public HashMap extraInfo; //附加信息

    public IShare$ShareConfig() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
