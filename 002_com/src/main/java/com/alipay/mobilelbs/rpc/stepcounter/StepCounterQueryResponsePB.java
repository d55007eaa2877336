/*
 * Carries the reply to a step-count query as a Wire protobuf message with eight nullable fields
 * tagged 1 to 8: success, memo, the devices list, status, dailyCount, dailyCountUpdateTime,
 * errCode and edgeThreashHold. Decoding fills it through fillTagValue. equals and hashCode walk
 * the same tag order, and the computed hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilelbs.rpc.stepcounter;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class StepCounterQueryResponsePB extends Message {
  public static final String DEFAULT_MEMO = "";
  /**
   * This class never assigns these defaults to the fields, and the devices default is a raw list
   * with no element type.
   */
  public static final List DEFAULT_DEVICES = Collections.emptyList();
  public static final Integer DEFAULT_STATUS = 0;
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final Integer DEFAULT_DAILYCOUNT = 0;
  public static final Long DEFAULT_DAILYCOUNTUPDATETIME = 0L;
  public static final Integer DEFAULT_ERRCODE = 0;
  public static final Integer DEFAULT_EDGETHREASHHOLD = 0;

  /**
   * Tag values must stay in step with the literal case labels in fillTagValue.
   */
  public static final int TAG_SUCCESS = 1;

  public static final int TAG_MEMO = 2;

  public static final int TAG_DEVICES = 3;

  public static final int TAG_STATUS = 4;

  public static final int TAG_DAILYCOUNT = 5;

  public static final int TAG_DAILYCOUNTUPDATETIME = 6;

  public static final int TAG_ERRCODE = 7;

  public static final int TAG_EDGETHREASHHOLD = 8;

  public Boolean success;

  public String memo;

  public List devices;

  public Integer status;

  public Integer dailyCount;

  public Long dailyCountUpdateTime;

  public Integer errCode;

  public Integer edgeThreashHold;

  public StepCounterQueryResponsePB() {
  }

  public StepCounterQueryResponsePB(StepCounterQueryResponsePB stepCounterQueryResponsePB) {
    super();
    // A null source leaves all eight fields null. The devices list passes through copyOf, while
    // the immutable scalar values are shared.
    if (stepCounterQueryResponsePB != null) {
      this.success = stepCounterQueryResponsePB.success;
      this.memo = stepCounterQueryResponsePB.memo;
      this.devices = copyOf(stepCounterQueryResponsePB.devices);
      this.status = stepCounterQueryResponsePB.status;
      this.dailyCount = stepCounterQueryResponsePB.dailyCount;
      this.dailyCountUpdateTime = stepCounterQueryResponsePB.dailyCountUpdateTime;
      this.errCode = stepCounterQueryResponsePB.errCode;
      this.edgeThreashHold = stepCounterQueryResponsePB.edgeThreashHold;
    }
  }

  public final boolean equals(Object obj) {
    boolean result = true;
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof StepCounterQueryResponsePB)) {
      return false;
    }
    StepCounterQueryResponsePB stepCounterQueryResponsePB = (StepCounterQueryResponsePB) obj;
    // Fields are compared one by one with the inherited null-safe equals. devices uses
    // List.equals, so element order counts.
    if (!(equals(this.success, stepCounterQueryResponsePB.success) && equals(this.memo, stepCounterQueryResponsePB.memo) && equals(this.devices, stepCounterQueryResponsePB.devices) && equals(this.status, stepCounterQueryResponsePB.status) && equals(this.dailyCount, stepCounterQueryResponsePB.dailyCount) && equals(this.dailyCountUpdateTime, stepCounterQueryResponsePB.dailyCountUpdateTime) && equals(this.errCode, stepCounterQueryResponsePB.errCode) && equals(this.edgeThreashHold, stepCounterQueryResponsePB.edgeThreashHold))) {
      result = false;
    }
    return result;
  }

  public final int hashCode() {
    // Zero means not yet computed. With every field null, the steps give 0, 0, 37, 1369, 50653,
    // 1874161, 69343957, 69343957, so 69343957 is cached. Mutating a field after caching leaves
    // the stored value unchanged.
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
    // Null devices contributes 1 rather than 0, the same value an empty list hashes to, so those
    // two cases hash alike yet are not equal.
    if (this.devices != null) {
      hashCode2 = this.devices.hashCode();
    } else {
      hashCode2 = 1;
    }
    hashCode = (hashCode2 + hashCode) * 37;
    if (this.status != null) {
      hashCode2 = this.status.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode = (hashCode2 + hashCode) * 37;
    if (this.dailyCount != null) {
      hashCode2 = this.dailyCount.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode = (hashCode2 + hashCode) * 37;
    if (this.dailyCountUpdateTime != null) {
      hashCode2 = this.dailyCountUpdateTime.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode = (hashCode2 + hashCode) * 37;
    if (this.errCode != null) {
      hashCode2 = this.errCode.hashCode();
    } else {
      hashCode2 = 0;
    }
    // The running total moves into hashCode2 here so the last field can be added without another
    // multiply by 37.
    hashCode2 = (hashCode2 + hashCode) * 37;
    if (this.edgeThreashHold != null) {
      hashCode = this.edgeThreashHold.hashCode();
    } else {
      hashCode = 0;
    }
    hashCode += hashCode2;
    this.hashCode = hashCode;
    return hashCode;
  }

  public final StepCounterQueryResponsePB fillTagValue(int tag, Object obj) {
    switch (tag) {
      case 1:
        this.success = (Boolean) obj;
        break;
      case 2:
        this.memo = (String) obj;
        break;
      case 3:
        // The list is stored via immutableCopyOf. The other cases cast directly, so a value of the
        // wrong type throws ClassCastException, and an unknown tag changes nothing.
        this.devices = immutableCopyOf((List) obj);
        break;
      case 4:
        this.status = (Integer) obj;
        break;
      case 5:
        this.dailyCount = (Integer) obj;
        break;
      case 6:
        this.dailyCountUpdateTime = (Long) obj;
        break;
      case 7:
        this.errCode = (Integer) obj;
        break;
      case 8:
        this.edgeThreashHold = (Integer) obj;
        break;
    }
    return this;
  }
}
