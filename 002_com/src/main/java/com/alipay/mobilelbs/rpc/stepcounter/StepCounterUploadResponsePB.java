/*
 * Carries the reply to a step upload as a Wire protobuf message of five nullable fields tagged 1
 * to 5: success, memo, totalStep, serverTime and errCode. fillTagValue sets them by tag, and
 * equals and hashCode read them in the same order, with the hash cached in the inherited hashCode
 * field after the first computation.
 */
package com.alipay.mobilelbs.rpc.stepcounter;

import com.squareup.wire.Message;

public final class StepCounterUploadResponsePB extends Message {
  /**
   * Unlike the others, the serverTime default is nonzero. This class assigns none of these
   * defaults, so unset fields remain null.
   */
  public static final String DEFAULT_MEMO = "";
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final Integer DEFAULT_TOTALSTEP = 0;
  public static final Long DEFAULT_SERVERTIME = 1520854740382L;
  public static final Integer DEFAULT_ERRCODE = 0;

  public static final int TAG_SUCCESS = 1;

  public static final int TAG_MEMO = 2;

  public static final int TAG_TOTALSTEP = 3;

  public static final int TAG_SERVERTIME = 4;

  public static final int TAG_ERRCODE = 5;

  public Boolean success;

  public String memo;

  public Integer totalStep;

  public Long serverTime;

  public Integer errCode;

  public StepCounterUploadResponsePB() {
  }

  public StepCounterUploadResponsePB(StepCounterUploadResponsePB stepCounterUploadResponsePB) {
    super();
    // A null source leaves all five fields null. The values are immutable, so sharing them is
    // harmless.
    if (stepCounterUploadResponsePB != null) {
      this.success = stepCounterUploadResponsePB.success;
      this.memo = stepCounterUploadResponsePB.memo;
      this.totalStep = stepCounterUploadResponsePB.totalStep;
      this.serverTime = stepCounterUploadResponsePB.serverTime;
      this.errCode = stepCounterUploadResponsePB.errCode;
    }
  }

  public final boolean equals(Object obj) {
    boolean result = true;
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof StepCounterUploadResponsePB)) {
      return false;
    }
    StepCounterUploadResponsePB stepCounterUploadResponsePB = (StepCounterUploadResponsePB) obj;
    // Fields are compared pairwise through the inherited null-safe equals, so null matches only
    // null.
    if (!(equals(this.success, stepCounterUploadResponsePB.success) && equals(this.memo, stepCounterUploadResponsePB.memo) && equals(this.totalStep, stepCounterUploadResponsePB.totalStep) && equals(this.serverTime, stepCounterUploadResponsePB.serverTime) && equals(this.errCode, stepCounterUploadResponsePB.errCode))) {
      result = false;
    }
    return result;
  }

  public final int hashCode() {
    // Take a message with only success set to true. Boolean.TRUE hashes to 1231, and the running
    // value then goes 45547, 1685239, 62353843, then 2307092191, which wraps to -1987875105. That
    // nonzero result is cached, and later field changes are not reflected in it.
    int cached = this.hashCode;
    if (cached != 0) {
      return cached;
    }
    int hashCode;
    if (this.success != null) {
      hashCode = this.success.hashCode();
    } else {
      hashCode = 0;
    }
    hashCode *= 37;
    int hashCode2;
    if (this.memo != null) {
      hashCode2 = this.memo.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode = (hashCode2 + hashCode) * 37;
    if (this.totalStep != null) {
      hashCode2 = this.totalStep.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode = (hashCode2 + hashCode) * 37;
    if (this.serverTime != null) {
      hashCode2 = this.serverTime.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode2 = (hashCode2 + hashCode) * 37;
    if (this.errCode != null) {
      hashCode = this.errCode.hashCode();
    } else {
      hashCode = 0;
    }
    hashCode += hashCode2;
    this.hashCode = hashCode;
    return hashCode;
  }

  /**
   * A value of the wrong class throws ClassCastException. An unknown tag leaves the message
   * unchanged, and the same instance is returned for chaining.
   */
  public final StepCounterUploadResponsePB fillTagValue(int tag, Object obj) {
    switch (tag) {
      case 1:
        this.success = (Boolean) obj;
        break;
      case 2:
        this.memo = (String) obj;
        break;
      case 3:
        this.totalStep = (Integer) obj;
        break;
      case 4:
        this.serverTime = (Long) obj;
        break;
      case 5:
        this.errCode = (Integer) obj;
        break;
    }
    return this;
  }
}
