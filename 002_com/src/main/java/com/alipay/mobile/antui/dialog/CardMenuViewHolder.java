/*
 * Holds a card menu row's title and content text views; the byte constructor ignores its argument
 * and calls the private one.
 */
package com.alipay.mobile.antui.dialog;

import com.alipay.mobile.antui.basic.AUTextView;

final class CardMenuViewHolder {
	public AUTextView titleView;
	public AUTextView contentView;
	final AUCardMenu cardMenu;
	
	private CardMenuViewHolder(AUCardMenu cardMenu) {
		this.cardMenu = cardMenu;
	}

	CardMenuViewHolder(AUCardMenu cardMenu, byte unused) {
		this(cardMenu);
	}
}
