/*
 * A styled dialog whose layout is inflated and filled in init, which onCreate calls. Text,
 * listeners and flags must therefore be set through a constructor or the Builder before the first
 * show. A button is hidden when its text is null or empty, and the button row is hidden when both
 * are. The second message and the title are hidden when empty, and the icon row when showIcons is
 * false. Clicks go to PositiveClickListener, CancelClickListener and, if a button is missing,
 * ContainerClickListener, each given this dialog.
 */
package com.alipay.mobile.security.faceauth.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.StringUtil;

/**
 * 确认框，可展示在人脸SDK的任意界面，用于确认用户操作或者提示相关结果的展示框
 *
 */
public class ConfirmDialog extends Dialog {

	private Context context;
	private String message;
	private String message2;
	private String okText;
	private String cancelText;
	private String title;
	private boolean showIcons;
	View okButton;
	View cancelButton;
	private View iconsView;
	private View buttonContainer;
	ConfirmDialog self;
	/**
	 * A caller-owned value that the class only stores and returns.
	 */
	private Object tag;

	/**
	 * Only the two longer constructors set these; the four-argument constructor leaves them null.
	 */
	DialogInterface.OnClickListener okListener;
	DialogInterface.OnClickListener cancelListener;

	public interface ClickListenerInterface {

		public void doConfirm();

		public void doCancel();
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * Leaves message2, title and the listeners null and showIcons false. init therefore hides the
	 * second message, the title and the icon row.
	 */
	public ConfirmDialog(Context context, String message, String okText, String cancelText ) {
		super(context, R.style.ConfirmDialog);
		this.context = context;
		this.message = message;
		this.okText = okText;
		this.cancelText = cancelText;
		this.self = this;
	}
	
	public ConfirmDialog(Context context, String message, String message2, String okText,DialogInterface.OnClickListener okListener, String cancelText, DialogInterface.OnClickListener cancelListener,boolean showIcons){
		super(context, R.style.ConfirmDialog);
		this.context = context;
		this.message = message;
		this.message2 = message2;
		this.okText = okText;
		this.cancelText = cancelText;
		this.okListener = okListener;
		this.cancelListener = cancelListener;
		this.self = this;
		this.showIcons = showIcons;
	}
	
	/**
	 * Same as the previous constructor plus a title; Builder.show uses this one.
	 */
	public ConfirmDialog(Context context, String message, String message2, String okText,DialogInterface.OnClickListener okListener, String cancelText, DialogInterface.OnClickListener cancelListener,boolean showIcons,String title){
		super(context, R.style.ConfirmDialog);
		this.context = context;
		this.message = message;
		this.message2 = message2;
		this.okText = okText;
		this.cancelText = cancelText;
		this.okListener = okListener;
		this.cancelListener = cancelListener;
		this.self = this;
		this.showIcons = showIcons;
		this.title = title;
	}

    public void init() {
        // With a null parent, the inflated root's layout params are not applied. setContentView
        // must come before the dialog-level findViewById calls below, because those search the
        // attached content.
        View contentView = LayoutInflater.from(context).inflate(R.layout.facedetect_alert_dialog, null);
        setContentView(contentView);

        TextView okTextView = (TextView) contentView.findViewById(R.id.dialog_ok_text);
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.dialog_cancel_text);
        TextView msgView = (TextView) contentView.findViewById(R.id.dialog_msg);
        TextView msgView2 = (TextView) contentView.findViewById(R.id.dialog_msg_2);
        TextView titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        View split = contentView.findViewById(R.id.dialog_split);
        // These lookups go through the dialog rather than contentView, but after setContentView
        // both reach the same view tree.
        okButton = findViewById(R.id.dialog_ok); 
        cancelButton = findViewById(R.id.dialog_cancel);
        iconsView = findViewById(R.id.dialog_msg_icons);
        buttonContainer = findViewById(R.id.dialog_button_container);

        // For example, okText "" and cancelText "Retry" hide the OK button, its text and the split
        // line. Cancel stays, the container stays visible, and the container click listener is
        // attached.
        boolean okClickble = true;
        boolean cancelClickble = true;
        if (okText == null || "".equals(okText)) {
            okTextView.setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
            // The split line is hidden when either button is missing.
            split.setVisibility(View.GONE);
            okClickble = false;
        } else {
            okTextView.setVisibility(View.VISIBLE);
            okTextView.setText(okText);
        }

        if (cancelText == null || "".equals(cancelText)) {
            cancelButton.setVisibility(View.GONE);
            cancelTextView.setVisibility(View.GONE);
            split.setVisibility(View.GONE);
            cancelClickble = false;
        } else {
            cancelTextView.setVisibility(View.VISIBLE);
            cancelTextView.setText(cancelText);
        }
        
        // The whole button row disappears only when neither button has text.
        if(!okClickble && !cancelClickble){
        	buttonContainer.setVisibility(View.GONE);
        }

        // A null message shows as empty text, because TextView treats null as an empty string.
        msgView.setText(message);
        if (StringUtil.isNullorEmpty(message2)) {
            msgView2.setVisibility(View.GONE);
        } else {
            msgView2.setVisibility(View.VISIBLE);
            msgView2.setText(message2);
        }
        
        if (StringUtil.isNullorEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
        	titleView.setVisibility(View.VISIBLE);
        	titleView.setText(title);
        }

        /*显示了按钮，
        显示确定按钮
        显示取消按钮*/
        okButton.setOnClickListener(new PositiveClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));

        // The container gets its own listener only when at least one button is missing.
        if (okClickble == false || cancelClickble == false) {
            buttonContainer.setOnClickListener(new ContainerClickListener(this));
        }
        
        Window dialogWindow = getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		// This runs in onCreate, before layout, so the height is normally 0; it is only logged.
		int textViewHeight = msgView.getHeight();
        BioLog.i("message:" + textViewHeight);
		iconsView.setVisibility(View.VISIBLE);
		if (!showIcons) {
			iconsView.setVisibility(View.GONE);
		}
		dialogWindow.setAttributes(params);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// onCreate runs when the dialog is first shown, so init builds the views once per dialog.
		super.onCreate(savedInstanceState);
		init();
	}
	
	/**
	 * 构造器
	 *
	 */
	public static class Builder{
		/**
		 * Unset fields are passed as null: init hides the buttons, the second message and the
		 * title for null, and shows a null message as empty. showIcons defaults to false.
		 */
		Context context;
		String message;
		String message2;
		String title;
		String positiveText;
		String negativeText;
		boolean showIcons = false;
		DialogInterface.OnClickListener positiveListener;
		DialogInterface.OnClickListener negativeListener;
		
		public Builder(Context context) {
			this.context = context;
		}
		
		public Builder setMessage(String message){
			this.message = message;
			return this;
		}
		
		public Builder setMessage2(String message2){
			this.message2 = message2;
			return this;
		}
		
		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener){
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}
		
		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener){
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}
		
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}
		
		/**
		 * 构造一个ConfirmDialog对象，并调用其show方法显示，然后返回该对象
		 */
		public ConfirmDialog show(){
			// Each call builds and shows a new dialog, so calling show twice shows two dialogs.
			ConfirmDialog dialog = new ConfirmDialog(context, message, message2, positiveText, positiveListener, negativeText, negativeListener,showIcons,title);
			dialog.show();
			return dialog;
		}
		
		public Builder showIcons(boolean showIcons) {
			this.showIcons = showIcons;
			return this;
		}
	}

}
