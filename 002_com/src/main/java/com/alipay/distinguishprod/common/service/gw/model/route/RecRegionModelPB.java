/*
 * A Wire message that holds an image size and a list of RecPointModelPB points, built by tag or
 * copied from another instance. The list field is written through the inherited copyOf and
 * immutableCopyOf helpers rather than by direct assignment, while the two Integer fields are plain
 * references. equals and hashCode cover all three fields.
 */
package com.alipay.distinguishprod.common.service.gw.model.route;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RecRegionModelPB  extends Message {
	
	public static final Integer DEFAULT_IMAGEWIDTH = Integer.valueOf(0);
	public static final Integer DEFAULT_IMAGEHEIGHT = Integer.valueOf(0);
	public static final List<RecPointModelPB> DEFAULT_POINTLIST = Collections.emptyList();
	
	public static final int TAG_IMAGEWIDTH = 6;
	public static final int TAG_IMAGEHEIGHT = 7;
	public static final int TAG_POINTLIST = 8;
	
	public RecRegionModelPB() {
		
	}
	
	public RecRegionModelPB(RecRegionModelPB other){
		super();	
		
		if(other != null){
			this.imageWidth = other.imageWidth;
			this.imageHeight = other.imageHeight;
			// Width and height are assigned directly, while pointList goes through the inherited
			// copyOf helper.
			this.pointList = copyOf(other.pointList);
		}
	}
	
	/**
	 * @Fields imageWidth:图像宽度
	 */
	public Integer imageWidth;
	/**
	 * @Fields imageHeight:图像高度
	 */
	public Integer imageHeight;
	/**
	 * @Fields pointList:框图坐标
	 */
	public List<RecPointModelPB> pointList;

	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
		    return true;
		if (!(obj instanceof RecRegionModelPB)) {
		    return false;
		}
		final RecRegionModelPB other = (RecRegionModelPB) obj;
		return
		    equals(this.imageWidth, other.imageWidth)
		    &&equals(this.imageHeight, other.imageHeight)
		    &&equals(this.pointList, other.pointList)
		    ;
	}
	
	public final RecRegionModelPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case TAG_IMAGEWIDTH:
	        imageWidth = (Integer) value;
	        break;
	    case TAG_IMAGEHEIGHT:
	        imageHeight = (Integer) value;
	        break;
	    case TAG_POINTLIST:
	        // Tag 8 stores the list through immutableCopyOf, tags 6 and 7 cast to Integer, and
	        // other tags are ignored.
	        pointList = immutableCopyOf((List) value);
	        break;
	    	}
	    	return this;
	}
	
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
		    result = (imageWidth != null ? imageWidth.hashCode() : 0);
		    result = result * 37 + (imageHeight != null ? imageHeight.hashCode() : 0);
		    // A null pointList adds 1 rather than 0. For example, width 2, height 3 and no list
		    // give (2*37+3)*37+1 = 2850. An empty list also adds 1, since an empty List hashes to
		    // 1.
		    result = result * 37 + (pointList != null ? pointList.hashCode() : 1);
		    hashCode = result;
		}
		return result;
	}
}
