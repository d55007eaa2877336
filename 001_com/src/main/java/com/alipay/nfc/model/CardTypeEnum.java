package com.alipay.nfc.model;

/**
 * Kind of card a CardInfo was read from; a transfer card is a city transit card.
 */
public enum CardTypeEnum {
	TransferCard("TRANS_CARD", "交通卡");

	private final String code;
	private final String memo;

	CardTypeEnum(String code, String memo) {
		this.code = code;
		this.memo = memo;
	}

	public String getCode() {
		return this.code;
	}

	public String getMemo() {
		return this.memo;
	}
}
