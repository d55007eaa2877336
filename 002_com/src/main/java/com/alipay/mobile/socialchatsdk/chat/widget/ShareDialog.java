/*
 * Base for share-confirmation dialogs. The model constructors store the context, the model and the
 * image service, then call the subclass's initContent. initContent inflates a layout and must call
 * bindButtons before setOnClickListener is used. dismiss hides the soft keyboard when a subclass
 * has set extraEdit.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

public abstract class ShareDialog extends Dialog {

	protected Context context;
	
	protected ShareModel model;
	
	protected View positiveButton;
	
	protected View negativeButton;
	
	protected APTextView titleView;
	
	protected APEditText extraEdit;

	/**
	 * Third constructor argument, stored as given. The two-argument model constructor passes
	 * false.
	 */
	protected boolean flag;
	
	protected ShareDialog.OnShareButtonClickListener listener;
	
	protected MultimediaImageService imageService;

	/**
	 * This and the theme constructor skip initContent, so context, model and the buttons stay null
	 * until a subclass sets them.
	 */
	public ShareDialog(Context context) {
		super(context);
	}

	public ShareDialog(Context context, int theme) {
		super(context, theme);
	}

	public ShareDialog(Context context, ShareModel model) {
		this(context, model, false);
	}

	public ShareDialog(Context context, ShareModel model, boolean flag) {
		super(context);
		this.context = context;
		this.model = model;
		// Fetched before initContent runs, so subclasses can load images while building their
		// layout.
		imageService = (MultimediaImageService) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.findServiceByInterface(MultimediaImageService.class.getName());
		this.flag = flag;
		// Runs before any subclass constructor body or field initializer. A subclass field with an
		// initializer would be reset after initContent assigned it.
		this.initContent(context);
	}
	
	protected abstract void initContent(Context context);
	
	protected abstract String getContent();
	
	/**
	 * Both ids must exist in the inflated layout. Otherwise the button fields are null and
	 * setOnClickListener fails.
	 */
	protected final void bindButtons(View view) {
		positiveButton = view.findViewById(R.id.positive);
		negativeButton = view.findViewById(R.id.negative);
		this.setCancelable(false);
	}
	
	@Override
	public void dismiss() {
		if (extraEdit != null)
			KeyBoardUtil.hideKeyBoard(this.getContext(), this.extraEdit);
		super.dismiss();
	}
	
	public ShareDialog setCheckBox(boolean visible, boolean isCheck, final String summary) {
		return this;
	}
	
	/**
	 * The listener is stored in the field before the button wrappers are built around this dialog.
	 * Call this only after initContent has bound the buttons.
	 */
	public ShareDialog setOnClickListener(ShareDialog.OnShareButtonClickListener listener) {
		this.listener = listener;
		positiveButton.setOnClickListener(new ShareDialogPositiveListener(this));
		negativeButton.setOnClickListener(new ShareDialogNegativeListener(this));
		return this;
	}

    public interface OnCombinedShareClickListener {

    	void onClick(ShareModel model, String content, int shareType, boolean flag);

    }

    public interface OnShareButtonClickListener {

    	void onClick(ShareModel model, String content, int shareType);

    }
}
