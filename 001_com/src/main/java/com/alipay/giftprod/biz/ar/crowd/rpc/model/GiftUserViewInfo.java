/*
 * Holds four string fields and one Boolean flag, each bound to a protobuf tag. The class also
 * implements Parcelable, so instances can be written to and rebuilt from an Android Parcel.
 * CREATOR rebuilds an instance through the protected Parcel constructor, which must read values in
 * the same order writeToParcel writes them. Instances can also be filled from another instance or
 * one tag at a time through fillTagValue. equals and hashCode cover all five fields, and the hash
 * is cached after its first computation.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 赠送人信息 */
public final class GiftUserViewInfo extends Message implements Parcelable {

    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_IMGURL = "";
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_ALIPAYACCOUNT = "";
    public static final Boolean DEFAULT_REALFRIEND = false;
    public static final int TAG_ALIPAYACCOUNT = 4;
    public static final int TAG_IMGURL = 2;
    public static final int TAG_REALFRIEND = 5;
    public static final int TAG_USERID = 1;
    public static final int TAG_USERNAME = 3;
    /**
     * Android reads this static CREATOR field to unparcel instances. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of the requested size whose slots are
     * all null.
     */
    public static final Parcelable.Creator<GiftUserViewInfo> CREATOR = new Parcelable.Creator<GiftUserViewInfo>() {

        {
            // Never runs; only keeps a reference to ClassVerifier.
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        @Override
        public GiftUserViewInfo createFromParcel(Parcel parcel) {
            return new GiftUserViewInfo(parcel);
        }

        @Override
        public GiftUserViewInfo[] newArray(int paramInt) {
            return new GiftUserViewInfo[paramInt];
        }
    };
    /** 支付宝账号 */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String alipayAccount;
    /** 用户头像 */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String imgUrl;
    /** 是否是线下好友 */
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public Boolean realFriend;
    /** 用户ID */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String userId;
    /** 用户昵称 */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String userName;

    public GiftUserViewInfo() {
    }

    /**
     * The copy is shallow. A null source leaves every field null.
     */
    public GiftUserViewInfo(GiftUserViewInfo builder) {
        super();
        if (builder != null) {
            this.userId = builder.userId;
            this.imgUrl = builder.imgUrl;
            this.userName = builder.userName;
            this.alipayAccount = builder.alipayAccount;
            this.realFriend = builder.realFriend;
        }
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four strings, then one int.
     * Reordering either side shifts every value that follows.
     */
    protected GiftUserViewInfo(Parcel parcel) {
        this.userId = parcel.readString();
        this.imgUrl = parcel.readString();
        this.userName = parcel.readString();
        this.alipayAccount = parcel.readString();
        // Any positive int becomes true and 0 or a negative value becomes false, so realFriend is
        // never null after unparceling.
        this.realFriend = parcel.readInt() <= 0 ? false : true;
    }

    @Override
    public final int describeContents() {
        // No flags are reported, since the parcel holds only strings and an int.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GiftUserViewInfo)) {
            return false;
        }
        GiftUserViewInfo userViewInfo = (GiftUserViewInfo) o;
        return equals(this.userId, userViewInfo.userId) && equals(this.imgUrl, userViewInfo.imgUrl) && equals(
            this.userName, userViewInfo.userName) && equals(this.alipayAccount, userViewInfo.alipayAccount) && equals(
            this.realFriend, userViewInfo.realFriend);
    }

    /**
     * Sets the field for tag i and returns this for chaining. An unknown tag is ignored. Tags 1 to
     * 4 expect a String and tag 5 expects a Boolean, and any other type throws ClassCastException.
     */
    public final GiftUserViewInfo fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                return this;
            case 2:
                this.imgUrl = (String) obj;
                return this;
            case 3:
                this.userName = (String) obj;
                return this;
            case 4:
                this.alipayAccount = (String) obj;
                return this;
            case 5:
                this.realFriend = (Boolean) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 is treated as not yet computed. An instance with every field null
        // therefore hashes to 0 on every call and is recomputed each time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        String str = this.userId;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.imgUrl;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.userName;
        int hashCode3 = str3 != null ? str3.hashCode() : 0;
        String str4 = this.alipayAccount;
        int hashCode4 = str4 != null ? str4.hashCode() : 0;
        Boolean bool = this.realFriend;
        // Folds the fields as h = h * 37 + fieldHash in tag order, with nulls contributing 0.
        // Example: with only realFriend set to true, Boolean.TRUE hashes to 1231 and everything
        // before it is 0, so the result is 1231.
        int hashCode5 = ((hashCode4 + ((hashCode3 + ((hashCode2 + (hashCode * 37)) * 37)) * 37)) * 37) + (bool != null ? bool.hashCode() : 0);
        // The cache is never cleared here, so any later fillTagValue call leaves hashCode
        // returning the old value.
        this.hashCode = hashCode5;
        return hashCode5;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int paramInt) {
        parcel.writeString(this.userId);
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.userName);
        parcel.writeString(this.alipayAccount);
        // Both null and false write 0, so a null realFriend comes back as false after a round
        // trip, while true writes 1.
        parcel.writeInt(Boolean.TRUE.equals(this.realFriend) ? 1 : 0);
    }
}
