/*
 * Paged request for restoring cards, made of the page number and the onlySelf flag. The fields are
 * filled either by copying another request or through fillTagValue with tags 1 and 2. equals and
 * hashCode compare and combine those two fields, and the hash is cached.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

/**
 * 用户名片恢复接口
 * 
 * 构造映射版本定义实体
 * 
 *
 */
public final class RecoverVcardsReq extends Message {

	/**
     *当前页码，默认从0开始
     */
	public Integer page;
	
	/**
     *请求时总是携带该参数，首次设置为false，获取其他端新名片时设置为true
     */
	public Boolean onlySelf;
	

	/**
	 * A null source leaves both fields null rather than at their defaults.
	 */
	public RecoverVcardsReq(RecoverVcardsReq builder) {
        super();
        if (builder == null) {
            return;
        }
        this.page = builder.page;
        this.onlySelf = builder.onlySelf;
    }
	
	public static final Integer DEFAULT_PAGE = 0;
    public static final Boolean DEFAULT_ONLYSELF = false;//java的Boolean需为对象,而proto中的boolean为false
    public static final int TAG_ONLYSELF = 2;
    public static final int TAG_PAGE = 1;
    
	public RecoverVcardsReq(){}
    
    @Override
    public final boolean equals(Object another){
        if(another == this) {
        	return true;
        }
        else if (!(another instanceof RecoverVcardsReq)) {
        	return false;
        }
        RecoverVcardsReq o = (RecoverVcardsReq)another;
        return  equals(page,o.page) && 
        	equals(onlySelf,o.onlySelf);
    }

    /**
     * Tag 1 sets page and tag 2 sets onlySelf; other tags are ignored.
     */
    public final RecoverVcardsReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_PAGE: page = (Integer)value;
                break;
            case TAG_ONLYSELF: onlySelf = (Boolean)value;
                break;
            default:break;
        }
        return this;
    }

    @Override
    public final int hashCode(){
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Example: page 2 with onlySelf false gives 2 * 37 + 1237 = 1311, since an Integer
            // hashes to its value and Boolean false hashes to 1237.
            hashCode = page != null ? page.hashCode() : 0;
            hashCode = hashCode * 37 + (onlySelf != null ? onlySelf.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
