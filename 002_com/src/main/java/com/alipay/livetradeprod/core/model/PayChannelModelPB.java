/*
 * Wire protobuf message for a payment channel, with eleven nullable fields matched to tags 1 to
 * 11. Fields can be set one at a time by tag through fillTagValue, which returns this so calls can
 * chain. The copy constructor copies every field reference from another message. equals compares
 * all eleven fields, and hashCode folds them into one value cached in the inherited hashCode
 * field.
 */
package com.alipay.livetradeprod.core.model;

import com.squareup.wire.Message;

public final class PayChannelModelPB  extends Message {

  /**
   * Default values per field: zero, empty strings and false. The instance fields do not use them
   * and start null.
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

  /**
   * Protobuf field numbers 1 to 11; fillTagValue switches on these, so each must stay unique.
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

  /**
   * 渠道序号
   */
  public Integer index;

  /**
   * 渠道前缀
   */
  public String prefixName;

  /**
   * 渠道后缀
   */
  public String suffixName;

  /**
   * 渠道名字
   */
  public String channelName;

  public String cardNo;

  public String barCodeIndex;

  /**
   * 签约 id
   */
  public String signId;

  /**
   * 渠道类型
   */
  public String channelType;

  /**
   * 指定渠道
   */
  public String assignedChannel;

  /**
   * 渠道索引
   */
  public String channelIndex;

  /**
   * 渠道是否可用
   */
  public Boolean enable;

  /**
   * Leaves every field null.
   */
  public PayChannelModelPB() {
  }

  /**
   * A null message yields an all-null copy instead of an exception; String and boxed values are
   * immutable, so sharing the references is enough.
   */
  public PayChannelModelPB(PayChannelModelPB message) {
    super();
    if (message != null) {
      this.index = message.index;
      this.prefixName = message.prefixName;
      this.suffixName = message.suffixName;
      this.channelName = message.channelName;
      this.cardNo = message.cardNo;
      this.barCodeIndex = message.barCodeIndex;
      this.signId = message.signId;
      this.channelType = message.channelType;
      this.assignedChannel = message.assignedChannel;
      this.channelIndex = message.channelIndex;
      this.enable = message.enable;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    // The same instance returns true at once; any other type, including null, is unequal.
    if (obj == this) return true;
    if (!(obj instanceof PayChannelModelPB)) return false;
    PayChannelModelPB o = (PayChannelModelPB)obj;
    // Uses Message's two-argument equals field by field, which treats two nulls as equal.
    return equals(index, o.index)
        && equals(prefixName, o.prefixName)
        && equals(suffixName, o.suffixName)
        && equals(channelName, o.channelName)
        && equals(cardNo, o.cardNo)
        && equals(barCodeIndex, o.barCodeIndex)
        && equals(signId, o.signId)
        && equals(channelType, o.channelType)
        && equals(assignedChannel, o.assignedChannel)
        && equals(channelIndex, o.channelIndex)
        && equals(enable, o.enable);
  }

  // Sets the field identified by its protobuf tag; unknown tags are ignored
  public final PayChannelModelPB fillTagValue(int tag, Object value) {
    // The value must have the field's type, Integer for tag 1, Boolean for tag 11 and String
    // otherwise, or the cast throws ClassCastException; a null value clears the field.
    switch (tag) {
      case TAG_INDEX:
        this.index = (Integer) value;
        break;
      case TAG_PREFIXNAME:
        this.prefixName = (String) value;
        break;
      case TAG_SUFFIXNAME:
        this.suffixName = (String) value;
        break;
      case TAG_CHANNELNAME:
        this.channelName = (String) value;
        break;
      case TAG_CARDNO:
        this.cardNo = (String) value;
        break;
      case TAG_BARCODEINDEX:
        this.barCodeIndex = (String) value;
        break;
      case TAG_SIGNID:
        this.signId = (String) value;
        break;
      case TAG_CHANNELTYPE:
        this.channelType = (String) value;
        break;
      case TAG_ASSIGNEDCHANNEL:
        this.assignedChannel = (String) value;
        break;
      case TAG_CHANNELINDEX:
        this.channelIndex = (String) value;
        break;
      case TAG_ENABLE:
        this.enable = (Boolean) value;
        break;
      default:
        break;
    }
    // Returning this lets callers chain several fillTagValue calls.
    return this;
  }

  @Override
  public final int hashCode() {
    // 0 marks the cache as empty, so the value is rebuilt on each call if the fields happen to
    // hash to 0.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; for
      // example, index 2 with prefixName null gives 2*37+0 = 74 after the second step.
      result = index != null ? index.hashCode() : 0;
      result = result * 37 + (prefixName != null ? prefixName.hashCode() : 0);
      result = result * 37 + (suffixName != null ? suffixName.hashCode() : 0);
      result = result * 37 + (channelName != null ? channelName.hashCode() : 0);
      result = result * 37 + (cardNo != null ? cardNo.hashCode() : 0);
      result = result * 37 + (barCodeIndex != null ? barCodeIndex.hashCode() : 0);
      result = result * 37 + (signId != null ? signId.hashCode() : 0);
      result = result * 37 + (channelType != null ? channelType.hashCode() : 0);
      result = result * 37 + (assignedChannel != null ? assignedChannel.hashCode() : 0);
      result = result * 37 + (channelIndex != null ? channelIndex.hashCode() : 0);
      result = result * 37 + (enable != null ? enable.hashCode() : 0);
      // Stores the result in the inherited field so later calls skip the computation.
      hashCode = result;
    }
    return result;
  }
}
