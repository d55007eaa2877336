/*
 * Carries the fields of a flow authorization request as a Wire message: scene, business and flow
 * ids, system name, user id, an expiry and a list of ExternKVParam pairs. Each field has a TAG_
 * constant and a DEFAULT_ value, and fillTagValue sets fields by tag number. equals and hashCode
 * both cover all seven fields, so two requests built from the same values compare and hash alike.
 */
package com.alipay.securityassistant.common.service.facade.flow.domain;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FlowAuthRequestPB extends Message
{
  public static final List<ExternKVParam> DEFAULT_BIZPARAMS = Collections.emptyList();
  public static final String DEFAULT_SCENECODE = "";
  public static final String DEFAULT_BIZID = "";
  public static final String DEFAULT_FLOWID = "";
  public static final String DEFAULT_SYSTEMNAME = "";
  public static final String DEFAULT_USERID = "";
  public static final Long DEFAULT_EXPIRETIME = Long.valueOf(0L);
  public static final int TAG_SCENECODE = 1;
  public static final int TAG_BIZID = 2;
  public static final int TAG_FLOWID = 3;
  public static final int TAG_SYSTEMNAME = 4;
  public static final int TAG_USERID = 5;
  public static final int TAG_EXPIRETIME = 6;
  public static final int TAG_BIZPARAMS = 7;
  public String sceneCode;
  public String bizId;
  public String flowId;
  public String systemName;
  public String userId;
  public Long expireTime;
  public List<ExternKVParam> bizParams;

  public FlowAuthRequestPB()
  {
  }

  /**
   * Scalar fields are assigned directly while bizParams goes through copyOf; a null source leaves
   * every field null.
   */
  public FlowAuthRequestPB(FlowAuthRequestPB other)
  {
    super();
    if (other == null)
      return;
    this.sceneCode = other.sceneCode;
    this.bizId = other.bizId;
    this.flowId = other.flowId;
    this.systemName = other.systemName;
    this.userId = other.userId;
    this.expireTime = other.expireTime;
    this.bizParams = copyOf(other.bizParams);
  }

  @Override
  public boolean equals(Object object)
  {
    boolean equal = true;
    if (object != this)
    {
      if (!(object instanceof FlowAuthRequestPB))
      {
        equal = false;
      }
      else
      {
        FlowAuthRequestPB that = (FlowAuthRequestPB)object;
        // Fields are compared one by one with the base helper, and the first mismatch decides.
        if ((!equals(this.sceneCode, that.sceneCode)) || (!equals(this.bizId, that.bizId)) || (!equals(this.flowId, that.flowId)) || (!equals(this.systemName, that.systemName)) || (!equals(this.userId, that.userId)) || (!equals(this.expireTime, that.expireTime)) || (!equals(this.bizParams, that.bizParams)))
          equal = false;
      }
    }
    return equal;
  }

  /**
   * Tag numbers follow the TAG_ constants; tag 6 needs a Long and tag 7 a List, a value of the
   * wrong class makes the cast throw, and unknown tags are ignored.
   */
  @SuppressWarnings("unchecked")
  public FlowAuthRequestPB fillTagValue(int tag, Object fieldValue)
  {
	  switch (tag)
      {
      default:
        return this;
      case 1:
    	this.sceneCode = ((String)fieldValue);
        return this;
      case 2:
    	this.bizId = ((String)fieldValue);
        return this;
      case 3:
    	this.flowId = ((String)fieldValue);
        return this;
      case 4:
    	this.systemName = ((String)fieldValue);
        return this;
      case 5:
    	this.userId = ((String)fieldValue);
        return this;
      case 6:
    	this.expireTime = ((Long)fieldValue);
        return this;
      case 7:
    	// The list is stored through immutableCopyOf, unlike the copy constructor's copyOf.
    	this.bizParams = immutableCopyOf((List<ExternKVParam>)fieldValue);
        return this;
      }
  }

  @Override
  public int hashCode()
  {
    // 0 marks an uncached hash. A null bizParams adds 1 rather than 0, so a request with every
    // field null hashes to 0*37+1 = 1 and that value stays cached.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.sceneCode != null ? this.sceneCode.hashCode() : 0;
      result = result * 37 + (this.bizId != null ? this.bizId.hashCode() : 0);
      result = result * 37 + (this.flowId != null ? this.flowId.hashCode() : 0);
      result = result * 37 + (this.systemName != null ? this.systemName.hashCode() : 0);
      result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
      result = result * 37 + (this.expireTime != null ? this.expireTime.hashCode() : 0);
      result = result * 37 + (this.bizParams != null ? this.bizParams.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
