package com.lorrezo.android.o2oadapter.api.share;

import android.content.Context;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;
import java.io.Serializable;

/**
 * 分享模块
 */
public interface IShare {

    /**
     * Implicitly public static final, and set once on interface initialization. Each SHARE_TYPE
     * constant further down is a single distinct bit, from 1 << 1 = 2 to 1 << 13 = 8192. Several
     * types can therefore be combined with | and tested with &.
     */
    Class<?> sInjector = begin$sInjector();

    // always String.class; the other branch only keeps a reference to ClassVerifier
    static Class<?> begin$sInjector(){
        Class<?> c;
        if (Boolean.TRUE) {
            // Boolean.TRUE unboxes to true, so c is always String.class.
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /** 分享类型:短信 */
    int SHARE_TYPE_SMS = 1 << 1;
    /** 分享类型:新浪微博 */
    int SHARE_TYPE_WEIBO = 1 << 2;
    /** 分享类型:微信 */
    int SHARE_TYPE_WEIXIN = 1 << 3;
    /** 分享类型:微信朋友圈 */
    int SHARE_TYPE_WEIXIN_TIMELINE = 1 << 4;
    /** 分享类型:复制链接 */
    int SHARE_TYPE_LINKCOPY = 1 << 5;
    /** 分享类型:来往  */
    int SHARE_TYPE_SELROVEL = 1 << 6;
    /** 分享类型:来往好友 */
    int SHARE_TYPE_SELROVEL_TIMELINE = 1 << 7;
    /** 分享类型:qq空间 */
    int SHARE_TYPE_QZONE = 1 << 8;
    /** 分享类型:qq */
    int SHARE_TYPE_QQ = 1 << 9;
    /** 分享类型:通讯录 */
    int SHARE_TYPE_CONTACT = 1 << 10;
    /** 分享类型:通讯录 */
    int SHARE_TYPE_CONTACT_TIMELINE = 1 << 11;
    /** 分享类型:钉钉 */
    int SHARE_TYPE_DINGDING = 1 << 12;
    /** 分享类型:群组 */
    int SHARE_TYPE_GROUP = 1 << 13;
    /** 分享类型:全部 */
    int SHARE_TYPE_ALL = 0x3FFE;

    /**
     * 展示分享面板
     * @param context  上下文
     * @param shareView   分享界面
     * @param titlebarView   TitleBar视图
     * @param title  标题
     * @param extraInfo  预留字段
     * @param mShareConfig  带入数据
     * @param bizType   业务类型
     * @param shareType  分享类型
     * @param shareListener  分享事件回调
     */
    void share(final Context context, final View shareView, final View titlebarView, final String title,
               final HashMap extraInfo, final IShare.ShareConfig mShareConfig,
               final String bizType, final HashMap shareType, final IShare.ShareListener shareListener);

    /**
     * 展示分享面板
     * @param context  上下文
     * @param shareView   分享界面
     * @param title  标题
     * @param extraInfo  预留字段
     * @param mShareConfig  带入数据
     * @param bizType   业务类型
     * @param shareType  分享类型
     * @param shareListener  分享事件回调
     */
    void share(final Context context, final View shareView, final String title,
               final HashMap extraInfo, final IShare.ShareConfig mShareConfig,
               final String bizType, final HashMap shareType, final IShare.ShareListener shareListener);

    /**
     * 分享数据对象
     * as relay parameter,use only for share operation
     *
     */
    public static class ShareConfig implements Serializable {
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

        public ShareConfig() {
            // never runs; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    public static abstract class ShareListener {
        public ShareListener() {
            // never runs; only keeps a reference to ClassVerifier
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        abstract public void onShareItemSelected(int passerId, String bizType);

        /**
         * Does nothing unless overridden, so subclasses need only implement onShareItemSelected.
         */
        public void onClose() {
        }
    }
}
