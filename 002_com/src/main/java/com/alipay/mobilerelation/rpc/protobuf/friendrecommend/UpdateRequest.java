/*
 * Wraps a single repeated targetUsers list under tag 1 as a Wire protobuf message. fillTagValue
 * stores the list through immutableCopyOf and the copy constructor through copyOf, while equals
 * and hashCode delegate to the list.
 */
package com.alipay.mobilerelation.rpc.protobuf.friendrecommend;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class UpdateRequest extends Message {
   public static final List DEFAULT_TARGETUSERS = Collections.emptyList();
   public static final int TAG_TARGETUSERS = 1;
   public List targetUsers;

   public UpdateRequest() {
   }

   public UpdateRequest(UpdateRequest request) {
      super();
      if(request != null) {
         this.targetUsers = copyOf(request.targetUsers);
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else if(!(other instanceof UpdateRequest)) {
         result = false;
      } else {
         // Equality rests entirely on the list, compared through the inherited two-argument equals
         // helper.
         result = equals(this.targetUsers, ((UpdateRequest)other).targetUsers);
      }

      return result;
   }

   public final UpdateRequest fillTagValue(int tag, Object value) {
      if(tag == 1) {
         this.targetUsers = immutableCopyOf((List)value);
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         if(this.targetUsers != null) {
            result = this.targetUsers.hashCode();
         } else {
            // A null list hashes to 1 rather than 0, so even an empty message's hash is cached; by
            // the List.hashCode rule an empty non-null list also hashes to 1.
            result = 1;
         }

         this.hashCode = result;
      }

      return result;
   }
}
