/*
 * Shows a share confirmation dialog for plain text: the model's text, an optional extra-words
 * field and an optional source line naming the app. initContent inflates the layout and fills it
 * from the ShareModel; getContent returns whatever the extra-words field holds.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.R;

public class ShareDialogText extends ShareDialog {

	private APTextView   textView;
	private APTextView   fromText;

	public ShareDialogText(Context context, ShareModel shareModel) {
		super(context, shareModel);
	}

	/**
	 * 返回Content，由子类各自实现
	 */
	@Override
	protected final String getContent(){
		return extraEdit.getText().toString();
	}
	
	/**
	 * 初始化分享内容，由子类各自实现
	 */
	@Override
	protected final void initContent(Context context) {
		final Window window = getWindow();
        // Must come before setContentView, since Android refuses feature requests once content is
        // set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.share_dialog_text, null);
        setContentView(contentView);
        bindButtons(contentView);
        
        textView = (APTextView) contentView.findViewById(R.id.text);
        extraEdit = (APEditText) contentView.findViewById(R.id.extra);
        
        // The field is only hidden, so getContent can still read it.
        if (!model.isShowExtraWord()) {
        	extraEdit.setVisibility(View.GONE);
		}
        fromText = (APTextView) contentView.findViewById(R.id.from);
        textView.setText(model.getText());

		// Without an app id the source line is hidden; otherwise the app name is formatted into
		// share_from_format.
		if (TextUtils.isEmpty(model.getAppId())) {
			fromText.setVisibility(View.GONE);
		} else {
			fromText.setVisibility(View.VISIBLE);
			fromText.setText(String.format(context.getString(R.string.share_from_format), model.getAppName()));
		}
	}
	
	
}
