/*
 * Shows a share confirmation dialog for a web link: title, description, thumbnail, optional extra
 * words, an optional source line and an add-friend check-box row. The three-argument constructor
 * passes flag to the base class, and initContent uses that flag to show or hide the add-friend
 * row. setCheckBox configures that row using views initContent assigns, so it must run after
 * initContent; setCombinedShareListener stores a listener and replaces the handlers of both
 * buttons.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.R;

public class ShareDialogWeb extends ShareDialog {
	
	private APTextView   descText;
	private APTextView   fromText;
	private APImageView  thumbImage;
	ShareDialog.OnCombinedShareClickListener combinedShareListener;
	/**
	 * Package-visible views looked up in initContent; setCheckBox reads and changes them.
	 */
	APCheckBox checkBox;
	APLinearLayout addFriendContainer;
	private APTextView checkBoxText;
	
	public ShareDialogWeb(Context context, ShareModel shareModel) {
		super(context, shareModel);
		
	}

	public ShareDialogWeb(Context context, ShareModel shareModel, boolean flag) {
        super(context, shareModel, flag);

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
        // requestFeature has to precede setContentView, or Android rejects it.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.share_dialog_webpage, null);
        setContentView(contentView);
        bindButtons(contentView);
        
        thumbImage = (APImageView) contentView.findViewById(R.id.thumb);
        descText = (APTextView) contentView.findViewById(R.id.desc);
        extraEdit = (APEditText) contentView.findViewById(R.id.extra);
		this.titleView = (APTextView) contentView.findViewById(R.id.title);
        fromText = (APTextView) contentView.findViewById(R.id.from);
        checkBox = (APCheckBox) contentView.findViewById(R.id.add_friend_check_box);
        checkBoxText= (APTextView) contentView.findViewById(R.id.tv_checkbox);
		addFriendContainer = (APLinearLayout) contentView.findViewById(R.id.add_friend_container);
				
        descText.setText(model.getDescription());
        titleView.setText(model.getTitle());

        if (!model.isShowExtraWord()) {
        	extraEdit.setVisibility(View.GONE);
		}
		// flag is the base-class field that the three-argument constructor passes in.
		if(flag){
			addFriendContainer.setVisibility(View.VISIBLE);
		}else{
			addFriendContainer.setVisibility(View.GONE);
		}
			
        //优先使用传入的图片字节流
    	if(model.getImageByte() != null && model.getImageByte().length > 0){
    		Bitmap bm = BitmapFactory.decodeByteArray(model.getImageByte(), 0, model.getImageByte().length);
    		thumbImage.setImageBitmap(bm);
    	}else {
    		// The URL path shows the link placeholder drawable and loads into an 80 dp square
    		// converted to pixels.
    		imageService.loadImage(model.getThumb(), thumbImage, getContext().getResources().getDrawable(com.alipay.mobile.personalbase.R.drawable.link_thum_default) ,
    				DensityUtil.dip2px(context, 80), DensityUtil.dip2px(context, 80), MultiCleanTag.ID_OTHERS);
		}

		if (TextUtils.isEmpty(model.getAppId())) {
			fromText.setVisibility(View.GONE);
		}else {
			fromText.setVisibility(View.VISIBLE);
			fromText.setText(String.format(context.getString(R.string.share_from_format), model.getAppName()));
		}
	}

	/**
	 * 带check按钮的初始化数据
	 */
    @Override
    public ShareDialog setCheckBox(boolean flag, boolean defaultSelected, String checkBoxText) {
        // Row visibility follows this.flag, the value given at construction.
        if(this.flag){
			addFriendContainer.setVisibility(View.VISIBLE);
			// Tapping anywhere in the row flips the check box.
			addFriendContainer.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (checkBox.isChecked()) {
						checkBox.setChecked(false);
					} else {
						checkBox.setChecked(true);
					}
				}
			});
		} else {
			addFriendContainer.setVisibility(View.GONE);
		}
		// Applied in both branches, after the row's listener has been set up.
		checkBox.setChecked(defaultSelected);
		// A null or empty text keeps the label that comes from the layout.
		if (!TextUtils.isEmpty(checkBoxText)) {
			this.checkBoxText.setText(checkBoxText);
		}
        return this;
    }
	
    /**
     * Stores the listener and returns this, so calls can be chained.
     */
    public ShareDialog setCombinedShareListener(ShareDialog.OnCombinedShareClickListener listener){
        combinedShareListener = listener;

        // Replaces the click listeners previously set on both buttons. Each button reports the
        // extra text, its button id and the add-friend flag, then dismisses the dialog.
        positiveButton.setOnClickListener(new ShareWebPositiveListener(this));

        negativeButton.setOnClickListener(new ShareWebNegativeListener(this));

        return this;
    }
}
