/*
 * One page of a card restore: the success flag, result code and text, the card list, and whether
 * this page is the last. Fields come either from a copy of another result or from fillTagValue
 * with tags 1 to 5. equals compares all five fields. hashCode combines them with a multiplier of
 * 37 and stores the result in the inherited cache field the first time it is non-zero.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 用户名片恢复接口
 * 
 * 构造映射版本定义实体
 * 
 *
 */
public final class RecoverVcardsResult extends Message {

	/**
     *是否成功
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
     *用户名片列表
     */
	public List vcardInfos;
	
	/**
     *是否为最后一页
     */
	public Boolean isLastPage;
	
	/**
	 * A null source yields a result with all fields null. Otherwise vcardInfos goes through copyOf
	 * and the other fields are assigned directly.
	 */
	public RecoverVcardsResult(RecoverVcardsResult builder) {
        super();
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.vcardInfos = copyOf(builder.vcardInfos);
        this.isLastPage = builder.isLastPage;
	}
	
	/**
	 * Defaults for absent fields. Nothing here assigns them, so isLastPage stays null, not false,
	 * until a value is set.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final Integer DEFAULT_RESULTCODE = 0;
	public static final String DEFAULT_RESULTDESC = "";
	public static final List DEFAULT_VCARDINFOS = Collections.emptyList();
	public static final Boolean DEFAULT_ISLASTPAGE = false;//java的Boolean需为对象,而proto中的boolean为false
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_VCARDINFOS = 4;
	public static final int TAG_ISLASTPAGE = 5;

	public RecoverVcardsResult(){}

	/**
	 * Tag 4 stores the list through immutableCopyOf; the other known tags cast and assign their
	 * value, and an unknown tag leaves the result unchanged.
	 */
	public final RecoverVcardsResult fillTagValue(int tag, Object value) {
		switch (tag) {
        case TAG_SUCCESS: success = (Boolean)value;
            break;
        case TAG_RESULTCODE: resultCode = (Integer)value;
                break;
        case TAG_RESULTDESC: resultDesc = (String)value;
        	break;
        case TAG_VCARDINFOS: vcardInfos = immutableCopyOf((List)value);
        	break;
        case TAG_ISLASTPAGE: isLastPage = (Boolean)value;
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
        else if (!(another instanceof RecoverVcardsResult)) {
        	return false;
        }
        RecoverVcardsResult o = (RecoverVcardsResult)another;
        return  equals(success,o.success) && 
        		equals(resultCode,o.resultCode) && 
        		equals(resultDesc,o.resultDesc) && 
        		equals(vcardInfos,o.vcardInfos) && 
        		equals(isLastPage,o.isLastPage);
    }
	
	@Override
    public final int hashCode(){
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = success != null ? success.hashCode() : 0;
            hashCode = hashCode * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            hashCode = hashCode * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            // A null card list adds 1, so with every field null the hash is 1 * 37 = 37.
            hashCode = hashCode * 37 + (vcardInfos != null ? vcardInfos.hashCode() : 1);
            hashCode = hashCode * 37 + (isLastPage != null ? isLastPage.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
