/*
 * Notification request carrying a single relationship list. The list is set either by copying
 * another request or through fillTagValue with tag 1. equals and hashCode depend on that list
 * alone, and the hash is cached after it is first computed.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 关系网变更通知
 * 
 * 构造映射版本定义实体
 * 
 *
 */
public final class NotifyRelationShipReq extends Message {
	
	 /**
     *关系网列表
     */
	public List relationShips;
	
	/**
	 * A null source leaves relationShips null; otherwise the source's list is taken through
	 * copyOf.
	 */
	public NotifyRelationShipReq(NotifyRelationShipReq builder) {
        super();
        if (builder == null) {
            return;
        }
        this.relationShips = copyOf(builder.relationShips);
    }
	
	public static final List DEFAULT_RELATIONSHIPS = Collections.emptyList();
	public static final int TAG_RELATIONSHIPS = 1;

	public NotifyRelationShipReq(){}
    
    @Override
    public final boolean equals(Object another){
        if(another == this) {
        	return true;
        }
        else if (!(another instanceof NotifyRelationShipReq)) {
        	return false;
        }
        NotifyRelationShipReq o = (NotifyRelationShipReq)another;
        return  equals(relationShips,o.relationShips);
    }

	/**
	 * Only tag 1 is recognised; any other tag leaves the request unchanged, and this is returned.
	 */
	public final NotifyRelationShipReq fillTagValue(int tag, Object value) {
		switch (tag) {
        case TAG_RELATIONSHIPS: relationShips = immutableCopyOf((List)value);
            break;
        default:break;
        }
		return this;
	}
	
	@Override
    public final int hashCode(){
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list hashes to 1, so a request without a list still caches its hash instead
            // of recomputing it.
            hashCode = relationShips != null ? relationShips.hashCode() : 1;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
