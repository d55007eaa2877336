/*
 * Carries a step-count upload as a Wire protobuf message of seven nullable fields tagged 1 to 7,
 * with steps as its only list field. Values arrive one at a time through fillTagValue by tag.
 * equals and hashCode follow that same tag order, and the computed hash is kept in the inherited
 * hashCode field. The copy constructor passes steps through copyOf and shares every other value.
 */
package com.alipay.mobilelbs.rpc.stepcounter;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class StepCounterUploadRequestPB extends Message {
  public static final String DEFAULT_CDEVICEID = "";
  public static final String DEFAULT_EDGEDATA = "";
  public static final String DEFAULT_TIMEZONE = "";
  public static final String DEFAULT_USERID = "";
  /**
   * The steps default is a raw list with no element type. This class does not apply any of these
   * defaults to the fields.
   */
  public static final List DEFAULT_STEPS = Collections.emptyList();
  public static final Boolean DEFAULT_COUNTBYDEVICE = false;
  public static final Integer DEFAULT_CTYPE = 0;

  /**
   * These numbers must match the literal cases in fillTagValue.
   */
  public static final int TAG_TIMEZONE = 1;

  public static final int TAG_STEPS = 2;

  public static final int TAG_USERID = 3;

  public static final int TAG_COUNTBYDEVICE = 4;

  public static final int TAG_CTYPE = 5;

  public static final int TAG_CDEVICEID = 6;

  public static final int TAG_EDGEDATA = 7;

  public String timezone;

  public List steps;

  public String userId;

  public Boolean countByDevice;

  public Integer cType;

  public String cDeviceId;

  public String edgeData;

  public StepCounterUploadRequestPB() {
  }

  public StepCounterUploadRequestPB(StepCounterUploadRequestPB stepCounterUploadRequestPB) {
    super();
    // A null source gives a message with all seven fields null.
    if (stepCounterUploadRequestPB != null) {
      this.timezone = stepCounterUploadRequestPB.timezone;
      this.steps = copyOf(stepCounterUploadRequestPB.steps);
      this.userId = stepCounterUploadRequestPB.userId;
      this.countByDevice = stepCounterUploadRequestPB.countByDevice;
      this.cType = stepCounterUploadRequestPB.cType;
      this.cDeviceId = stepCounterUploadRequestPB.cDeviceId;
      this.edgeData = stepCounterUploadRequestPB.edgeData;
    }
  }

  public final boolean equals(Object obj) {
    boolean result = true;
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof StepCounterUploadRequestPB)) {
      return false;
    }
    StepCounterUploadRequestPB stepCounterUploadRequestPB = (StepCounterUploadRequestPB) obj;
    // Each field goes through the inherited null-safe equals; for steps that means List.equals,
    // which is order-sensitive.
    if (!(equals(this.timezone, stepCounterUploadRequestPB.timezone) && equals(this.steps, stepCounterUploadRequestPB.steps) && equals(this.userId, stepCounterUploadRequestPB.userId) && equals(this.countByDevice, stepCounterUploadRequestPB.countByDevice) && equals(this.cType, stepCounterUploadRequestPB.cType) && equals(this.cDeviceId, stepCounterUploadRequestPB.cDeviceId) && equals(this.edgeData, stepCounterUploadRequestPB.edgeData))) {
      result = false;
    }
    return result;
  }

  public final int hashCode() {
    // A cached 0 means not computed. With all fields null, the seven steps yield 0, 37, 1369,
    // 50653, 1874161, 69343957, 69343957, so the result is cached as 69343957. Fields changed
    // after that are not reflected.
    int cached = this.hashCode;
    if (cached != 0) {
      return cached;
    }
    int hashCode;
    if (this.timezone != null) {
      hashCode = this.timezone.hashCode();
    } else {
      hashCode = 0;
    }
    hashCode *= 37;
    // An absent repeated field contributes 1, not 0
    int hashCode2 = 1;
    if (this.steps != null) {
      hashCode2 = this.steps.hashCode();
    }
    int partial = (hashCode2 + hashCode) * 37;
    if (this.userId != null) {
      hashCode2 = this.userId.hashCode();
    } else {
      hashCode2 = 0;
    }
    partial = (hashCode2 + partial) * 37;
    if (this.countByDevice != null) {
      hashCode2 = this.countByDevice.hashCode();
    } else {
      hashCode2 = 0;
    }
    partial = (hashCode2 + partial) * 37;
    if (this.cType != null) {
      hashCode2 = this.cType.hashCode();
    } else {
      hashCode2 = 0;
    }
    partial = (hashCode2 + partial) * 37;
    if (this.cDeviceId != null) {
      hashCode2 = this.cDeviceId.hashCode();
    } else {
      hashCode2 = 0;
    }
    // This is the final multiply; edgeData is added without a further multiply by 37.
    hashCode2 = (hashCode2 + partial) * 37;
    if (this.edgeData != null) {
      hashCode = this.edgeData.hashCode();
    } else {
      hashCode = 0;
    }
    hashCode += hashCode2;
    this.hashCode = hashCode;
    return hashCode;
  }

  public final StepCounterUploadRequestPB fillTagValue(int tag, Object obj) {
    switch (tag) {
      case 1:
        this.timezone = (String) obj;
        break;
      case 2:
        // steps is stored through immutableCopyOf. The other cases cast and throw
        // ClassCastException on a value of the wrong type, and an unmatched tag is ignored.
        this.steps = immutableCopyOf((List) obj);
        break;
      case 3:
        this.userId = (String) obj;
        break;
      case 4:
        this.countByDevice = (Boolean) obj;
        break;
      case 5:
        this.cType = (Integer) obj;
        break;
      case 6:
        this.cDeviceId = (String) obj;
        break;
      case 7:
        this.edgeData = (String) obj;
        break;
    }
    return this;
  }
}
