/*
 * Shows a share confirmation dialog for a web page with a title, a subtitle line, a description
 * line, a thumbnail, optional extra words and an optional source line. initContent inflates the
 * layout and fills each view from the ShareModel; getContent returns the extra-words text.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.content.Context;
import android.graphics.Color;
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

/**
 * 带标题和子标题的web模板
 *
 */
public class ShareDialogWebSubTitle extends ShareDialog {
	
	private APTextView   titleText;
	private APTextView   descText;
	private APTextView   fromText;
	private APTextView   subDescText;
	private APImageView  thumbImage;

	public ShareDialogWebSubTitle(Context context, ShareModel shareModel) {
		super(context, shareModel);
	}

	/**
	 * 返回Content，由子类各自实现
	 */
	@Override
	protected final String getContent(){
		// Returns the extra-words text even when the field is hidden.
		return extraEdit.getText().toString();
	}
	
	/**
	 * 初始化分享内容，由子类各自实现
	 */
	@Override
	protected final void initContent(Context context) {
		final Window window = getWindow();
        // Must run before setContentView, because Android rejects feature requests after content
        // is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.share_dialog_webpage_subtitle, null);
        setContentView(contentView);
        bindButtons(contentView);
        
        thumbImage = (APImageView) contentView.findViewById(R.id.thumb);
        titleText = (APTextView) contentView.findViewById(R.id.title);
        descText = (APTextView) contentView.findViewById(R.id.desc);
        subDescText = (APTextView) contentView.findViewById(R.id.sub_desc);
        extraEdit = (APEditText) contentView.findViewById(R.id.extra);
        fromText = (APTextView) contentView.findViewById(R.id.from);
			
        titleText.setText(model.getTitle());
        // The desc view carries the model's subtitle and the sub_desc view its description, so
        // view ids and model fields are offset by one.
        descText.setText(model.getSubTitle());
        subDescText.setText(model.getDescription());
		
        if (!model.isShowExtraWord()) {
        	extraEdit.setVisibility(View.GONE);
		}

        
		// The source line shows only when an app id is present, with the app name formatted into
		// share_from_format.
		if (TextUtils.isEmpty(model.getAppId())) {
			fromText.setVisibility(View.GONE);
		} else {
			fromText.setVisibility(View.VISIBLE);
			fromText.setText(String.format(context.getString(R.string.share_from_format), model.getAppName()));
		}
		// Loaded last, with the shop placeholder and an 80 dp square target converted to pixels.
		imageService.loadImage(model.getThumb(), thumbImage, context.getResources().getDrawable(R.drawable.ic_default_shop), DensityUtil.dip2px(context, 80), DensityUtil.dip2px(context,
				80), MultiCleanTag.ID_OTHERS);
	}
}
