/*
 * BCBaseRequest plus the card number, card type and source to send.
 */
package com.alipay.android.phone.wallet.buscode.dao.request;

public class SyncToCardBagRequest extends BCBaseRequest {
    public String        cardNo;
    public String        cardType;
    public String        source;
}
