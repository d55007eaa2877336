/*
 * Holds one payment channel entry as a Wire protobuf message with sixteen public, nullable fields:
 * one Integer for order, two Booleans for availability and disabling, and thirteen Strings. An
 * instance starts empty and is filled field by field through fillTagValue, where each TAG_
 * constant selects one field, or it is built as a copy of another instance. equals compares all
 * sixteen fields in declaration order. hashCode mixes the same fields in that order and caches the
 * result in the hashCode field inherited from Message.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

/**
 * 
 * 支付工具渠道model
 *
 */
public final class PayChannelModel extends Message {

    /**
     * These constants hold 0, empty string and false, set apart from the fields themselves. The
     * constructors leave every field null, so null on a field means it was never set, not that it
     * holds one of these values.
     */
    public static final Integer DEFAULT_INDEX = 0;
    public static final String DEFAULT_PREFIXNAME = "";
    public static final String DEFAULT_SUFFIXNAME = "";
    public static final String DEFAULT_CHANNELNAME = "";
    public static final String DEFAULT_CARDNO = "";
    public static final String DEFAULT_BARCODEINDEX = "";
    public static final String DEFAULT_SIGNID = "";
    public static final String DEFAULT_CHANNELTYPE = "";
    public static final String DEFAULT_ASSIGNEDCHANNEL = "";
    public static final String DEFAULT_CHANNELINDEX = "";
    public static final Boolean DEFAULT_ENABLE = false;
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_CARDTYPE = "";
    public static final Boolean DEFAULT_CHANNELDISABLE = false;
    public static final String DEFAULT_DETAIL = "";
    public static final String DEFAULT_CHANNELFULLNAME = "";

    /** 顺序 **/
    public Integer index;

    /** 前缀 **/
    public String prefixName;

    /** 后缀 **/
    public String suffixName;

    /** 名称 **/
    public String channelName;

    /** 银行卡号 **/
    public String cardNo;

    /** barcodeIndex **/
    public String barCodeIndex;

    /** 签约id **/
    public String signId;

    /** 指定支付方式 **/
    public String channelType;

    /** 指定支付的渠道 **/
    public String assignedChannel;

    /** 支付渠道index **/
    public String channelIndex;

    /** 是否可用 **/
    public Boolean enable;

    /** 机构id **/
    public String instId;

    /** 卡类型 **/
    public String cardType;

    /** 渠道是否禁用 **/
    public Boolean channelDisable;

    /** 详情 **/
    public String detail;

    /** 全称 **/
    public String channelFullName;

    /**
     * Leaves all sixteen fields null; callers assign them directly or through fillTagValue.
     */
    public PayChannelModel() {
    }

    /**
     * Copies each field reference from that. A null argument gives an instance with every field
     * null instead of throwing. Integer, Boolean and String are immutable, so the shared
     * references cannot let a change through one instance show up in the other.
     */
    public PayChannelModel( PayChannelModel that ) {
        super();
        if ( that != null ) {
            this.index = that.index;
            this.prefixName = that.prefixName;
            this.suffixName = that.suffixName;
            this.channelName = that.channelName;
            this.cardNo = that.cardNo;
            this.barCodeIndex = that.barCodeIndex;
            this.signId = that.signId;
            this.channelType = that.channelType;
            this.assignedChannel = that.assignedChannel;
            this.channelIndex = that.channelIndex;
            this.enable = that.enable;
            this.instId = that.instId;
            this.cardType = that.cardType;
            this.channelDisable = that.channelDisable;
            this.detail = that.detail;
            this.channelFullName = that.channelFullName;
        }

    }

    /**
     * Two instances are equal only when all sixteen fields match pairwise through the inherited
     * two-argument equals helper, and the && chain stops at the first mismatch. A null obj fails
     * the instanceof test and gives false. Because the class is final, no subclass can make the
     * comparison asymmetric.
     */
    @Override
    public final boolean equals( Object obj ) {
        if ( obj == this )
            return true;
        if ( !( obj instanceof PayChannelModel ) )
            return false;
        PayChannelModel that = (PayChannelModel) obj;
        return equals( this.index, that.index ) && equals( this.prefixName, that.prefixName )
                && equals( this.suffixName, that.suffixName ) && equals( this.channelName, that.channelName )
                && equals( this.cardNo, that.cardNo ) && equals( this.barCodeIndex, that.barCodeIndex )
                && equals( this.signId, that.signId ) && equals( this.channelType, that.channelType )
                && equals( this.assignedChannel, that.assignedChannel ) && equals( this.channelIndex, that.channelIndex )
                && equals( this.enable, that.enable ) && equals( this.instId, that.instId )
                && equals( this.cardType, that.cardType ) && equals( this.channelDisable, that.channelDisable )
                && equals( this.detail, that.detail ) && equals( this.channelFullName, that.channelFullName );
    }

