/*
 * Carries one prize-issue record as a Wire protobuf message whose thirteen fields are all Strings.
 * fillTagValue sets one field per field number from the TAG_ constants, and the copy constructor
 * clones another instance field by field. equals and hashCode compare and mix all thirteen fields
 * in tag order. hashCode caches its result in the inherited hashCode field, so every field should
 * be set before the first hash is taken.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

public final class PrizeSendLogPB extends Message {

  /**
   * Leaves every field null; fields are filled afterwards through fillTagValue or by direct
   * assignment.
   */
  public PrizeSendLogPB() {
  }

  /**
   * Copies all thirteen references from the given instance; a null argument gives an instance with
   * every field null instead of throwing.
   */
  public PrizeSendLogPB(PrizeSendLogPB builder) {
    super();
    if (builder != null) {
      this.bizNo = builder.bizNo;
      this.userId = builder.userId;
      this.campLogId = builder.campLogId;
      this.prizeId = builder.prizeId;
      this.campId = builder.campId;
      this.prizeSendLog = builder.prizeSendLog;
      this.sendTime = builder.sendTime;
      this.amount = builder.amount;
      this.prizeName = builder.prizeName;
      this.prizeType = builder.prizeType;
      this.prizeAlias = builder.prizeAlias;
      this.status = builder.status;
      this.extInfo = builder.extInfo;
    }
  }

  /**
   * Field numbers 1 to 13 in declaration order; fillTagValue switches on these, so each must stay
   * unique and match the number used for that field on the wire.
   */
  public static final int TAG_BIZNO = 1;
  public static final int TAG_USERID = 2;
  public static final int TAG_CAMPLOGID = 3;
  public static final int TAG_PRIZEID = 4;
  public static final int TAG_CAMPID = 5;
  public static final int TAG_PRIZESENDLOG = 6;
  public static final int TAG_SENDTIME = 7;
  public static final int TAG_AMOUNT = 8;
  public static final int TAG_PRIZENAME = 9;
  public static final int TAG_PRIZETYPE = 10;
  public static final int TAG_PRIZEALIAS = 11;
  public static final int TAG_STATUS = 12;
  public static final int TAG_EXTINFO = 13;

  public String bizNo;

  /**
   * 用户ID
   */
  public String userId;

  public String campLogId;

  /**
   * 奖项编号
   */
  public String prizeId;

  public String campId;

  /**
   * 发奖流水号
   */
  public String prizeSendLog;

  /**
   * 发奖时间
   */
  public String sendTime;

  /**
   * 奖品总金额
   */
  public String amount;

  /**
   * 发送奖品名称
   */
  public String prizeName;

  /**
   * 发送奖品类型
   */
  public String prizeType;

  /**
   * 奖品别名
   */
  public String prizeAlias;

  /**
   * 状态
   */
  public String status;

  /**
   * 扩展信息
   */
  public String extInfo;

  /**
   * The fields are not initialised from these defaults and start out null, so null marks an unset
   * field in this class.
   */
  public static final String DEFAULT_BIZNO = "";
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_CAMPLOGID = "";
  public static final String DEFAULT_PRIZEID = "";
  public static final String DEFAULT_CAMPID = "";
  public static final String DEFAULT_PRIZESENDLOG = "";
  public static final String DEFAULT_SENDTIME = "";
  public static final String DEFAULT_AMOUNT = "";
  public static final String DEFAULT_PRIZENAME = "";
  public static final String DEFAULT_PRIZETYPE = "";
  public static final String DEFAULT_PRIZEALIAS = "";
  public static final String DEFAULT_STATUS = "";
  public static final String DEFAULT_EXTINFO = "";

  @Override
  public final boolean equals(Object obj) {
    // Identity shortcut, then a type check; since the class is final, instanceof admits only
    // PrizeSendLogPB itself.
    if (obj == this) return true;
    if (!(obj instanceof PrizeSendLogPB)) {
      return false;
    }
    PrizeSendLogPB oth = (PrizeSendLogPB)obj;
    // Compares fields through the inherited two-argument equals helper, in the same order hashCode
    // mixes them; the chain stops at the first field that differs.
    return equals(bizNo, oth.bizNo)
         && equals(userId, oth.userId)
         && equals(campLogId, oth.campLogId)
         && equals(prizeId, oth.prizeId)
         && equals(campId, oth.campId)
         && equals(prizeSendLog, oth.prizeSendLog)
         && equals(sendTime, oth.sendTime)
         && equals(amount, oth.amount)
         && equals(prizeName, oth.prizeName)
         && equals(prizeType, oth.prizeType)
         && equals(prizeAlias, oth.prizeAlias)
         && equals(status, oth.status)
         && equals(extInfo, oth.extInfo);
  }

  @Override
  public final int hashCode() {
    // A cached value of 0 counts as not yet computed, so an instance whose real hash is 0
    // recomputes it on every call.
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      // Each later step multiplies by 37 and adds the next field's hash, with null counting as 0;
      // with only bizNo = "a" (hash 97) set, the result is 97 * 37^12, with int overflow wrapping.
      hashCode = (bizNo != null ? bizNo.hashCode() : 0);
      hashCode = hashCode * 37 + (userId != null ? userId.hashCode() : 0);
      hashCode = hashCode * 37 + (campLogId != null ? campLogId.hashCode() : 0);
      hashCode = hashCode * 37 + (prizeId != null ? prizeId.hashCode() : 0);
      hashCode = hashCode * 37 + (campId != null ? campId.hashCode() : 0);
      hashCode = hashCode * 37 + (prizeSendLog != null ? prizeSendLog.hashCode() : 0);
      hashCode = hashCode * 37 + (sendTime != null ? sendTime.hashCode() : 0);
      hashCode = hashCode * 37 + (amount != null ? amount.hashCode() : 0);
      hashCode = hashCode * 37 + (prizeName != null ? prizeName.hashCode() : 0);
      hashCode = hashCode * 37 + (prizeType != null ? prizeType.hashCode() : 0);
      hashCode = hashCode * 37 + (prizeAlias != null ? prizeAlias.hashCode() : 0);
      hashCode = hashCode * 37 + (status != null ? status.hashCode() : 0);
      hashCode = hashCode * 37 + (extInfo != null ? extInfo.hashCode() : 0);
      // Nothing clears this cache when a field changes later, so a field written after the first
      // call is not reflected in the hash.
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  /**
   * Sets the field numbered tag by casting object to String, so a non-String throws
   * ClassCastException and null clears the field; returns this so calls can be chained.
   */
  public final PrizeSendLogPB fillTagValue(int tag, Object object) {
    switch (tag) {
      case TAG_BIZNO: {
        bizNo = (String) object;
        break;
      }
      case TAG_USERID: {
        userId = (String) object;
        break;
      }
      case TAG_CAMPLOGID: {
        campLogId = (String) object;
        break;
      }
      case TAG_PRIZEID: {
        prizeId = (String) object;
        break;
      }
      case TAG_CAMPID: {
        campId = (String) object;
        break;
      }
      case TAG_PRIZESENDLOG: {
        prizeSendLog = (String) object;
        break;
      }
      case TAG_SENDTIME: {
        sendTime = (String) object;
        break;
      }
      case TAG_AMOUNT: {
        amount = (String) object;
        break;
      }
      case TAG_PRIZENAME: {
        prizeName = (String) object;
        break;
      }
      case TAG_PRIZETYPE: {
        prizeType = (String) object;
        break;
      }
      case TAG_PRIZEALIAS: {
        prizeAlias = (String) object;
        break;
      }
      case TAG_STATUS: {
        status = (String) object;
        break;
      }
      case TAG_EXTINFO: {
        extInfo = (String) object;
        break;
      }
      // Unknown field numbers are ignored and leave the message unchanged.
      default: return this;
    }
    return this;
  }
}
