/*
 * Describes one virtual card as public mutable fields: type, title and function strings,
 * timestamps kept as strings, NFC support, and nested style, link, dynamic and menu settings. The
 * outer class and every nested class implement Serializable. Java serialization needs this because
 * the outer object holds StyleConfig, ExtInfo and DynamicConfig instances and would otherwise fail
 * with NotSerializableException.
 */
package com.alipay.android.phone.wallet.buscode.dao;

import java.io.Serializable;
import java.util.List;

/**
 * 虚拟卡信息
 *
 */
public class VirtualCardInfo implements Serializable {
    public String cardType;
    public String cardTitle;
    /**
     * Raw List, so the element type is not checked at compile time and readers must cast each
     * element.
     */
    public List cardModels;
    public String gmtCreate;
    public String gmtModified;
    public StyleConfig styleConfig;
    /**
     * Primitive boolean, so it reads false until set, while the object fields here start as null.
     */
    public boolean nfcSupported;
    /**
     * Also a raw List; its element type is decided by whatever code fills it.
     */
    public List cardScenes;
    public String functionType;
    public ExtInfo extInfo;
    public List menuConfig;
    public VirtualCardInfo.DynamicConfig dynamicConfig;
    public List downgradedFunctions;

    /**
     * 虚拟卡模型
     */
    public static class CardModel implements Serializable {
        public String cardNo;
        public String genCodeSwitch;
        public String gmtCreate;
    }

    /**
     * 卡支持的场景
     */
    public static class CardScene implements Serializable {
        public String cardType;
        public String sceneCode;
        public String subSceneCode;
        public String subCodeName;
        public String extInfo;

    }

    public static class DynamicConfig implements Serializable {
        public String bubble;
        public String insurance;
    }

    /**
     * 其他扩展信息
     * for extInfo#cardDetailUrl 卡详情页面
     * for extInfo#cardApplyUrl  卡申请页面的url
     * for extInfo#realtimeBusLineUrl 实时公交的路线H5页
     * for extInfo#realtimeBusLineIconUrl 实时公交的路线 icon
     * for extInfo#cardHistoryRecordUrl 行程记录H5页
     * for extInfo#cardHistoryRecordIconUrl 行程记录H5页面 icon
     * for extInfo#userCenterIconUrl 个人中心Icon
     * for extInfo#cardServiceScopeUrl 业务范围H5
     */
    public static class ExtInfo implements Serializable {
        public String cardApplyUrl;
        public String cardDetailUrl;
        public String realtimeBusLineUrl;
        public String realtimeBusLineIconUrl;
        public String cardHistoryRecordUrl;
        public String cardHistoryRecordIconUrl;
        public String userCenterIconUrl;
        public String userAuthUrl;
        public String cardServiceScopeUrl;
    }

    public static class MenuConfig implements Serializable {
        public String subTitle;
        public String action;
    }

    /**
     * 虚拟卡样式配置
     * for styleConfig#logoUrl:  乘车码卡片的logo图标url
     * for styleConfig#imageUrl:  乘车码卡片的背景图片url
     */
    public static class StyleConfig implements Serializable {
        public String logoUrl;
        public String imageUrl;
    }
}
