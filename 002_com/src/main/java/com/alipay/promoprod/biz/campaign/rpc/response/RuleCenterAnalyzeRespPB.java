/*
 * Reports a rule evaluation as a Wire message with a success flag, a triggered flag and a
 * condition code string, each set by field number through fillTagValue.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

public final class RuleCenterAnalyzeRespPB extends Message {

  public RuleCenterAnalyzeRespPB() {
  }

  public RuleCenterAnalyzeRespPB(RuleCenterAnalyzeRespPB builder) {
    super();
    if (builder != null) {
      this.success = builder.success;
      this.triggered = builder.triggered;
      this.conditionCode = builder.conditionCode;
    }
  }

  public static final int TAG_SUCCESS = 1;
  public static final int TAG_TRIGGERED = 2;
  public static final int TAG_CONDITIONCODE = 3;

  public Boolean success;

  /**
   * 判断规则是否已触发
   */
  public Boolean triggered;

  public String conditionCode;

  /**
   * Both flags default to false, but the Boolean fields themselves start null, so a reader has to
   * tell unset apart from false.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final Boolean DEFAULT_TRIGGERED = false;
  public static final String DEFAULT_CONDITIONCODE = "";

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof RuleCenterAnalyzeRespPB)) {
      return false;
    }
    RuleCenterAnalyzeRespPB oth = (RuleCenterAnalyzeRespPB)obj;
    return equals(success, oth.success)
         && equals(triggered, oth.triggered)
         && equals(conditionCode, oth.conditionCode);
  }

  @Override
  public final int hashCode() {
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      // Example: success = true (hash 1231), triggered = false (hash 1237) and conditionCode null
      // give (1231 * 37 + 1237) * 37 + 0 = 1731008.
      hashCode = (success != null ? success.hashCode() : 0);
      hashCode = hashCode * 37 + (triggered != null ? triggered.hashCode() : 0);
      hashCode = hashCode * 37 + (conditionCode != null ? conditionCode.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  /**
   * Casts object to Boolean or String according to the tag, so a value of the wrong type throws
   * ClassCastException; returns this for chaining.
   */
  public final RuleCenterAnalyzeRespPB fillTagValue(int tag, Object object) {
    switch (tag) {
      case TAG_SUCCESS: {
        success = (Boolean) object;
        break;
      }
      case TAG_TRIGGERED: {
        triggered = (Boolean) object;
        break;
      }
      case TAG_CONDITIONCODE: {
        conditionCode = (String) object;
        break;
      }
      // Unknown field numbers are ignored.
      default: return this;
    }
    return this;
  }
}
