/*
 * Wire protobuf message describing one group member through eleven optional string fields, with an
 * operation type first. Fields are filled by tag through fillTagValue, copied from another member
 * by the copy constructor, or written directly because they are public. equals and hashCode both
 * go through the fields in tag order 1 to 11. hashCode keeps its result in the inherited hashCode
 * field once that result is nonzero.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Final, so the instanceof test in equals matches only other GroupMemberVO objects.
 */
public final class GroupMemberVO extends Message {
   /**
    * Each DEFAULT_ constant is a string literal, and no code here assigns any of them to a field.
    * A new member therefore starts with every field null.
    */
   public static final String DEFAULT_GENDER = "";
   public static final String DEFAULT_GROUPNICKNAME = "";
   public static final String DEFAULT_HEADIMG = "";
   public static final String DEFAULT_LOGINID = "";
   public static final String DEFAULT_NAME = "";
   public static final String DEFAULT_NICKNAME = "";
   public static final String DEFAULT_OPERATIONTYPE = "";
   public static final String DEFAULT_REALNAME = "";
   public static final String DEFAULT_ROLE = "";
   public static final String DEFAULT_TAG = "";
   public static final String DEFAULT_USERID = "";
   public static final int TAG_GENDER = 6;
   public static final int TAG_GROUPNICKNAME = 5;
   public static final int TAG_HEADIMG = 7;
   public static final int TAG_LOGINID = 3;
   public static final int TAG_NAME = 4;
   public static final int TAG_NICKNAME = 8;
   public static final int TAG_OPERATIONTYPE = 1;
   public static final int TAG_REALNAME = 9;
   public static final int TAG_ROLE = 10;
   public static final int TAG_TAG = 11;
   public static final int TAG_USERID = 2;
   @ProtoField(
      tag = 6,
      type = Datatype.STRING
   )
   public String gender;
   @ProtoField(
      tag = 5,
      type = Datatype.STRING
   )
   public String groupNickName;
   @ProtoField(
      tag = 7,
      type = Datatype.STRING
   )
   public String headImg;
   @ProtoField(
      tag = 3,
      type = Datatype.STRING
   )
   public String loginId;
   @ProtoField(
      tag = 4,
      type = Datatype.STRING
   )
   public String name;
   @ProtoField(
      tag = 8,
      type = Datatype.STRING
   )
   public String nickName;
   @ProtoField(
      tag = 1,
      type = Datatype.STRING
   )
   public String operationType;
   @ProtoField(
      tag = 9,
      type = Datatype.STRING
   )
   public String realName;
   @ProtoField(
      tag = 10,
      type = Datatype.STRING
   )
   public String role;
   @ProtoField(
      tag = 11,
      type = Datatype.STRING
   )
   public String tag;
   @ProtoField(
      tag = 2,
      type = Datatype.STRING
   )
   public String userId;

   /**
    * Creates a member with all eleven fields null.
    */
   public GroupMemberVO() {
   }

   /**
    * Copies every field reference from vo. Strings cannot change, so sharing them keeps the two
    * members independent. A null vo gives an all-null member.
    */
   public GroupMemberVO(GroupMemberVO vo) {
      super();
      if(vo != null) {
         this.operationType = vo.operationType;
         this.userId = vo.userId;
         this.loginId = vo.loginId;
         this.name = vo.name;
         this.groupNickName = vo.groupNickName;
         this.gender = vo.gender;
         this.headImg = vo.headImg;
         this.nickName = vo.nickName;
         this.realName = vo.realName;
         this.role = vo.role;
         this.tag = vo.tag;
      }

   }

