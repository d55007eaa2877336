/*
 * Holds the reply to the app-list command calls as a Wire protobuf message with a success flag, a
 * result code, a command version, command data and a retry flag. The DEFAULT_ constants give false
 * for both flags and empty strings for the rest, but the constructors leave fields null.
 * fillTagValue sets a field by tag, and equals and hashCode cover all five fields, with the hash
 * cached after the first nonzero result.
 */
package com.alipay.tscenter.biz.rpc.pb.result;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppListCmdResult extends Message
{
  public static final String DEFAULT_APPLISTCMDDATA = "";
  public static final String DEFAULT_APPLISTCMDVERSION = "";
  public static final Boolean DEFAULT_NEEDRETRY = Boolean.valueOf(false);
  public static final String DEFAULT_RESULTCODE = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_APPLISTCMDDATA = 4;
  public static final int TAG_APPLISTCMDVERSION = 3;
  public static final int TAG_NEEDRETRY = 5;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_SUCCESS = 1;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String appListCmdData;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String appListCmdVersion;

  @ProtoField(tag=5, type=Message.Datatype.BOOL)
  public Boolean needRetry;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String resultCode;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  public AppListCmdResult()
  {
  }

  /**
   * Copies each field reference; a null source leaves every field null.
   */
  public AppListCmdResult(AppListCmdResult result)
  {
    super();
    if (result == null)
      return;
    this.success = result.success;
    this.resultCode = result.resultCode;
    this.appListCmdVersion = result.appListCmdVersion;
    this.appListCmdData = result.appListCmdData;
    this.needRetry = result.needRetry;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof AppListCmdResult))
      return false;
    AppListCmdResult result = (AppListCmdResult)other;
    return (equals(this.success, result.success)) && (equals(this.resultCode, result.resultCode)) && (equals(this.appListCmdVersion, result.appListCmdVersion)) && (equals(this.appListCmdData, result.appListCmdData)) && (equals(this.needRetry, result.needRetry));
  }

  /**
   * Tags 1 and 5 expect a Boolean and the others a String; a mismatched value throws
   * ClassCastException, and unknown tags are ignored.
   */
  public final AppListCmdResult fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_SUCCESS:
      this.success = ((Boolean)value);
      break;
    case TAG_RESULTCODE:
      this.resultCode = ((String)value);
      break;
    case TAG_APPLISTCMDVERSION:
      this.appListCmdVersion = ((String)value);
      break;
    case TAG_APPLISTCMDDATA:
      this.appListCmdData = ((String)value);
      break;
    case TAG_NEEDRETRY:
      this.needRetry = ((Boolean)value);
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
    // Zero doubles as the not-computed marker, so the hash is recalculated whenever the fields
    // hash to zero, and field changes made after caching do not change the stored value.
    if (result == 0)
    {
      // Example: success = Boolean.TRUE with the rest null gives 1231, then 45547, 1685239,
      // 62353843 and finally 2307092191, which wraps to -1987875105 in int arithmetic.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.appListCmdVersion != null ? this.appListCmdVersion.hashCode() : 0);
      result = result * 37 + (this.appListCmdData != null ? this.appListCmdData.hashCode() : 0);
      result = result * 37 + (this.needRetry != null ? this.needRetry.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
