/*
 * Wire message holding three optional Integer values; instances start with all fields null, get
 * filled by tag number through fillTagValue, and compare and hash on all three fields.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean;

import com.squareup.wire.Message;

public final class AbMetadataPbVO extends Message {

	public static final Integer DEFAULT_MAXMESSAGECOUNT = Integer.valueOf(0);
	public static final Integer DEFAULT_STYLECODE = Integer.valueOf(0);
	public static final Integer DEFAULT_REDDOT = Integer.valueOf(0);

	public static final int TAG_MAXMESSAGECOUNT = 1;
	public static final int TAG_STYLECODE = 2;
	public static final int TAG_REDDOT = 3;

	public AbMetadataPbVO() {
	}

	/**
	 * Shallow copy; a null source leaves every field null.
	 */
	public AbMetadataPbVO(AbMetadataPbVO abMetadataPbVO) {
		super();
		if (abMetadataPbVO == null) {
			return;
		}
		this.maxMessageCount = abMetadataPbVO.maxMessageCount;
		this.styleCode = abMetadataPbVO.styleCode;
		this.redDot = abMetadataPbVO.redDot;
	}

	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof AbMetadataPbVO))
			return false;
		AbMetadataPbVO localAbMetadataPbVO = (AbMetadataPbVO) obj;
		return (equals(this.maxMessageCount, localAbMetadataPbVO.maxMessageCount)) && (equals(this.styleCode, localAbMetadataPbVO.styleCode)) && (equals(this.redDot, localAbMetadataPbVO.redDot));
	}


	/**
	 * Tags 1 to 3 match the TAG_ constants; other tags are ignored, and a value that is not an
	 * Integer throws ClassCastException. Returns this for chaining.
	 */
	public final AbMetadataPbVO fillTagValue(int tags, Object obj) {
		switch (tags) {
			case 1:
				this.maxMessageCount = ((Integer) obj);
				break;

			case 2:
				this.styleCode = ((Integer) obj);
				break;

			case 3:
				this.redDot = ((Integer) obj);
				break;
		}

		return this;
	}

	/**
	 * Cached in the inherited field, so set values first. Example: 1, 2, 3 give (1*37+2)*37+3 =
	 * 1446; a sum of 0 is recomputed on each call.
	 */
	public final int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {

			hashCode = (((this.maxMessageCount != null ? this.maxMessageCount.hashCode() : 0) * 37 + (this.styleCode != null ? this.styleCode.hashCode() : 0)) * 37 + (this.redDot != null ? this.redDot.hashCode() : 0));

			this.hashCode = hashCode;
		}
		return hashCode;
	}


	public Integer maxMessageCount;
	public Integer styleCode;
	public Integer redDot;

}
