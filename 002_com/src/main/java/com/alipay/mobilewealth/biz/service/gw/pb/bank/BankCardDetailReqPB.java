/*
 * Wire protobuf request naming one bank card by index number, card type and institution id. Fields
 * arrive through fillTagValue keyed by tags 1 to 3. equals and hashCode both compare all three
 * fields, so requests with the same values act as the same map key.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.bank;

import com.squareup.wire.Message;

public final class BankCardDetailReqPB extends Message {

	public static final String DEFAULT_CARDINDEXNO = "";
	public static final String DEFAULT_CARDTYPE = "";
	public static final String DEFAULT_INSTID = "";

	public static final int TAG_CARDINDEXNO = 1;
	public static final int TAG_CARDTYPE = 2;
	public static final int TAG_INSTID = 3;

	public String cardIndexNo;
	/**
	 * 卡类型
	 */
	public String cardType;
	public String instId;


	public BankCardDetailReqPB() {
	}

	/**
	 * A null source produces a request with all three fields null.
	 */
	public BankCardDetailReqPB(BankCardDetailReqPB other) {
		super();
		if (other != null) {
			this.cardIndexNo = other.cardIndexNo;
			this.cardType = other.cardType;
			this.instId = other.instId;
		}
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof BankCardDetailReqPB)) {
			return false;
		}
		BankCardDetailReqPB other = (BankCardDetailReqPB) o;
		return (equals(cardIndexNo, other.cardIndexNo))
				&& (equals(cardType, other.cardType))
				&& (equals(instId, other.instId));
	}

	/**
	 * Tags other than the three constants are skipped, and the message itself is returned either
	 * way.
	 */
	public final BankCardDetailReqPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_CARDINDEXNO:
			this.cardIndexNo = (String) value;
			break;
		case TAG_CARDTYPE:
			this.cardType = (String) value;
			break;
		case TAG_INSTID:
			this.instId = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is folded left to right with multiplier 37, and a null field adds 0.
            // Example: cardIndexNo "a" alone gives 97, then 3589, then 132793, which is then
            // cached.
            result = (cardIndexNo != null ? cardIndexNo.hashCode() : 0);
            result = result * 37 + (cardType != null ? cardType.hashCode() : 0);
            result = result * 37 + (instId != null ? instId.hashCode() : 0);
            hashCode = result;
        }
		return result;
	}
}
