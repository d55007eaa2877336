/*
 * Holds a result message with a status number and a memo string, built on the Wire Message base
 * class. A decoder can fill the fields one tag at a time through fillTagValue. The copy
 * constructor clones another instance field by field. equals and hashCode cover both fields, and
 * the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

public final class BaseRpcResultPB
    extends Message {

  public static final Integer DEFAULT_RESULTSTATUS = Integer.valueOf(0);

  public static final String DEFAULT_MEMO = "";

  public static final int TAG_RESULTSTATUS = 1;

  public static final int TAG_MEMO = 2;

  public Integer resultStatus;

  public String memo;

  /**
   * Tag 1 sets resultStatus and tag 2 sets memo; any other tag is ignored. A value of the wrong
   * type throws ClassCastException, and returning this lets calls chain.
   */
  public final BaseRpcResultPB fillTagValue(int i, Object value) {
    switch (i) {
      case 1:
        this.resultStatus = ((Integer) value);
        break;
      case 2:
        this.memo = ((String) value);
        break;
    }
    return this;
  }

  public BaseRpcResultPB() {
  }

  public BaseRpcResultPB(BaseRpcResultPB source) {
    super();
    if (source == null) {
      return;
    }
    this.resultStatus = source.resultStatus;
    this.memo = source.memo;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof BaseRpcResultPB)) {
      return false;
    }
    BaseRpcResultPB other = (BaseRpcResultPB) obj;
    return (equals(this.resultStatus, other.resultStatus)) && (equals(this.memo, other.memo));
  }

  @Override
  public final int hashCode() {
    // Zero means not yet computed, so a hash that works out to zero is recomputed on every call;
    // for example, resultStatus 1 with a null memo gives 1*37+0 = 37.
    int i = this.hashCode;
    if (i == 0) {
      i = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
      i = i * 37 + (this.memo != null ? this.memo.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
