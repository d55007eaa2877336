/*
 * Carries a step-count query as a Wire protobuf message of eight nullable fields tagged 1 to 8,
 * one of which is the deviceInfos list. fillTagValue stores decoded values by tag and passes the
 * list through immutableCopyOf. The copy constructor passes the list through copyOf and shares the
 * other values. equals and hashCode both visit the fields in tag order, and a computed hash is
 * kept in the inherited hashCode field.
 */
package com.alipay.mobilelbs.rpc.stepcounter;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class StepCounterQueryRequestPB extends Message {
  public static final String DEFAULT_QDEVICEID = "";
  public static final String DEFAULT_TIMEZONE = "";
  public static final String DEFAULT_USERID = "";
  /**
   * This is a raw list whose element type is not declared. No default here is written to the
   * fields by this class, so unset fields stay null.
   */
  public static final List DEFAULT_DEVICEINFOS = Collections.emptyList();
  public static final Boolean DEFAULT_COUNTQUERY = false;
  public static final Boolean DEFAULT_QUERYBYDEVICE = false;
  public static final Integer DEFAULT_QTYPE = 0;
  public static final Boolean DEFAULT_STATUSQUERY = false;

  /**
   * Tag values must match the literal cases in fillTagValue.
   */
  public static final int TAG_TIMEZONE = 1;

  public static final int TAG_COUNTQUERY = 2;

  public static final int TAG_DEVICEINFOS = 3;

  public static final int TAG_USERID = 4;

  public static final int TAG_QUERYBYDEVICE = 5;

  public static final int TAG_QTYPE = 6;

  public static final int TAG_QDEVICEID = 7;

  public static final int TAG_STATUSQUERY = 8;

  public String timezone;

  public Boolean countQuery;

  public List deviceInfos;

  public String userId;

  public Boolean queryByDevice;

  public Integer qType;

  public String qDeviceId;

  public Boolean statusQuery;

  public StepCounterQueryRequestPB() {
  }

  public StepCounterQueryRequestPB(StepCounterQueryRequestPB stepCounterQueryRequestPB) {
    super();
    // A null source leaves all eight fields null.
    if (stepCounterQueryRequestPB != null) {
      this.timezone = stepCounterQueryRequestPB.timezone;
      this.countQuery = stepCounterQueryRequestPB.countQuery;
      this.deviceInfos = copyOf(stepCounterQueryRequestPB.deviceInfos);
      this.userId = stepCounterQueryRequestPB.userId;
      this.queryByDevice = stepCounterQueryRequestPB.queryByDevice;
      this.qType = stepCounterQueryRequestPB.qType;
      this.qDeviceId = stepCounterQueryRequestPB.qDeviceId;
      this.statusQuery = stepCounterQueryRequestPB.statusQuery;
    }
  }

  public final boolean equals(Object obj) {
    boolean result = true;
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof StepCounterQueryRequestPB)) {
      return false;
    }
    StepCounterQueryRequestPB stepCounterQueryRequestPB = (StepCounterQueryRequestPB) obj;
    // Fields are compared with the inherited null-safe equals. deviceInfos is compared by
    // List.equals, so the order of its elements matters.
    if (!(equals(this.timezone, stepCounterQueryRequestPB.timezone) && equals(this.countQuery, stepCounterQueryRequestPB.countQuery) && equals(this.deviceInfos, stepCounterQueryRequestPB.deviceInfos) && equals(this.userId, stepCounterQueryRequestPB.userId) && equals(this.queryByDevice, stepCounterQueryRequestPB.queryByDevice) && equals(this.qType, stepCounterQueryRequestPB.qType) && equals(this.qDeviceId, stepCounterQueryRequestPB.qDeviceId) && equals(this.statusQuery, stepCounterQueryRequestPB.statusQuery))) {
      result = false;
    }
    return result;
  }

  public final int hashCode() {
    // With every field null, the running value goes 0, 0, 37, 1369, 50653, 1874161, 69343957,
    // 69343957 across the eight steps. Because the absent list adds 1, the result is nonzero and
    // gets cached. Changing a field after that does not update the stored hash.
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
    int hashCode2;
    if (this.countQuery != null) {
      hashCode2 = this.countQuery.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode = (hashCode2 + hashCode) * 37;
    // An absent repeated field contributes 1, not 0
    int hashCode3 = 1;
    // An empty list also hashes to 1 under the List contract, so null and empty give the same hash
    // even though equals tells them apart.
    if (this.deviceInfos != null) {
      hashCode3 = this.deviceInfos.hashCode();
    }
    int partial = (hashCode3 + hashCode) * 37;
    if (this.userId != null) {
      hashCode2 = this.userId.hashCode();
    } else {
      hashCode2 = 0;
    }
    partial = (hashCode2 + partial) * 37;
    if (this.queryByDevice != null) {
      hashCode2 = this.queryByDevice.hashCode();
    } else {
      hashCode2 = 0;
    }
    partial = (hashCode2 + partial) * 37;
    if (this.qType != null) {
      hashCode2 = this.qType.hashCode();
    } else {
      hashCode2 = 0;
    }
    partial = (hashCode2 + partial) * 37;
    if (this.qDeviceId != null) {
      hashCode2 = this.qDeviceId.hashCode();
    } else {
      hashCode2 = 0;
    }
    // This is the last multiply by 37; the final field is added to the total without another
    // multiply.
    hashCode2 = (hashCode2 + partial) * 37;
    if (this.statusQuery != null) {
      hashCode = this.statusQuery.hashCode();
    } else {
      hashCode = 0;
    }
    hashCode += hashCode2;
    this.hashCode = hashCode;
    return hashCode;
  }

  public final StepCounterQueryRequestPB fillTagValue(int tag, Object obj) {
    switch (tag) {
      case 1:
        this.timezone = (String) obj;
        break;
      case 2:
        this.countQuery = (Boolean) obj;
        break;
      case 3:
        // The decoded list is stored through immutableCopyOf rather than kept as passed in. The
        // other cases cast directly and throw ClassCastException on a value of the wrong type, and
        // an unknown tag is ignored.
        this.deviceInfos = immutableCopyOf((List) obj);
        break;
      case 4:
        this.userId = (String) obj;
        break;
      case 5:
        this.queryByDevice = (Boolean) obj;
        break;
      case 6:
        this.qType = (Integer) obj;
        break;
      case 7:
        this.qDeviceId = (String) obj;
        break;
      case 8:
        this.statusQuery = (Boolean) obj;
        break;
    }
    return this;
  }
}
