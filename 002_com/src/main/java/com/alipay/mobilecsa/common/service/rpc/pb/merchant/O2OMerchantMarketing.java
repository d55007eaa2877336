/*
 * Carries a merchant's marketing entries as a Wire message: the rawly typed marketList plus paging
 * data (hasMore, total) and student-related fields, each set by tag through fillTagValue. equals
 * compares all seven fields in tag order. hashCode caches its result in the inherited hashCode
 * field the first time it is called.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 商户优惠营销
 * 
 */
public final class O2OMerchantMarketing extends Message {

	/**
	 * Tags 1 to 7 follow field order, and fillTagValue matches on exactly these values.
	 */
	public static final int TAG_MARKETLIST = 1;
	public static final int TAG_HASMORE = 2;
	public static final int TAG_TOTAL = 3;
	public static final int TAG_JUMPURL = 4;
	public static final int TAG_TYPE = 5;
	public static final int TAG_STUDENTCERTIFYURL = 6;
	public static final int TAG_STUDENT = 7;

	/**
	 * 商户营销信息列表
	 */
	@SuppressWarnings("rawtypes")
	public List marketList;

	/**
	 * 是否还有更多
	 */
	public Boolean hasMore;

	/**
	 * 营销活动总数
	 */
	public Integer total;

	/**
	 * 营销详情页url
	 */
	public String jumpUrl;

	/**
	 * 营销类型
	 */
	public O2OMarketTypeEnum type;

	/**
	 * 学生认证URL
	 */
	public String studentCertifyUrl;

	/**
	 * 是否大学生认证
	 */
	public Boolean student;

	public O2OMerchantMarketing() {
	}

	/**
	 * A null message yields all-null fields. marketList goes through copyOf, while every other
	 * field, type included, is assigned directly.
	 */
	public O2OMerchantMarketing(final O2OMerchantMarketing message) {
		super();
		if (message == null) {
			return;
		}
		this.marketList = O2OMerchantMarketing.copyOf(message.marketList);
		this.hasMore = message.hasMore;
		this.total = message.total;
		this.jumpUrl = message.jumpUrl;
		this.type = message.type;
		this.studentCertifyUrl = message.studentCertifyUrl;
		this.student = message.student;
	}

	/**
	 * Unknown tags are ignored, and this is returned for chaining. total must arrive as an
	 * Integer: a Long, for example, fails the cast with ClassCastException. type must already be
	 * an O2OMarketTypeEnum.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final O2OMerchantMarketing fillTagValue(final int tag, final Object obj) {
		switch (tag) {
			case O2OMerchantMarketing.TAG_MARKETLIST:
				this.marketList = O2OMerchantMarketing.immutableCopyOf((List) obj);
				break;
			case O2OMerchantMarketing.TAG_HASMORE:
				this.hasMore = (Boolean) obj;
				break;
			case O2OMerchantMarketing.TAG_TOTAL:
				this.total = (Integer) obj;
				break;
			case O2OMerchantMarketing.TAG_JUMPURL:
				this.jumpUrl = (String) obj;
				break;
			case O2OMerchantMarketing.TAG_TYPE:
				this.type = (O2OMarketTypeEnum) obj;
				break;
			case O2OMerchantMarketing.TAG_STUDENTCERTIFYURL:
				this.studentCertifyUrl = (String) obj;
				break;
			case O2OMerchantMarketing.TAG_STUDENT:
				this.student = (Boolean) obj;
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
		if (!(obj instanceof O2OMerchantMarketing)) {
			return false;
		}
		final O2OMerchantMarketing message = (O2OMerchantMarketing) obj;
		return equals(this.marketList, message.marketList)
				&& equals(this.hasMore, message.hasMore)
				&& equals(this.total, message.total)
				&& equals(this.jumpUrl, message.jumpUrl)
				&& equals(this.type, message.type)
				&& equals(this.studentCertifyUrl, message.studentCertifyUrl)
				&& equals(this.student, message.student);
	}

	@Override
	public final int hashCode() {
		int hash = this.hashCode; // 缓存的哈希值，0 表示尚未计算
		if (hash == 0) {
			// A null marketList starts the hash at 1, not 0. With all fields null, the six later
			// steps give 37^6 = 2565726409, which wraps in int to -1729240887, and that value is
			// cached.
			hash = (this.marketList != null ? this.marketList.hashCode() : 1);
			hash = hash * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0);
			hash = hash * 37 + (this.total != null ? this.total.hashCode() : 0);
			hash = hash * 37 + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
			hash = hash * 37 + (this.type != null ? this.type.hashCode() : 0);
			hash = hash * 37 + (this.studentCertifyUrl != null ? this.studentCertifyUrl.hashCode() : 0);
			hash = hash * 37 + (this.student != null ? this.student.hashCode() : 0);

			this.hashCode = hash;
		}
		return hash;
	}

	/**
	 * 默认属性
	 */
	public static final Boolean DEFAULT_HASMORE = false;
	/**
	 * Fields are not initialised from these defaults; a new instance holds null where these give
	 * false, 0 or "".
	 */
	public static final Integer DEFAULT_TOTAL = 0;
	@SuppressWarnings("rawtypes")
	public static final List DEFAULT_MARKETLIST = Collections.emptyList();
	public static final String DEFAULT_JUMPURL = "";
	public static final O2OMarketTypeEnum DEFAULT_TYPE = O2OMarketTypeEnum.STUDENT;
	public static final String DEFAULT_STUDENTCERTIFYURL = "";
	public static final Boolean DEFAULT_STUDENT = false;
}
