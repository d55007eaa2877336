/*
 * Describes one merchant promotion as a Wire message of six String fields, tagged 1 to 6 in field
 * order. fillTagValue sets one field per tag, and the copy constructor copies all six. equals
 * compares the six in order, and hashCode folds them with a factor of 37, caching the result in
 * the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

/**
 * 商户优惠
 * 
 */
public final class O2OMerchantPromo extends Message {

	public static final int TAG_PROMOID = 1;
	public static final int TAG_ICON = 2;
	public static final int TAG_TITLE = 3;
	/**
	 * The tag and its field both keep the spelling subTile, so code reading or filling the
	 * secondary title must use that name.
	 */
	public static final int TAG_SUBTILE = 4;
	public static final int TAG_LINKURL = 5;
	public static final int TAG_BACKGROUNDURL = 6;

	/**
	 * 优惠id
	 */
	public String promoId;

	/**
	 * 优惠图标地址
	 */
	public String icon;

	/**
	 * 优惠标题
	 */
	public String title;

	/**
	 * 优惠副标题
	 */
	public String subTile;

	/**
	 * 优惠外链地址
	 */
	public String linkUrl;

	/**
	 * 优惠背景图地址
	 */
	public String backgroundUrl;

	public O2OMerchantPromo() {
	}

	/**
	 * A null message leaves all six fields null; otherwise each String reference is assigned as
	 * is.
	 */
	public O2OMerchantPromo(final O2OMerchantPromo message) {
		super();
		if (message == null) {
			return;
		}
		this.promoId = message.promoId;
		this.icon = message.icon;
		this.title = message.title;
		this.subTile = message.subTile;
		this.linkUrl = message.linkUrl;
		this.backgroundUrl = message.backgroundUrl;
	}

	/**
	 * An unknown tag changes nothing, a non-String obj throws ClassCastException, and a null obj
	 * clears the field.
	 */
	public final O2OMerchantPromo fillTagValue(final int tag, final Object obj) {
		switch (tag) {
			case O2OMerchantPromo.TAG_PROMOID:
				this.promoId = (String) obj;
				break;
			case O2OMerchantPromo.TAG_ICON:
				this.icon = (String) obj;
				break;
			case O2OMerchantPromo.TAG_TITLE:
				this.title = (String) obj;
				break;
			case O2OMerchantPromo.TAG_SUBTILE:
				this.subTile = (String) obj;
				break;
			case O2OMerchantPromo.TAG_LINKURL:
				this.linkUrl = (String) obj;
				break;
			case O2OMerchantPromo.TAG_BACKGROUNDURL:
				this.backgroundUrl = (String) obj;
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
		if (!(obj instanceof O2OMerchantPromo)) {
			return false;
		}
		final O2OMerchantPromo message = (O2OMerchantPromo) obj;
		return equals(this.promoId, message.promoId)
				&& equals(this.icon, message.icon)
				&& equals(this.title, message.title)
				&& equals(this.subTile, message.subTile)
				&& equals(this.linkUrl, message.linkUrl)
				&& equals(this.backgroundUrl, message.backgroundUrl);
	}

	@Override
	public final int hashCode() {
		int hash = this.hashCode; // 缓存的哈希值，0 表示尚未计算
		if (hash == 0) {
			// For example, with only promoId set to "a", the hash starts at 97 and is multiplied
			// by 37 five more times: 97 * 69343957 = 6726363829 overflows int and wraps to
			// -1863570763, which is cached.
			hash = (this.promoId != null ? this.promoId.hashCode() : 0);
			hash = hash * 37 + (this.icon != null ? this.icon.hashCode() : 0);
			hash = hash * 37 + (this.title != null ? this.title.hashCode() : 0);
			hash = hash * 37 + (this.subTile != null ? this.subTile.hashCode() : 0);
			hash = hash * 37 + (this.linkUrl != null ? this.linkUrl.hashCode() : 0);
			hash = hash * 37 + (this.backgroundUrl != null ? this.backgroundUrl.hashCode() : 0);

			this.hashCode = hash;
		}
		return hash;
	}

	/**
	 * 默认属性
	 */
	public static final String DEFAULT_PROMOID = "";
	/**
	 * A new promo holds null in each field, not these empty strings.
	 */
	public static final String DEFAULT_ICON = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_SUBTILE = "";
	public static final String DEFAULT_LINKURL = "";
	public static final String DEFAULT_BACKGROUNDURL = "";
}