    @Override
    public final int hashCode() {
        // A zero in the inherited cache means no hash has been stored yet, so the fields are mixed
        // only on that call. Any later call returns the stored value without reading the fields
        // again.
        int hashCode = this.hashCode;
        if ( hashCode == 0 ) {
            // Fields are folded in declaration order as h = h * 37 + fieldHash, with a null
            // counting as 0 and int overflow wrapping silently. For example, index 1 and
            // prefixName "a" (hash 97) give 1 * 37 + 97 = 134 before the remaining fourteen steps.
            // If every field is null the result stays 0, so nothing useful is cached and the whole
            // mix reruns on each call.
            hashCode = ( this.index != null ? this.index.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.prefixName != null ? this.prefixName.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.suffixName != null ? this.suffixName.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.channelName != null ? this.channelName.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.cardNo != null ? this.cardNo.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.barCodeIndex != null ? this.barCodeIndex.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.signId != null ? this.signId.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.channelType != null ? this.channelType.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.assignedChannel != null ? this.assignedChannel.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.channelIndex != null ? this.channelIndex.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.enable != null ? this.enable.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.instId != null ? this.instId.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.cardType != null ? this.cardType.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.channelDisable != null ? this.channelDisable.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.detail != null ? this.detail.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.channelFullName != null ? this.channelFullName.hashCode() : 0 );
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Tags run from 1 to 16 in field declaration order, one per field, and fillTagValue switches
     * on them.
     */
    public static final int TAG_INDEX = 1;
    public static final int TAG_PREFIXNAME = 2;
    public static final int TAG_SUFFIXNAME = 3;
    public static final int TAG_CHANNELNAME = 4;
    public static final int TAG_CARDNO = 5;
    public static final int TAG_BARCODEINDEX = 6;
    public static final int TAG_SIGNID = 7;
    public static final int TAG_CHANNELTYPE = 8;
    public static final int TAG_ASSIGNEDCHANNEL = 9;
    public static final int TAG_CHANNELINDEX = 10;
    public static final int TAG_ENABLE = 11;
    public static final int TAG_INSTID = 12;
    public static final int TAG_CARDTYPE = 13;
    public static final int TAG_CHANNELDISABLE = 14;
    public static final int TAG_DETAIL = 15;
    public static final int TAG_CHANNELFULLNAME = 16;

    /**
     * Sets the field chosen by tag to value, cast to that field's type, and returns this so calls
     * can be chained. A value of the wrong type throws ClassCastException, and a null value clears
     * the field. A tag outside 1 to 16 matches no case, so nothing changes and the same instance
     * is returned.
     */
    public final PayChannelModel fillTagValue( int tag, Object value ) {
        switch ( tag ) {
        case TAG_INDEX:
            // index is the only Integer field, so its value must arrive as a boxed Integer. A Long
            // or a String here fails the cast.
            index = (Integer) value;
            break;
        case TAG_PREFIXNAME:
            prefixName = (String) value;
            break;
        case TAG_SUFFIXNAME:
            suffixName = (String) value;
            break;
        case TAG_CHANNELNAME:
            channelName = (String) value;
            break;
        case TAG_CARDNO:
            cardNo = (String) value;
            break;
        case TAG_BARCODEINDEX:
            barCodeIndex = (String) value;
            break;
        case TAG_SIGNID:
            signId = (String) value;
            break;
        case TAG_CHANNELTYPE:
            channelType = (String) value;
            break;
        case TAG_ASSIGNEDCHANNEL:
            assignedChannel = (String) value;
            break;
        case TAG_CHANNELINDEX:
            channelIndex = (String) value;
            break;
        case TAG_ENABLE:
            // enable and channelDisable are the only Boolean fields. Every case other than these
            // two and index takes a String.
            enable = (Boolean) value;
            break;
        case TAG_INSTID:
            instId = (String) value;
            break;
        case TAG_CARDTYPE:
            cardType = (String) value;
            break;
        case TAG_CHANNELDISABLE:
            channelDisable = (Boolean) value;
            break;
        case TAG_DETAIL:
            detail = (String) value;
            break;
        case TAG_CHANNELFULLNAME:
            channelFullName = (String) value;
            break;
        }
        return this;
    }
}
