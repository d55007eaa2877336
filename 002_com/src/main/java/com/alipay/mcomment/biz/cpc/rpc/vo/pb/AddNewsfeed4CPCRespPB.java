/*
 * Carries the outcome of adding a newsfeed: status text, memo, server and client ids, and two Long
 * timestamps. All six fields are public and start null. Besides direct assignment, they are filled
 * by the copy constructor or one tag at a time through fillTagValue. equals and hashCode both walk
 * the fields in tag order.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class AddNewsfeed4CPCRespPB extends Message {

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddNewsfeed4CPCRespPB)) {
            return false;
        }
        AddNewsfeed4CPCRespPB that = (AddNewsfeed4CPCRespPB) obj;
        return equals(this.resultStatus, that.resultStatus) && equals(this.memo, that.memo)
            && equals(this.serverId, that.serverId) && equals(this.clientId, that.clientId)
            && equals(this.gmtCreate, that.gmtCreate) && equals(this.gmtModify, that.gmtModify);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i = 0;
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // With only gmtModify set to 5L, every earlier term is 0 and the result is
            // Long.valueOf(5L).hashCode(), which is 5.
            result = (((((((this.resultStatus != null ? this.resultStatus.hashCode() : 0) * 37 + (this.memo != null ? this.memo.hashCode() : 0)) * 37 + (this.serverId != null ? this.serverId.hashCode() : 0)) * 37 + (this.clientId != null ? this.clientId.hashCode() : 0)) * 37 + (this.gmtCreate != null ? this.gmtCreate.hashCode() : 0)) * 37)
                + (this.gmtModify != null ? this.gmtModify.hashCode() : i));
            // Cached in the inherited field; a result of 0 is recomputed on each call, and later
            // changes to the public fields do not reset it.
            this.hashCode = result;
        }
        return result;
    }


	
	public static final String DEFAULT_RESULTSTATUS	= "";
	
	
	public static final String DEFAULT_MEMO	= "";
	
	
	public static final String DEFAULT_SERVERID	= "";
	
	
	public static final String DEFAULT_CLIENTID	= "";
	
	
	/**
	 * Neither constructor assigns these defaults, so a fresh instance has gmtCreate and gmtModify
	 * null rather than 0.
	 */
	public static final Long DEFAULT_GMTCREATE	= Long.valueOf(0L);
	
	
	public static final Long DEFAULT_GMTMODIFY	= Long.valueOf(0L);
	

  	public String resultStatus;
	
  	public String memo;
	
  	public String serverId;
	
  	public String clientId;
	
  	public Long gmtCreate;
	
  	public Long gmtModify;



    public AddNewsfeed4CPCRespPB(){
    }

    /**
     * Field-by-field copy of st; a null st yields an instance with all six fields null.
     */
    public AddNewsfeed4CPCRespPB(AddNewsfeed4CPCRespPB st) {
        super();
        if (st == null)
            return;
        this.resultStatus = st.resultStatus;
        this.memo = st.memo;
        this.serverId = st.serverId;
        this.clientId = st.clientId;
        this.gmtCreate = st.gmtCreate;
        this.gmtModify = st.gmtModify;

    }

    /**
     * Sets the field for tag and returns this; a tag outside 1 to 6 is ignored. The cast throws
     * ClassCastException on a mismatched type, for example an Integer passed with TAG_GMTCREATE,
     * since Integer cannot be cast to Long.
     */
    public final AddNewsfeed4CPCRespPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_RESULTSTATUS:
                this.resultStatus = (String) value;
                break;
            case TAG_MEMO:
                this.memo = (String) value;
                break;
            case TAG_SERVERID:
                this.serverId = (String) value;
                break;
            case TAG_CLIENTID:
                this.clientId = (String) value;
                break;
            case TAG_GMTCREATE:
                this.gmtCreate = (Long) value;
                break;
            case TAG_GMTMODIFY:
                this.gmtModify = (Long) value;
                break;
            default:
                break;
        }
        return this;
    }

	
	  public static final int TAG_RESULTSTATUS = 1;
		
	  public static final int TAG_MEMO = 2;
		
	  public static final int TAG_SERVERID = 3;
		
	  public static final int TAG_CLIENTID = 4;
		
	  public static final int TAG_GMTCREATE = 5;
		
	  public static final int TAG_GMTMODIFY = 6;
	}
