/*
 * Shows a notice dialog in NoTitleDialogTheme whose layout holds a message text, an icon, a close
 * view and three possible buttons: negative, positive and center. The constructor inflates the
 * layout and binds every view, so any show overload or setOnCloseListener may be called right
 * after construction. Each show overload first opens the dialog, then fills the text and decides
 * which buttons are visible. It wraps the caller's listener in a helper listener that is also
 * given this dialog.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class ArNoticeDialog extends Dialog {
	private static final String TAG = "ArNoticeDialog";
	private APTextView contentView;
	
	private FrameLayout negativeContainer;
	private APButton negativeButton;
	
	private FrameLayout positiveContainer;
	private APButton positiveButton;
	
	private APImageView iconImg;
	private View closeView;
	private APButton centerBtn; // 中间按钮
	
	
	public ArNoticeDialog(Context context) {
		super(context, R.style.NoTitleDialogTheme);
		
		// This must run before any show call, since every show overload dereferences the views
		// bound here.
		init();
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	private void init(){
		setContentView(R.layout.ar_notice_dialog);
		
		closeView = findViewById(R.id.btn_close);
		// Default close handler; setOnCloseListener replaces it.
		closeView.setOnClickListener(new CloseClickListener(this));
		
		contentView = (APTextView) findViewById(R.id.content);
		
		negativeContainer = (FrameLayout) findViewById(R.id.negative_btn_container);
		negativeButton = (APButton) findViewById(R.id.negative_btn);
		
		positiveContainer = (FrameLayout) findViewById(R.id.positive_btn_container);
		positiveButton = (APButton) findViewById(R.id.positive_btn);
		
		iconImg = (APImageView) findViewById(R.id.icon_img);
		// The icon starts hidden. The first show overload sets its drawable without making it
		// visible, so it appears only after showErrorIconView or the boolean show overload.
		iconImg.setVisibility(View.GONE);
        
		centerBtn = (APButton) findViewById(R.id.center_btn);
		centerBtn.setVisibility(View.GONE);
	}
	
	public void setOnCloseListener(View.OnClickListener listener){
		// Replaces the close listener set in init with a wrapper that holds both this dialog and
		// the caller's listener.
		closeView.setOnClickListener(new DialogDismissClickListener(this, listener));
	}
	
	public void show(String content, Drawable icon, String negativeText, View.OnClickListener negativeListener, 
			String positiveText, View.OnClickListener positiveListener) {
		// A failure to open the dialog is only logged; the views below are still filled.
		try {
			show();
		} catch (Exception e) {
			LogCatLog.d(TAG, "show dialog exception:" +e.toString());
		}
		contentView.setText(content);
		iconImg.setImageDrawable(icon);
		// A null or empty label hides the whole container; otherwise the button gets the text and
		// a wrapped listener.
		if (!TextUtils.isEmpty(negativeText)){
			negativeContainer.setVisibility(View.VISIBLE);
			negativeButton.setText(negativeText);
			negativeButton.setOnClickListener(new ArNoticeButtonClickListener(this, negativeListener));
		}else{
			negativeContainer.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(positiveText)){
			positiveContainer.setVisibility(View.VISIBLE);
			positiveButton.setText(positiveText);
			positiveButton.setOnClickListener(new ArNoticeDismissClickListener(this, positiveListener));
		}else{
			positiveContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Uses the same button logic as the overload above, but leaves the icon as it is and uses
	 * different wrapper classes for both buttons.
	 */
	public void show(String content, String negativeText, View.OnClickListener negativeListener,
			String positiveText, View.OnClickListener positiveListener) {
		try {
			show();
		} catch (Exception e) {
			LogCatLog.d(TAG, "show dialog exception:" +e.toString());
		}
		contentView.setText(content);
		if (!TextUtils.isEmpty(negativeText)){
			negativeContainer.setVisibility(View.VISIBLE);
			negativeButton.setText(negativeText);
			negativeButton.setOnClickListener(new ArNoticeActionClickListener(this, negativeListener));
		}else{
			negativeContainer.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(positiveText)){
			positiveContainer.setVisibility(View.VISIBLE);
			positiveButton.setText(positiveText);
			positiveButton.setOnClickListener(new ArNoticeOptionClickListener(this, positiveListener));
		}else{
			positiveContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * @param content
	 * @param icon
	 * @param close
	 * @param btnDesc
	 * @param listener
	 */
	public void show(String content, boolean icon, boolean close, 
			String btnDesc, View.OnClickListener listener) {
		try {
			show();
		} catch (Exception e) {
			LogCatLog.d(TAG, "show dialog exception:" +e.toString());
		}
		contentView.setText(content);
		iconImg.setVisibility(icon ? View.VISIBLE : View.GONE);
		// INVISIBLE rather than GONE keeps the close view's space in the layout when close is
		// false.
		closeView.setVisibility(close ? View.VISIBLE : View.INVISIBLE);
		// Both side buttons are hidden so only the center button remains; the other overloads
		// never hide the center button again.
		negativeContainer.setVisibility(View.GONE);
		positiveContainer.setVisibility(View.GONE);
		centerBtn.setVisibility(View.VISIBLE);
		centerBtn.setText(btnDesc);
		centerBtn.setOnClickListener(new ArNoticeConfirmClickListener(this, listener));
	}

	public void showErrorIconView() {
		iconImg.setVisibility(View.VISIBLE);
	}
}
