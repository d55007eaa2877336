/*
 * Wire message pairing a String key (tag 1) with a PgTemplateInfoPB value (tag 2). fillTagValue
 * sets a field by tag. equals needs both fields to match, and hashCode combines them and caches
 * the result in the inherited hashCode field.
 */
package com.alipay.mobileappcommon.biz.rpc.pginfo.model;

import com.squareup.wire.Message;

public final class PgTemplateInfoDataPB extends Message {

  public static final String DEFAULT_KEY = "";

  /**
   * key
   */
  public static final int TAG_KEY = 1;

  /**
   * value
   */
  public static final int TAG_VALUE = 2;

  public String key;

  public PgTemplateInfoPB value;

  public PgTemplateInfoDataPB() {
  }

  public PgTemplateInfoDataPB(PgTemplateInfoDataPB pgTemplateInfoDataPb) {
    super();
    if (pgTemplateInfoDataPb == null) {
      return;
    }
    this.key = pgTemplateInfoDataPb.key;
    this.value = pgTemplateInfoDataPb.value;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean z = true;
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof PgTemplateInfoDataPB)) {
      return false;
    }
    PgTemplateInfoDataPB pgTemplateInfoDataPb = (PgTemplateInfoDataPB) obj;
    // The helper equals is Message's two-argument comparison, used on key and then value. A
    // mismatch in either clears z.
    if (!equals(this.key, pgTemplateInfoDataPb.key) || !equals(this.value,
      pgTemplateInfoDataPb.value)) {
      z = false;
    }
    return z;
  }

  /**
   * Tags other than 1 and 2 fall through and change nothing. A wrong object type for a known tag
   * throws ClassCastException at the cast.
   */
  public final PgTemplateInfoDataPB fillTagValue(int i, Object obj) {
    switch (i) {
      case 1:
        this.key = (String) obj;
        break;
      case 2:
        this.value = (PgTemplateInfoPB) obj;
        break;
    }
    return this;
  }

  @Override
  public final int hashCode() {
    // 0 marks the hash as not computed, so a pair whose hash is 0, such as both fields null, is
    // recomputed each call.
    int hashCode = this.hashCode;
    if (hashCode != 0) {
      return hashCode;
    }
    int i = 0;
    // Example: key "a" (hash 97) gives 97 * 37 = 3589. With a null value, i stays 0, so the hash
    // is 3589.
    int hashCode2 = (this.key != null ? this.key.hashCode() : 0) * 37;
    if (this.value != null) {
      i = this.value.hashCode();
    }
    hashCode = hashCode2 + i;
    this.hashCode = hashCode;
    return hashCode;
  }
}
