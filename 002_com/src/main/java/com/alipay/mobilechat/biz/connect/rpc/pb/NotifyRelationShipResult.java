/*
 * Reply to a relationship notification, with three nullable fields: a success flag, a numeric
 * result code and a description. They are set either by copying another result or through
 * fillTagValue with tags 1 to 3. equals and hashCode use all three fields.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

/**
 * 关系网变更通知
 * 
 * 构造映射版本定义实体
 * 
 *
 */
public final class NotifyRelationShipResult extends Message {
	
	/**
     *通知是否成功
     */
	public Boolean success;
	
	/**
     *返回码
     */
	public Integer resultCode;
	
	/**
     *错误描述
     */
	public String resultDesc;
	
	/**
	 * A null source gives a result with all fields null; otherwise the three values are assigned
	 * directly.
	 */
	public NotifyRelationShipResult(NotifyRelationShipResult builder) {
        super();
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
	}
	
	/**
	 * Defaults per field. The constructors never assign them, so unset fields stay null.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final Integer DEFAULT_RESULTCODE = 0;
	public static final String DEFAULT_RESULTDESC = "";
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;

	public NotifyRelationShipResult(){}

	/**
	 * Unknown tags are ignored, and a value of the wrong type fails at its cast. this is returned
	 * for chaining.
	 */
	public final NotifyRelationShipResult fillTagValue(int tag, Object value) {
		switch (tag) {
        case TAG_SUCCESS: success = (Boolean)value;
            break;
        case TAG_RESULTCODE: resultCode = (Integer)value;
                break;
        case TAG_RESULTDESC: resultDesc = (String)value;
                break;
        default:break;
        }
		return this;
	}

	@Override
    public final boolean equals(Object another){
        if(another == this) {
        	return true;
        }
        else if (!(another instanceof NotifyRelationShipResult)) {
        	return false;
        }
        NotifyRelationShipResult o = (NotifyRelationShipResult)another;
        return  equals(success,o.success) && 
        		equals(resultCode,o.resultCode) && 
        		equals(resultDesc,o.resultDesc);
    }
	
	@Override
    public final int hashCode(){
        // With every field null the hash is 0, which is also the "not yet computed" marker, so
        // such a result recomputes its hash on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = success != null ? success.hashCode() : 0;
            hashCode = hashCode * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            hashCode = hashCode * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
