/*
 * Carries a circle home view: a PbBaseRpcResult base, two lists of feed entries, the viewer's
 * CPCUserInfoPB, a hasMore flag and three String fields. The lists are raw List types, so their
 * element type is not checked here. Only the two list fields pass through list helpers: copyOf in
 * the copy constructor and immutableCopyOf in fillTagValue. Every other field is assigned by
 * reference. equals and hashCode cover all eight fields in tag order.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CircleHomeViewRespPB extends Message {

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CircleHomeViewRespPB)) {
            return false;
        }
        CircleHomeViewRespPB that = (CircleHomeViewRespPB) obj;
        // Lists are compared through their own equals, so element order matters: two newsfeed
        // lists with the same entries in a different order make the responses unequal.
        return equals(this.base, that.base) && equals(this.newsfeed, that.newsfeed)
            && equals(this.topNewfeed, that.topNewfeed) && equals(this.userInfo, that.userInfo)
            && equals(this.hasMore, that.hasMore) && equals(this.applets, that.applets)
            && equals(this.circles, that.circles) && equals(this.ext, that.ext);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i = 0;
            // a missing list contributes 1, a missing scalar field 0
            result = (((((((((this.base != null ? this.base.hashCode() : 0) * 37 + (this.newsfeed != null ? this.newsfeed.hashCode()
                : 1)) * 37 + (this.topNewfeed != null ? this.topNewfeed.hashCode() : 1)) * 37 + (this.userInfo != null ? this.userInfo
                .hashCode() : 0)) * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0)) * 37 + (this.applets != null ? this.applets
                .hashCode() : 0)) * 37 + (this.circles != null ? this.circles.hashCode() : 0)) * 37)
                + (this.ext != null ? this.ext.hashCode() : i));
            // Worked through for an all-null instance, the running value is 1, 38, 1406, 52022,
            // 1924814 and 71218118. The final multiply, 71218118 * 37, wraps in int arithmetic to
            // -1659896930. Because that is not 0, even an empty instance caches its hash on the
            // first call.
            this.hashCode = result;
        }
        return result;
    }


	
	/**
	 * These list defaults are empty lists, not null. Neither constructor assigns them, so an unset
	 * newsfeed or topNewfeed field is null.
	 */
	public static final List DEFAULT_NEWSFEED	= Collections.emptyList();	
	
	public static final List DEFAULT_TOPNEWFEED	= Collections.emptyList();	
	
	public static final Boolean DEFAULT_HASMORE	= Boolean.valueOf(false);	
	
	public static final String DEFAULT_APPLETS	= "";	
	
	public static final String DEFAULT_CIRCLES	= "";	
	
	public static final String DEFAULT_EXT	= "";
	

  	public PbBaseRpcResult base;	
  	public List newsfeed;	
  	public List topNewfeed;	
  	public CPCUserInfoPB userInfo;	
  	public Boolean hasMore;	
  	public String applets;	
  	public String circles;	
  	public String ext;


    public CircleHomeViewRespPB() {
    }

    /**
     * A null st leaves all eight fields null.
     */
    public CircleHomeViewRespPB(CircleHomeViewRespPB st) {
        super();
        if (st == null)
            return;
        this.base = st.base;
        // Only the two lists go through copyOf. base and userInfo remain the same objects as in
        // st.
        this.newsfeed = copyOf(st.newsfeed);
        this.topNewfeed = copyOf(st.topNewfeed);
        this.userInfo = st.userInfo;
        this.hasMore = st.hasMore;
        this.applets = st.applets;
        this.circles = st.circles;
        this.ext = st.ext;

    }

    public final CircleHomeViewRespPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BASE:
                this.base = (PbBaseRpcResult) value;
                break;
            case TAG_NEWSFEED:
                // This path stores the result of immutableCopyOf, while the copy constructor uses
                // copyOf for the same two fields.
                this.newsfeed = immutableCopyOf((java.util.List) value);
                break;
            case TAG_TOPNEWFEED:
                this.topNewfeed = immutableCopyOf((java.util.List) value);
                break;
            case TAG_USERINFO:
                this.userInfo = (CPCUserInfoPB) value;
                break;
            case TAG_HASMORE:
                this.hasMore = (Boolean) value;
                break;
            case TAG_APPLETS:
                this.applets = (String) value;
                break;
            case TAG_CIRCLES:
                this.circles = (String) value;
                break;
            case TAG_EXT:
                this.ext = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

	
	  /**
	   * No field takes tag 2, so fillTagValue treats it like any unknown tag and ignores it; the
	   * list fields start at tag 3.
	   */
	  public static final int TAG_BASE = 1;
		
	  public static final int TAG_NEWSFEED = 3;
		
	  public static final int TAG_TOPNEWFEED = 4;
		
	  public static final int TAG_USERINFO = 5;
		
	  public static final int TAG_HASMORE = 6;
		
	  public static final int TAG_APPLETS = 7;
		
	  public static final int TAG_CIRCLES = 8;
		
	  public static final int TAG_EXT = 9;
	}
