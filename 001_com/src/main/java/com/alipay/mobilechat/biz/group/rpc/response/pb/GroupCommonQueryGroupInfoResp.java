/*
 * Response message built on Wire's Message class, carrying a success flag, result code and text
 * fields, a repeated list of GroupVO entries, and paging and sync values. Values arrive one field
 * at a time through fillTagValue, keyed by protobuf tag number, or are copied from another
 * instance by the copy constructor. equals and hashCode both walk the eleven fields in tag order.
 * hashCode caches its result in the inherited hashCode field, so the fields should be settled
 * before it is first called.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The class is final, so the instanceof test in equals accepts only this exact class and never a
 * subclass.
 */
public final class GroupCommonQueryGroupInfoResp extends Message {
   public static final String DEFAULT_FOLLOWACTION = "";
   public static final String DEFAULT_FULLPAGE = "";
   /**
    * The non-string defaults are assigned in the static block below. Nothing in this class copies
    * any DEFAULT_ value into a field, so a fresh instance holds null everywhere.
    */
   public static final List<GroupVO> DEFAULT_GROUP;
   public static final Boolean DEFAULT_HASMORE;
   public static final Long DEFAULT_LASTSYNCKEY;
   public static final String DEFAULT_MSGTYPE = "";
   public static final Integer DEFAULT_RESULTCODE;
   public static final String DEFAULT_RESULTDESC = "";
   public static final String DEFAULT_RESULTVIEW = "";
   public static final Boolean DEFAULT_SUCCESS;
   public static final String DEFAULT_SYNCMAXOPID = "";
   public static final int TAG_FOLLOWACTION = 6;
   public static final int TAG_FULLPAGE = 7;
   public static final int TAG_GROUP = 8;
   public static final int TAG_HASMORE = 9;
   public static final int TAG_LASTSYNCKEY = 10;
   public static final int TAG_MSGTYPE = 5;
   public static final int TAG_RESULTCODE = 2;
   public static final int TAG_RESULTDESC = 3;
   public static final int TAG_RESULTVIEW = 4;
   public static final int TAG_SUCCESS = 1;
   public static final int TAG_SYNCMAXOPID = 11;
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
    * The only repeated field here, and the only annotation with no type attribute. It stays null
    * until it is filled or copied.
    */
   @ProtoField(
      label = Label.REPEATED,
      tag = 8
   )
   public List<GroupVO> group;
   @ProtoField(
      tag = 9,
      type = Datatype.BOOL
   )
   public Boolean hasMore;
   @ProtoField(
      tag = 10,
      type = Datatype.INT64
   )
   public Long lastSyncKey;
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
   @ProtoField(
      tag = 11,
      type = Datatype.STRING
   )
   public String syncMaxOpId;

   static {
      // valueOf hands back the shared boxed instances for false and 0. The list default is the
      // single shared empty list from Collections.
      DEFAULT_SUCCESS = Boolean.valueOf(false);
      DEFAULT_RESULTCODE = Integer.valueOf(0);
      DEFAULT_GROUP = Collections.emptyList();
      DEFAULT_HASMORE = Boolean.valueOf(false);
      DEFAULT_LASTSYNCKEY = Long.valueOf(0L);
   }

   /**
    * Leaves every field null. The fields are public, so callers may assign them directly or go
    * through fillTagValue.
    */
   public GroupCommonQueryGroupInfoResp() {
   }

   /**
    * A null argument is tolerated and yields an instance whose fields are all null, the same as
    * the no-argument constructor.
    */
   public GroupCommonQueryGroupInfoResp(GroupCommonQueryGroupInfoResp resp) {
      super();
      if(resp != null) {
         this.success = resp.success;
         this.resultCode = resp.resultCode;
         this.resultDesc = resp.resultDesc;
         this.resultView = resp.resultView;
         this.msgType = resp.msgType;
         this.followAction = resp.followAction;
         this.fullPage = resp.fullPage;
         // Only the list goes through copyOf. Every other field shares the source's String,
         // Boolean, Integer or Long reference, and those boxed types cannot change.
         this.group = copyOf(resp.group);
         this.hasMore = resp.hasMore;
         this.lastSyncKey = resp.lastSyncKey;
         this.syncMaxOpId = resp.syncMaxOpId;
      }

   }

   /**
    * Tests identity first, then type, then compares each field with the inherited two-argument
    * equals in tag order. The && chain stops at the first field that differs.
    */
   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GroupCommonQueryGroupInfoResp)) {
         return false;
      } else {
         GroupCommonQueryGroupInfoResp resp = (GroupCommonQueryGroupInfoResp)other;
         if(equals(this.success, resp.success) && equals(this.resultCode, resp.resultCode) && equals(this.resultDesc, resp.resultDesc) && equals(this.resultView, resp.resultView) && equals(this.msgType, resp.msgType) && equals(this.followAction, resp.followAction) && equals(this.fullPage, resp.fullPage) && equals(this.group, resp.group) && equals(this.hasMore, resp.hasMore) && equals(this.lastSyncKey, resp.lastSyncKey) && equals(this.syncMaxOpId, resp.syncMaxOpId)) {
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Stores value in the field whose tag is fieldTag and returns this so calls can be chained. A
    * value of the wrong boxed type makes the cast throw ClassCastException. A tag outside 1 to 11
    * matches no case and changes nothing.
    */
   public final GroupCommonQueryGroupInfoResp fillTagValue(int fieldTag, Object value) {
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
         // Tag 8 is the only case that does not store value as given; it passes through
         // immutableCopyOf. The raw List cast does not check element types.
         this.group = immutableCopyOf((List)value);
         break;
      case 9:
         this.hasMore = (Boolean)value;
         break;
      case 10:
         this.lastSyncKey = (Long)value;
         break;
      // The last case needs no break because nothing follows it in the switch.
      case 11:
         this.syncMaxOpId = (String)value;
      }

      return this;
   }

   /**
    * A nonzero cached value is returned at once. Otherwise each field is hashed, with 0 for a null
    * scalar and 1 for a null group list, folded in tag order and stored. A computed result of 0 is
    * never cached and is recomputed on every call.
    */
   @Override
   public final int hashCode() {
      // Starting at 1 means a null group list contributes 1 rather than 0.
      int groupHash = 1;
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

         if(this.group != null) {
            groupHash = this.group.hashCode();
         }

         int hasMoreHash;
         if(this.hasMore != null) {
            hasMoreHash = this.hasMore.hashCode();
         } else {
            hasMoreHash = 0;
         }

         int lastSyncKeyHash;
         if(this.lastSyncKey != null) {
            lastSyncKeyHash = this.lastSyncKey.hashCode();
         } else {
            lastSyncKeyHash = 0;
         }

         int syncMaxOpIdHash;
         if(this.syncMaxOpId != null) {
            syncMaxOpIdHash = this.syncMaxOpId.hashCode();
         } else {
            syncMaxOpIdHash = 0;
         }

         // Same as starting with h = successHash, then h = h*37 + next hash for each later field;
         // int overflow wraps. With every field null: h is 0 up to fullPage, 1 after group, 37
         // after hasMore, 1369 after lastSyncKey, and 50653 at the end.
         result = (lastSyncKeyHash + (hasMoreHash + (groupHash + (fullPageHash + (followActionHash + (msgTypeHash + (resultViewHash + (resultDescHash + (resultCodeHash + successHash * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37 + syncMaxOpIdHash;
         // Neither fillTagValue nor assignment to a public field resets this cache, so changes
         // made after the first call do not show in later results.
         this.hashCode = result;
      }

      return result;
   }
}
