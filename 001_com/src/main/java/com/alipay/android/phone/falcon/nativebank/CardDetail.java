/*
 * Holds a recognized card's number and validity text plus parallel int arrays for the number and
 * date. The arrays are public and have no accessors, so they are read and written directly.
 */
package com.alipay.android.phone.falcon.nativebank;

public class CardDetail {
	public String cardNumber;
	public String validTime;
	public int[] vCardNumberPosX;
	public int[] vCardNumberPosY;
	public int[] vCardNumber;
	public int[] vDatePosX;
	public int[] vDatePosY;
	public int[] vDate;
	
	public String getCardNumber() {
		return cardNumber;
	}
	public String getValidTime() {
		return validTime;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}
	
}
