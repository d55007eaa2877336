/*
 * Wire protobuf response for a seed log query, with seven fields under tags 1 to 7: a success
 * flag, a result code and description, a Merchant, an amount, extra info and a list of log items.
 * fillTagValue sets one field per tag. The copy constructor copies another instance field by
 * field. equals and hashCode cover all seven fields, and the hash is cached in the inherited
 * hashCode field.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SeedLogQueryRes extends Message {
	public Boolean success;

	public String resultCode;

	public String resultDesc;

	public Merchant merchant;

	public String amountFee;

	public String extInfo;

	/**
	 * A raw List. fillTagValue stores it through immutableCopyOf and the copy constructor through
	 * copyOf.
	 */
	public List seedLogItem;

	/**
	 * The DEFAULT_ constants only declare defaults; the fields themselves start as null until set.
	 */
	public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";

	public static final String DEFAULT_AMOUNTFEE = "";
	public static final String DEFAULT_EXTINFO = "";
	public static final List DEFAULT_SEEDLOGITEM = Collections.emptyList();
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_MERCHANT = 4;
	public static final int TAG_AMOUNTFEE = 5;
	public static final int TAG_EXTINFO = 6;
	public static final int TAG_SEEDLOGITEM = 7;

	public SeedLogQueryRes() {
	}

	public SeedLogQueryRes(final SeedLogQueryRes reference) {
		super();
		if (null != reference) {
			success = reference.success;
			resultCode = reference.resultCode;
			resultDesc = reference.resultDesc;
			// Merchant is assigned by reference, so both instances share the same Merchant object.
			merchant = reference.merchant;
			amountFee = reference.amountFee;
			extInfo = reference.extInfo;
			seedLogItem = copyOf(reference.seedLogItem);
		}
	}

	@Override
	public final boolean equals(final Object obj) {
		return (obj == this ? true : (!(obj instanceof SeedLogQueryRes) ? false
				: ((equals(success, ((SeedLogQueryRes) obj).success))
						&& (equals(resultCode, ((SeedLogQueryRes) obj).resultCode))
						&& (equals(resultDesc, ((SeedLogQueryRes) obj).resultDesc))
						&& (equals(merchant, ((SeedLogQueryRes) obj).merchant))
						&& (equals(amountFee, ((SeedLogQueryRes) obj).amountFee))
						&& (equals(extInfo, ((SeedLogQueryRes) obj).extInfo)) && equals(
						seedLogItem, ((SeedLogQueryRes) obj).seedLogItem))));
	}

	/**
	 * Unknown tags fall to default and are ignored. A value of the wrong type throws
	 * ClassCastException at its cast. The method returns this so calls can be chained.
	 */
	public final SeedLogQueryRes fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_SUCCESS:
			success = (Boolean) value;
			break;
		case TAG_RESULTCODE:
			resultCode = (String) value;
			break;
		case TAG_RESULTDESC:
			resultDesc = (String) value;
			break;
		case TAG_MERCHANT:
			merchant = (Merchant) value;
			break;
		case TAG_AMOUNTFEE:
			amountFee = (String) value;
			break;
		case TAG_EXTINFO:
			extInfo = (String) value;
			break;
		case TAG_SEEDLOGITEM:
			seedLogItem = immutableCopyOf((List) value);
			break;
		default:
			break;
		}

		return this;
	}

	@Override
	public final int hashCode() {
		int i = 0;
		if (hashCode == 0) {
			i = (null != success ? success.hashCode() : 0);
			i = (null != resultCode ? resultCode.hashCode() : 0) + i * 37;
			i = (null != resultDesc ? resultDesc.hashCode() : 0) + i * 37;
			i = (null != merchant ? merchant.hashCode() : 0) + i * 37;
			i = (null != amountFee ? amountFee.hashCode() : 0) + i * 37;
			i = (null != extInfo ? extInfo.hashCode() : 0) + i * 37;
			// A null list adds 1 rather than 0, so an instance with every field null hashes to 1:
			// the value is 0 through extInfo, then 1 + 0 * 37. Once nonzero, the hash is cached
			// and later field changes do not alter it.
			i = (null != seedLogItem ? seedLogItem.hashCode() : 1) + i * 37;
			hashCode = i;
		}
		return hashCode;
	}
}
