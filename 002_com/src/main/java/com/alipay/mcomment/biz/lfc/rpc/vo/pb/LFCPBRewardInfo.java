/*
 * Holds one reward record as a Wire protobuf message: an LFCPBObjectInfo, client and server id
 * strings, a sending and a receiving LFCPBUserInfo, a bill number, an amount, two Long timestamps,
 * an extend string and a rewardSource number. Decoding code can set fields one at a time through
 * fillTagValue using the TAG_ numbers. equals and hashCode both cover all eleven fields in tag
 * order. hashCode caches its result in the inherited hashCode field and nothing here clears it, so
 * set every field before the first hashCode call.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class LFCPBRewardInfo extends Message {
    public static final String DEFAULT_BILLNO = "";
    public static final String DEFAULT_CLIENTID = "";
    public static final String DEFAULT_EXTEND = "";
    /**
     * Assigned in the static block at the end of the class, where all three Long defaults get one
     * shared Long instance holding 0.
     */
    public static final Long DEFAULT_GMTCREATE;
    public static final Long DEFAULT_GMTMODIFY;
    public static final String DEFAULT_MONEY = "";
    public static final Long DEFAULT_REWARDSOURCE;
    public static final String DEFAULT_SERVERID = "";
    /**
     * These tag numbers must match the literal case labels in fillTagValue, because the switch
     * does not refer to these constants.
     */
    public static final int TAG_BILLNO = 6;
    public static final int TAG_CLIENTID = 2;
    public static final int TAG_EXTEND = 10;
    public static final int TAG_FROMUSER = 4;
    public static final int TAG_GMTCREATE = 8;
    public static final int TAG_GMTMODIFY = 9;
    public static final int TAG_MONEY = 7;
    public static final int TAG_OBJECTINFO = 1;
    public static final int TAG_REWARDSOURCE = 11;
    public static final int TAG_SERVERID = 3;
    public static final int TAG_TOUSER = 5;
    /**
     * None of the fields has an initializer, so an unset field reads as null, not as its DEFAULT_
     * value. money is kept as a String, not as a number.
     */
    public String billNo;
    public String clientId;
    public String extend;
    public LFCPBUserInfo fromUser;
    public Long gmtCreate;
    public Long gmtModify;
    public String money;
    public LFCPBObjectInfo objectInfo;
    public Long rewardSource;
    public String serverId;
    public LFCPBUserInfo toUser;

    @Override
    public final boolean equals(final Object obj) {
        // Two instances are equal only when all eleven fields match pairwise through the inherited
        // two-argument equals helper. The class is final, so the instanceof test never admits a
        // subclass.
        return ((obj == this) || (((obj instanceof LFCPBRewardInfo) && equals(this.objectInfo, ((LFCPBRewardInfo) obj).objectInfo) && equals(this.clientId, ((LFCPBRewardInfo) obj).clientId) && equals(this.serverId, ((LFCPBRewardInfo) obj).serverId) && equals(this.fromUser, ((LFCPBRewardInfo) obj).fromUser) && equals(this.toUser, ((LFCPBRewardInfo) obj).toUser) && equals(this.billNo, ((LFCPBRewardInfo) obj).billNo) && equals(this.money, ((LFCPBRewardInfo) obj).money) && equals(this.gmtCreate, ((LFCPBRewardInfo) obj).gmtCreate) && equals(this.gmtModify, ((LFCPBRewardInfo) obj).gmtModify) && equals(this.extend, ((LFCPBRewardInfo) obj).extend) && equals(this.rewardSource, ((LFCPBRewardInfo) obj).rewardSource))) ? true : false);
    }

    /**
     * Stores obj in the field whose tag is i and returns this so calls can be chained. An unknown
     * tag leaves the message unchanged, a null obj clears the field, and a value of the wrong type
     * throws ClassCastException. The cached hash is not reset.
     */
    public final LFCPBRewardInfo fillTagValue(final int i, final Object obj) {
        switch (i) {
            case 1:
                this.objectInfo = (LFCPBObjectInfo) obj;
                break;
            case 2:
                this.clientId = (String) obj;
                break;
            case 3:
                this.serverId = (String) obj;
                break;
            case 4:
                this.fromUser = (LFCPBUserInfo) obj;
                break;
            case 5:
                this.toUser = (LFCPBUserInfo) obj;
                break;
            case 6:
                this.billNo = (String) obj;
                break;
            case 7:
                this.money = (String) obj;
                break;
            case 8:
                this.gmtCreate = (Long) obj;
                break;
            case 9:
                this.gmtModify = (Long) obj;
                break;
            case 10:
                this.extend = (String) obj;
                break;
            case 11:
                this.rewardSource = (Long) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int objectInfos = 0;
        // A cached value of 0 means the hash has not been computed yet. A message whose fields all
        // hash to 0, such as one with every field null, is therefore recomputed on every call.
        int i2 = this.hashCode;
        if (i2 == 0) {
            objectInfos = (this.objectInfo == null ? 0 : this.objectInfo.hashCode()) * 37;
            if (this.clientId == null) {
                i2 = 0;
            } else {
                i2 = this.clientId.hashCode();
            }
            objectInfos = (objectInfos + i2) * 37;
            if (this.serverId == null) {
                i2 = 0;
            } else {
                i2 = this.serverId.hashCode();
            }
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0, in the same order that equals checks the fields.
            i2 = ((i2 + objectInfos) * 37) + (this.fromUser == null ? 0 : this.fromUser.hashCode());
            i2 = (((this.toUser == null ? 0 : this.toUser.hashCode()) + (i2 * 37)) * 37) + (this.billNo == null ? 0 : this.billNo.hashCode());
            i2 = (((this.money == null ? 0 : this.money.hashCode()) + (i2 * 37)) * 37) + (this.gmtCreate == null ? 0 : this.gmtCreate.hashCode());
            i2 = (((this.gmtModify == null ? 0 : this.gmtModify.hashCode()) + (i2 * 37)) * 37) + (this.extend == null ? 0 : this.extend.hashCode());
            if (this.rewardSource != null) {
                i = this.rewardSource.hashCode();
            }
            this.hashCode = (i2 * 37) + i;
            i2 = this.hashCode;
        }
        return i2;
    }

    public LFCPBRewardInfo() {
    }

    /**
     * Makes a shallow copy: the nested objectInfo, fromUser and toUser objects are shared with the
     * source, not cloned. A null source gives an instance with every field null, and the source's
     * cached hash is not copied.
     */
    public LFCPBRewardInfo(final LFCPBRewardInfo lFCPBRewardInfo) {
        super();
        if (lFCPBRewardInfo != null) {
            this.objectInfo = lFCPBRewardInfo.objectInfo;
            this.clientId = lFCPBRewardInfo.clientId;
            this.serverId = lFCPBRewardInfo.serverId;
            this.fromUser = lFCPBRewardInfo.fromUser;
            this.toUser = lFCPBRewardInfo.toUser;
            this.billNo = lFCPBRewardInfo.billNo;
            this.money = lFCPBRewardInfo.money;
            this.gmtCreate = lFCPBRewardInfo.gmtCreate;
            this.gmtModify = lFCPBRewardInfo.gmtModify;
            this.extend = lFCPBRewardInfo.extend;
            this.rewardSource = lFCPBRewardInfo.rewardSource;
        }
    }

    static {
        Long l = Long.valueOf(0);
        DEFAULT_GMTCREATE = l;
        DEFAULT_GMTMODIFY = l;
        DEFAULT_REWARDSOURCE = l;
    }
}
