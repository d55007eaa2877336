/*
 * Builds an image-share dialog. initContent inflates the image layout and binds the shared
 * buttons. It hides the extra-text field when the model disallows extra words, loads the model's
 * big image, and shows a source line only for models with an app id. getContent returns the
 * extra-text field's current text.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.R;

public class ShareDialogImage extends ShareDialog {
	
	private APImageView image;
	
	private APTextView fromView;

	public ShareDialogImage(Context context, ShareModel model) {
		super(context, model);
	}

	@Override
	protected final String getContent() {
		// Still reads the field when it is hidden, returning whatever text it holds.
		return extraEdit.getText().toString();
	}
	
	@Override
	protected final void initContent(Context context) {
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		View layout = LayoutInflater.from(context).inflate(R.layout.share_dialog_image, null);
		this.setContentView(layout);
		bindButtons(layout);
		image = (APImageView)layout.findViewById(R.id.image);
		extraEdit = (APEditText)layout.findViewById(R.id.extra);
		fromView = (APTextView)layout.findViewById(R.id.from);

		if (!model.isShowExtraWord()) {
			extraEdit.setVisibility(View.GONE);
		}

		// Requests a 240dp square of the big image, with a light grey placeholder until it loads.
		imageService.loadImage(
				model.getBigImage(), 
				image, 
				new ColorDrawable(0xFFEEEEEE), 
				DensityUtil.dip2px(context, 240), 
				DensityUtil.dip2px(context, 240), 
				MultiCleanTag.ID_OTHERS);

		// The visibility test uses the app id, while the displayed text is the app name formatted
		// into share_from_format.
		if (!TextUtils.isEmpty(model.getAppId())) {
			fromView.setVisibility(View.VISIBLE);
			fromView.setText(String.format(context.getString(R.string.share_from_format), model.getAppName()));
		} else {
			fromView.setVisibility(View.GONE);
		}
	}
}
