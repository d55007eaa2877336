/*
 * Describes one component of a bundle as a Wire message: a name plus the intentFilters and
 * metaData lists, both defaulting to shared empty lists. equals compares the three fields in
 * order. hashCode folds them with multiplier 37 and caches the result in the inherited hashCode
 * field.
 */
package com.alipay.mobile.quinox.bundle.protobuf;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ComponentInfo extends Message {
   public static final List DEFAULT_INTENTFILTERS = Collections.emptyList();
   public static final List DEFAULT_METADATA = Collections.emptyList();
   public String name;
   public List intentFilters;
   public List metaData;

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof ComponentInfo)) {
         return false;
      } else {
         ComponentInfo that = (ComponentInfo)other;
         return !this.equals(this.name, that.name)?false:(!this.equals(this.intentFilters, that.intentFilters)?false:this.equals(this.metaData, that.metaData));
      }
   }

   /**
    * With all three fields null the result is 0, then 0*37+1=1, then 1*37+1=38. That value is
    * nonzero, so it is cached like any other.
    */
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // null name counts as 0, null lists as 1
         result = this.name != null ? this.name.hashCode() : 0;
         result = result * 37 + (this.intentFilters != null ? this.intentFilters.hashCode() : 1);
         result = result * 37 + (this.metaData != null ? this.metaData.hashCode() : 1);
         this.hashCode = result;
      }
      return result;
   }
}
