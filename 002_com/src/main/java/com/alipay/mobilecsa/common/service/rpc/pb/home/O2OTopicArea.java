/*
 * Holds one row of O2O data as a Wire Message: an Integer template code plus up to five nested
 * section messages, each bound to a tag from 1 to 6. A decoder fills it by passing each tag and
 * decoded value to fillTagValue, which casts and stores the value. equals and hashCode then
 * compare or combine all six fields in tag order, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

/**
 * o2o单行数据
 */
public final class O2OTopicArea extends Message {

	public static final int TAG_TYPE = 1;
	public static final int TAG_PROMOINFO = 2;
	public static final int TAG_MALLDETAIL = 3;
	public static final int TAG_CDPTOPIC = 4;
	public static final int TAG_YOURRECOMMEND = 5;
	public static final int TAG_ADVERTISEMENT = 6;

	public static final Integer DEFAULT_TYPE = 0;

	/**
	 * 模板
	 */
	public Integer type;

	/**
	 * 抢购信息
	 */
	public O2OPromoInfo promoInfo;

	/**
	 * 商家信息
	 */
	public O2OMallDetail mallDetail;

	/**
	 * 优惠推荐
	 */
	public O2OCdpTopic cdpTopic;

	/**
	 * 您的推荐
	 */
	public O2OShopRecommend yourRecommend;

	/**
	 * 轮播广告
	 */
	public O2OScrollAdvertisement advertisement;

	public O2OTopicArea() {
	}

	/**
	 * A null argument yields an object with every field null; otherwise the nested messages are
	 * shared by reference with the source, not duplicated.
	 */
	public O2OTopicArea(O2OTopicArea other) {
		super();
		if (other != null) {
			this.type = other.type;
			this.promoInfo = other.promoInfo;
			this.mallDetail = other.mallDetail;
			this.cdpTopic = other.cdpTopic;
			this.yourRecommend = other.yourRecommend;
			this.advertisement = other.advertisement;
		}
	}

	/**
	 * Tags outside 1 to 6 fall through and leave the object unchanged, a value of the wrong type
	 * throws ClassCastException, and a null value clears the field. Returning this lets calls be
	 * chained.
	 */
	public O2OTopicArea fillTagValue(int tag, Object value) {
		switch (tag) {
			case TAG_TYPE:
				type = (Integer) value;
				break;
			case TAG_PROMOINFO:
				promoInfo = (O2OPromoInfo) value;
				break;
			case TAG_MALLDETAIL:
				mallDetail = (O2OMallDetail) value;
				break;
			case TAG_CDPTOPIC:
				cdpTopic = (O2OCdpTopic) value;
				break;
			case TAG_YOURRECOMMEND:
				yourRecommend = (O2OShopRecommend) value;
				break;
			case TAG_ADVERTISEMENT:
				advertisement = (O2OScrollAdvertisement) value;
				break;
		}
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof O2OTopicArea)) {
			return false;
		}
		O2OTopicArea other = (O2OTopicArea) obj;
		return equals(type, other.type)
				&& equals(promoInfo, other.promoInfo)
				&& equals(mallDetail, other.mallDetail)
				&& equals(cdpTopic, other.cdpTopic)
				&& equals(yourRecommend, other.yourRecommend)
				&& equals(advertisement, other.advertisement);
	}

	@Override
	public int hashCode() {
		// A cached value of zero means not yet computed. Example: type 2 with all others null
		// gives 2 × 37^5 = 138687914.
		int result = hashCode;
		if (result == 0) {
			result = type != null ? type.hashCode() : 0;
			result = result * 37 + (promoInfo != null ? promoInfo.hashCode() : 0);
			result = result * 37 + (mallDetail != null ? mallDetail.hashCode() : 0);
			result = result * 37 + (cdpTopic != null ? cdpTopic.hashCode() : 0);
			result = result * 37 + (yourRecommend != null ? yourRecommend.hashCode() : 0);
			result = result * 37 + (advertisement != null ? advertisement.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
