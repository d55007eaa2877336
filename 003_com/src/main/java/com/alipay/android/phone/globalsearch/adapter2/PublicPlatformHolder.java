/*
 * Caches the icon, name and description views of one public account row, which
 * PublicPlatformAdapter assigns after construction, and keeps a reference back to that adapter.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class PublicPlatformHolder extends BaseHolder {
	final PublicPlatformAdapter owner;
    APImageView icon;
    APTextView name;
    APTextView desc;

	public PublicPlatformHolder(PublicPlatformAdapter owner, View itemLayout) {
		super(itemLayout);
		this.owner = owner;
	}

}
