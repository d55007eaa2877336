/*
 * Flattens one pass-list DTO into a view-ready item. Strings are normalised to empty, boxed flags
 * and numbers get defaults, and the image ratio falls back to 1 on null or failure. After
 * construction the small type checks read these normalised fields. This lets isShareCancelled call
 * equals on shareCancel without a null check, as long as that public field is not later set to
 * null.
 */
package com.alipay.mobile.alipassapp.biz.model.passlist;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

public class PassListItem {
    /**
     * Used only to warn when converting campImgRatio fails.
     */
    TagLogger logger = TagLogger.forClass(PassListItem.class);

    public String assets;
    public String status;
    public String childType;
    public String logoText;
    public String secondLogoText;

    public String logo;
    public String backgroundColor;

    public String icon;
    public String type;
    public String partnerId;
    public String passId;
    public String itemLogId;
    public String serialNumber;

    public String bottomText;

    public boolean canPresent;

    public int privilegeType;
    public boolean isRead;
    public String remarkTip;
    /**
     * 共享相关字段start
     */
    public String isPassShare;
    public String shareHeadImg;
    public String shareNickName;
    public String shareUserId;
    public String shareCancel;
    /**
     * 共享相关字段end
     */
    public String minus;
    public String belongSet;
    public boolean isSupportDelete;
    public List bottomLeftTips;
    public List bottomRightTips;
    public final String statusDesc;
    public String backgroundImg;
    public String campImg;
    public float campImgRatio;

    public PassListItem(PassListInfoDTO passListInfo) {
        this.passId = nullToEmpty(passListInfo.passId);
        this.partnerId = nullToEmpty(passListInfo.partnerId);
        this.serialNumber = nullToEmpty(passListInfo.serialNumber);
        this.itemLogId = nullToEmpty(passListInfo.itemLogId);
        this.type = nullToEmpty(passListInfo.type);
        this.childType = nullToEmpty(passListInfo.childType);
        this.logo = nullToEmpty(passListInfo.logo);
        this.logoText = nullToEmpty(passListInfo.logoText);
        this.secondLogoText = nullToEmpty(passListInfo.secondLogoText);
        this.bottomText = nullToEmpty(passListInfo.bottomText);


        this.icon = nullToEmpty(passListInfo.icon);
        this.backgroundColor = nullToEmpty(passListInfo.backgroundColor);
        this.assets = nullToEmpty(passListInfo.assets);
        this.status = nullToEmpty(passListInfo.status);

        // Absent boxed values default to false, 0 and true respectively, so a missing read flag
        // counts as read.
        this.canPresent = passListInfo.canPresent != null ? passListInfo.canPresent : false;
        this.privilegeType = passListInfo.privilegeType != null ? passListInfo.privilegeType : 0;
        this.isRead = passListInfo.isRead != null ? passListInfo.isRead : true;

        this.isPassShare = nullToEmpty(passListInfo.isPassShare);
        this.shareHeadImg = nullToEmpty(passListInfo.shareHeadImg);
        this.shareNickName = nullToEmpty(passListInfo.shareNickName);
        this.shareUserId = nullToEmpty(passListInfo.shareUserId);
        this.shareCancel = nullToEmpty(passListInfo.shareCancel);
        this.minus = nullToEmpty(passListInfo.minus);
        this.belongSet = nullToEmpty(passListInfo.belongSet);
        this.isSupportDelete = passListInfo.isSupportDelete != null ? passListInfo.isSupportDelete : false;
        // Both tip lists are assigned as-is, without substituting an empty list, so they may be
        // null.
        this.bottomLeftTips = passListInfo.bottomLeftTips;
        this.bottomRightTips = passListInfo.bottomRightTips;
        this.remarkTip = nullToEmpty(passListInfo.remarkTip);

        // Unlike the other strings, statusDesc skips nullToEmpty and can stay null; it is final,
        // so it cannot be changed after construction.
        this.statusDesc = passListInfo.statusDesc;
        this.backgroundImg = nullToEmpty(passListInfo.backgroundImg);
        this.campImg = nullToEmpty(passListInfo.campImg);
        try {
            // A null ratio gives 1f, and any other value is narrowed from double to float. Any
            // exception during the conversion also gives 1f and logs a warning.
            this.campImgRatio = passListInfo.campImgRatio == null ? 1f : (float)passListInfo.campImgRatio.doubleValue();
        } catch (Exception e) {
            this.campImgRatio = 1f;
            logger.warn("parseCampImageRatio Exception! " + e.getMessage());
        }
    }

    /**
     * StringUtils.isEmpty treats null and "" alike, so the result is never null.
     */
    private static String nullToEmpty(String s) {
        if (StringUtils.isEmpty(s)) {
            return "";
        }

        return s;
    }

    /**
     * The match ignores case, so "CARD" also counts as a card.
     */
    public final boolean isCard() {
        return StringUtils.equalsIgnoreCase(this.type, "card");
    }

    public final boolean isRedPacket() {
        return StringUtils.equalsIgnoreCase(this.type, "redPacket");
    }

    /**
     * Only the exact string "1" counts as cancelled; "true" or an empty value returns false.
     */
    public final boolean isShareCancelled() {
        return shareCancel.equals("1");
    }
}
