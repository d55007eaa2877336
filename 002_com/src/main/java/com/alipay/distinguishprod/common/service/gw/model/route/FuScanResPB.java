/*
 * A Wire message that pairs a nested LuckyCardModelPB with a BlessCardModelPB. It is set by tag
 * through fillTagValue or copied by reference from another instance. equals and hashCode combine
 * the results of both nested messages.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

public final class FuScanResPB extends Message {
	
	public static final int TAG_LUCKYCARD = 6;
	public static final int TAG_BLESSCARD = 7;
	
	public FuScanResPB(){
		
	}
	
	public FuScanResPB(FuScanResPB other){
		super();
		
		if(other != null){
			this.luckyCard = other.luckyCard;
			this.blessCard = other.blessCard;
		}
	}
	
	/**
	 * @Fields luckyCard:福包
	 */
	public LuckyCardModelPB luckyCard;
	/**
	 * @Fields BlessCard:祝福卡
	 */
	public BlessCardModelPB blessCard;

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
		    return true;
		if (!(obj instanceof FuScanResPB)) {
		    return false;
		}
		final FuScanResPB other = (FuScanResPB) obj;
		return
		    equals(this.luckyCard, other.luckyCard)
		    &&equals(this.blessCard, other.blessCard)
		    ;
	}

	/**
	 * Tag 6 takes a LuckyCardModelPB and tag 7 takes a BlessCardModelPB. Other tags are ignored,
	 * and a mismatched type throws ClassCastException.
	 */
	public final FuScanResPB fillTagValue(int tag, Object value) {
		switch (tag) {
		    case TAG_LUCKYCARD:
		    	luckyCard = (LuckyCardModelPB) value;
		    	break;
		    case TAG_BLESSCARD:
		    	blessCard = (BlessCardModelPB) value;
		    	break;
		    	
		}
		return this;
	}
	@Override
	public final int hashCode() {
		int result = hashCode;
		// Zero means the hash has not been computed yet; a null field contributes 0.
		if (result == 0) {
		      result = (luckyCard != null ? luckyCard.hashCode() : 0);
		      result = result * 37 + (blessCard != null ? blessCard.hashCode() : 0);
		      
		      hashCode = result;
		}
		return result;
	}
}
