/*
 * Holds the data for one row of the change-card list: image URL, title, promotion text, selection
 * flag, a row type and the card record that the click listener passes on.
 */
package com.alipay.android.phone.wallet.buscode.adapter;

import com.alipay.android.phone.wallet.buscode.dao.VirtualCardInfo;

public final class CardItem2 {
    public VirtualCardInfo cardInfo;
    public String        imageUrl;
    public String        promotion;
    public boolean       selected;
    public String        title;
    public int           type;

    public CardItem2(String imageUrl, String title, boolean selected, int type, VirtualCardInfo cardInfo) {
        this.type = 1;
        this.imageUrl = imageUrl;
        this.title = title;
        // Promotion always starts null, so it must be set after construction for a promotion to
        // show.
        this.promotion = null;
        this.selected = selected;
        this.type = type;
        this.cardInfo = cardInfo;
    }
}
