/*
 * Caches one suggestion row's two text views so recycled rows skip view lookups.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search.adapter;

import android.widget.TextView;

class O2oIntlSearchTipsAdapter$ViewHolder {
	
	public TextView leftTextView;
	public TextView rightTextView;
}
