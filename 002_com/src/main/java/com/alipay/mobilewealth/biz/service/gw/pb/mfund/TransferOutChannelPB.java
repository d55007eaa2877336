/*
 * Wire protobuf message holding a channel name, type, enable flag and tip text under tags 1
 * through 4. fillTagValue fills it per tag, and the copy constructor clones it. equals and
 * hashCode cover all four fields in tag order. The hash is cached after its first nonzero
 * computation and is not recomputed when fields change afterwards.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;

public final class TransferOutChannelPB extends Message {
   /**
    * Unlike the Boolean defaults in FundTransferOutTipInfoPB, this one is initialized inline and
    * to false.
    */
   public static final Boolean DEFAULT_CHANNELENABLE = Boolean.valueOf(false);
   public static final String DEFAULT_CHANNELNAME = "";
   public static final String DEFAULT_CHANNELTIP = "";
   public static final String DEFAULT_CHANNELTYPE = "";
   /**
    * Tag order (name, type, enable, tip) differs from declaration order and drives every method
    * below.
    */
   public static final int TAG_CHANNELENABLE = 3;
   public static final int TAG_CHANNELNAME = 1;
   public static final int TAG_CHANNELTIP = 4;
   public static final int TAG_CHANNELTYPE = 2;
   public Boolean channelEnable;
   public String channelName;
   public String channelTip;
   public String channelType;


   public TransferOutChannelPB() {
   }

   /**
    * Copies the four references from other; a null other leaves all fields null.
    */
   public TransferOutChannelPB(TransferOutChannelPB other) {
      super();
      if(other != null) {
         this.channelName = other.channelName;
         this.channelType = other.channelType;
         this.channelEnable = other.channelEnable;
         this.channelTip = other.channelTip;
      }

   }

   /**
    * Equal only to another TransferOutChannelPB whose four fields match pairwise through the
    * inherited equals helper, compared in tag order.
    */
   @Override
   public final boolean equals(Object obj) {
      boolean same = true;
      boolean result;
      if(obj == this) {
         result = same;
      } else {
         result = same;
         if(!(obj instanceof TransferOutChannelPB)) {
            result = false;
         } else {
            TransferOutChannelPB other = (TransferOutChannelPB)obj;
            if(!equals(this.channelName, other.channelName) || !equals(this.channelType, other.channelType) || !equals(this.channelEnable, other.channelEnable) || !equals(this.channelTip, other.channelTip)) {
               result = false;
            }
         }
      }

      return result;
   }

   /**
    * Tag 3 expects a Boolean and the others a String; a mismatched value type throws
    * ClassCastException, and unknown tags change nothing.
    */
   public final TransferOutChannelPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.channelName = (String)value;
         break;
      case 2:
         this.channelType = (String)value;
         break;
      case 3:
         this.channelEnable = (Boolean)value;
         break;
      case 4:
         this.channelTip = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int channelTipHash = 0;
      // Zero doubles as not yet computed, so an instance with all fields null recomputes its zero
      // hash on each call.
      int result = this.hashCode;
      if(result == 0) {
         int channelNameHash;
         if(this.channelName != null) {
            channelNameHash = this.channelName.hashCode();
         } else {
            channelNameHash = 0;
         }

         int channelTypeHash;
         if(this.channelType != null) {
            channelTypeHash = this.channelType.hashCode();
         } else {
            channelTypeHash = 0;
         }

         int channelEnableHash;
         if(this.channelEnable != null) {
            channelEnableHash = this.channelEnable.hashCode();
         } else {
            channelEnableHash = 0;
         }

         if(this.channelTip != null) {
            channelTipHash = this.channelTip.hashCode();
         }

         // Same 37-multiplier fold in tag order as the sibling messages; e.g. only channelEnable
         // set to Boolean.FALSE (hash 1237) gives 1237 * 37 = 45769.
         result = (channelEnableHash + (channelTypeHash + channelNameHash * 37) * 37) * 37 + channelTipHash;
         this.hashCode = result;
      }

      return result;
   }
}
