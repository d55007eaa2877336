/*
 * A Wire message with one Boolean and one String. It can be built empty, copied from another
 * instance, or filled one tag at a time through fillTagValue. equals compares both fields, and
 * hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

public final class BlessCardModelPB extends Message {
	
	public static final Boolean DEFAULT_HASGIFT = true;
	public static final String DEFAULT_BLESSCARD = "";
	
	public static final int TAG_HASGIFT = 6;
	public static final int TAG_BLESSCARD = 7;
	
	public BlessCardModelPB(){
		
	}
	
	public BlessCardModelPB(BlessCardModelPB other){
		super();
		
		if(other != null){
			this.hasGift = other.hasGift;
			this.blessCard = other.blessCard;
		}
	}
	
	/**
	 * @Fields hasGift:赠送标识
	 */
	public Boolean hasGift;
	/**
	 * @Fields BlessCard:赠送福卡编号
	 */
	public String blessCard;

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		
      	if (!(obj instanceof BlessCardModelPB)) {
      		return false;
        }
      	
      	final BlessCardModelPB other = (BlessCardModelPB) obj;
      	
      	return equals(this.hasGift, other.hasGift)&& equals(this.blessCard, other.blessCard);
	}
	
	/**
	 * Tag 6 sets hasGift and tag 7 sets blessCard; any other tag is ignored. A value of the wrong
	 * type throws ClassCastException.
	 */
	public final BlessCardModelPB fillTagValue(int tag, Object value) {
		
		switch(tag){
		    case TAG_HASGIFT:
			    hasGift = (Boolean) value;
			    break;
		    case TAG_BLESSCARD:
			    blessCard = (String)value;
			    break;
		}
		return this;
	}
	
	@Override
	public final int hashCode() {
		// Example: hasGift true (hash 1231) and blessCard null give 1231*37 = 45547.
		int result = hashCode;
		
		if (result == 0) {
	          result = (hasGift != null ? hasGift.hashCode() : 0);
	          result = result * 37 + (blessCard != null ?  blessCard.hashCode() : 0);
	          
	          hashCode = result;
	      }
		
		return result;
	}

}
