/*
 * A Wire message with two strings and a nested BlessCardModelPB, filled by tag through
 * fillTagValue or copied from another instance. The copy constructor assigns references, so a copy
 * and its source share the same nested BlessCardModelPB. equals and hashCode cover all three
 * fields and call the nested message's own methods.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

public final class FaceScanResPB extends Message {
	
	public static final String DEFAULT_TIPS = "";
	/**
	 * 限制领取标识
	 */
	public static final String DEFAULT_LIMITFLAG = "false";
	
	public static final int TAG_TIPS = 6;
	public static final int TAG_BLESSCARD = 7;
	public static final int TAG_LIMITFLAG = 8;

	public FaceScanResPB() {
		
	}
	
	public FaceScanResPB(FaceScanResPB other) {
		super();
		
		if(other != null) {
			this.tips = other.tips;
			this.blessCard = other.blessCard;
			this.limitFlag = other.limitFlag;
		}
	}
	
	/**
	 * tips 提示语句
	 */
	public String tips;
	
	/**
	 * 祝福卡
	 */
	public BlessCardModelPB blessCard;
	
	/**
	 * 限制领取标识
	 */
	public String limitFlag;

	@Override
	public final boolean equals(Object obj) {
		if (obj == this){
			return true;
		}
		
	    if (!(obj instanceof FaceScanResPB)){
	        return false;
	    }
	    
	    final FaceScanResPB other = (FaceScanResPB) obj;
	    
	    return equals(this.tips, other.tips)
	    	&& equals(this.blessCard, other.blessCard)
	    	&& equals(this.limitFlag, other.limitFlag);
	}

	/**
	 * Tags 6, 7 and 8 map to tips, blessCard and limitFlag. Unknown tags leave the message
	 * unchanged, and returning this allows chained calls.
	 */
	public final FaceScanResPB fillTagValue(int tag, Object value) {
		switch (tag) {
		    case TAG_TIPS:
		    	tips = (String)value;
		    	break;
		    case TAG_BLESSCARD:
		    	blessCard = (BlessCardModelPB) value;
		    	break;
		    case TAG_LIMITFLAG:
		    	limitFlag = (String)value;
		    	break;
		}
		
		return this;
	}
	
	@Override
	public final int hashCode() {
		int result = this.hashCode;
		
	    // The result is stored only when it is nonzero, and field writes never clear it, so set
	    // the fields before the first call.
	    if (result == 0) {
	    	result = (this.tips != null ? this.tips.hashCode() : 0);
	    	result = result * 37 + (this.blessCard != null ? this.blessCard.hashCode() : 0);
	    	result = result * 37 + (this.limitFlag != null ? this.limitFlag.hashCode() : 0);
	    	
	    	this.hashCode = result;
	    }	
	    return result;
	}
}
