/*
 * Wire protobuf message for a certificate query reply: a success flag, an error code and text, and
 * a repeated list of entries under tag 4. The list is raw-typed, so nothing here checks what its
 * elements are. Fields are filled through fillTagValue. equals and hashCode cover all four fields
 * in tag order.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CertQueryRpcResultPB extends Message {
   /**
    * The default for the repeated field is the shared empty list from Collections.emptyList, which
    * rejects modification.
    */
   public static final List DEFAULT_CERTDETAILLIST = Collections.emptyList();
   public static final String DEFAULT_ERRORCODE = "";
   public static final String DEFAULT_ERRORMSG = "";
   public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
   public static final int TAG_CERTDETAILLIST = 4;
   public static final int TAG_ERRORCODE = 2;
   public static final int TAG_ERRORMSG = 3;
   public static final int TAG_SUCCESS = 1;
   public List certDetailList;
   public String errorCode;
   public String errorMsg;
   public Boolean success;

   public CertQueryRpcResultPB() {
   }

   public CertQueryRpcResultPB(CertQueryRpcResultPB message) {
      super();
      if(message != null) {
         this.success = message.success;
         this.errorCode = message.errorCode;
         this.errorMsg = message.errorMsg;
         // The list goes through copyOf here but through immutableCopyOf in fillTagValue, so a
         // copied message and a decoded one may hold lists of different kinds.
         this.certDetailList = copyOf(message.certDetailList);
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean isEqual;
      if(other == this) {
         isEqual = true;
      } else if(!(other instanceof CertQueryRpcResultPB)) {
         isEqual = false;
      } else {
         CertQueryRpcResultPB that = (CertQueryRpcResultPB)other;
         // Lists are compared with List.equals, element by element, so element order matters.
         if(!this.equals(this.success, that.success) || !this.equals(this.errorCode, that.errorCode) || !this.equals(this.errorMsg, that.errorMsg) || !this.equals(this.certDetailList, that.certDetailList)) {
            isEqual = false;
         } else {
            isEqual = true;
         }
      }

      return isEqual;
   }

   public final CertQueryRpcResultPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.success = (Boolean)value;
         break;
      case 2:
         this.errorCode = (String)value;
         break;
      case 3:
         this.errorMsg = (String)value;
         break;
      case 4:
         // The decoded list is stored via immutableCopyOf, so later changes to the caller's list
         // do not reach this message.
         this.certDetailList = immutableCopyOf((List)value);
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Hash is computed once and cached in the inherited field; a null list counts as 1
         result = (this.success != null ? this.success.hashCode() : 0) * 37;
         result = (result + (this.errorCode != null ? this.errorCode.hashCode() : 0)) * 37;
         result = (result + (this.errorMsg != null ? this.errorMsg.hashCode() : 0)) * 37;
         // Because a null list counts as 1, a message with every field null hashes to 1 rather
         // than 0. Such a message is therefore cached after the first call instead of being
         // recomputed each time.
         result = result + (this.certDetailList != null ? this.certDetailList.hashCode() : 1);
         this.hashCode = result;
      }

      return result;
   }
}
