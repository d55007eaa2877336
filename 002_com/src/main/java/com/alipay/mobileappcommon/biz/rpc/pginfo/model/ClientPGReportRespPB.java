/*
 * Wire message with a single optional Boolean, success, at tag 1. fillTagValue sets it by tag
 * number. equals compares it through Message's equals helper, and hashCode caches its value in the
 * inherited hashCode field.
 */
package com.alipay.mobileappcommon.biz.rpc.pginfo.model;

import com.squareup.wire.Message;

public final class ClientPGReportRespPB extends Message {

  public static final Boolean DEFAULT_SUCCESS = false;

  /**
   * result
   */
  public static final int TAG_SUCCESS = 1;

  public Boolean success;

  public ClientPGReportRespPB() {
  }

  /**
   * A null source leaves success null instead of throwing.
   */
  public ClientPGReportRespPB(ClientPGReportRespPB clientPgReportRespPb) {
    super();
    if (clientPgReportRespPb == null) {
      return;
    }
    this.success = clientPgReportRespPb.success;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    return obj instanceof ClientPGReportRespPB ?
      equals(this.success, ((ClientPGReportRespPB) obj).success)
      : false;
  }

  /**
   * Any tag other than 1 is ignored. Returning this allows chained calls.
   */
  public final ClientPGReportRespPB fillTagValue(int i, Object obj) {
    if (i != 1) {
      return this;
    }
    this.success = (Boolean) obj;
    return this;
  }

  @Override
  public final int hashCode() {
    // A cached value of 0 means the hash has not been worked out yet. A null success hashes to 0,
    // so it is recomputed on every call.
    if (this.hashCode != 0) {
      return this.hashCode;
    }
    this.hashCode = (this.success != null ? this.success.hashCode() : 0);
    return this.hashCode;
  }
}
