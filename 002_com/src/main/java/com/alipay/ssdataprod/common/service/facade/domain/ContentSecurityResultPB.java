/*
 * Wire protobuf message returned by a content check: a result list (tag 1), a unique id (tag 2), a
 * success flag (tag 3), an error code (tag 4) and an error message (tag 5). The DEFAULT_ constants
 * give true for the flag and 0 for the code, but the constructors here never assign them. Unset
 * fields therefore stay null, and callers that unbox isSuccess or errorCode must handle null.
 * Copying, per-tag filling, equality and the cached hash all cover the five fields in tag order.
 */
package com.alipay.ssdataprod.common.service.facade.domain;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ContentSecurityResultPB extends Message
{
  public static final String DEFAULT_ERRORMESSAGE = "";
  public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
  public static final List DEFAULT_RESULT = Collections.emptyList();
  public static final Boolean DEFAULT_ISSUCCESS = Boolean.valueOf(true);
  public static final String DEFAULT_UNIQUEID = "";
  public static final int TAG_ERRORCODE = 4;
  public static final int TAG_ERRORMESSAGE = 5;
  public static final int TAG_ISSUCCESS = 3;
  public static final int TAG_RESULT = 1;
  public static final int TAG_UNIQUEID = 2;

  public Integer errorCode;

  public String errorMessage;

  public Boolean isSuccess;

  public List result;

  public String uniqueId;

  public ContentSecurityResultPB()
  {
  }

  public ContentSecurityResultPB(ContentSecurityResultPB other)
  {
    super();
    // A null source yields an object with every field null.
    if (other != null)
    {
      this.result = copyOf(other.result);
      this.uniqueId = other.uniqueId;
      this.isSuccess = other.isSuccess;
      this.errorCode = other.errorCode;
      this.errorMessage = other.errorMessage;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ContentSecurityResultPB))
      return false;
    ContentSecurityResultPB that = (ContentSecurityResultPB)other;
    if (!equals(this.result, that.result))
      return false;
    if (!equals(this.uniqueId, that.uniqueId))
      return false;
    if (!equals(this.isSuccess, that.isSuccess))
      return false;
    if (!equals(this.errorCode, that.errorCode))
      return false;
    return equals(this.errorMessage, that.errorMessage);
  }

  /**
   * Unknown tags are skipped. Each value must already have the field's boxed type, Boolean for tag
   * 3 and Integer for tag 4, or the cast throws.
   */
  public final ContentSecurityResultPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.result = immutableCopyOf((List)value);
      break;
    case 2:
      this.uniqueId = ((String)value);
      break;
    case 3:
      this.isSuccess = ((Boolean)value);
      break;
    case 4:
      this.errorCode = ((Integer)value);
      break;
    case 5:
      this.errorMessage = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int hash = this.hashCode;
    // 0 means the hash has not been computed and cached yet
    if (hash == 0)
    {
      // Each step adds the next field's hash and multiplies by 37, with a null list counted as 1.
      // All fields null gives 37^4 = 1874161, and an errorCode of 0 hashes the same as a null one.
      int resultHash;
      if (this.result != null)
        resultHash = this.result.hashCode();
      else
        resultHash = 1;
      int resultPart = resultHash * 37;
      int uniqueIdHash;
      if (this.uniqueId != null)
        uniqueIdHash = this.uniqueId.hashCode();
      else
        uniqueIdHash = 0;
      int uniqueIdPart = (uniqueIdHash + resultPart) * 37;
      int isSuccessHash;
      if (this.isSuccess != null)
        isSuccessHash = this.isSuccess.hashCode();
      else
        isSuccessHash = 0;
      int isSuccessPart = (isSuccessHash + uniqueIdPart) * 37;
      int errorCodeHash;
      if (this.errorCode != null)
        errorCodeHash = this.errorCode.hashCode();
      else
        errorCodeHash = 0;
      int errorCodePart = (errorCodeHash + isSuccessPart) * 37;
      int errorMessageHash = 0;
      if (this.errorMessage != null)
        errorMessageHash = this.errorMessage.hashCode();
      hash = errorCodePart + errorMessageHash;
      this.hashCode = hash;
    }
    return hash;
  }
}
