/*
 * Wire protobuf message for a prize budget query reply: a success flag, an error code and text, a
 * nested map message of budget information under tag 4, and a runnable flag under tag 5. Decoding
 * sets the fields through fillTagValue. equals and hashCode both follow tag order over all five
 * fields.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.alipay.promoprod.biz.campaign.rpc.request.MapStringCampPrizeBudgetInfoRpcPB;
import com.squareup.wire.Message;

public final class PrizeBudgetQueryRpcResultPB extends Message {
   public static final String DEFAULT_ERRORCODE = "";
   public static final String DEFAULT_ERRORMSG = "";
   public static final Boolean DEFAULT_RUNNABLE = Boolean.valueOf(false);
   public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
   public static final int TAG_ERRORCODE = 2;
   public static final int TAG_ERRORMSG = 3;
   public static final int TAG_PRIZEBUDGETMAP = 4;
   public static final int TAG_RUNNABLE = 5;
   public static final int TAG_SUCCESS = 1;
   public String errorCode;
   public String errorMsg;
   /**
    * Nested map message. The copy constructor shares this instance with the source rather than
    * cloning it.
    */
   public MapStringCampPrizeBudgetInfoRpcPB prizeBudgetMap;
   public Boolean runnable;
   public Boolean success;

   public PrizeBudgetQueryRpcResultPB() {
   }

   /**
    * Makes a shallow copy. After the copy, prizeBudgetMap is the same object in both messages,
    * while the other fields are immutable. A null argument leaves every field null.
    */
   public PrizeBudgetQueryRpcResultPB(PrizeBudgetQueryRpcResultPB message) {
      super();
      if(message != null) {
         this.success = message.success;
         this.errorCode = message.errorCode;
         this.errorMsg = message.errorMsg;
         this.prizeBudgetMap = message.prizeBudgetMap;
         this.runnable = message.runnable;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean isEqual;
      if(other == this) {
         isEqual = true;
      } else if(!(other instanceof PrizeBudgetQueryRpcResultPB)) {
         isEqual = false;
      } else {
         PrizeBudgetQueryRpcResultPB that = (PrizeBudgetQueryRpcResultPB)other;
         // The inherited two-argument helper treats two nulls as equal. A null prizeBudgetMap on
         // one side and a present one on the other makes the messages unequal.
         if(!this.equals(this.success, that.success) || !this.equals(this.errorCode, that.errorCode) || !this.equals(this.errorMsg, that.errorMsg) || !this.equals(this.prizeBudgetMap, that.prizeBudgetMap) || !this.equals(this.runnable, that.runnable)) {
            isEqual = false;
         } else {
            isEqual = true;
         }
      }

      return isEqual;
   }

   /**
    * Tags 1 and 5 both take Boolean values, so mixing up the success and runnable tags would
    * silently swap the flags rather than fail a cast. Tags outside 1 to 5 are ignored.
    */
   public final PrizeBudgetQueryRpcResultPB fillTagValue(int tag, Object value) {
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
         this.prizeBudgetMap = (MapStringCampPrizeBudgetInfoRpcPB)value;
         break;
      case 5:
         this.runnable = (Boolean)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Hash is computed once and cached in the inherited field
         result = (this.success != null ? this.success.hashCode() : 0) * 37;
         result = (result + (this.errorCode != null ? this.errorCode.hashCode() : 0)) * 37;
         result = (result + (this.errorMsg != null ? this.errorMsg.hashCode() : 0)) * 37;
         result = (result + (this.prizeBudgetMap != null ? this.prizeBudgetMap.hashCode() : 0)) * 37;
         // For example, with only success and runnable set to Boolean.TRUE (hash 1231 each), the
         // value before this line is 1231*37^4 = 2,307,092,191. That wraps to -1,987,875,105, and
         // adding 1231 gives -1,987,873,874.
         result = result + (this.runnable != null ? this.runnable.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }
}
