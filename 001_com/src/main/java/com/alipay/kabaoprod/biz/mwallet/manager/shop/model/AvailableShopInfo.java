/*
 * Holds one shop entry as a Wire protobuf message: name, id, phone list, address, coordinates and
 * a distance string, each bound to a field tag from 1 to 7. Fields are set directly, through the
 * copy constructor, or one tag at a time by fillTagValue, and both equality and the cached hash
 * cover all seven fields. The constructors never assign the DEFAULT_ constants, so unset fields
 * stay null.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.shop.model;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AvailableShopInfo extends Message {
	/**
	 * These tag constants match the tag numbers in the ProtoField annotations and the case labels
	 * in fillTagValue, so changing one without the others breaks the mapping.
	 */
	public static final int TAG_SHOPNAME = 1;
	public static final int TAG_SHOPID = 2;
	public static final int TAG_PHONE = 3;
	public static final int TAG_ADDRESS = 4;
	public static final int TAG_LONGITUDE = 5;
	public static final int TAG_LATITUDE = 6;
	public static final int TAG_DISTANCE = 7;
	public static final String DEFAULT_SHOPNAME = "";
	public static final String DEFAULT_SHOPID = "";
	public static final List<String> DEFAULT_PHONE = Collections.emptyList(); // 商户电话
	public static final String DEFAULT_ADDRESS = "";
	public static final Double DEFAULT_LONGITUDE = 0.0;
	public static final Double DEFAULT_LATITUDE = 0.0;
	public static final String DEFAULT_DISTANCE = ""; // 距离商户的远近
	/**
	 * 商户名称
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String shopName;
	/**
	 * 商户ID
	 */
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String shopId;
	/**
	 * 商户电话
	 */
	@ProtoField(tag = 3, label = Label.REPEATED, type = Datatype.STRING)
	public List<String> phone;
	/**
	 * 商户地址
	 */
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String address;
	/**
	 * 商户位置的经度
	 */
	@ProtoField(tag = 5, type = Datatype.DOUBLE)
	public Double longitude;
	/**
	 * 商户位置的纬度
	 */
	@ProtoField(tag = 6, type = Datatype.DOUBLE)
	public Double latitude;
	/**
	 * 距离商户的远近
	 */
	@ProtoField(tag = 7, type = Datatype.STRING)
	public String distance;
	
	public AvailableShopInfo() {
	}
	
	/**
	 * A null source leaves every field null. The phone list goes through copyOf, while the strings
	 * and boxed doubles are assigned as they are.
	 */
	public AvailableShopInfo(AvailableShopInfo message) {
		super();
		if (message == null)
			return;
		this.shopName = message.shopName;
		this.shopId = message.shopId;
		this.phone = copyOf(message.phone);
		this.address = message.address;
		this.longitude = message.longitude;
		this.latitude = message.latitude;
		this.distance = message.distance;
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof AvailableShopInfo))
			return false;
		AvailableShopInfo thiz = (AvailableShopInfo) obj;
		return equals(shopName, thiz.shopName) 
				&& equals(shopId, thiz.shopId) 
				&& equals(phone, thiz.phone) 
				&& equals(address, thiz.address) 
				&& equals(longitude, thiz.longitude) 
				&& equals(latitude, thiz.latitude) 
				&& equals(distance, thiz.distance);
	}
	
	/**
	 * Sets the field whose tag matches and returns this, so calls can be chained. An unknown tag
	 * is ignored, and a value of the wrong type throws ClassCastException at the cast.
	 */
	public final AvailableShopInfo fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1: {
			this.shopName = (String) value;
			break;
		}
		case 2: {
			this.shopId = (String) value;
			break;
		}
		case 3: {
			// Stored through immutableCopyOf, not the copyOf that the copy constructor uses.
			this.phone = immutableCopyOf((List<String>) value);
			break;
		}
		case 4: {
			this.address = (String) value;
			break;
		}
		case 5: {
			this.longitude = (Double) value;
			break;
		}
		case 6: {
			this.latitude = (Double) value;
			break;
		}
		case 7: {
			this.distance = (String) value;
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
		// The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
		// fields changed after the first call are not reflected. Each field folds in as (result +
		// field hash) * 37. With every field null, the null phone list adds 1 and the result is 37
		// * 37 * 37 * 37 = 1874161.
		int result = hashCode;
		if (result == 0) {
			i = shopName != null ? shopName.hashCode() : 0;
			result = i * 37;
			i = shopId != null ? shopId.hashCode() : 0;
			result = (result + i) * 37;
			if (phone != null) {
				i = phone.hashCode();
			} else {
				i = 1;
			}
			result = (result + i) * 37;
			i = address != null ? address.hashCode() : 0;
			result = (result + i) * 37;
			i = longitude != null ? longitude.hashCode() : 0;
			result = (result + i) * 37;
			i = latitude != null ? latitude.hashCode() : 0;
			result = (result + i) * 37;
			i = distance != null ? distance.hashCode() : 0;
			result = result + i;
			hashCode = result;
		}
		return result;
	}
}
