/*
 * Holds the reply to an init-args call as a Wire protobuf message, with a success flag, result
 * code and description, and a set of display and notice switches plus one list. A decoder fills an
 * instance by calling fillTagValue once per field, keyed by the TAG_ numbers declared below. The
 * copy constructor, equals and hashCode each walk the same fourteen fields in tag order 1 to 14.
 * Fields are public and mutable, and null means the field was never set.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetInitArgsRes extends Message {

    /**
     * The DEFAULT_ values are never assigned to fields here, so a new instance keeps null in every
     * field rather than false, 0 or an empty string.
     */
    public static final Integer DEFAULT_NOTICEAUTHPERIOD = Integer.valueOf(0);
    public static final String DEFAULT_BUSQRCODESWITCH = "";
    public static final Boolean DEFAULT_DISPLAYOSPMERCHANTS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final Boolean DEFAULT_DISPLAYPAYCHANNEL = Boolean.valueOf(false);
    public static final Boolean DEFAULT_QUERYPAYCHANNELSWITCH = Boolean.valueOf(false);
    /**
     * Raw List: the element type of the pay channel list is not declared, so any cast happens at
     * the reader.
     */
    public static final List DEFAULT_PAYCHANNELMODEL = Collections.emptyList();
    public static final String DEFAULT_NOTICEAUTHTXT = "";
    public static final Boolean DEFAULT_FACEPAYSWITCH = Boolean.valueOf(false);
    public static final String DEFAULT_TEXTINFO = "";
    public static final String DEFAULT_RESULTDES = "";
    public static final Boolean DEFAULT_SHOULDNOTICEAUTH = Boolean.valueOf(false);
    public static final Boolean DEFAULT_QUERYORNO = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * Each tag from 1 to 14 maps to exactly one field and one case in fillTagValue, so a new field
     * needs a new tag, a new case and new steps in the copy constructor, equals and hashCode.
     */
    public static final int TAG_BUSQRCODESWITCH = 14;
    public static final int TAG_NOTICEAUTHPERIOD = 7;
    public static final int TAG_DISPLAYOSPMERCHANTS = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_DISPLAYPAYCHANNEL = 9;
    public static final int TAG_QUERYPAYCHANNELSWITCH = 12;
    public static final int TAG_PAYCHANNELMODEL = 11;
    public static final int TAG_NOTICEAUTHTXT = 8;
    public static final int TAG_FACEPAYSWITCH = 10;
    public static final int TAG_TEXTINFO = 13;
    public static final int TAG_RESULTDES = 3;
    public static final int TAG_SHOULDNOTICEAUTH = 6;
    public static final int TAG_QUERYORNO = 4;
    public static final int TAG_SUCCESS = 1;
    public String busQrCodeSwitch;
    public Integer noticeAuthPeriod;
    public Boolean displayOspMerchants;
    public String resultCode;
    public Boolean displayPayChannel;
    public Boolean queryPayChannelSwitch;
    public List payChannelModel;
    public String noticeAuthTxt;
    public Boolean facePaySwitch;
    public String textInfo;
    public String resultDes;
    public Boolean shouldNoticeAuth;
    public Boolean queryOrNo;
    public Boolean success;

    /**
     * Leaves all fourteen fields null.
     */
    public GetInitArgsRes() {
    }

    /**
     * Passing null gives an all-null instance. String, Boolean and Integer fields are shared by
     * reference, and those types are immutable; only the list is routed through copyOf.
     */
    public GetInitArgsRes(GetInitArgsRes getinitargsres) {
        super();
        if (getinitargsres != null) {
            success = getinitargsres.success;
            resultCode = getinitargsres.resultCode;
            resultDes = getinitargsres.resultDes;
            queryOrNo = getinitargsres.queryOrNo;
            displayOspMerchants = getinitargsres.displayOspMerchants;
            shouldNoticeAuth = getinitargsres.shouldNoticeAuth;
            noticeAuthPeriod = getinitargsres.noticeAuthPeriod;
            noticeAuthTxt = getinitargsres.noticeAuthTxt;
            displayPayChannel = getinitargsres.displayPayChannel;
            facePaySwitch = getinitargsres.facePaySwitch;
            payChannelModel = copyOf(getinitargsres.payChannelModel);
            queryPayChannelSwitch = getinitargsres.queryPayChannelSwitch;
            textInfo = getinitargsres.textInfo;
            busQrCodeSwitch = getinitargsres.busQrCodeSwitch;
        }
    }

    /**
     * Stores obj into the field for tag i and returns this, so calls can be chained, for example
     * fillTagValue(1, true).fillTagValue(7, 30) sets success and noticeAuthPeriod. An unknown tag
     * falls through the switch and changes nothing. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    public final GetInitArgsRes fillTagValue(int i, Object obj) {
        switch (i) {
            case 2: // '\002'
                resultCode = (String) obj;
                break;

            case 3: // '\003'
                resultDes = (String) obj;
                break;

            case 4: // '\004'
                queryOrNo = (Boolean) obj;
                break;

            case 5: // '\005'
                displayOspMerchants = (Boolean) obj;
                break;

            case 6: // '\006'
                shouldNoticeAuth = (Boolean) obj;
                break;

            case 7: // '\007'
                noticeAuthPeriod = (Integer) obj;
                break;

            case 8: // '\b'
                noticeAuthTxt = (String) obj;
                break;

            case 9: // '\t'
                displayPayChannel = (Boolean) obj;
                break;

            case 10: // '\n'
                facePaySwitch = (Boolean) obj;
                break;

            // Unlike the scalar tags, the list is passed through immutableCopyOf before it is
            // stored.
            case 11: // '\013'
                payChannelModel = immutableCopyOf((List) obj);
                break;

            case 12: // '\f'
                queryPayChannelSwitch = (Boolean) obj;
                break;

            case 13: // '\r'
                textInfo = (String) obj;
                break;

            // Case order in the switch has no effect, so tag 1 can sit after tag 13.
            case 1: // '\001'
                success = (Boolean) obj;
                break;

            case 14: // '\016'
                busQrCodeSwitch = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Two instances are equal only when all fourteen fields match, using Message's null-aware
     * two-argument equals. The && chain stops at the first field that differs.
     */
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof GetInitArgsRes))
            return false;
        GetInitArgsRes getinitargsres = (GetInitArgsRes) obj;
        return equals(success, getinitargsres.success) &&
               equals(resultCode, getinitargsres.resultCode) &&
               equals(resultDes, getinitargsres.resultDes) &&
               equals(queryOrNo, getinitargsres.queryOrNo) &&
               equals(displayOspMerchants, getinitargsres.displayOspMerchants) &&
               equals(shouldNoticeAuth, getinitargsres.shouldNoticeAuth) &&
               equals(noticeAuthPeriod, getinitargsres.noticeAuthPeriod) &&
               equals(noticeAuthTxt, getinitargsres.noticeAuthTxt) &&
               equals(displayPayChannel, getinitargsres.displayPayChannel) &&
               equals(facePaySwitch, getinitargsres.facePaySwitch) &&
               equals(payChannelModel, getinitargsres.payChannelModel) &&
               equals(queryPayChannelSwitch, getinitargsres.queryPayChannelSwitch) &&
               equals(textInfo, getinitargsres.textInfo) &&
               equals(busQrCodeSwitch, getinitargsres.busQrCodeSwitch);
    }

    /**
     * The inherited hashCode field caches the result, and 0 means it has not been computed yet. A
     * state that truly hashes to 0 is therefore recomputed on every call.
     */
    public final int hashCode() {
        int hash = hashCode;
        if (hash == 0) {
            // Each step multiplies the running total by 37 and adds the next field's hash in tag
            // order. A null field adds 0, except the list, which adds 1. With every field null,
            // the only nonzero term is that 1, multiplied by 37 three times, giving 50653.
            int result1 = (success != null ? success.hashCode() : 0) * 37;
            int result2 = (resultCode != null ? resultCode.hashCode() : 0) + result1;
            result2 *= 37;
            int result3 = (resultDes != null ? resultDes.hashCode() : 0) + result2;
            result3 *= 37;
            int result4 = (queryOrNo != null ? queryOrNo.hashCode() : 0) + result3;
            result4 *= 37;
            int result5 = (displayOspMerchants != null ? displayOspMerchants.hashCode() : 0) + result4;
            result5 *= 37;
            int result6 = (shouldNoticeAuth != null ? shouldNoticeAuth.hashCode() : 0) + result5;
            result6 *= 37;
            int result7 = (noticeAuthPeriod != null ? noticeAuthPeriod.hashCode() : 0) + result6;
            result7 *= 37;
            int result8 = (noticeAuthTxt != null ? noticeAuthTxt.hashCode() : 0) + result7;
            result8 *= 37;
            int result9 = (displayPayChannel != null ? displayPayChannel.hashCode() : 0) + result8;
            result9 *= 37;
            int result10 = (facePaySwitch != null ? facePaySwitch.hashCode() : 0) + result9;
            result10 *= 37;
            int result11 = (payChannelModel != null ? payChannelModel.hashCode() : 1) + result10;
            result11 *= 37;
            int result12 = (queryPayChannelSwitch != null ? queryPayChannelSwitch.hashCode() : 0) + result11;
            result12 *= 37;
            int result13 = (textInfo != null ? textInfo.hashCode() : 0) + result12;
            result13 *= 37;
            // The last field is added without a following multiply, so its hash enters the result
            // unscaled.
            hash = (busQrCodeSwitch != null ? busQrCodeSwitch.hashCode() : 0) + result13;
            hashCode = hash;
        }
        return hash;
    }

}
