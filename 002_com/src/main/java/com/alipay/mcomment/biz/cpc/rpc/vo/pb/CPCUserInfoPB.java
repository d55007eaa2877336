/*
 * Describes a user as nine public fields: seven Strings and two Integers, userCertify and
 * realfriend. fillTagValue maps tags 1 to 9 onto those fields in declaration order, and the copy
 * constructor copies all nine. equals and hashCode visit the fields in that same order.
 * CircleHomeViewRespPB holds one of these as its userInfo field.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class CPCUserInfoPB extends Message {

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CPCUserInfoPB)) {
            return false;
        }
        CPCUserInfoPB that = (CPCUserInfoPB) obj;
        // All nine fields must match. With Message's equals helper, two nulls count as a match, so
        // two empty instances are equal.
        return equals(this.userId, that.userId) && equals(this.loginId, that.loginId)
            && equals(this.userName, that.userName) && equals(this.userAvatar, that.userAvatar)
            && equals(this.userLabel, that.userLabel) && equals(this.userCertify, that.userCertify)
            && equals(this.gender, that.gender) && equals(this.realfriend, that.realfriend)
            && equals(this.ext, that.ext);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field. Nothing here clears it, so set all fields
        // before the first hashCode call on an instance kept in a hash-based collection.
        int result = this.hashCode;
        if (result == 0) {
            int i = 0;
            // Nine terms are folded with a factor of 37, and int overflow simply wraps. With only
            // realfriend set to Integer 1, every earlier term is 0 and the result is 1 * 37 = 37.
            // ext is the one field added without a trailing multiply.
            result = ((((((((((this.userId != null ? this.userId.hashCode() : 0) * 37 + (this.loginId != null ? this.loginId.hashCode() : 0)) * 37 + (this.userName != null ? this.userName.hashCode() : 0)) * 37 + (this.userAvatar != null ? this.userAvatar.hashCode() : 0)) * 37 + (this.userLabel != null ? this.userLabel.hashCode() : 0)) * 37 + (this.userCertify != null ? this.userCertify.hashCode() : 0)) * 37 + (this.gender != null ? this.gender.hashCode() : 0)) * 37 + (this.realfriend != null ? this.realfriend.hashCode() : 0)) * 37)
                + (this.ext != null ? this.ext.hashCode() : i));
            this.hashCode = result;
        }
        return result;
    }


	
	public static final String DEFAULT_USERID	= "";	
	
	public static final String DEFAULT_LOGINID	= "";	
	
	public static final String DEFAULT_USERNAME	= "";	
	
	public static final String DEFAULT_USERAVATAR	= "";	
	
	public static final String DEFAULT_USERLABEL	= "";	
	
	/**
	 * The numeric defaults are Integer 0 and the string defaults are empty. Neither constructor
	 * assigns any of them, so unset fields stay null.
	 */
	public static final Integer DEFAULT_USERCERTIFY	= Integer.valueOf(0);	
	
	public static final String DEFAULT_GENDER	= "";	
	
	public static final Integer DEFAULT_REALFRIEND	= Integer.valueOf(0);	
	
	public static final String DEFAULT_EXT	= "";
	

  	public String userId;	
  	public String loginId;	
  	public String userName;	
  	public String userAvatar;	
  	public String userLabel;	
  	public Integer userCertify;	
  	public String gender;	
  	public Integer realfriend;	
  	public String ext;


    public CPCUserInfoPB() {
    }

    /**
     * Shallow copy of all nine fields; a null st leaves every field null.
     */
    public CPCUserInfoPB(CPCUserInfoPB st) {
        super();
        if (st == null)
            return;
        this.userId = st.userId;
        this.loginId = st.loginId;
        this.userName = st.userName;
        this.userAvatar = st.userAvatar;
        this.userLabel = st.userLabel;
        this.userCertify = st.userCertify;
        this.gender = st.gender;
        this.realfriend = st.realfriend;
        this.ext = st.ext;

    }

    /**
     * A null value clears the field for its tag, because casting null never throws. Unknown tags
     * are ignored, and the method returns this either way.
     */
    public final CPCUserInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_USERID:
                this.userId = (String) value;
                break;
            case TAG_LOGINID:
                this.loginId = (String) value;
                break;
            case TAG_USERNAME:
                this.userName = (String) value;
                break;
            case TAG_USERAVATAR:
                this.userAvatar = (String) value;
                break;
            case TAG_USERLABEL:
                this.userLabel = (String) value;
                break;
            case TAG_USERCERTIFY:
                // userCertify and realfriend need an Integer; passing a Long here throws
                // ClassCastException.
                this.userCertify = (Integer) value;
                break;
            case TAG_GENDER:
                this.gender = (String) value;
                break;
            case TAG_REALFRIEND:
                this.realfriend = (Integer) value;
                break;
            case TAG_EXT:
                this.ext = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

	
	  public static final int TAG_USERID = 1;
		
	  public static final int TAG_LOGINID = 2;
		
	  public static final int TAG_USERNAME = 3;
		
	  public static final int TAG_USERAVATAR = 4;
		
	  public static final int TAG_USERLABEL = 5;
		
	  public static final int TAG_USERCERTIFY = 6;
		
	  public static final int TAG_GENDER = 7;
		
	  public static final int TAG_REALFRIEND = 8;
		
	  public static final int TAG_EXT = 9;
	}
