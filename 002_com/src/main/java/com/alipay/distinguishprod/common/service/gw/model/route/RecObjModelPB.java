/*
 * A Wire message of four strings, assembled by tag through fillTagValue or copied from another
 * instance. equals compares the four fields in declaration order. hashCode combines them with the
 * multiplier 37 and caches the result in the inherited hashCode field, so it reflects the fields
 * as they stood at its first nonzero computation.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

/**
 * @Description 识别结果中推荐对象
 */
public final class RecObjModelPB extends Message {
	
	public static final String DEFAULT_RECTYPE = "";
    public static final String DEFAULT_PICURL = "";
    public static final String DEFAULT_APPURL = "";
    public static final String DEFAULT_APPTITLE = "";

    public static final int TAG_RECTYPE = 6;
    public static final int TAG_PICURL = 7;
    public static final int TAG_APPURL = 8;
    public static final int TAG_APPTITLE = 9;
	
	public RecObjModelPB(){
		
	}
	
	/**
	 * A shallow field copy; a null source gives a message whose fields are all null.
	 */
	public RecObjModelPB(RecObjModelPB other){
		super();
		
		if(other != null){
			this.recType = other.recType;
			this.picURL = other.picURL;
			this.appURL = other.appURL;
			this.appTitle = other.appTitle;
		}
	}
	
	/**
	 * @Fields recType:推荐类型
	 */
	public String recType;
	/**
	 * @Fields picURL:图片信息
	 */
	public String picURL;
	/**
	 * @Fields appURL:跳转链接
	 */
	public String appURL;
	/**
	 * @Fields appTitle:APP名称
	 */
	public String  appTitle;

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
		    return true;
		if (!(obj instanceof RecObjModelPB)) {
		    return false;
		}
		final RecObjModelPB other = (RecObjModelPB) obj;
		return
		    equals(this.recType, other.recType)
		    &&equals(this.picURL, other.picURL)
		    &&equals(this.appURL, other.appURL)
		    &&equals(this.appTitle, other.appTitle)
		    ;
	}

	/**
	 * Tags 6 to 9 set recType, picURL, appURL and appTitle. Each value is cast to String, so
	 * another type throws ClassCastException, and unknown tags do nothing.
	 */
	public final RecObjModelPB fillTagValue(int tag, Object value) {
		switch (tag) {
		    case TAG_RECTYPE:
		    	recType = (String) value;
		    	break;
		    case TAG_PICURL:
		    	picURL = (String) value;
		    	break;
		    case TAG_APPURL:
		    	appURL = (String) value;
		    	break;
		    case TAG_APPTITLE:
		    	appTitle = (String) value;
		    	break;
		    	
		}
		return this;
	}
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
		    // Example: recType "a" (97) with the other fields null gives 97*37*37*37 = 4913341.
		    result = (recType != null ? recType.hashCode() : 0);
		    result = result * 37 + (picURL != null ? picURL.hashCode() : 0);
		    result = result * 37 + (appURL != null ? appURL.hashCode() : 0);
		    result = result * 37 + (appTitle != null ? appTitle.hashCode() : 0);
		    hashCode = result;
		}
		return result;
	}
}
