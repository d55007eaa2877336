/*
 * Holds a request that adds one newsfeed item: three string fields and a nested NewsfeedBriefPB,
 * all public and null until set. Decoding code fills it one field at a time through fillTagValue
 * by numeric tag. equals and hashCode compare and hash the same four fields in the same order, so
 * equal instances get equal hashes.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class AddNewsfeed4CPCReqPB extends Message {

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddNewsfeed4CPCReqPB)) {
            return false;
        }
        AddNewsfeed4CPCReqPB that = (AddNewsfeed4CPCReqPB) obj;
        return equals(this.userId, that.userId) && equals(this.channel, that.channel)
            && equals(this.source, that.source) && equals(this.newsfeed, that.newsfeed);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the field inherited from Message. A computed value of 0, as when
        // all four fields are null, is computed again on every call, and nothing in this class
        // clears the cache if a public field changes afterwards.
        int result = this.hashCode;
        if (result == 0) {
            int i = 0;
            result = (((((this.userId != null ? this.userId.hashCode() : 0) * 37 + (this.channel != null ? this.channel.hashCode() : 0)) * 37 + (this.source != null ? this.source.hashCode() : 0)) * 37)
                + (this.newsfeed != null ? this.newsfeed.hashCode() : i));
            this.hashCode = result;
        }
        return result;
    }

	
	public static final String DEFAULT_USERID	= "";
	
	
	public static final String DEFAULT_CHANNEL	= "RPC";
	
	
	public static final String DEFAULT_SOURCE	= "CLIENT";
	

  	public String userId;
	
  	public String channel;
	
  	public String source;
	
  	public NewsfeedBriefPB newsfeed;



    public AddNewsfeed4CPCReqPB(){
    }

    /**
     * Shallow copy: newsfeed is the same object as in st. A null st leaves all four fields null.
     */
    public AddNewsfeed4CPCReqPB(AddNewsfeed4CPCReqPB st) {
        super();
        if (st == null)
            return;
        this.userId = st.userId;
        this.channel = st.channel;
        this.source = st.source;
        this.newsfeed = st.newsfeed;

    }

    /**
     * Tags 1 to 4 set one field each and return this for chaining; any other tag changes nothing.
     * A value of the wrong type, such as an Integer for TAG_USERID, throws ClassCastException.
     */
    public final AddNewsfeed4CPCReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_USERID:
                this.userId = (String) value;
                break;
            case TAG_CHANNEL:
                this.channel = (String) value;
                break;
            case TAG_SOURCE:
                this.source = (String) value;
                break;
            case TAG_NEWSFEED:
                this.newsfeed = (NewsfeedBriefPB) value;
                break;
            default:
                break;
        }
        return this;
    }

	
	  public static final int TAG_USERID = 1;
		
	  public static final int TAG_CHANNEL = 2;
		
	  public static final int TAG_SOURCE = 3;
		
	  public static final int TAG_NEWSFEED = 4;
	}
