/*
 * Wire protobuf message holding one user search result in nine nullable fields, each tied to a tag
 * from 1 to 9. Callers set fields one at a time through fillTagValue or clone a message with the
 * copy constructor. equals and hashCode cover the same nine fields, so equal messages hash alike,
 * and the hash is cached in the hashCode field inherited from Message.
 */
package com.alipay.mobilerelation.core.model.search;

import com.squareup.wire.Message;

public final class SearchResultVOPB extends Message {

  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_USERACCOUNT = "";
  public static final String DEFAULT_SHOWNAME = "";
  public static final String DEFAULT_REALNAMESTATUS = "";
  public static final String DEFAULT_HEADURL = "";
  public static final Boolean DEFAULT_REALFRIEND = false;
  public static final String DEFAULT_REALNAME = "";
  public static final Boolean DEFAULT_REALNAMEVISABLE = false;
  public static final Boolean DEFAULT_ACTIVE = false;

  /**
   * Tag numbers pick the field in fillTagValue. They run 1 to 9 in the same order as the fields,
   * equals and hashCode.
   */
  public static final int TAG_USERID = 1;
  public static final int TAG_USERACCOUNT = 2;
  public static final int TAG_SHOWNAME = 3;
  public static final int TAG_REALNAMESTATUS = 4;
  public static final int TAG_HEADURL = 5;
  public static final int TAG_REALFRIEND = 6;
  public static final int TAG_REALNAME = 7;
  public static final int TAG_REALNAMEVISABLE = 8;
  public static final int TAG_ACTIVE = 9;

  public String userId;
  public String userAccount;
  public String showName;
  public String realNameStatus;
  public String headUrl;
  public Boolean realFriend;
  public String realName;
  public Boolean realNameVisable;
  public Boolean active;

  public SearchResultVOPB() {
  }

  /**
   * Copies all nine field references; a null other leaves every field null. String and Boolean
   * values are immutable, so the copy shares nothing that can change.
   */
  public SearchResultVOPB(SearchResultVOPB other) {
    super();
    if (other == null) {
      return;
    }
    userId = other.userId;
    userAccount = other.userAccount;
    showName = other.showName;
    realNameStatus = other.realNameStatus;
    headUrl = other.headUrl;
    realFriend = other.realFriend;
    realName = other.realName;
    realNameVisable = other.realNameVisable;
    active = other.active;
  }

  /**
   * Compares all nine fields with Message's two-argument equals helper, where two nulls count as
   * equal. The instanceof test also rejects null.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchResultVOPB)) {
      return false;
    }
    SearchResultVOPB other = (SearchResultVOPB) o;
    return (equals(userId, other.userId))
        && (equals(userAccount, other.userAccount))
        && (equals(showName, other.showName))
        && (equals(realNameStatus, other.realNameStatus))
        && (equals(headUrl, other.headUrl))
        && (equals(realFriend, other.realFriend))
        && (equals(realName, other.realName))
        && (equals(realNameVisable, other.realNameVisable))
        && (equals(active, other.active));
  }

  /**
   * Hash starts at 0 and, for each field in tag order, is multiplied by 37 and has that field's
   * hash added, with null adding 0. The result is cached and reused while nonzero. Example: with
   * only active set to TRUE, every earlier term is 0, so the hash is 1231, Boolean.TRUE's hash.
   * With all fields null it stays 0 and is recomputed on every call. A field changed after a
   * nonzero hash is cached is not reflected in later calls.
   */
  @Override
  public final int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = ((userId != null) ? userId.hashCode() : 0);
      hash = hash * 37 + ((userAccount != null) ? userAccount.hashCode() : 0);
      hash = hash * 37 + ((showName != null) ? showName.hashCode() : 0);
      hash = hash * 37 + ((realNameStatus != null) ? realNameStatus.hashCode() : 0);
      hash = hash * 37 + ((headUrl != null) ? headUrl.hashCode() : 0);
      hash = hash * 37 + ((realFriend != null) ? realFriend.hashCode() : 0);
      hash = hash * 37 + ((realName != null) ? realName.hashCode() : 0);
      hash = hash * 37 + ((realNameVisable != null) ? realNameVisable.hashCode() : 0);
      hash = hash * 37 + ((active != null) ? active.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  /**
   * Sets only the field whose tag matches and returns this so calls can chain; an unknown tag
   * changes nothing. Tags 1–5 and 7 need a String and tags 6, 8 and 9 a Boolean, or the cast
   * throws ClassCastException; a null value clears the field.
   */
  public final SearchResultVOPB fillTagValue(int tag, Object value) {
    switch (tag) {
      case TAG_USERID:
        this.userId = (String) value;
        break;
      case TAG_USERACCOUNT:
        this.userAccount = (String) value;
        break;
      case TAG_SHOWNAME:
        this.showName = (String) value;
        break;
      case TAG_REALNAMESTATUS:
        this.realNameStatus = (String) value;
        break;
      case TAG_HEADURL:
        this.headUrl = (String) value;
        break;
      case TAG_REALFRIEND:
        this.realFriend = (Boolean) value;
        break;
      case TAG_REALNAME:
        this.realName = (String) value;
        break;
      case TAG_REALNAMEVISABLE:
        this.realNameVisable = (Boolean) value;
        break;
      case TAG_ACTIVE:
        this.active = (Boolean) value;
        break;
      default:
        break;
    }
    return this;
  }

}
