/*
 * Response message built on Wire's Message class, carrying a success flag, result code and text
 * fields, plus three repeated lists of GroupMemberVO for added members, members needing
 * verification and members needing invitation. fillTagValue sets one field per protobuf tag, and
 * the copy constructor clones another instance's values, copying each list through copyOf. equals
 * and hashCode cover the same ten fields in tag order. hashCode stores its result in the inherited
 * hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Final, so equals only ever matches another GroupCommonSendInvResp.
 */
public final class GroupCommonSendInvResp extends Message {
   public static final String DEFAULT_FOLLOWACTION = "";
   public static final String DEFAULT_FULLPAGE = "";
   /**
    * The three list defaults are the shared empty list, set in the static block. No code here
    * assigns them to fields, so unset lists stay null.
    */
   public static final List<GroupMemberVO> DEFAULT_MEMBERADDED;
   public static final List<GroupMemberVO> DEFAULT_MEMBERNEEDINVITATION;
   public static final List<GroupMemberVO> DEFAULT_MEMBERNEEDVERIFICATION;
   public static final String DEFAULT_MSGTYPE = "";
   public static final Integer DEFAULT_RESULTCODE;
   public static final String DEFAULT_RESULTDESC = "";
   public static final String DEFAULT_RESULTVIEW = "";
   public static final Boolean DEFAULT_SUCCESS;
   public static final int TAG_FOLLOWACTION = 6;
   public static final int TAG_FULLPAGE = 7;
   public static final int TAG_MEMBERADDED = 8;
   /**
    * Declarations are sorted by name, not by tag: verification is tag 9 and invitation is tag 10.
    * The copy constructor, equals, fillTagValue and hashCode all take the lists in tag order 8, 9,
    * 10.
    */
   public static final int TAG_MEMBERNEEDINVITATION = 10;
   public static final int TAG_MEMBERNEEDVERIFICATION = 9;
   public static final int TAG_MSGTYPE = 5;
   public static final int TAG_RESULTCODE = 2;
   public static final int TAG_RESULTDESC = 3;
   public static final int TAG_RESULTVIEW = 4;
   public static final int TAG_SUCCESS = 1;
   @ProtoField(
      tag = 6,
      type = Datatype.STRING
   )
   public String followAction;
   @ProtoField(
      tag = 7,
      type = Datatype.STRING
   )
   public String fullPage;
   /**
    * The three repeated fields carry no type attribute, unlike the scalar fields, and each stays
    * null until filled or copied.
    */
   @ProtoField(
      label = Label.REPEATED,
      tag = 8
   )
   public List<GroupMemberVO> memberAdded;
   @ProtoField(
      label = Label.REPEATED,
      tag = 10
   )
   public List<GroupMemberVO> memberNeedInvitation;
   @ProtoField(
      label = Label.REPEATED,
      tag = 9
   )
   public List<GroupMemberVO> memberNeedVerification;
   @ProtoField(
      tag = 5,
      type = Datatype.STRING
   )
   public String msgType;
   @ProtoField(
      tag = 2,
      type = Datatype.INT32
   )
   public Integer resultCode;
   @ProtoField(
      tag = 3,
      type = Datatype.STRING
   )
   public String resultDesc;
   @ProtoField(
      tag = 4,
      type = Datatype.STRING
   )
   public String resultView;
   @ProtoField(
      tag = 1,
      type = Datatype.BOOL
   )
   public Boolean success;

   static {
      DEFAULT_SUCCESS = Boolean.valueOf(false);
      DEFAULT_RESULTCODE = Integer.valueOf(0);
      DEFAULT_MEMBERADDED = Collections.emptyList();
      DEFAULT_MEMBERNEEDVERIFICATION = Collections.emptyList();
      DEFAULT_MEMBERNEEDINVITATION = Collections.emptyList();
   }

   public GroupCommonSendInvResp() {
   }

   /**
    * A null argument is accepted and leaves every field null.
    */
   public GroupCommonSendInvResp(GroupCommonSendInvResp resp) {
      super();
      if(resp != null) {
         this.success = resp.success;
         this.resultCode = resp.resultCode;
         this.resultDesc = resp.resultDesc;
         this.resultView = resp.resultView;
         this.msgType = resp.msgType;
         this.followAction = resp.followAction;
         this.fullPage = resp.fullPage;
         // Each list goes through copyOf, while the scalar fields share the source's immutable
         // String, Boolean and Integer references.
         this.memberAdded = copyOf(resp.memberAdded);
         this.memberNeedVerification = copyOf(resp.memberNeedVerification);
         this.memberNeedInvitation = copyOf(resp.memberNeedInvitation);
      }

   }

