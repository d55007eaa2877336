/*
 * A dialog with an optional title, a message and up to two buttons, whose layout, views and
 * dimensions are all found by resource name at run time. The constructor only stores the texts.
 * onCreate inflates the layout, fills or hides the text views and wires the buttons. show attaches
 * that view after super.show and then sizes the window to the display width minus a margin
 * dimension. The cancel button cancels the dialog, while the ensure button dismisses it and then
 * calls the public listener.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.standalone.util.ResourceUtils2;

public final class NoticeDialog extends Dialog {

	public DialogCallback listener;

	private boolean cancelable = false;

	private Context context;

	private String ensureText;

	private String cancelText;

	private LayoutInflater inflater;

	private Button ensureButton;

	private Button cancelButton;

	private CharSequence title;

	private CharSequence message;

	private LinearLayout buttonLayout;

	private View contentView;

	private TextView titleView;

	private TextView messageView;

	private RelativeLayout dialogBackground;

	public NoticeDialog(Context context, String message, String ensureText, String cancelText) {
		// The theme is found by name; if the style is missing, getIdentifier returns 0 and Dialog
		// falls back to its default theme.
		super(context, context.getResources().getIdentifier("dialog_with_no_title_style_trans_bg", "style", context.getPackageName()));
		this.context = context;
		this.title = null;
		this.message = message;
		this.ensureText = ensureText;
		this.cancelText = cancelText;
		this.inflater = LayoutInflater.from(context);
		// onCreate applies this flag to outside touches only; the back key follows Dialog's own
		// cancelable setting.
		this.cancelable = false;
	}

	/**
	 * Null or empty text removes the view with GONE so it takes no space.
	 */
	private static void setTextOrHide(TextView tv, CharSequence text) {
		if (TextUtils.isEmpty(text)) {
			tv.setVisibility(View.GONE);
		} else {
			tv.setVisibility(View.VISIBLE);
			tv.setText(text);
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.contentView = this.inflater.inflate(
				ResourceUtils2.getLayoutId(getContext(), "notice_dialog_pop"),
				null);
		this.ensureButton = (Button) ResourceUtils2.findViewByName(contentView,
				getContext(), "ensure");
		this.cancelButton = (Button) ResourceUtils2.findViewByName(contentView,
				getContext(), "cancel");
		this.titleView = (TextView) ResourceUtils2.findViewByName(contentView,
				getContext(), "titleTip");
		this.messageView = (TextView) ResourceUtils2.findViewByName(
				contentView, getContext(), "message");
		this.buttonLayout = (LinearLayout) ResourceUtils2.findViewByName(
				contentView, getContext(), "button_ll");
		this.dialogBackground = (RelativeLayout) ResourceUtils2.findViewByName(
				contentView, getContext(), "dialog_bg");
		setTextOrHide(this.titleView, this.title);
		setTextOrHide(this.messageView, this.message);
		this.setCanceledOnTouchOutside(this.cancelable);
		// Without text for either button the whole button row is removed. Otherwise a button
		// without text is made INVISIBLE rather than GONE, so it keeps its space and the other
		// button stays in place.
		if (TextUtils.isEmpty(this.cancelText)
				&& TextUtils.isEmpty(this.ensureText)) {
			this.buttonLayout.setVisibility(View.GONE);
		} else {
			this.buttonLayout.setVisibility(View.VISIBLE);
			this.cancelButton.setText(this.cancelText);
			if (TextUtils.isEmpty(this.cancelText)) {
				this.cancelButton.setVisibility(View.INVISIBLE);
			}
			this.cancelButton.setOnClickListener(new CancelClickListener(this));
			this.ensureButton.setText(this.ensureText);
			if (TextUtils.isEmpty(this.ensureText)) {
				this.ensureButton.setVisibility(View.INVISIBLE);
			}
			this.ensureButton.setOnClickListener(new EnsureClickListener(this));
		}
	}

	@Override
	public final void show() {
		super.show();
		// contentView is only inflated in onCreate, which Dialog runs during the first super.show,
		// so it must be set after that call.
		this.setContentView(this.contentView);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		WindowManager wm = (WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE);
		// Example: a 1080 px wide display and a 96 px margin give a dialog 984 px wide.
		lp.width = wm.getDefaultDisplay().getWidth()
				- this.context.getResources().getDimensionPixelSize(
						ResourceUtils2.getDimenId(getContext(),
								"notice_dialog_width_margin_window"));
		this.getWindow().setAttributes(lp);
	}

}
