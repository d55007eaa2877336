/*
 * Confirms forwarding to one recent chat session. The constructor hides the "from" and extra-text
 * views and fills the title, name, optional member count and icon from the session.
 * setOnClickListener then hands the caller's listener straight to the send button's wrapper. It
 * fetches the image service itself because it extends Dialog, not ShareDialog.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

public class ShareDialogForward extends Dialog {

	private APTextView title;

	private APTextView name;

	private APTextView count;

	private APTextView positiveButton;

	private APTextView negativeButton;

	private final MultimediaImageService imageService;

	private APImageView icon;

	private RecentSession session;

	public ShareDialogForward(Context context, RecentSession session) {
		super(context);
		this.session = session;
		imageService = (MultimediaImageService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(MultimediaImageService.class.getName());
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		View layout = LayoutInflater.from(context).inflate(
				R.layout.share_dialog_forward, null);
		this.setContentView(layout);
		// The layout is shared with other share dialogs. Source line and comment box do not apply
		// to a forward.
		layout.findViewById(R.id.from).setVisibility(View.GONE);
		layout.findViewById(R.id.extra).setVisibility(View.GONE);
		title = (APTextView) layout.findViewById(R.id.title);
		name = (APTextView) layout.findViewById(R.id.name);
		count = (APTextView) layout.findViewById(R.id.count);
		positiveButton = (APTextView) layout.findViewById(R.id.positive);
		negativeButton = (APTextView) layout.findViewById(R.id.negative);
		icon = (APImageView) layout.findViewById(R.id.icon);
		String titleContent = context.getString(com.alipay.mobile.socialcommonsdk.R.string.share_dialog_title);
		// A non-zero groupCount switches to the group title and fills the count view. For example,
		// a groupCount of 5 formats group_count_format with 5. With 0, the count view keeps its
		// layout text.
		if (this.session.groupCount != 0) {//群聊信息
			titleContent = context.getString(R.string.group_share_dialog_title);
			count.setText(String.format(
					context.getString(R.string.group_count_format),
					new Object[] { this.session.groupCount }));
		}
		// The session's icon loads into the image view. Until it arrives, itemType 1 shows the
		// contact placeholder and every other itemType shows the group placeholder.
		imageService.loadImage(this.session.icon, this.icon, context
				.getResources().getDrawable(
						this.session.itemType == 1 ? com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon
								: R.drawable.ic_default_group),
				MultiCleanTag.ID_ICON);
		name.setText(this.session.displayName);
		title.setText(titleContent);
		positiveButton.setText(context.getString(R.string.send));
		negativeButton.setText(context.getString(R.string.cancel));
	}

	/**
	 * Unlike ShareDialog, the listener is passed to the positive wrapper directly rather than kept
	 * in a field. The negative wrapper gets only the dialog.
	 */
	public void setOnClickListener(ShareDialog.OnShareButtonClickListener listener) {
		positiveButton.setOnClickListener(new ShareForwardPositiveListener(this, listener));
		negativeButton.setOnClickListener(new ShareForwardNegativeListener(this));
	}
}
