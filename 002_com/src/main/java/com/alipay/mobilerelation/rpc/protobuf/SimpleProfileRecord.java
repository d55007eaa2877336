/*
 * Wire protobuf record describing one user profile, with eight string fields (user ID, account,
 * nickname, gender, head image, province, area and business data) and two Boolean flags,
 * realFriend and stranger, under tags 1 to 10. Instances arrive as the elements of
 * SimpleMultiResult.record. The copy constructor copies all ten references one by one,
 * fillTagValue maps each tag to one field, and equals and hashCode walk the fields in tag order
 * rather than declaration order.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

public final class SimpleProfileRecord
  extends Message
{
  public static final String DEFAULT_ALIPAYACCOUNT = "";
  public static final String DEFAULT_AREA = "";
  public static final String DEFAULT_BIZDATA = "";
  public static final String DEFAULT_GENDER = "";
  public static final String DEFAULT_HEADIMG = "";
  public static final String DEFAULT_NICKNAME = "";
  public static final String DEFAULT_PROVINCE = "";
  /**
   * Both Boolean defaults are set to false in the static block at the end of the class. Nothing
   * here assigns them to instance fields, so an unset flag stays null.
   */
  public static final Boolean DEFAULT_REALFRIEND;
  public static final Boolean DEFAULT_STRANGER;
  public static final String DEFAULT_USERID = "";
  public static final int TAG_ALIPAYACCOUNT = 2;
  public static final int TAG_AREA = 7;
  public static final int TAG_BIZDATA = 10;
  public static final int TAG_GENDER = 4;
  public static final int TAG_HEADIMG = 5;
  public static final int TAG_NICKNAME = 3;
  public static final int TAG_PROVINCE = 6;
  public static final int TAG_REALFRIEND = 8;
  public static final int TAG_STRANGER = 9;
  /**
   * Tags run from 1 to 10 with no gaps. Each one must match a case in fillTagValue.
   */
  public static final int TAG_USERID = 1;
  
  public String alipayAccount;
  
  public String area;
  
  public String bizData;
  
  public String gender;
  
  public String headImg;
  
  public String nickName;
  
  public String province;
  
  public Boolean realFriend;
  
  public Boolean stranger;
  
  public String userId;
  
  public SimpleProfileRecord() {}
  
  public SimpleProfileRecord(SimpleProfileRecord other)
  {
    super();
    if (other != null)
    {
      // Every field is a String or a Boolean, both immutable types, so copying the references
      // gives a copy that changes to the source cannot reach.
      this.userId = other.userId;
      this.alipayAccount = other.alipayAccount;
      this.nickName = other.nickName;
      this.gender = other.gender;
      this.headImg = other.headImg;
      this.province = other.province;
      this.area = other.area;
      this.realFriend = other.realFriend;
      this.stranger = other.stranger;
      this.bizData = other.bizData;
    }
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SimpleProfileRecord)) {
      return false;
    }
    SimpleProfileRecord other = (SimpleProfileRecord)obj;
    // The comparison stops at the first field that differs, checking from userId through to
    // bizData.
    return (equals(this.userId, other.userId)) && (equals(this.alipayAccount, other.alipayAccount)) && (equals(this.nickName, other.nickName)) && (equals(this.gender, other.gender)) && (equals(this.headImg, other.headImg)) && (equals(this.province, other.province)) && (equals(this.area, other.area)) && (equals(this.realFriend, other.realFriend)) && (equals(this.stranger, other.stranger)) && (equals(this.bizData, other.bizData));
  }
  
  public final SimpleProfileRecord fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      this.userId = ((String)value);
      break;
    case 2: 
      this.alipayAccount = ((String)value);
      break;
    case 3: 
      this.nickName = ((String)value);
      break;
    case 4: 
      this.gender = ((String)value);
      break;
    case 5: 
      this.headImg = ((String)value);
      break;
    case 6: 
      this.province = ((String)value);
      break;
    case 7: 
      this.area = ((String)value);
      break;
    case 8: 
      // Tags 8 and 9 expect a Boolean, so passing a String throws ClassCastException. Tags outside
      // 1 to 10 are ignored.
      this.realFriend = ((Boolean)value);
      break;
    case 9: 
      this.stranger = ((Boolean)value);
      break;
    case 10: 
      this.bizData = ((String)value);
      break;
    default: 
      break;
    }
    return this;
  }
  
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // The ten fields are folded in with a factor of 37, starting from userId, and a null field
      // adds 0. A record with all fields null therefore hashes to 0 and is recomputed on every
      // call. If only userId is set, with hash h, then h is multiplied by 37 nine more times, with
      // int overflow wrapping the value.
      result = this.userId != null ? this.userId.hashCode() : 0;
      result = result * 37 + (this.alipayAccount != null ? this.alipayAccount.hashCode() : 0);
      result = result * 37 + (this.nickName != null ? this.nickName.hashCode() : 0);
      result = result * 37 + (this.gender != null ? this.gender.hashCode() : 0);
      result = result * 37 + (this.headImg != null ? this.headImg.hashCode() : 0);
      result = result * 37 + (this.province != null ? this.province.hashCode() : 0);
      result = result * 37 + (this.area != null ? this.area.hashCode() : 0);
      result = result * 37 + (this.realFriend != null ? this.realFriend.hashCode() : 0);
      result = result * 37 + (this.stranger != null ? this.stranger.hashCode() : 0);
      result = result * 37 + (this.bizData != null ? this.bizData.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  static
  {
    // This block runs once at class load, before any instance or caller can read the defaults.
    DEFAULT_REALFRIEND = Boolean.valueOf(false);
    DEFAULT_STRANGER = Boolean.valueOf(false);
  }
}
