/*
 * Holds the reply to a pay-channel query as a Wire protobuf message, with a success flag, result
 * code and description, and the pay channel list plus shortcut and priority text. A decoder fills
 * it through fillTagValue using the TAG_ numbers 1 to 13. The copy constructor, equals and
 * hashCode all walk the fields in tag order, not in declaration order. Fields are public, mutable
 * and null until set.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetPayChannelRes extends Message {

    public static final String DEFAULT_TEXTINFO = "";
    public static final String DEFAULT_RESULTDES = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_SHORTCUTCHANNEL = "";
    public static final String DEFAULT_SHORTCUTCHANNELDESC = "";
    /**
     * autoPayChannelSwitch is a String with an empty-string default, while
     * popChannelPrioritySwitch is a Boolean. A switch value here is not assumed to be true or
     * false.
     */
    public static final String DEFAULT_AUTOPAYCHANNELSWITCH = "";
    public static final String DEFAULT_CHANNELPRIORITYDESC = "";
    public static final String DEFAULT_SHORTCUTCHANNELPROMODESC = "";
    public static final Boolean DEFAULT_DISPLAYPAYCHANNEL = Boolean.valueOf(false);
    public static final Boolean DEFAULT_QUERYORNO = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Boolean DEFAULT_POPCHANNELPRIORITYSWITCH = Boolean.valueOf(false);
    /**
     * Declared values only: no constructor assigns these defaults to the fields.
     */
    public static final List DEFAULT_PAYCHANNELMODEL = Collections.emptyList();
    public Boolean displayPayChannel;
    public Boolean queryOrNo;
    public Boolean success;
    public String textInfo;
    public String resultDes;
    public String resultCode;
    public String shortcutChannel;
    public String shortcutChannelDesc;
    public String autoPayChannelSwitch;
    public String channelPriorityDesc;
    public String shortcutChannelPromoDesc;
    /**
     * Raw List with tag 6, placed in the middle of the tag range rather than at the end as in the
     * init-args reply.
     */
    public List payChannelModel;
    public Boolean popChannelPrioritySwitch;
    /**
     * Tags 1 to 13 each appear once here and once in fillTagValue. Adding a field means extending
     * the switch, the copy constructor, equals and hashCode together.
     */
    public static final int TAG_DISPLAYPAYCHANNEL = 5;
    public static final int TAG_TEXTINFO = 7;
    public static final int TAG_RESULTDES = 3;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SHORTCUTCHANNEL = 8;
    public static final int TAG_SHORTCUTCHANNELDESC = 9;
    public static final int TAG_AUTOPAYCHANNELSWITCH = 10;
    public static final int TAG_CHANNELPRIORITYDESC = 12;
    public static final int TAG_SHORTCUTCHANNELPROMODESC = 13;
    public static final int TAG_QUERYORNO = 4;
    public static final int TAG_PAYCHANNELMODEL = 6;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_POPCHANNELPRIORITYSWITCH = 11;

    public GetPayChannelRes() {
    }

    /**
     * A null source gives an all-null instance. Every field but the list is assigned by reference,
     * and the list goes through copyOf.
     */
    public GetPayChannelRes(GetPayChannelRes getpaychannelres) {
        super();
        if (getpaychannelres != null) {
            success = getpaychannelres.success;
            resultCode = getpaychannelres.resultCode;
            resultDes = getpaychannelres.resultDes;
            queryOrNo = getpaychannelres.queryOrNo;
            displayPayChannel = getpaychannelres.displayPayChannel;
            payChannelModel = copyOf(getpaychannelres.payChannelModel);
            textInfo = getpaychannelres.textInfo;
            shortcutChannel = getpaychannelres.shortcutChannel;
            shortcutChannelDesc = getpaychannelres.shortcutChannelDesc;
            autoPayChannelSwitch = getpaychannelres.autoPayChannelSwitch;
            popChannelPrioritySwitch = getpaychannelres.popChannelPrioritySwitch;
            channelPriorityDesc = getpaychannelres.channelPriorityDesc;
            shortcutChannelPromoDesc = getpaychannelres.shortcutChannelPromoDesc;
        }
    }

    /**
     * Sets the field for tag i from obj and returns this for chaining, for example fillTagValue(8,
     * "x") sets shortcutChannel. Tags outside 1 to 13 are silently ignored. An obj of the wrong
     * type, such as a Boolean for tag 10, throws ClassCastException.
     */
    public final GetPayChannelRes fillTagValue(int i, Object obj) {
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
                displayPayChannel = (Boolean) obj;
                break;

            case 6: // '\006'
                // The list is stored through immutableCopyOf instead of by direct assignment like
                // the other tags.
                payChannelModel = immutableCopyOf((List) obj);
                break;

            case 7: // '\007'
                textInfo = (String) obj;
                break;

            case 8: // '\b'
                shortcutChannel = (String) obj;
                break;

            case 9: // '\t'
                shortcutChannelDesc = (String) obj;
                break;

            case 10: // '\n'
                autoPayChannelSwitch = (String) obj;
                break;

            case 11: // '\013'
                popChannelPrioritySwitch = (Boolean) obj;
                break;

            case 12: // '\f'
                channelPriorityDesc = (String) obj;
                break;

            case 13: // '\r'
                shortcutChannelPromoDesc = (String) obj;
                break;

            case 1: // '\001'
                success = (Boolean) obj;
                break;
        }
        return this;
    }

    /**
     * Equality requires the same class and all thirteen fields equal under Message's null-aware
     * equals, checked in tag order and stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof GetPayChannelRes))
            return false;
        GetPayChannelRes getpaychannelres = (GetPayChannelRes) obj;
        return equals(success, getpaychannelres.success) &&
               equals(resultCode, getpaychannelres.resultCode) &&
               equals(resultDes, getpaychannelres.resultDes) &&
               equals(queryOrNo, getpaychannelres.queryOrNo) &&
               equals(displayPayChannel, getpaychannelres.displayPayChannel) &&
               equals(payChannelModel, getpaychannelres.payChannelModel) &&
               equals(textInfo, getpaychannelres.textInfo) &&
               equals(shortcutChannel, getpaychannelres.shortcutChannel) &&
               equals(shortcutChannelDesc, getpaychannelres.shortcutChannelDesc) &&
               equals(autoPayChannelSwitch, getpaychannelres.autoPayChannelSwitch) &&
               equals(popChannelPrioritySwitch, getpaychannelres.popChannelPrioritySwitch) &&
               equals(channelPriorityDesc, getpaychannelres.channelPriorityDesc) &&
               equals(shortcutChannelPromoDesc, getpaychannelres.shortcutChannelPromoDesc);
    }

    /**
     * The result is cached in the inherited hashCode field, and zero means not yet computed.
     */
    public final int hashCode() {
        int hash = hashCode;
        if (hash == 0) {
            // Each step multiplies by 37 and then adds the next field's hash. A null adds 0,
            // except a null list, which adds 1. The int arithmetic wraps on overflow, so with all
            // fields null the 1 added at tag 6 is multiplied by 37 seven times. That passes
            // through -1729240887 after tag 11 and ends at 442596621.
            int result1 = (success != null ? success.hashCode() : 0) * 37;
            int result2 = (resultCode != null ? resultCode.hashCode() : 0) + result1;
            result2 *= 37;
            int result3 = (resultDes != null ? resultDes.hashCode() : 0) + result2;
            result3 *= 37;
            int result4 = (queryOrNo != null ? queryOrNo.hashCode() : 0) + result3;
            result4 *= 37;
            int result5 = (displayPayChannel != null ? displayPayChannel.hashCode() : 0) + result4;
            result5 *= 37;
            int result6 = (payChannelModel != null ? payChannelModel.hashCode() : 1) + result5;
            result6 *= 37;
            int result7 = (textInfo != null ? textInfo.hashCode() : 0) + result6;
            result7 *= 37;
            int result8 = (shortcutChannel != null ? shortcutChannel.hashCode() : 0) + result7;
            result8 *= 37;
            int result9 = (shortcutChannelDesc != null ? shortcutChannelDesc.hashCode() : 0) + result8;
            result9 *= 37;
            int result10 = (autoPayChannelSwitch != null ? autoPayChannelSwitch.hashCode() : 0) + result9;
            result10 *= 37;
            int result11 = (popChannelPrioritySwitch != null ? popChannelPrioritySwitch.hashCode() : 0) + result10;
            result11 *= 37;
            int result12 = (channelPriorityDesc != null ? channelPriorityDesc.hashCode() : 0) + result11;
            result12 *= 37;
            // The final field is added after the last multiply and is not scaled again.
            hash = (shortcutChannelPromoDesc != null ? shortcutChannelPromoDesc.hashCode() : 0) + result12;
            hashCode = hash;
        }
        return hash;
    }

}
