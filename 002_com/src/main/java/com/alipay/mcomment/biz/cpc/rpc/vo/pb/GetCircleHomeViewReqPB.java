/*
 * Holds the paging request for a circle home view: circle id, the last feed id seen, a refresh
 * flag, a scene code and a page size, all kept as Strings. Because isRefresh and pageSize are
 * text, they are compared and hashed as text and are not parsed here. fillTagValue sets the fields
 * by tags 1 to 5, and equals and hashCode use them in that order.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetCircleHomeViewReqPB extends Message {

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetCircleHomeViewReqPB)) {
            return false;
        }
        GetCircleHomeViewReqPB that = (GetCircleHomeViewReqPB) obj;
        // The comparison is textual. A pageSize of "10" and one of "010" make two requests unequal
        // even though the numbers match, and an isRefresh of "true" differs from one of "TRUE".
        return equals(this.circleId, that.circleId) && equals(this.lastFeedId, that.lastFeedId)
            && equals(this.isRefresh, that.isRefresh) && equals(this.sceneCode, that.sceneCode)
            && equals(this.pageSize, that.pageSize);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i = 0;
            // With only pageSize set to "1", every earlier term is 0 and the result is
            // "1".hashCode(), which is 49. With all fields null the result is 0 and is recomputed
            // on each call.
            result = ((((((this.circleId != null ? this.circleId.hashCode() : 0) * 37 + (this.lastFeedId != null ? this.lastFeedId.hashCode() : 0)) * 37 + (this.isRefresh != null ? this.isRefresh.hashCode() : 0)) * 37 + (this.sceneCode != null ? this.sceneCode.hashCode() : 0)) * 37)
                + (this.pageSize != null ? this.pageSize.hashCode() : i));
            this.hashCode = result;
        }
        return result;
    }

	
	public static final String DEFAULT_CIRCLEID	= "";
	
	
	public static final String DEFAULT_LASTFEEDID	= "";
	
	
	public static final String DEFAULT_ISREFRESH	= "";
	
	
	public static final String DEFAULT_SCENECODE	= "";
	
	
	/**
	 * The default page size is the empty string, not a number, and no constructor here applies it.
	 */
	public static final String DEFAULT_PAGESIZE	= "";
	

  	public String circleId;
	
  	public String lastFeedId;
	
  	public String isRefresh;
	
  	public String sceneCode;
	
  	public String pageSize;



    public GetCircleHomeViewReqPB(){
    }

    /**
     * A null st leaves all five fields null; otherwise the five strings are copied from st.
     */
    public GetCircleHomeViewReqPB(GetCircleHomeViewReqPB st) {
        super();
        if (st == null)
            return;
        this.circleId = st.circleId;
        this.lastFeedId = st.lastFeedId;
        this.isRefresh = st.isRefresh;
        this.sceneCode = st.sceneCode;
        this.pageSize = st.pageSize;

    }

    /**
     * Tags 1 to 5 set one String field each, and any other tag is ignored. The method returns this
     * so calls can be chained.
     */
    public final GetCircleHomeViewReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_CIRCLEID:
                this.circleId = (String) value;
                break;
            case TAG_LASTFEEDID:
                this.lastFeedId = (String) value;
                break;
            case TAG_ISREFRESH:
                this.isRefresh = (String) value;
                break;
            case TAG_SCENECODE:
                this.sceneCode = (String) value;
                break;
            case TAG_PAGESIZE:
                this.pageSize = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

	
	  public static final int TAG_CIRCLEID = 1;
		
	  public static final int TAG_LASTFEEDID = 2;
		
	  public static final int TAG_ISREFRESH = 3;
		
	  public static final int TAG_SCENECODE = 4;
		
	  public static final int TAG_PAGESIZE = 5;
	}
