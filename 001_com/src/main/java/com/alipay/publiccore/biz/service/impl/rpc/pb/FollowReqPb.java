/*
 * Wraps a single string, publicId, as a Wire protobuf message at tag 1, with a copy constructor, a
 * tag-driven setter, and equals and hashCode over that one field.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FollowReqPb extends Message {

  /**
   * The field itself starts null; no code in this class assigns this empty default.
   */
  public static final String DEFAULT_PUBLICID = "";

  public static final int TAG_PUBLICID = 1;

  @ProtoField(tag = TAG_PUBLICID, type = Datatype.STRING)
  public String publicId;

  public FollowReqPb() {}

  public FollowReqPb(FollowReqPb other) {
    super();
    if (other == null) return;
    this.publicId = other.publicId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FollowReqPb)) {
      return false;
    }
    FollowReqPb other = (FollowReqPb) obj;
    return equals(publicId, other.publicId);
  }

  /**
   * Sets the field matching the given tag; unknown tags are ignored.
   */
  public final FollowReqPb fillTagValue(final int tag, final Object value) {
      switch (tag) {
          case TAG_PUBLICID:
        	  publicId = (String) value;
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
    	  // The hash is publicId's own hash, or 0 when it is null; a zero result leaves the cache
    	  // empty, so it is recomputed on each call.
    	  result = (publicId != null) ? publicId.hashCode() : 0;
          hashCode = result;
      }
      return result;
  }
  
}
