/*
 * Redraws the fragment's bar code as a CODE_128 image in its barcode image view on each refresh,
 * but only if the code string is present and the fragment is still active.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.graphics.Color;

import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepay.payer.barcode.RefreshListener;
import com.alipay.mobile.onsitepay9.utils.OspHelper;

final class BarcodeGenCallback implements RefreshListener {
	final BarcodePayFragment fragment;

	BarcodeGenCallback(BarcodePayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		// A null or empty barCode skips drawing, and so does an inactive fragment. This keeps a
		// late refresh from drawing into a finishing or detached screen.
		if (StringUtils.isNotEmpty(fragment.barCode) && fragment.isActive()) {
			// The text flag asks the helper to draw bars only, with no digits. The last argument
			// is a device check from OspHelper.
			ZXingHelper.genCodeToImageView(fragment.barCode, BarcodeFormat.CODE_128, 0, fragment.barcodeImage, false,
					null, Color.BLACK, "DONT_DRAW_TEXT", OspHelper.isMeizuPro6Plus());
		}
	}
}
