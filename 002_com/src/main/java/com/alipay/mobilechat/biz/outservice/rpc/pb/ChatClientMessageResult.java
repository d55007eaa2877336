/*
 * Holds the outcome of sending a chat message as a Wire message with five fields: status, memo,
 * message id, tips text and message index. Fields are filled by tag through fillTagValue or copied
 * from another instance. equals and hashCode both cover all five fields, and the hash is cached in
 * the field inherited from Message.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

public final class ChatClientMessageResult
    extends Message {

  /**
   * The DEFAULT_ constants are not assigned by either constructor shown, so every field starts as
   * null until it is set; this default status differs from the 0 used by BaseRpcResultPB.
   */
  public static final Integer DEFAULT_RESULTSTATUS = Integer.valueOf(109);

  public static final String DEFAULT_MEMO = "";

  public static final Long DEFAULT_MSGID = Long.valueOf(0L);

  public static final String DEFAULT_DIPLAYTIPS = "";

  public static final String DEFAULT_MSGINDEX = "";

  public static final int TAG_RESULTSTATUS = 1;

  public static final int TAG_MEMO = 2;

  public static final int TAG_MSGID = 3;

  public static final int TAG_DIPLAYTIPS = 4;

  public static final int TAG_MSGINDEX = 5;

  public Integer resultStatus;

  public String memo;

  public Long msgId;

  public String diplayTips;

  public String msgIndex;

  /**
   * Tags 1 to 5 map to the fields in declaration order, matching the TAG_ constants. Tag 3 must
   * carry a Long, tag 1 an Integer and the others Strings, or the cast throws ClassCastException.
   * Unknown tags leave the object unchanged.
   */
  public final ChatClientMessageResult fillTagValue(int i, Object value) {
    switch (i) {
      case 1:
        this.resultStatus = ((Integer) value);
        break;
      case 2:
        this.memo = ((String) value);
        break;
      case 3:
        this.msgId = ((Long) value);
        break;
      case 4:
        this.diplayTips = ((String) value);
        break;
      case 5:
        this.msgIndex = ((String) value);
    }

    return this;
  }

  public ChatClientMessageResult() {
  }

  /**
   * Copies only the references. A null source gives an instance with all fields null rather than
   * an exception.
   */
  public ChatClientMessageResult(ChatClientMessageResult source) {
    super();
    if (source == null) {
      return;
    }
    this.resultStatus = source.resultStatus;
    this.memo = source.memo;
    this.msgId = source.msgId;
    this.diplayTips = source.diplayTips;
    this.msgIndex = source.msgIndex;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ChatClientMessageResult)) {
      return false;
    }
    ChatClientMessageResult other = (ChatClientMessageResult) obj;
    return (equals(this.resultStatus, other.resultStatus)) && (equals(this.memo, other.memo)) && (equals(this.msgId, other.msgId)) && (equals(this.diplayTips, other.diplayTips)) && (equals(this.msgIndex, other.msgIndex));
  }

  @Override
  public final int hashCode() {
    // Zero means not yet cached. The hash is folded over the fields in declaration order with
    // factor 37, so resultStatus 109 with the other fields null gives 109*37^4 = 204,283,549.
    int i = this.hashCode;
    if (i == 0) {
      i = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
      i = ((i * 37 + (this.memo != null ? this.memo.hashCode() : 0)) * 37 + (this.msgId != null ? this.msgId.hashCode() : 0)) * 37 + (this.diplayTips != null ? this.diplayTips.hashCode() : 0);
      i = i * 37 + (this.msgIndex != null ? this.msgIndex.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
