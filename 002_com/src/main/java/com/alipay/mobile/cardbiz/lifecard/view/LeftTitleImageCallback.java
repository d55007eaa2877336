/*
 * Bridges rich-text network image loads back to a TemplateBottomView: when an image finishes
 * loading, the view's second left title is redrawn.
 */
package com.alipay.mobile.cardbiz.lifecard.view;

import com.alipay.mobile.socialcardwidget.richtext.RichTextManager.OnNetImageLoadCallBack;

final class LeftTitleImageCallback implements OnNetImageLoadCallBack {
	final TemplateBottomView bottomView;

	LeftTitleImageCallback(TemplateBottomView topView) {
		bottomView = topView;
	}

	public final void loaded(String url) {
		// The null check keeps a load that finishes before the view is inflated from failing;
		// postInvalidate may be called from a non-UI thread.
		if (bottomView.leftTitle2View != null) {
			bottomView.leftTitle2View.postInvalidate();
		}
	}
}
