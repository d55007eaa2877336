/*
 * A Wire message for a point with two Integer coordinates, filled by tag or copied from another
 * instance. equals and hashCode use both coordinates, and the hash is cached once it is computed.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

public final class RecPointModelPB extends Message {
	

    public static final Integer DEFAULT_X = Integer.valueOf(0);
    public static final Integer DEFAULT_Y = Integer.valueOf(0);

    public static final int TAG_X = 6;
    public static final int TAG_Y = 7;
	
    public RecPointModelPB(){
	
    }
	
    public RecPointModelPB(RecPointModelPB other){
    	super();
		
		if(other != null){
			this.x = other.x;
			this.y = other.y;
		}
    }
	
    /**
	 * @Fields X:X坐标点
	 */
	public Integer x;
	/**
	 * @Fields Y:Y坐标点
	 */
	public Integer y;

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
		    return true;
		
		if (!(obj instanceof RecPointModelPB)) {
		    return false;
		}
		
		final RecPointModelPB other = (RecPointModelPB) obj;
		
		return
		    equals(this.x, other.x)
		    &&equals(this.y, other.y)
		    ;
	}

	/**
	 * Tag 6 sets x and tag 7 sets y. Values must be Integer or null, and other tags are ignored.
	 */
	public final RecPointModelPB fillTagValue(int tag, Object value) {
		switch (tag) {
		
		    case TAG_X:
		    	x = (Integer) value;
		    	break;
		    case TAG_Y:
		    	y = (Integer) value;
		    	break;
		}
		
		return this;
	}
	
	@Override
	public final int hashCode() {
		int result = hashCode;
		
		if (result == 0) {
		    // Example: x=3 and y=4 give 3*37+4 = 115. Fields start as null, and a null coordinate
		    // hashes like 0 even though equals tells the two apart. A zero result is recomputed on
		    // every call.
		    result = (x != null ? x.hashCode() : 0);
		    result = result * 37 + (y != null ? y.hashCode() : 0);
		    hashCode = result;
		}
		
		return result;
	}
}