   /**
    * Checks identity, then type, then the ten fields in tag order with the inherited two-argument
    * equals, stopping at the first mismatch.
    */
   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GroupCommonSendInvResp)) {
         return false;
      } else {
         GroupCommonSendInvResp resp = (GroupCommonSendInvResp)other;
         if(equals(this.success, resp.success) && equals(this.resultCode, resp.resultCode) && equals(this.resultDesc, resp.resultDesc) && equals(this.resultView, resp.resultView) && equals(this.msgType, resp.msgType) && equals(this.followAction, resp.followAction) && equals(this.fullPage, resp.fullPage) && equals(this.memberAdded, resp.memberAdded) && equals(this.memberNeedVerification, resp.memberNeedVerification) && equals(this.memberNeedInvitation, resp.memberNeedInvitation)) {
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Assigns value to the field with protobuf tag fieldTag and returns this. The casts throw
    * ClassCastException on a value of the wrong type. Tags outside 1 to 10 are ignored.
    */
   public final GroupCommonSendInvResp fillTagValue(int fieldTag, Object value) {
      switch(fieldTag) {
      case 1:
         this.success = (Boolean)value;
         break;
      case 2:
         this.resultCode = (Integer)value;
         break;
      case 3:
         this.resultDesc = (String)value;
         break;
      case 4:
         this.resultView = (String)value;
         break;
      case 5:
         this.msgType = (String)value;
         break;
      case 6:
         this.followAction = (String)value;
         break;
      case 7:
         this.fullPage = (String)value;
         break;
      case 8:
         // Only tags 8, 9 and 10 pass value through immutableCopyOf instead of storing it
         // directly. The raw List cast leaves element types unchecked.
         this.memberAdded = immutableCopyOf((List)value);
         break;
      case 9:
         this.memberNeedVerification = immutableCopyOf((List)value);
         break;
      case 10:
         this.memberNeedInvitation = immutableCopyOf((List)value);
      }

      return this;
   }

   /**
    * Recomputes only while the cached value is 0. A null scalar hashes to 0 and a null list to 1,
    * so an all-null message does not hash to 0.
    */
   @Override
   public final int hashCode() {
      // Pre-set to 1 so that a null memberNeedInvitation list contributes 1, matching the other
      // two lists.
      int memberNeedInvitationHash = 1;
      int cached = this.hashCode;
      int result = cached;
      if(cached == 0) {
         int successHash;
         if(this.success != null) {
            successHash = this.success.hashCode();
         } else {
            successHash = 0;
         }

         int resultCodeHash;
         if(this.resultCode != null) {
            resultCodeHash = this.resultCode.hashCode();
         } else {
            resultCodeHash = 0;
         }

         int resultDescHash;
         if(this.resultDesc != null) {
            resultDescHash = this.resultDesc.hashCode();
         } else {
            resultDescHash = 0;
         }

         int resultViewHash;
         if(this.resultView != null) {
            resultViewHash = this.resultView.hashCode();
         } else {
            resultViewHash = 0;
         }

         int msgTypeHash;
         if(this.msgType != null) {
            msgTypeHash = this.msgType.hashCode();
         } else {
            msgTypeHash = 0;
         }

         int followActionHash;
         if(this.followAction != null) {
            followActionHash = this.followAction.hashCode();
         } else {
            followActionHash = 0;
         }

         int fullPageHash;
         if(this.fullPage != null) {
            fullPageHash = this.fullPage.hashCode();
         } else {
            fullPageHash = 0;
         }

         int memberAddedHash;
         if(this.memberAdded != null) {
            memberAddedHash = this.memberAdded.hashCode();
         } else {
            memberAddedHash = 1;
         }

         int memberNeedVerificationHash;
         if(this.memberNeedVerification != null) {
            memberNeedVerificationHash = this.memberNeedVerification.hashCode();
         } else {
            memberNeedVerificationHash = 1;
         }

         if(this.memberNeedInvitation != null) {
            memberNeedInvitationHash = this.memberNeedInvitation.hashCode();
         }

         // Folds the fields in tag order as h = h*37 + next. With every field null: h is 0 through
         // fullPage, 1 after memberAdded, 38 after memberNeedVerification, and 38*37 + 1 = 1407 at
         // the end.
         result = (memberNeedVerificationHash + (memberAddedHash + ((followActionHash + (msgTypeHash + (resultViewHash + (resultDescHash + (resultCodeHash + successHash * 37) * 37) * 37) * 37) * 37) * 37 + fullPageHash) * 37) * 37) * 37 + memberNeedInvitationHash;
         // Later field changes do not reset this cached value, so the fields should be complete
         // before hashCode is first read.
         this.hashCode = result;
      }

      return result;
   }
}
