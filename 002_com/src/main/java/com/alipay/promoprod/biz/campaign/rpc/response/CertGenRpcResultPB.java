/*
 * Wire protobuf message for the outcome of generating a certificate: a success flag, a certificate
 * number and a sub-number, or an error code and text. fillTagValue fills it during decoding.
 * equals and hashCode both use all five fields in tag order.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

public final class CertGenRpcResultPB extends Message {
   public static final String DEFAULT_CERTNO = "";
   public static final String DEFAULT_ERRORCODE = "";
   public static final String DEFAULT_ERRORMSG = "";
   public static final String DEFAULT_SUBCERTNO = "";
   public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
   public static final int TAG_CERTNO = 2;
   public static final int TAG_ERRORCODE = 4;
   public static final int TAG_ERRORMSG = 5;
   public static final int TAG_SUBCERTNO = 3;
   public static final int TAG_SUCCESS = 1;
   public String certNo;
   public String errorCode;
   public String errorMsg;
   public String subCertNo;
   public Boolean success;

   public CertGenRpcResultPB() {
   }

   /**
    * A null argument leaves all fields null. Otherwise each of the five immutable values is copied
    * across as is.
    */
   public CertGenRpcResultPB(CertGenRpcResultPB message) {
      super();
      if(message != null) {
         this.success = message.success;
         this.certNo = message.certNo;
         this.subCertNo = message.subCertNo;
         this.errorCode = message.errorCode;
         this.errorMsg = message.errorMsg;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean isEqual;
      if(other == this) {
         isEqual = true;
      } else if(!(other instanceof CertGenRpcResultPB)) {
         isEqual = false;
      } else {
         CertGenRpcResultPB that = (CertGenRpcResultPB)other;
         if(!this.equals(this.success, that.success) || !this.equals(this.certNo, that.certNo) || !this.equals(this.subCertNo, that.subCertNo) || !this.equals(this.errorCode, that.errorCode) || !this.equals(this.errorMsg, that.errorMsg)) {
            isEqual = false;
         } else {
            isEqual = true;
         }
      }

      return isEqual;
   }

   /**
    * Unknown tags fall through the switch and leave the message unchanged. Each cast fails with
    * ClassCastException if the value has the wrong type for its tag.
    */
   public final CertGenRpcResultPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.success = (Boolean)value;
         break;
      case 2:
         this.certNo = (String)value;
         break;
      case 3:
         this.subCertNo = (String)value;
         break;
      case 4:
         this.errorCode = (String)value;
         break;
      case 5:
         this.errorMsg = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Hash is computed once and cached in the inherited field
         result = (this.success != null ? this.success.hashCode() : 0) * 37;
         result = (result + (this.certNo != null ? this.certNo.hashCode() : 0)) * 37;
         result = (result + (this.subCertNo != null ? this.subCertNo.hashCode() : 0)) * 37;
         result = (result + (this.errorCode != null ? this.errorCode.hashCode() : 0)) * 37;
         result = result + (this.errorMsg != null ? this.errorMsg.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }
}
