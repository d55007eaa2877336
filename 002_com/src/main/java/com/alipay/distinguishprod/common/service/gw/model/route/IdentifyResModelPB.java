/*
 * A Wire message of five strings, filled tag by tag through fillTagValue (tags 6 to 10 in
 * declaration order) or copied from another instance. equals compares all five fields with the
 * inherited null-aware helper. hashCode folds the same five fields into one cached value, so equal
 * messages hash alike as long as no field changes after the first hashCode call.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

/**
 * @Description 识别结果
 */
public final class IdentifyResModelPB extends Message {
	
	public static final String DEFAULT_IRESTYPE = "";
    public static final String DEFAULT_IRESVALUE = "";
    public static final String DEFAULT_IRESJSON = "";
    public static final String DEFAULT_IRESMD5 = "";
    public static final String DEFAULT_IRESLBS = "";

    public static final int TAG_IRESTYPE = 6;
    public static final int TAG_IRESVALUE = 7;
    public static final int TAG_IRESJSON = 8;
    public static final int TAG_IRESMD5 = 9;
    public static final int TAG_IRESLBS = 10;
	
	public IdentifyResModelPB(){
		
	}
	
	/**
	 * A null source leaves every field null; otherwise all five references are copied.
	 */
	public IdentifyResModelPB(IdentifyResModelPB other){
		super();
		
		if(other != null){
			this.iresType = other.iresType;
			this.iresValue = other.iresValue;
			this.iresJson = other.iresJson;
			this.iresMd5 = other.iresMd5;
			this.iresLbs = other.iresLbs;
		}
	}
	
	/**
	 * @Fields iresType:识别类型
	 */
	public String iresType;
	/**
	 * @Fields iresValue:识别结果
	 */
	public String iresValue;
	/**
	 * @Fields iresJson:json串
	 */
	public String iresJson;
	/**
	 * @Fields iresMd5:MD5值
	 */
	public String iresMd5;
	/**
	 * @Fields iresLbs:地理位置
	 */
	public String iresLbs;

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
		    return true;
		if (!(obj instanceof IdentifyResModelPB)) {
		    return false;
		}
		final IdentifyResModelPB other = (IdentifyResModelPB) obj;
		return
		    equals(this.iresType, other.iresType)
		    &&equals(this.iresValue, other.iresValue)
		    &&equals(this.iresJson, other.iresJson)
		    &&equals(this.iresMd5, other.iresMd5)
		    &&equals(this.iresLbs, other.iresLbs)
		    ;
	}

	/**
	 * Each tag casts the value to String, so a non-String value throws ClassCastException. A null
	 * value clears the field, and tags outside 6..10 change nothing.
	 */
	public final IdentifyResModelPB fillTagValue(int tag, Object value) {
		switch (tag) {
		    case TAG_IRESTYPE:
		    	iresType = (String) value;
		    	break;
		    case TAG_IRESVALUE:
		    	iresValue = (String) value;
		    	break;
		    case TAG_IRESJSON:
		    	iresJson = (String) value;
		    	break;
		    case TAG_IRESMD5:
		    	iresMd5 = (String) value;
		    	break;
		    case TAG_IRESLBS:
		    	iresLbs = (String) value;
		    	break;
		    	
		}
		return this;
	}
	@Override
	public final int hashCode() {
		int result = hashCode;
		// Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
		// example, only iresLbs set to "a" (hash 97) gives 97. A result of zero is recomputed on
		// every call.
		if (result == 0) {
		    result = (iresType != null ? iresType.hashCode() : 0);
		    result = result * 37 + (iresValue != null ? iresValue.hashCode() : 0);
		    result = result * 37 + (iresJson != null ? iresJson.hashCode() : 0);
		    result = result * 37 + (iresMd5 != null ? iresMd5.hashCode() : 0);
		    result = result * 37 + (iresLbs != null ? iresLbs.hashCode() : 0);
		    this.hashCode = result;
		}
		return result;
	}
}
