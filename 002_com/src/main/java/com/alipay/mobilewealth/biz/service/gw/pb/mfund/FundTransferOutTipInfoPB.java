/*
 * Holds two text fields and two Boolean flags as a Wire protobuf message, with fields keyed by
 * tags 1 to 4. Fields are filled one tag at a time through fillTagValue, or all at once by the
 * copy constructor. equals and hashCode compare and hash the four fields in tag order. hashCode
 * caches its result in the inherited hashCode field, and fillTagValue does not clear that cache,
 * so all tags should be filled before the first hashCode call.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;

public final class FundTransferOutTipInfoPB extends Message {
   public static final String DEFAULT_BANKCHANNELTIP = "";
   public static final String DEFAULT_CANTRANSFEROUTZEROTIP = "";
   /**
    * Set to true in the static block below, unlike the inline false default in
    * TransferOutChannelPB.
    */
   public static final Boolean DEFAULT_DISPLAYBANKCHANNELTIP;
   public static final Boolean DEFAULT_DISPLAYTRANSFEROUTTIMES;
   /**
    * Tag numbers match the case labels in fillTagValue; canTransferOutZeroTip is tag 1 even though
    * it is declared second.
    */
   public static final int TAG_BANKCHANNELTIP = 2;
   public static final int TAG_CANTRANSFEROUTZEROTIP = 1;
   public static final int TAG_DISPLAYBANKCHANNELTIP = 3;
   public static final int TAG_DISPLAYTRANSFEROUTTIMES = 4;
   public String bankChannelTip;
   public String canTransferOutZeroTip;
   public Boolean displayBankChannelTip;
   public Boolean displayTransferOutTimes;


   static {
      DEFAULT_DISPLAYBANKCHANNELTIP = Boolean.valueOf(true);
      DEFAULT_DISPLAYTRANSFEROUTTIMES = Boolean.valueOf(true);
   }

   public FundTransferOutTipInfoPB() {
   }

   /**
    * Copies each field reference from other; a null other yields an instance whose fields are all
    * null, like the no-argument constructor.
    */
   public FundTransferOutTipInfoPB(FundTransferOutTipInfoPB other) {
      super();
      if(other != null) {
         this.canTransferOutZeroTip = other.canTransferOutZeroTip;
         this.bankChannelTip = other.bankChannelTip;
         this.displayBankChannelTip = other.displayBankChannelTip;
         this.displayTransferOutTimes = other.displayTransferOutTimes;
      }

   }

   /**
    * Equal only to another FundTransferOutTipInfoPB whose four fields match pairwise through the
    * inherited two-argument equals helper, checked in tag order and stopping at the first
    * mismatch.
    */
   @Override
   public final boolean equals(Object obj) {
      boolean same = true;
      boolean result;
      if(obj == this) {
         result = same;
      } else {
         result = same;
         if(!(obj instanceof FundTransferOutTipInfoPB)) {
            result = false;
         } else {
            FundTransferOutTipInfoPB other = (FundTransferOutTipInfoPB)obj;
            if(!equals(this.canTransferOutZeroTip, other.canTransferOutZeroTip) || !equals(this.bankChannelTip, other.bankChannelTip) || !equals(this.displayBankChannelTip, other.displayBankChannelTip) || !equals(this.displayTransferOutTimes, other.displayTransferOutTimes)) {
               result = false;
            }
         }
      }

      return result;
   }

   /**
    * Assigns value to the field for tag and returns this for chaining; a tag outside 1 to 4 is
    * ignored, and a value of the wrong type for its tag throws ClassCastException from the cast.
    */
   public final FundTransferOutTipInfoPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.canTransferOutZeroTip = (String)value;
         break;
      case 2:
         this.bankChannelTip = (String)value;
         break;
      case 3:
         this.displayBankChannelTip = (Boolean)value;
         break;
      case 4:
         this.displayTransferOutTimes = (Boolean)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int displayTransferOutTimesHash = 0;
      // Zero in the inherited field means not yet computed; if every field is null the result is
      // also zero, so it is recomputed on each call.
      int result = this.hashCode;
      if(result == 0) {
         int canTransferOutZeroTipHash;
         if(this.canTransferOutZeroTip != null) {
            canTransferOutZeroTipHash = this.canTransferOutZeroTip.hashCode();
         } else {
            canTransferOutZeroTipHash = 0;
         }

         int bankChannelTipHash;
         if(this.bankChannelTip != null) {
            bankChannelTipHash = this.bankChannelTip.hashCode();
         } else {
            bankChannelTipHash = 0;
         }

         int displayBankChannelTipHash;
         if(this.displayBankChannelTip != null) {
            displayBankChannelTipHash = this.displayBankChannelTip.hashCode();
         } else {
            displayBankChannelTipHash = 0;
         }

         if(this.displayTransferOutTimes != null) {
            displayTransferOutTimesHash = this.displayTransferOutTimes.hashCode();
         }

         // Folds the field hashes in tag order with multiplier 37, null counting as 0, and int
         // overflow wraps; e.g. with only displayTransferOutTimes set to Boolean.TRUE (hash 1231)
         // the result is 1231.
         result = (displayBankChannelTipHash + (bankChannelTipHash + canTransferOutZeroTipHash * 37) * 37) * 37 + displayTransferOutTimesHash;
         this.hashCode = result;
      }

      return result;
   }
}
