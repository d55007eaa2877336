/*
 * Carries a paged shop query as a Wire protobuf message: page number, page size, template id and a
 * longitude/latitude pair on tags 1 to 5. Callers set fields directly, copy another request, or
 * fill tags one by one through fillTagValue, and equals and hashCode compare and hash all five
 * fields. Neither constructor applies DEFAULT_CURRENTPAGE of 1 or DEFAULT_PAGESIZE of 20, so those
 * fields stay null until set.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.shop.model;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class AvailableShopRequest extends Message {
	public static final int TAG_CURRENTPAGE = 1;
	public static final int TAG_PAGESIZE = 2;
	public static final int TAG_TEMPLATEID = 3;
	public static final int TAG_LONGITUDE = 4;
	public static final int TAG_LATITUDE = 5;
	public static final Integer DEFAULT_CURRENTPAGE = 1;
	public static final Integer DEFAULT_PAGESIZE = 20;
	public static final String DEFAULT_TEMPLATEID = "";
	public static final Double DEFAULT_LONGITUDE = 0.0;
	public static final Double DEFAULT_LATITUDE = 0.0;
	/**
	 * 当前页数
	 */
	@ProtoField(tag = 1, type = Datatype.INT32)
	public Integer currentPage;
	/**
	 * 页面大小
	 */
	@ProtoField(tag = 2, type = Datatype.INT32)
	public Integer pageSize;
	/**
	 * 模板ID
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String templateId;
	/**
	 * 经度
	 */
	@ProtoField(tag = 4, type = Datatype.DOUBLE)
	public Double longitude;
	/**
	 * 纬度
	 */
	@ProtoField(tag = 5, type = Datatype.DOUBLE)
	public Double latitude;
	
	public AvailableShopRequest() {
	}
	
	/**
	 * A null input yields a request with all five fields null. Every field is a boxed number or a
	 * string and is assigned by reference.
	 */
	public AvailableShopRequest(AvailableShopRequest message) {
		super();
		if (message == null)
			return;
		this.currentPage = message.currentPage;
		this.pageSize = message.pageSize;
		this.templateId = message.templateId;
		this.longitude = message.longitude;
		this.latitude = message.latitude;
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof AvailableShopRequest))
			return false;
		AvailableShopRequest thiz = (AvailableShopRequest) obj;
		return equals(currentPage, thiz.currentPage) 
				&& equals(pageSize, thiz.pageSize) 
				&& equals(templateId, thiz.templateId) 
				&& equals(longitude, thiz.longitude) 
				&& equals(latitude, thiz.latitude);
	}
	
	/**
	 * Tags outside 1 to 5 fall through to the default branch and leave the message unchanged; a
	 * value of the wrong type for its tag throws ClassCastException at the cast.
	 */
	public final AvailableShopRequest fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1: {
			this.currentPage = (Integer) value;
			break;
		}
		case 2: {
			this.pageSize = (Integer) value;
			break;
		}
		case 3: {
			this.templateId = (String) value;
			break;
		}
		case 4: {
			this.longitude = (Double) value;
			break;
		}
		case 5: {
			this.latitude = (Double) value;
			break;
		}
		default: {
			break;
		}
		}
		return this;
	}
	
	@Override
	public final int hashCode() {
		int i;
		// The first call computes and stores the hash. When every field is null the computed value
		// is 0, which is the same as the not-cached marker, so it is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			// Fields combine in declaration order as (result + field hash) * 37, and the last
			// field is added without the multiply.
			i = currentPage != null ? currentPage.hashCode() : 0;
			result = i * 37;
			i = pageSize != null ? pageSize.hashCode() : 0;
			result = (result + i) * 37;
			i = templateId != null ? templateId.hashCode() : 0;
			result = (result + i) * 37;
			i = longitude != null ? longitude.hashCode() : 0;
			result = (result + i) * 37;
			i = latitude != null ? latitude.hashCode() : 0;
			result = result + i;
			hashCode = result;
		}
		return result;
	}
}
