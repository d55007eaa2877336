/*
 * Wire protobuf request message holding nine string fields, a 64-bit timestamp and a repeated list
 * of KeyValueEntryPB extras, bound to tags 1 through 11. Callers set the public fields directly,
 * copy another instance with the copy constructor, or fill fields tag by tag with fillTagValue.
 * equals and hashCode both cover all eleven fields. hashCode caches its result in the inherited
 * hashCode field and treats zero as not yet computed.
 */
package com.alipay.mobileapp.biz.rpc.unifysso.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class VerifyTaobaoSsoTokenReqPb extends Message {

	/**
	 * Defaults for each field when unset: empty strings, a zero timestamp and an empty list.
	 */
	public static final String DEFAULT_TAOBAOSSOTOKEN = "";
	public static final String DEFAULT_TAOBAONICK = "";
	public static final String DEFAULT_IMEI = "";
	public static final String DEFAULT_IMSI = "";
	public static final String DEFAULT_SDKVERSION = "";
	public static final String DEFAULT_PRODUCTID = "";
	public static final String DEFAULT_PRODUCTVERSION = "";
	public static final String DEFAULT_TOKENSIGN = "";
	public static final String DEFAULT_DEVICEID = "";
	public static final Long DEFAULT_TIMESTAMP = Long.valueOf(0L);
	public static final List<KeyValueEntryPB> DEFAULT_EXTERNPARAM = Collections.emptyList();
	/**
	 * These tag numbers mirror the ProtoField annotations below and the case labels in
	 * fillTagValue, so change them together.
	 */
	public static final int TAG_TAOBAOSSOTOKEN = 1;
	public static final int TAG_TAOBAONICK = 2;
	public static final int TAG_IMEI = 3;
	public static final int TAG_IMSI = 4;
	public static final int TAG_SDKVERSION = 5;
	public static final int TAG_PRODUCTID = 6;
	public static final int TAG_PRODUCTVERSION = 7;
	public static final int TAG_TOKENSIGN = 8;
	public static final int TAG_DEVICEID = 9;
	public static final int TAG_TIMESTAMP = 10;
	public static final int TAG_EXTERNPARAM = 11;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String taobaoSSoToken;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String taobaoNick;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String imei;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String imsi;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String sdkVersion;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String productId;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String productVersion;

	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String tokenSign;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String deviceId;

	/**
	 * Boxed Long, so null stands for an unset value and is distinct from zero.
	 */
	@ProtoField(tag = 10, type = Message.Datatype.INT64)
	public Long timeStamp;

	/**
	 * Repeated field of KeyValueEntryPB entries; the annotation gives only the label, with no
	 * type.
	 */
	@ProtoField(tag = 11, label = Message.Label.REPEATED)
	public List<KeyValueEntryPB> externParam;

	public VerifyTaobaoSsoTokenReqPb() {
	}

	public VerifyTaobaoSsoTokenReqPb(VerifyTaobaoSsoTokenReqPb other) {
		super();
		// A null source leaves all eleven fields null.
		if (other == null)
			return;
		this.taobaoSSoToken = other.taobaoSSoToken;
		this.taobaoNick = other.taobaoNick;
		this.imei = other.imei;
		this.imsi = other.imsi;
		this.sdkVersion = other.sdkVersion;
		this.productId = other.productId;
		this.productVersion = other.productVersion;
		this.tokenSign = other.tokenSign;
		this.deviceId = other.deviceId;
		this.timeStamp = other.timeStamp;
		// Only the list passes through copyOf. The other fields are immutable strings or a Long,
		// so sharing their references is enough.
		this.externParam = copyOf(other.externParam);
	}

	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof VerifyTaobaoSsoTokenReqPb))
			return false;
		VerifyTaobaoSsoTokenReqPb that = (VerifyTaobaoSsoTokenReqPb) other;
		// Compares all eleven fields in declaration order and stops at the first mismatch. The
		// cached hash is not part of the comparison.
		return (equals(this.taobaoSSoToken, that.taobaoSSoToken)) && (equals(this.taobaoNick, that.taobaoNick))
				&& (equals(this.imei, that.imei)) && (equals(this.imsi, that.imsi))
				&& (equals(this.sdkVersion, that.sdkVersion)) && (equals(this.productId, that.productId))
				&& (equals(this.productVersion, that.productVersion)) && (equals(this.tokenSign, that.tokenSign))
				&& (equals(this.deviceId, that.deviceId)) && (equals(this.timeStamp, that.timeStamp))
				&& (equals(this.externParam, that.externParam));
	}

	/**
	 * Assigns the field for tags 1 to 11 and returns this for chaining; any other tag is ignored.
	 * The unchecked warning comes from the tag 11 cast, whose list is stored through
	 * immutableCopyOf.
	 */
	@SuppressWarnings("unchecked")
	public final VerifyTaobaoSsoTokenReqPb fillTagValue(int tag, Object tagValue) {
		switch (tag) {
		case 1:
			this.taobaoSSoToken = ((String) tagValue);
			break;
		case 2:
			this.taobaoNick = ((String) tagValue);
			break;
		case 3:
			this.imei = ((String) tagValue);
			break;
		case 4:
			this.imsi = ((String) tagValue);
			break;
		case 5:
			this.sdkVersion = ((String) tagValue);
			break;
		case 6:
			this.productId = ((String) tagValue);
			break;
		case 7:
			this.productVersion = ((String) tagValue);
			break;
		case 8:
			this.tokenSign = ((String) tagValue);
			break;
		case 9:
			this.deviceId = ((String) tagValue);
			break;
		case 10:
			// Tag 10 needs a Long; passing an Integer here throws ClassCastException.
			this.timeStamp = ((Long) tagValue);
			break;
		case 11:
			this.externParam = immutableCopyOf((List<KeyValueEntryPB>) tagValue);
			break;
		default:
			break;
		}
		return this;
	}

	public final int hashCode() {
		int result = this.hashCode;
		// Zero means not yet computed, so a combined hash that happens to be zero is recomputed on
		// each call.
		if (result == 0) {
			String ssoToken = this.taobaoSSoToken;
			int ssoTokenHash = 0;
			if (ssoToken != null)
				ssoTokenHash = this.taobaoSSoToken.hashCode();
			// Each field is folded as running = (running + fieldHash) * 37, with null strings
			// contributing 0. Int overflow wraps, which changes only the value, not its agreement
			// with equals.
			int afterSsoToken = ssoTokenHash * 37;
			String nick = this.taobaoNick;
			int nickHash = 0;
			if (nick != null)
				nickHash = this.taobaoNick.hashCode();
			int afterNick = (afterSsoToken + nickHash) * 37;
			String imeiValue = this.imei;
			int imeiHash = 0;
			if (imeiValue != null)
				imeiHash = this.imei.hashCode();
			int afterImei = (afterNick + imeiHash) * 37;
			String imsiValue = this.imsi;
			int imsiHash = 0;
			if (imsiValue != null)
				imsiHash = this.imsi.hashCode();
			int afterImsi = (afterImei + imsiHash) * 37;
			String sdkVersionValue = this.sdkVersion;
			int sdkVersionHash = 0;
			if (sdkVersionValue != null)
				sdkVersionHash = this.sdkVersion.hashCode();
			int afterSdkVersion = (afterImsi + sdkVersionHash) * 37;
			String productIdValue = this.productId;
			int productIdHash = 0;
			if (productIdValue != null)
				productIdHash = this.productId.hashCode();
			int afterProductId = (afterSdkVersion + productIdHash) * 37;
			String productVersionValue = this.productVersion;
			int productVersionHash = 0;
			if (productVersionValue != null)
				productVersionHash = this.productVersion.hashCode();
			int afterProductVersion = (afterProductId + productVersionHash) * 37;
			String tokenSignValue = this.tokenSign;
			int tokenSignHash = 0;
			if (tokenSignValue != null)
				tokenSignHash = this.tokenSign.hashCode();
			int afterTokenSign = (afterProductVersion + tokenSignHash) * 37;
			String deviceIdValue = this.deviceId;
			int deviceIdHash = 0;
			if (deviceIdValue != null)
				deviceIdHash = this.deviceId.hashCode();
			int afterDeviceId = (afterTokenSign + deviceIdHash) * 37;
			Long timeStampValue = this.timeStamp;
			int timeStampHash = 0;
			if (timeStampValue != null)
				timeStampHash = this.timeStamp.hashCode();
			// Example: with only timeStamp set to 2L, result is 2 here, then 2*37 = 74, and a null
			// list adds 1, so the final hash is 75.
			result = afterDeviceId + timeStampHash;
			int afterTimeStamp = result * 37;
			List<KeyValueEntryPB> params = this.externParam;
			// A null list contributes 1, not 0, so a message with every field null hashes to 1 and
			// is cached at once.
			int externParamHash = 1;
			if (params != null)
				externParamHash = this.externParam.hashCode();
			result = afterTimeStamp + externParamHash;
			this.hashCode = result;
		}
		return result;
	}
}
