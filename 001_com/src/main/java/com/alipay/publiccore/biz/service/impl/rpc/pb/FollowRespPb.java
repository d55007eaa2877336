/*
 * Carries one boolean, success, at tag 1 as a Wire protobuf message, with a copy constructor,
 * fillTagValue, and equals and hashCode over that single field.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FollowRespPb extends Message {

  /**
   * The default is true, but the field starts null and nothing here assigns the default, so an
   * unset success reads as null, not true.
   */
  public static final Boolean DEFAULT_SUCCESS = true;

  public static final int TAG_SUCCESS = 1;

  @ProtoField(tag = TAG_SUCCESS, type = Datatype.BOOL)
  public Boolean success;

  public FollowRespPb() {}

  public FollowRespPb(FollowRespPb other) {
    super();
    if (other == null) return;
    this.success = other.success;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FollowRespPb)) {
      return false;
    }
    FollowRespPb other = (FollowRespPb) obj;
    return equals(success, other.success);
  }

  /**
   * Sets the field matching the given tag; unknown tags are ignored.
   */
  public final FollowRespPb fillTagValue(final int tag, final Object value) {
      switch (tag) {
          case TAG_SUCCESS:
        	  success = (Boolean) value;
              break;
          default:
              break;
      }
      return this;
  }

  @Override
  public final int hashCode() {
      int result = hashCode;
      if (result == 0) {
    	  // Boolean.hashCode gives 1231 for true and 1237 for false, both nonzero, so only a null
    	  // success leaves the cache at 0 and forces recomputation.
    	  result = (success != null) ? success.hashCode() : 0;
          hashCode = result;
      }
      return result;
  }
  
}
