package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

public interface LettersViewHolder$OnSelectChangedListener {
    /**
     * Receives a position chosen through the letter index.
     */
    void onSelectChanged(int position);
}
