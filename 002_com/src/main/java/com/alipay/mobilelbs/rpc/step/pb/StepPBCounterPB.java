/*
 * Holds one step-count record as a Wire protobuf message with nine nullable fields, each tied to a
 * tag number from 1 to 9. A decoder fills it one field at a time through fillTagValue, which maps
 * a tag to its field. equals and hashCode then walk the same fields in tag order, and the hash is
 * stored in the inherited hashCode field after it is first computed. The copy constructor
 * duplicates all nine field values from another instance.
 */
package com.alipay.mobilelbs.rpc.step.pb;

import com.squareup.wire.Message;

public final class StepPBCounterPB extends Message {
  /**
   * Nothing in this class assigns these defaults to the fields, so an unset field stays null.
   */
  public static final String DEFAULT_DEVICETYPE = "";
  public static final String DEFAULT_IDENTIFIER = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_TYPE = "";
  public static final String DEFAULT_UUID = "";
  public static final Boolean DEFAULT_LOCAL = false;
  public static final Long DEFAULT_STARTTIME = 0L;
  public static final Long DEFAULT_ENDTIME = 0L;
  public static final Integer DEFAULT_COUNT = 0;

  /**
   * Each tag value must match its literal case label in fillTagValue, or decoded values land in
   * the wrong field.
   */
  public static final int TAG_TYPE = 1;

  public static final int TAG_UUID = 2;

  public static final int TAG_NAME = 3;

  public static final int TAG_IDENTIFIER = 4;

  public static final int TAG_LOCAL = 5;

  public static final int TAG_DEVICETYPE = 6;

  public static final int TAG_STARTTIME = 7;

  public static final int TAG_ENDTIME = 8;

  public static final int TAG_COUNT = 9;

  public String uuid;

  public String name;

  public String identifier;

  public Boolean local;

  public String deviceType;

  public String type;

  public Long startTime;

  public Long endTime;

  public Integer count;

  public StepPBCounterPB() {
  }

  /**
   * A null source gives a message with every field null. Fields are shared by reference, which is
   * harmless because String, Boolean, Long and Integer are immutable.
   */
  public StepPBCounterPB(StepPBCounterPB stepPBCounterPB) {
    super();
    if (stepPBCounterPB != null) {
      this.type = stepPBCounterPB.type;
      this.uuid = stepPBCounterPB.uuid;
      this.name = stepPBCounterPB.name;
      this.identifier = stepPBCounterPB.identifier;
      this.local = stepPBCounterPB.local;
      this.deviceType = stepPBCounterPB.deviceType;
      this.startTime = stepPBCounterPB.startTime;
      this.endTime = stepPBCounterPB.endTime;
      this.count = stepPBCounterPB.count;
    }
  }

  public final boolean equals(Object obj) {
    boolean result = true;
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof StepPBCounterPB)) {
      return false;
    }
    StepPBCounterPB stepPBCounterPB = (StepPBCounterPB) obj;
    // Each pair of fields goes through the null-safe two-argument equals inherited from Message,
    // so two nulls match; one mismatch is enough to make the result false.
    if (!(equals(this.type, stepPBCounterPB.type) && equals(this.uuid, stepPBCounterPB.uuid) && equals(this.name, stepPBCounterPB.name) && equals(this.identifier, stepPBCounterPB.identifier) && equals(this.local, stepPBCounterPB.local) && equals(this.deviceType, stepPBCounterPB.deviceType) && equals(this.startTime, stepPBCounterPB.startTime) && equals(this.endTime, stepPBCounterPB.endTime) && equals(this.count, stepPBCounterPB.count))) {
      result = false;
    }
    return result;
  }

  public final int hashCode() {
    // A stored 0 means the hash is not yet computed. A message whose hash really is 0, such as one
    // with all nine fields null, is therefore rehashed on every call. Once a nonzero value is
    // stored, later changes to the public fields are not reflected in it.
    int cached = this.hashCode;
    if (cached != 0) {
      return cached;
    }
    int hashCode;
    if (this.type != null) {
      hashCode = this.type.hashCode();
    } else {
      hashCode = 0;
    }
    // Each step multiplies the running total by 37 and adds the next field's hash, with null
    // counting as 0. Int overflow simply wraps.
    hashCode *= 37;
    int hashCode2;
    if (this.uuid != null) {
      hashCode2 = this.uuid.hashCode();
    } else {
      hashCode2 = 0;
    }
    int hashCode3;
    hashCode = (hashCode2 + hashCode) * 37;
    if (this.name != null) {
      hashCode2 = this.name.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode = (hashCode2 + hashCode) * 37;
    if (this.identifier != null) {
      hashCode2 = this.identifier.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode = (hashCode2 + hashCode) * 37;
    if (this.local != null) {
      hashCode2 = this.local.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode = (hashCode2 + hashCode) * 37;
    if (this.deviceType != null) {
      hashCode2 = this.deviceType.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode = (hashCode2 + hashCode) * 37;
    if (this.startTime != null) {
      hashCode2 = this.startTime.hashCode();
    } else {
      hashCode2 = 0;
    }
    hashCode2 = (hashCode2 + hashCode) * 37;
    if (this.endTime != null) {
      hashCode = this.endTime.hashCode();
    } else {
      hashCode = 0;
    }
    hashCode = (hashCode + hashCode2) * 37;
    if (this.count != null) {
      hashCode3 = this.count.hashCode();
    } else {
      hashCode3 = 0;
    }
    hashCode += hashCode3;
    this.hashCode = hashCode;
    return hashCode;
  }

  /**
   * obj is cast to the field's type, so a value of the wrong class throws ClassCastException. An
   * unknown tag changes nothing, and the same instance is returned so calls can be chained.
   */
  public final StepPBCounterPB fillTagValue(int tag, Object obj) {
    switch (tag) {
      case 1:
        this.type = (String) obj;
        break;
      case 2:
        this.uuid = (String) obj;
        break;
      case 3:
        this.name = (String) obj;
        break;
      case 4:
        this.identifier = (String) obj;
        break;
      case 5:
        this.local = (Boolean) obj;
        break;
      case 6:
        this.deviceType = (String) obj;
        break;
      case 7:
        this.startTime = (Long) obj;
        break;
      case 8:
        this.endTime = (Long) obj;
        break;
      case 9:
        this.count = (Integer) obj;
        break;
    }
    return this;
  }
}
