/*
 * Carries one chat message as a Wire message with 22 fields: sender and receiver ids, message ids,
 * template code and data, several memo and business strings, a creation time and an action number.
 * Fields are set one tag at a time through fillTagValue, or copied from another ChatMessage by the
 * copy constructor. equals compares all 22 fields, and hashCode folds the same fields in the same
 * order, caching the result in the inherited hashCode field. Fields are public and mutable, so any
 * code holding an instance can change it.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

public final class ChatMessage
    extends Message {

  /**
   * None of these DEFAULT_ values is assigned by the constructors shown, so a new instance has
   * every field null until it is filled.
   */
  public static final String DEFAULT_FROMUID = "";

  public static final String DEFAULT_FROMLOGINID = "";

  public static final String DEFAULT_NICKNAME = "";

  public static final String DEFAULT_TAG = "";

  public static final String DEFAULT_TOUID = "";

  public static final String DEFAULT_TOLOGINID = "";

  public static final String DEFAULT_TOTYPE = "";

  public static final Long DEFAULT_MSGID = Long.valueOf(0L);

  public static final String DEFAULT_CLIENTMSGID = "";

  public static final String DEFAULT_TEMPLATECODE = "";

  public static final String DEFAULT_TEMPLATEDATA = "";

  public static final String DEFAULT_HINTMEMO = "";

  public static final String DEFAULT_BIZMEMO = "";

  public static final String DEFAULT_BIZTYPE = "";

  public static final String DEFAULT_EGG = "";

  public static final String DEFAULT_LINK = "";

  public static final Long DEFAULT_CREATETIME = Long.valueOf(0L);

  public static final String DEFAULT_RECENT = "";

  public static final String DEFAULT_READ = "";

  public static final Integer DEFAULT_ACTION = Integer.valueOf(0);

  public static final String DEFAULT_BIZREMIND = "";

  public static final String DEFAULT_HEADIMG = "";

  /**
   * Tags run from 1 to 22 with no gaps, in the same order as the field declarations below. Each
   * number must stay equal to its case label in fillTagValue, or a decoded value lands in the
   * wrong field.
   */
  public static final int TAG_FROMUID = 1;

  public static final int TAG_FROMLOGINID = 2;

  public static final int TAG_NICKNAME = 3;

  public static final int TAG_TAG = 4;

  public static final int TAG_TOUID = 5;

  public static final int TAG_TOLOGINID = 6;

  public static final int TAG_TOTYPE = 7;

  public static final int TAG_MSGID = 8;

  public static final int TAG_CLIENTMSGID = 9;

  public static final int TAG_TEMPLATECODE = 10;

  public static final int TAG_TEMPLATEDATA = 11;

  public static final int TAG_HINTMEMO = 12;

  public static final int TAG_BIZMEMO = 13;

  public static final int TAG_BIZTYPE = 14;

  public static final int TAG_EGG = 15;

  public static final int TAG_LINK = 16;

  public static final int TAG_CREATETIME = 17;

  public static final int TAG_RECENT = 18;

  public static final int TAG_READ = 19;

  public static final int TAG_ACTION = 20;

  public static final int TAG_BIZREMIND = 21;

  public static final int TAG_HEADIMG = 22;

  /**
   * A null field means it was never set, since neither constructor applies the defaults.
   */
  public String fromUId;

  public String fromLoginId;

  public String nickName;

  public String tag;

  public String toUId;

  public String toLoginId;

  public String toType;

  public Long msgId;

  public String clientMsgId;

  public String templateCode;

  public String templateData;

  public String hintMemo;

  public String bizMemo;

  public String bizType;

  public String egg;

  public String link;

  public Long createTime;

  public String recent;

  public String read;

  public Integer action;

  public String bizRemind;

  public String headImg;

  /**
   * The value's runtime type must fit the tag. Tags 8 (msgId) and 17 (createTime) need a Long, tag
   * 20 (action) needs an Integer, and every other tag needs a String; a mismatch throws
   * ClassCastException. Tags outside 1 to 22 are ignored. The method returns this, so a decoder
   * can chain calls while reading field after field.
   */
  public final ChatMessage fillTagValue(int i, Object value) {
    switch (i) {
      case 1:
        this.fromUId = ((String) value);
        break;
      case 2:
        this.fromLoginId = ((String) value);
        break;
      case 3:
        this.nickName = ((String) value);
        break;
      case 4:
        this.tag = ((String) value);
        break;
      case 5:
        this.toUId = ((String) value);
        break;
      case 6:
        this.toLoginId = ((String) value);
        break;
      case 7:
        this.toType = ((String) value);
        break;
      case 8:
        this.msgId = ((Long) value);
        break;
      case 9:
        this.clientMsgId = ((String) value);
        break;
      case 10:
        this.templateCode = ((String) value);
        break;
      case 11:
        this.templateData = ((String) value);
        break;
      case 12:
        this.hintMemo = ((String) value);
        break;
      case 13:
        this.bizMemo = ((String) value);
        break;
      case 14:
        this.bizType = ((String) value);
        break;
      case 15:
        this.egg = ((String) value);
        break;
      case 16:
        this.link = ((String) value);
        break;
      case 17:
        this.createTime = ((Long) value);
        break;
      case 18:
        this.recent = ((String) value);
        break;
      case 19:
        this.read = ((String) value);
        break;
      case 20:
        this.action = ((Integer) value);
        break;
      case 21:
        this.bizRemind = ((String) value);
        break;
      case 22:
        this.headImg = ((String) value);
    }

    return this;
  }

  public ChatMessage() {
  }

  /**
   * Copies each of the 22 references as-is, so both messages share the same String, Long and
   * Integer objects. These types are immutable, so later changes to one message's fields do not
   * affect the other. A null argument gives an all-null message instead of throwing.
   */
  public ChatMessage(ChatMessage message) {
    super();
    if (message == null) {
      return;
    }
    this.fromUId = message.fromUId;
    this.fromLoginId = message.fromLoginId;
    this.nickName = message.nickName;
    this.tag = message.tag;
    this.toUId = message.toUId;
    this.toLoginId = message.toLoginId;
    this.toType = message.toType;
    this.msgId = message.msgId;
    this.clientMsgId = message.clientMsgId;
    this.templateCode = message.templateCode;
    this.templateData = message.templateData;
    this.hintMemo = message.hintMemo;
    this.bizMemo = message.bizMemo;
    this.bizType = message.bizType;
    this.egg = message.egg;
    this.link = message.link;
    this.createTime = message.createTime;
    this.recent = message.recent;
    this.read = message.read;
    this.action = message.action;
    this.bizRemind = message.bizRemind;
    this.headImg = message.headImg;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ChatMessage)) {
      return false;
    }
    ChatMessage other = (ChatMessage) obj;
    // The comparison stops at the first field that differs, working in declaration order. Each
    // pair goes through the two-argument equals helper inherited from Message, so two messages
    // with exactly the same field values are equal even when they are different objects.
    return (equals(this.fromUId, other.fromUId)) && (equals(this.fromLoginId, other.fromLoginId)) && (equals(this.nickName, other.nickName)) && (equals(this.tag, other.tag)) && (equals(this.toUId, other.toUId)) && (equals(this.toLoginId, other.toLoginId)) && (equals(this.toType, other.toType)) && (equals(this.msgId, other.msgId)) && (equals(this.clientMsgId, other.clientMsgId)) && (equals(this.templateCode, other.templateCode)) && (equals(this.templateData, other.templateData)) && (equals(this.hintMemo, other.hintMemo)) && (equals(this.bizMemo, other.bizMemo)) && (equals(this.bizType, other.bizType)) && (equals(this.egg, other.egg)) && (equals(this.link, other.link)) && (equals(this.createTime, other.createTime)) && (equals(this.recent, other.recent)) && (equals(this.read, other.read)) && (equals(this.action, other.action)) && (equals(this.bizRemind, other.bizRemind)) && (equals(this.headImg, other.headImg));
  }

  @Override
  public final int hashCode() {
    int i = this.hashCode;
    if (i == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. The int arithmetic overflows and wraps without error. For example, if only
      // headImg is set, the result is headImg.hashCode(); if only bizRemind is set, it is
      // bizRemind.hashCode()*37.
      i = this.fromUId != null ? this.fromUId.hashCode() : 0;
      i = i * 37 + (this.fromLoginId != null ? this.fromLoginId.hashCode() : 0);
      i = i * 37 + (this.nickName != null ? this.nickName.hashCode() : 0);
      i = i * 37 + (this.tag != null ? this.tag.hashCode() : 0);
      i = i * 37 + (this.toUId != null ? this.toUId.hashCode() : 0);
      i = i * 37 + (this.toLoginId != null ? this.toLoginId.hashCode() : 0);
      i = i * 37 + (this.toType != null ? this.toType.hashCode() : 0);
      i = i * 37 + (this.msgId != null ? this.msgId.hashCode() : 0);
      i = i * 37 + (this.clientMsgId != null ? this.clientMsgId.hashCode() : 0);
      i = i * 37 + (this.templateCode != null ? this.templateCode.hashCode() : 0);
      i = i * 37 + (this.templateData != null ? this.templateData.hashCode() : 0);
      i = i * 37 + (this.hintMemo != null ? this.hintMemo.hashCode() : 0);
      i = i * 37 + (this.bizMemo != null ? this.bizMemo.hashCode() : 0);
      i = i * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
      i = i * 37 + (this.egg != null ? this.egg.hashCode() : 0);
      i = i * 37 + (this.link != null ? this.link.hashCode() : 0);
      i = i * 37 + (this.createTime != null ? this.createTime.hashCode() : 0);
      i = i * 37 + (this.recent != null ? this.recent.hashCode() : 0);
      i = i * 37 + (this.read != null ? this.read.hashCode() : 0);
      i = i * 37 + (this.action != null ? this.action.hashCode() : 0);
      i = i * 37 + (this.bizRemind != null ? this.bizRemind.hashCode() : 0);
      i = i * 37 + (this.headImg != null ? this.headImg.hashCode() : 0);
      // Neither fillTagValue nor a direct field write resets this cached value. Set all fields
      // before the first hashCode call, or the hash will no longer match equals.
      this.hashCode = i;
    }
    return i;
  }
}
