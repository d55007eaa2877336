/*
 * Holds one agreement entry as a Wire message, made of six text fields and a completion flag, each
 * addressed by a tag number from 1 to 7. A caller sets fields one at a time through fillTagValue,
 * or copies a whole entry with the copy constructor. equals compares all seven fields and hashCode
 * mixes the same seven, so equal entries hash alike. hashCode caches its result in the inherited
 * hashCode field and nothing here clears it, so every field should be set before the first
 * hashCode call.
 */
package com.alipay.wealthbffweb.stock.profile;

import com.squareup.wire.Message;

/**
 * 协议条目
 *
 */
public final class AgreementItem extends Message {

	/**
	 * Neither constructor assigns these defaults, so a new entry holds null in every field rather
	 * than empty text or false.
	 */
	public static final String DEFAULT_AGREEMENTTITLE = "";
	public static final String DEFAULT_AGREEMENTTIP = "";
	public static final String DEFAULT_AGREEMENTCONTENT = "";
	public static final String DEFAULT_AGREEMENTNAME = "";
	public static final String DEFAULT_AGREEMENTURL = "";
	public static final String DEFAULT_AGREEMENTBTNTXT = "";
	public static final Boolean DEFAULT_AGREEMENTFINISH = false;
	
	/* 协议的标题 */
	public String agreementTitle;

	/* 提示文字 */
	public String agreementTip;

	/* 协议的内容 */
	public String agreementContent;

	/* 协议的名字 */
	public String agreementName;

	/* 协议的url */
	public String agreementURL;

	/* 按钮的文字 */
	public String agreementBtnTxt;

	/* 是否已完成 */
	public Boolean agreementFinish;

	public AgreementItem(){
	}
	
	/**
	 * Constructor for copying work.
	 */
	public AgreementItem(AgreementItem other) {
		super();
		// A null source leaves every field null instead of throwing.
		if (other == null) {
			return;
		}
		// Fields are copied by reference, but they are immutable String and Boolean values, so the
		// copy and the source cannot change each other's contents.
		this.agreementTitle = other.agreementTitle;
		this.agreementTip = other.agreementTip;
		this.agreementContent = other.agreementContent;
		this.agreementName = other.agreementName;
		this.agreementURL = other.agreementURL;
		this.agreementBtnTxt = other.agreementBtnTxt;
		this.agreementFinish = other.agreementFinish;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof AgreementItem))
			return false;
		AgreementItem other = (AgreementItem) o;

		return equals(this.agreementTitle, other.agreementTitle)
				&& equals(this.agreementTip, other.agreementTip)
				&& equals(this.agreementContent, other.agreementContent)
				&& equals(this.agreementName, other.agreementName)
				&& equals(this.agreementURL, other.agreementURL)
				&& equals(this.agreementBtnTxt, other.agreementBtnTxt)
				&& equals(this.agreementFinish, other.agreementFinish);
	}

	/**
	 * Stores value in the field that matches tag and returns this so calls can chain. An unknown
	 * tag is ignored, a null value clears the field, and a value of the wrong type throws
	 * ClassCastException at the cast.
	 */
	public final AgreementItem fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_AGREEMENTTITLE:
			agreementTitle = (String) value;
			break;
		case TAG_AGREEMENTTIP:
			agreementTip = (String) value;
			break;
		case TAG_AGREEMENTCONTENT:
			agreementContent = (String) value;
			break;
		case TAG_AGREEMENTNAME:
			agreementName = (String) value;
			break;
		case TAG_AGREEMENTURL:
			agreementURL = (String) value;
			break;
		case TAG_AGREEMENTBTNTXT:
			agreementBtnTxt = (String) value;
			break;
		case TAG_AGREEMENTFINISH:
			agreementFinish = (Boolean) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// Zero marks an uncomputed hash. For example, with only agreementFinish = true, six null
		// steps keep the result at 0, then 0*37 + 1231 = 1231, and that value is cached.
		if (result == 0) {
			result = (agreementTitle != null ? agreementTitle.hashCode() : 0);
			result = result * 37 + (agreementTip != null ? agreementTip.hashCode() : 0);
			result = result * 37 + (agreementContent != null ? agreementContent.hashCode() : 0);
			result = result * 37 + (agreementName != null ? agreementName.hashCode() : 0);
			result = result * 37 + (agreementURL != null ? agreementURL.hashCode() : 0);
			result = result * 37 + (agreementBtnTxt != null ? agreementBtnTxt.hashCode() : 0);
			result = result * 37 + (agreementFinish != null ? agreementFinish.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final int TAG_AGREEMENTTITLE = 1;
	public static final int TAG_AGREEMENTTIP = 2;
	public static final int TAG_AGREEMENTCONTENT = 3;
	public static final int TAG_AGREEMENTNAME = 4;
	public static final int TAG_AGREEMENTURL = 5;
	public static final int TAG_AGREEMENTBTNTXT = 6;
	public static final int TAG_AGREEMENTFINISH = 7;
}
