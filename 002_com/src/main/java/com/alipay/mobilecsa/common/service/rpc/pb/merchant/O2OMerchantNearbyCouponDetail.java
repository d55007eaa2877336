/*
 * Carries a nearby coupon's icon, name and type strings as a Wire message, set by tag through
 * fillTagValue. equals compares all three in order, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

/**
 * 附近券详情
 * 
 */
public final class O2OMerchantNearbyCouponDetail extends Message {

	public static final int TAG_ICON = 1;
	public static final int TAG_NAME = 2;
	public static final int TAG_TYPE = 3;

	/**
	 * 图标地址
	 */
	public String icon;

	/**
	 * 名称
	 */
	public String name;

	/**
	 * 类型
	 */
	public String type;

	public O2OMerchantNearbyCouponDetail() {
	}

	public O2OMerchantNearbyCouponDetail(final O2OMerchantNearbyCouponDetail message) {
		super();
		if (message == null) {
			return;
		}
		this.icon = message.icon;
		this.name = message.name;
		this.type = message.type;
	}

	/**
	 * Tags 1 to 3 select a field, any other tag is ignored, and this is returned; a non-String obj
	 * throws ClassCastException.
	 */
	public final O2OMerchantNearbyCouponDetail fillTagValue(final int tag, final Object obj) {
		switch (tag) {
			case O2OMerchantNearbyCouponDetail.TAG_ICON:
				this.icon = (String) obj;
				break;
			case O2OMerchantNearbyCouponDetail.TAG_NAME:
				this.name = (String) obj;
				break;
			case O2OMerchantNearbyCouponDetail.TAG_TYPE:
				this.type = (String) obj;
				break;
			default:
				break;
		}
		return this;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof O2OMerchantNearbyCouponDetail)) {
			return false;
		}
		final O2OMerchantNearbyCouponDetail message = (O2OMerchantNearbyCouponDetail) obj;
		return equals(this.icon, message.icon)
				&& equals(this.name, message.name)
				&& equals(this.type, message.type);
	}

	@Override
	public final int hashCode() {
		int hash = this.hashCode; // 缓存的哈希值，0 表示尚未计算
		if (hash == 0) {
			// With all three fields null, every step adds 0, so the hash is 0; it is then never
			// treated as cached and is recomputed on each call.
			hash = (this.icon != null ? this.icon.hashCode() : 0);
			hash = hash * 37 + (this.name != null ? this.name.hashCode() : 0);
			hash = hash * 37 + (this.type != null ? this.type.hashCode() : 0);

			this.hashCode = hash;
		}
		return hash;
	}

	/**
	 * 默认属性
	 */
	public static final String DEFAULT_ICON = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_TYPE = "";
}
