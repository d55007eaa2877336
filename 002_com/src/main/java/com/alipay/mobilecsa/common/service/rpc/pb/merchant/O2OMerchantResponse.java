/*
 * Holds one merchant response as a Wire protocol-buffer message with 26 public fields, each bound
 * to a field tag from 1 to 26. A decoder fills it one field at a time through fillTagValue, which
 * routes each value by tag to its field. The copy constructor builds a second instance from an
 * existing one. equals and hashCode both walk all 26 fields in tag order. hashCode keeps its
 * result in the hashCode field inherited from Message, and later calls reuse it while it is
 * nonzero.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OMerchantResponse extends Message {
    /**
     * Defaults exist only for the string, boolean, number and list fields; the message-typed
     * fields such as shopInfo have no default constant. Each list default is the shared empty list
     * from Collections.emptyList.
     */
    public static final String DEFAULT_RESULTCODE = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Integer DEFAULT_FRIENDCOMMENTS = 0;
    public static final String DEFAULT_FRIENDCOMMENTSCHEMA = "";
    public static final List DEFAULT_PROTOCOLINFOLIST = Collections.emptyList();
    public static final List DEFAULT_APPLIST = Collections.emptyList();
    public static final List DEFAULT_FEEDBACKLIST = Collections.emptyList();
    public static final List DEFAULT_MARKETINGLIST = Collections.emptyList();
    public static final String DEFAULT_PUBLICMENUJSON = "";
    public static final Long DEFAULT_CURRENTDATE = 0L;
    public static final Boolean DEFAULT_CHATROOM = false;
    public static final List DEFAULT_BRAND = Collections.emptyList();
    public static final String DEFAULT_ACTIVITYURL = "";
    public static final String DEFAULT_ACTIVITYLINKURL = "";
    public static final String DEFAULT_SKIN = "";
    /**
     * The tag constants are listed alphabetically, but their values run from 1 to 26 with no gaps
     * or repeats. Each value matches a case in fillTagValue, so changing a number here without
     * changing the switch, or the reverse, would send values to the wrong field.
     */
    public static final int TAG_ACTIVITYLINKURL = 21;
    public static final int TAG_ACTIVITYURL = 20;
    public static final int TAG_APPLIST = 11;
    public static final int TAG_BRAND = 19;
    public static final int TAG_CHATROOM = 18;
    public static final int TAG_CHINABEST = 26;
    public static final int TAG_COMMENTBRIEF = 7;
    public static final int TAG_CURRENTDATE = 17;
    public static final int TAG_EVERYONESHOPDETAIL = 15;
    public static final int TAG_EXT = 24;
    public static final int TAG_FEEDBACKLIST = 13;
    public static final int TAG_FRIENDCOMMENTS = 8;
    public static final int TAG_FRIENDCOMMENTSCHEMA = 9;
    public static final int TAG_MARKETINGLIST = 14;
    public static final int TAG_PAYINFO = 6;
    public static final int TAG_PROMO = 25;
    public static final int TAG_PROMOINFO = 12;
    public static final int TAG_PROTOCOLINFOLIST = 10;
    public static final int TAG_PUBLICMENUJSON = 16;
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SHARECHANNEL = 22;
    public static final int TAG_SHOPINFO = 4;
    public static final int TAG_SHOWWINDOW = 5;
    public static final int TAG_SKIN = 23;
    public static final int TAG_SUCCESS = 2;
    /**
     * Fields are declared in tag order. A field that was never set stays null, and hashCode counts
     * a null field as 0, or as 1 for a list.
     */
    public String resultCode;
    public Boolean success;
    public String resultDesc;
    public O2OShopInfo shopInfo;
    public O2OShowWindow showWindow;
    public O2OPayInfo payInfo;
    public O2OCommentBrief commentBrief;
    public Integer friendComments;
    public String friendCommentSchema;
    /**
     * The list fields use the raw List type, so their element types are not checked here;
     * fillTagValue stores them through Message.immutableCopyOf.
     */
    public List protocolInfoList;
    public List appList;
    public O2OMerchantPromoInfo promoInfo;
    public List feedbackList;
    public List marketingList;
    public O2OEveryoneShopDetail everyoneShopDetail;
    public String publicMenuJson;
    public Long currentDate;
    public Boolean chatRoom;
    public List brand;
    public String activityUrl;
    public String activityLinkUrl;
    public O2OShareChannel shareChannel;
    public String skin;
    public O2OMap ext;
    public O2OMerchantPromo promo;
    public O2OChinaBest chinaBest;

    /**
     * Leaves every field null until values arrive through fillTagValue or direct assignment.
     */
    public O2OMerchantResponse() {
    }

    /**
     * With a null argument every field stays null. Strings, boxed values and nested messages such
     * as shopInfo, ext and promo are assigned by reference, so both instances then hold the same
     * objects. The five list fields go through Message.copyOf instead.
     */
    public O2OMerchantResponse(O2OMerchantResponse other) {
        super();
        if (other != null) {
            this.resultCode = other.resultCode;
            this.success = other.success;
            this.resultDesc = other.resultDesc;
            this.shopInfo = other.shopInfo;
            this.showWindow = other.showWindow;
            this.payInfo = other.payInfo;
            this.commentBrief = other.commentBrief;
            this.friendComments = other.friendComments;
            this.friendCommentSchema = other.friendCommentSchema;
            this.protocolInfoList = Message.copyOf(other.protocolInfoList);
            this.appList = Message.copyOf(other.appList);
            this.promoInfo = other.promoInfo;
            this.feedbackList = Message.copyOf(other.feedbackList);
            this.marketingList = Message.copyOf(other.marketingList);
            this.everyoneShopDetail = other.everyoneShopDetail;
            this.publicMenuJson = other.publicMenuJson;
            this.currentDate = other.currentDate;
            this.chatRoom = other.chatRoom;
            this.brand = Message.copyOf(other.brand);
            this.activityUrl = other.activityUrl;
            this.activityLinkUrl = other.activityLinkUrl;
            this.shareChannel = other.shareChannel;
            this.skin = other.skin;
            this.ext = other.ext;
            this.promo = other.promo;
            this.chinaBest = other.chinaBest;
        }
    }

    /**
     * Stores one decoded field. The tag picks the field and the value is cast to that field's
     * type, so a value of the wrong type throws ClassCastException. Every case, including an
     * unknown tag, returns this so calls can be chained. For example, fillTagValue(17, 5L) sets
     * currentDate to 5 and leaves the other 25 fields as they were.
     */
    public final O2OMerchantResponse fillTagValue(int tag, Object fieldValue) {
        switch (tag) {
            case 1:
                this.resultCode = (String) fieldValue;
                return this;
            case 2:
                this.success = (Boolean) fieldValue;
                return this;
            case 3:
                this.resultDesc = (String) fieldValue;
                return this;
            case 4:
                this.shopInfo = (O2OShopInfo) fieldValue;
                return this;
            case 5:
                this.showWindow = (O2OShowWindow) fieldValue;
                return this;
            case 6:
                this.payInfo = (O2OPayInfo) fieldValue;
                return this;
            case 7:
                this.commentBrief = (O2OCommentBrief) fieldValue;
                return this;
            case 8:
                this.friendComments = (Integer) fieldValue;
                return this;
            case 9:
                this.friendCommentSchema = (String) fieldValue;
                return this;
            // The five list tags (10, 11, 13, 14 and 19) store the value through
            // Message.immutableCopyOf, not by keeping the caller's list reference.
            case 10:
                this.protocolInfoList = Message.immutableCopyOf((List) fieldValue);
                return this;
            case 11:
                this.appList = Message.immutableCopyOf((List) fieldValue);
                return this;
            case 12:
                this.promoInfo = (O2OMerchantPromoInfo) fieldValue;
                return this;
            case 13:
                this.feedbackList = Message.immutableCopyOf((List) fieldValue);
                return this;
            case 14:
                this.marketingList = Message.immutableCopyOf((List) fieldValue);
                return this;
            case 15:
                this.everyoneShopDetail = (O2OEveryoneShopDetail) fieldValue;
                return this;
            case 16:
                this.publicMenuJson = (String) fieldValue;
                return this;
            case 17:
                this.currentDate = (Long) fieldValue;
                return this;
            case 18:
                this.chatRoom = (Boolean) fieldValue;
                return this;
            case 19:
                this.brand = Message.immutableCopyOf((List) fieldValue);
                return this;
            case 20:
                this.activityUrl = (String) fieldValue;
                return this;
            case 21:
                this.activityLinkUrl = (String) fieldValue;
                return this;
            case 22:
                this.shareChannel = (O2OShareChannel) fieldValue;
                return this;
            case 23:
                this.skin = (String) fieldValue;
                return this;
            case 24:
                this.ext = (O2OMap) fieldValue;
                return this;
            case 25:
                this.promo = (O2OMerchantPromo) fieldValue;
                return this;
            case 26:
                this.chinaBest = (O2OChinaBest) fieldValue;
                return this;
            // Tags outside 1 to 26 fall through to here and change nothing.
            default:
                return this;
        }
    }

    /**
     * Two responses are equal only when all 26 fields match pairwise, and the instanceof check
     * also rejects null. Because the class is final, no subclass can make the comparison
     * asymmetric.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OMerchantResponse)) {
            return false;
        }
        O2OMerchantResponse other = (O2OMerchantResponse) obj;
        // The && chain stops at the first field that differs, checking fields in tag order.
        if (equals(this.resultCode, other.resultCode) && equals(this.success, other.success) && equals(this.resultDesc, other.resultDesc) && equals(this.shopInfo, other.shopInfo) && equals(this.showWindow, other.showWindow) && equals(this.payInfo, other.payInfo) && equals(this.commentBrief, other.commentBrief) && equals(this.friendComments, other.friendComments) && equals(this.friendCommentSchema, other.friendCommentSchema) && equals(this.protocolInfoList, other.protocolInfoList) && equals(this.appList, other.appList) && equals(this.promoInfo, other.promoInfo) && equals(this.feedbackList, other.feedbackList) && equals(this.marketingList, other.marketingList) && equals(this.everyoneShopDetail, other.everyoneShopDetail) && equals(this.publicMenuJson, other.publicMenuJson) && equals(this.currentDate, other.currentDate) && equals(this.chatRoom, other.chatRoom) && equals(this.brand, other.brand) && equals(this.activityUrl, other.activityUrl) && equals(this.activityLinkUrl, other.activityLinkUrl) && equals(this.shareChannel, other.shareChannel) && equals(this.skin, other.skin) && equals(this.ext, other.ext) && equals(this.promo, other.promo) && equals(this.chinaBest, other.chinaBest)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the 26 fields in tag order as h = h * 37 + fieldHash, starting from the resultCode
     * hash, and int overflow simply wraps. A null scalar or message field adds 0, while a null
     * list adds 1, the same value as an empty List's hashCode. So a null list and an empty list
     * hash alike.
     */
    @Override
    public final int hashCode() {
        int lastHash = 0;
        int partial;
        // A cached 0 means no hash has been computed yet, so a hash that really comes out as 0 is
        // recomputed on every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int result;
        if (this.resultCode != null) {
            result = this.resultCode.hashCode();
        } else {
            result = 0;
        }
        result *= 37;
        if (this.success != null) {
            partial = this.success.hashCode();
        } else {
            partial = 0;
        }
        // From here the temporaries result and partial swap roles. Each step multiplies the
        // running total by 37 before adding the next field, so reordering these steps changes
        // every hash.
        result = ((result + partial) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        if (this.shopInfo != null) {
            partial = this.shopInfo.hashCode();
        } else {
            partial = 0;
        }
        partial = ((result * 37) + partial) * 37;
        if (this.showWindow != null) {
            result = this.showWindow.hashCode();
        } else {
            result = 0;
        }
        result = ((partial + result) * 37) + (this.payInfo != null ? this.payInfo.hashCode() : 0);
        if (this.commentBrief != null) {
            partial = this.commentBrief.hashCode();
        } else {
            partial = 0;
        }
        partial = ((result * 37) + partial) * 37;
        if (this.friendComments != null) {
            result = this.friendComments.hashCode();
        } else {
            result = 0;
        }
        result = ((partial + result) * 37) + (this.friendCommentSchema != null ? this.friendCommentSchema.hashCode() : 0);
        // List fields fall back to 1 rather than 0 when null, here and for appList, feedbackList,
        // marketingList and brand.
        if (this.protocolInfoList != null) {
            partial = this.protocolInfoList.hashCode();
        } else {
            partial = 1;
        }
        partial = (((result * 37) + partial) * 37) + (this.appList != null ? this.appList.hashCode() : 1);
        if (this.promoInfo != null) {
            result = this.promoInfo.hashCode();
        } else {
            result = 0;
        }
        result = ((partial * 37) + result) * 37;
        if (this.feedbackList != null) {
            partial = this.feedbackList.hashCode();
        } else {
            partial = 1;
        }
        partial = (((result + partial) * 37) + (this.marketingList != null ? this.marketingList.hashCode() : 1)) * 37;
        if (this.everyoneShopDetail != null) {
            result = this.everyoneShopDetail.hashCode();
        } else {
            result = 0;
        }
        result = ((partial + result) * 37) + (this.publicMenuJson != null ? this.publicMenuJson.hashCode() : 0);
        if (this.currentDate != null) {
            partial = this.currentDate.hashCode();
        } else {
            partial = 0;
        }
        partial = ((result * 37) + partial) * 37;
        if (this.chatRoom != null) {
            result = this.chatRoom.hashCode();
        } else {
            result = 0;
        }
        result = ((partial + result) * 37) + (this.brand != null ? this.brand.hashCode() : 1);
        if (this.activityUrl != null) {
            partial = this.activityUrl.hashCode();
        } else {
            partial = 0;
        }
        partial = ((result * 37) + partial) * 37;
        if (this.activityLinkUrl != null) {
            result = this.activityLinkUrl.hashCode();
        } else {
            result = 0;
        }
        partial = ((partial + result) * 37) + (this.shareChannel != null ? this.shareChannel.hashCode() : 0);
        if (this.skin != null) {
            result = this.skin.hashCode();
        } else {
            result = 0;
        }
        partial = ((partial * 37) + result) * 37;
        if (this.ext != null) {
            result = this.ext.hashCode();
        } else {
            result = 0;
        }
        partial = ((partial + result) * 37) + (this.promo != null ? this.promo.hashCode() : 0);
        // This last multiply by 37 makes room for chinaBest, the final field, whose hash is then
        // added to the total in lastHash.
        result = partial * 37;
        if (this.chinaBest != null) {
            lastHash = this.chinaBest.hashCode();
        }
        lastHash += result;
        // Once stored, this value is returned by later calls without reading the fields again.
        this.hashCode = lastHash;
        return lastHash;
    }
}
