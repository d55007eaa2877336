/*
 * Flattens one PassListInfoDTO from the pass list into a display item, so that the item holds
 * defaults in place of missing values. Strings go through emptyIfNull, and the three wrapper-typed
 * values get fixed defaults. The query methods then classify the item: by type, ignoring case, and
 * by the exact share-cancel flag.
 */
package com.alipay.mobile.alipassapp.biz.model.pass;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.common.utils.StringUtils;

public final class PassListItem {

    /**
     * logo 图标地址
     */
    public String logo;

    /**
     * 发行商/品牌名称
     */
    public String logoText;

    /**
     * 品牌别名
     */
    public String secondLogoText;

    /**
     * 券面介绍文本
     */
    public String bottomText;

    /**
     * 票券类型ICON
     */
    public String icon;

    /**
     * 券面底色
     */
    public String backgroundColor;

    public String assets;

    /**
     * pass状态
     */
    public String status;

    /**
     * 是否可以赠予，为空时视为不可以
     */
    public boolean canPresent;

    /**
     * 派发方式，为空时为 0
     */
    public int privilegeType;

    /**
     * 是否已读，为空时视为已读
     */
    public boolean isRead;

    /**
     * 是否能分享
     */
    public String isPassShare;

    /**
     * 分享者昵称
     */
    public String shareNickName;

    /**
     * 分享者头像
     */
    public String shareHeadImg;

    /**
     * 分享者用户ID
     */
    public String shareUserId;

    /**
     * 分享撤销，"1" 为已撤销
     */
    public String shareCancel;

    /**
     * 分享金额
     */
    public String minus;

    public String belongSet;

    /**
     * passId
     */
    public String passId;

    /**
     * 合作商ID
     */
    public String partnerId;

    /**
     * 序列号
     */
    public String serialNumber;

    /**
     * 用户发券记录ID
     */
    public String itemLogId;

    /**
     * 卡券类型
     */
    public String type;

    /**
     * 卡券子类型
     */
    public String childType;

    /**
     * The DTO itself must not be null, because each of its fields is read directly.
     */
    public PassListItem(PassListInfoDTO passListInfoDTO) {
        this.passId = emptyIfNull(passListInfoDTO.passId);
        this.partnerId = emptyIfNull(passListInfoDTO.partnerId);
        this.serialNumber = emptyIfNull(passListInfoDTO.serialNumber);
        this.itemLogId = emptyIfNull(passListInfoDTO.itemLogId);
        this.type = emptyIfNull(passListInfoDTO.type);
        this.childType = emptyIfNull(passListInfoDTO.childType);
        this.logo = emptyIfNull(passListInfoDTO.logo);
        this.logoText = emptyIfNull(passListInfoDTO.logoText);
        this.secondLogoText = emptyIfNull(passListInfoDTO.secondLogoText);
        this.bottomText = emptyIfNull(passListInfoDTO.bottomText);
        this.icon = emptyIfNull(passListInfoDTO.icon);
        this.backgroundColor = emptyIfNull(passListInfoDTO.backgroundColor);
        this.assets = emptyIfNull(passListInfoDTO.assets);
        this.status = emptyIfNull(passListInfoDTO.status);
        // Each wrapper is checked for null before unboxing, since unboxing a null Boolean or
        // Integer would throw NullPointerException. isRead defaults to true, so an item shows as
        // unread only when the DTO explicitly says false.
        this.canPresent = passListInfoDTO.canPresent != null ? passListInfoDTO.canPresent : false;
        this.privilegeType = passListInfoDTO.privilegeType != null ? passListInfoDTO.privilegeType : 0;
        this.isRead = passListInfoDTO.isRead != null ? passListInfoDTO.isRead : true;
        this.isPassShare = emptyIfNull(passListInfoDTO.isPassShare);
        this.shareHeadImg = emptyIfNull(passListInfoDTO.shareHeadImg);
        this.shareNickName = emptyIfNull(passListInfoDTO.shareNickName);
        this.shareUserId = emptyIfNull(passListInfoDTO.shareUserId);
        this.shareCancel = emptyIfNull(passListInfoDTO.shareCancel);
        this.minus = emptyIfNull(passListInfoDTO.minus);
        this.belongSet = emptyIfNull(passListInfoDTO.belongSet);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 是否是红包
     */
    public boolean isRedPacket(){
        // Case-insensitive, so "redPacket", "REDPACKET" and "redpacket" all match. A missing type
        // was stored as "" and so matches neither this check nor isCard.
        return StringUtils.equalsIgnoreCase(type, "redPacket");
    }

    /**
     * 是否是卡券
     */
    public boolean isCard(){
        return StringUtils.equalsIgnoreCase(type, "card");
    }

    /**
     * 分享是否已撤销
     */
    public boolean isShareCanceled(){
        // Exact, case-sensitive comparison on the stored string: only "1" counts as canceled, and
        // "", "0" or " 1" do not.
        return shareCancel.equals("1");
    }

    /**
     * Returns "" for any value that StringUtils.isEmpty reports as empty, and the value itself
     * otherwise, so an empty DTO string and an absent one end up the same.
     */
    private static String emptyIfNull(String str) {
        return StringUtils.isEmpty(str) ? "" : str;
    }

}
