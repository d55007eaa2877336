package com.alipay.nfc.model;

/**
 * Kind of card a CardInfo was read from; a transfer card is a city transit card.
 */
public enum CardTypeEnum {
	TransferCard
}
