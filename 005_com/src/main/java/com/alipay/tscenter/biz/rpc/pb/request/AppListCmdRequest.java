/*
 * Holds the request for the app-list command calls as a Wire protobuf message of five optional
 * strings. Each field's @ProtoField tag is repeated as a TAG_ constant, and fillTagValue uses
 * those constants to set a field by tag number. equals and hashCode cover all five fields, and
 * hashCode keeps its result in the inherited hashCode cache.
 */
package com.alipay.tscenter.biz.rpc.pb.request;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppListCmdRequest extends Message
{
  public static final String DEFAULT_APDID = "";
  public static final String DEFAULT_APPLISTRESULT = "";
  public static final String DEFAULT_OS = "";
  public static final String DEFAULT_TOKEN = "";
  public static final String DEFAULT_USERID = "";
  public static final int TAG_APDID = 3;
  public static final int TAG_APPLISTRESULT = 5;
  public static final int TAG_OS = 1;
  public static final int TAG_TOKEN = 4;
  public static final int TAG_USERID = 2;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String apdid;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String appListResult;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String os;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String token;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String userId;

  public AppListCmdRequest()
  {
  }

  /**
   * Copies each field reference from request; a null request leaves every field null.
   */
  public AppListCmdRequest(AppListCmdRequest request)
  {
    super();
    if (request == null)
      return;
    this.os = request.os;
    this.userId = request.userId;
    this.apdid = request.apdid;
    this.token = request.token;
    this.appListResult = request.appListResult;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof AppListCmdRequest))
      return false;
    AppListCmdRequest request = (AppListCmdRequest)other;
    return (equals(this.os, request.os)) && (equals(this.userId, request.userId)) && (equals(this.apdid, request.apdid)) && (equals(this.token, request.token)) && (equals(this.appListResult, request.appListResult));
  }

  /**
   * Sets the field for the given tag and returns this so calls can be chained; an unknown tag is
   * ignored, a non-String value throws ClassCastException, and the cached hash is not reset.
   */
  public final AppListCmdRequest fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_OS:
      this.os = ((String)value);
      break;
    case TAG_USERID:
      this.userId = ((String)value);
      break;
    case TAG_APDID:
      this.apdid = ((String)value);
      break;
    case TAG_TOKEN:
      this.token = ((String)value);
      break;
    case TAG_APPLISTRESULT:
      this.appListResult = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // A cached zero means not yet computed, so a message whose fields hash to zero, such as one
    // with all fields null, recomputes on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: os = "a" with every other field null gives 97 times 37 to the fourth, 181793617.
      result = this.os != null ? this.os.hashCode() : 0;
      result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
      result = result * 37 + (this.apdid != null ? this.apdid.hashCode() : 0);
      result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
      result = result * 37 + (this.appListResult != null ? this.appListResult.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