   /**
    * Returns true for the same object. Otherwise the other object must be a GroupMemberVO with
    * each field equal under the inherited two-argument equals, checked in tag order and stopping
    * at the first difference.
    */
   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GroupMemberVO)) {
         return false;
      } else {
         GroupMemberVO vo = (GroupMemberVO)other;
         if(equals(this.operationType, vo.operationType) && equals(this.userId, vo.userId) && equals(this.loginId, vo.loginId) && equals(this.name, vo.name) && equals(this.groupNickName, vo.groupNickName) && equals(this.gender, vo.gender) && equals(this.headImg, vo.headImg) && equals(this.nickName, vo.nickName) && equals(this.realName, vo.realName) && equals(this.role, vo.role) && equals(this.tag, vo.tag)) {
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Writes value into the field whose tag is fieldTag and returns this so calls can be chained.
    * Every case casts to String, so a value of another type throws ClassCastException. A tag
    * outside 1 to 11 leaves the member unchanged.
    */
   public final GroupMemberVO fillTagValue(int fieldTag, Object value) {
      switch(fieldTag) {
      case 1:
         this.operationType = (String)value;
         break;
      case 2:
         this.userId = (String)value;
         break;
      case 3:
         this.loginId = (String)value;
         break;
      case 4:
         this.name = (String)value;
         break;
      case 5:
         this.groupNickName = (String)value;
         break;
      case 6:
         this.gender = (String)value;
         break;
      case 7:
         this.headImg = (String)value;
         break;
      case 8:
         this.nickName = (String)value;
         break;
      case 9:
         this.realName = (String)value;
         break;
      case 10:
         this.role = (String)value;
         break;
      case 11:
         this.tag = (String)value;
      }

      return this;
   }

   /**
    * Returns the cached value if it is nonzero. Otherwise each field contributes its String hash,
    * or 0 when null, and the result is stored. A member with every field null hashes to 0, so it
    * is never cached and is recomputed on each call.
    */
   @Override
   public final int hashCode() {
      // Pre-set to 0 so a null tag field adds nothing, unlike the null lists in the response
      // messages, which count as 1.
      int tagHash = 0;
      int cached = this.hashCode;
      int result = cached;
      if(cached == 0) {
         int operationTypeHash;
         if(this.operationType != null) {
            operationTypeHash = this.operationType.hashCode();
         } else {
            operationTypeHash = 0;
         }

         int userIdHash;
         if(this.userId != null) {
            userIdHash = this.userId.hashCode();
         } else {
            userIdHash = 0;
         }

         int loginIdHash;
         if(this.loginId != null) {
            loginIdHash = this.loginId.hashCode();
         } else {
            loginIdHash = 0;
         }

         int nameHash;
         if(this.name != null) {
            nameHash = this.name.hashCode();
         } else {
            nameHash = 0;
         }

         int groupNickNameHash;
         if(this.groupNickName != null) {
            groupNickNameHash = this.groupNickName.hashCode();
         } else {
            groupNickNameHash = 0;
         }

         int genderHash;
         if(this.gender != null) {
            genderHash = this.gender.hashCode();
         } else {
            genderHash = 0;
         }

         int headImgHash;
         if(this.headImg != null) {
            headImgHash = this.headImg.hashCode();
         } else {
            headImgHash = 0;
         }

         int nickNameHash;
         if(this.nickName != null) {
            nickNameHash = this.nickName.hashCode();
         } else {
            nickNameHash = 0;
         }

         int realNameHash;
         if(this.realName != null) {
            realNameHash = this.realName.hashCode();
         } else {
            realNameHash = 0;
         }

         int roleHash;
         if(this.role != null) {
            roleHash = this.role.hashCode();
         } else {
            roleHash = 0;
         }

         if(this.tag != null) {
            tagHash = this.tag.hashCode();
         }

         // Equivalent to h = operationTypeHash, then h = h*37 + next hash for userId through tag.
         // With only operationType set, the result is its hash times 37 to the tenth power, which
         // wraps around the int range.
         result = (roleHash + (realNameHash + (nickNameHash + (headImgHash + (genderHash + (groupNickNameHash + (nameHash + (loginIdHash + (userIdHash + operationTypeHash * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37 + tagHash;
         // Setting a field later does not clear this cache, so a member should be fully filled
         // before hashCode is first called.
         this.hashCode = result;
      }

      return result;
   }
}
