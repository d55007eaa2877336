/*
 * Wraps a single raw list as a Wire message; field number 1 is set through fillTagValue or copied
 * by the constructor, which passes the list through copyOf.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class UserAccCampInfoRpcListPB extends Message {

  public UserAccCampInfoRpcListPB() {
  }

  public UserAccCampInfoRpcListPB(UserAccCampInfoRpcListPB builder) {
    super();
    if (builder != null) {
      this.userAccCampInfoRpcs = copyOf(builder.userAccCampInfoRpcs);
    }
  }

  public static final int TAG_USERACCCAMPINFORPCS = 1;

  /**
   * Raw List, so the element type is not fixed and callers must cast elements themselves.
   */
  public List userAccCampInfoRpcs;

  public static final List DEFAULT_USERACCCAMPINFORPCS = Collections.emptyList();

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof UserAccCampInfoRpcListPB)) {
      return false;
    }
    UserAccCampInfoRpcListPB oth = (UserAccCampInfoRpcListPB)obj;
    return equals(userAccCampInfoRpcs, oth.userAccCampInfoRpcs);
  }

  @Override
  public final int hashCode() {
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      // With one field, the hash is just the list's hash, or 1 when the list is null; an empty
      // list also hashes to 1, so the two give the same value.
      hashCode = (userAccCampInfoRpcs != null ? userAccCampInfoRpcs.hashCode() : 1);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public final UserAccCampInfoRpcListPB fillTagValue(int tag, Object object) {
    switch (tag) {
      case TAG_USERACCCAMPINFORPCS: {
        userAccCampInfoRpcs = immutableCopyOf((List) object);
        break;
      }
      // Any tag other than 1 is ignored.
      default: return this;
    }
    return this;
  }
}
