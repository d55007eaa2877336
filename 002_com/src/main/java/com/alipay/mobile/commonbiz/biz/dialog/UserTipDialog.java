/*
 * Shows a non-cancelable tip dialog with OK and No buttons, a checkbox and a link text, where
 * tapping the link opens a centered popup sized from the dialog window's initial layout width and
 * height. The caller registers one click listener before the dialog is created, and onCreate
 * attaches it to both buttons, so the listener must tell them apart by the clicked view. While the
 * popup is open the link is unclickable, and the popup's dismiss listener restores it, so repeated
 * taps do not stack popups.
 */
package com.alipay.mobile.commonbiz.biz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.android.tablauncher.R;

public class UserTipDialog extends Dialog{
	private Button btn_ok;
	private Button btn_no;
	private CheckBox checkBox;
	/**
	 * Set only by the one-argument constructor; initPopupWindow builds and inflates the popup with
	 * it.
	 */
	private Context mContext;
	TextView userLink;
	PopupWindow popupWindow;
	private View.OnClickListener clickListener;
	/**
	 * Copied from the window attributes in onCreate and reused as the popup size.
	 */
	private int width;
	private int height;

	public UserTipDialog(Context context) {
		this(context,com.alipay.mobile.ui.R.style.dialog_with_no_title_style_trans_bg);
		this.mContext = context;
	}
	public UserTipDialog(Context context, boolean cancelable,OnCancelListener cancelListener){
		super(context, cancelable, cancelListener);
	}
	
    public UserTipDialog(Context context, int theme) {
        super(context, theme);
    }
	public static int dip2px(Context context, int dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest: at density 1.5, 3 dip gives 4.5 + 0.5 =
		// 5.0, so 5 px; 10 dip at density 2.0 gives 20.5, truncated to 20.
		return (int) (dipValue * scale + 0.5f);
	}
	
	final void initPopupWindow() {
        popupWindow = new PopupWindow(mContext);
        
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.user_tip_popupwindow, null);
        popupWindow.setContentView(contentView);
        
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        
        // Zero alpha makes the popup's default background fully transparent, so only the inflated
        // layout shows.
        popupWindow.getBackground().setAlpha(0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(userLink, Gravity.CENTER, 0, 0);
        
		Button btn = (Button)contentView.findViewById(R.id.user_pop_btn);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(popupWindow != null)
					popupWindow.dismiss();
	
			}
		});
        
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				userLink.setClickable(true);
			}
		});
    }
	
	/**
	 * Reads the checkbox looked up in onCreate, so it only works after the dialog has been
	 * created.
	 */
	public boolean getCheckBoxState(){
		return checkBox.isChecked();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_tip_alertdialog);
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		//求出dialog 初始的宽和高
		LayoutParams lp = getWindow().getAttributes();
		width = lp.width;
		height = lp.height;
		
		btn_ok = (Button)findViewById(R.id.btn_user_tip_ok);
		btn_no = (Button)findViewById(R.id.btn_user_tip_no);
		checkBox = (CheckBox)findViewById(R.id.user_tip_checkbox);
		// clickListener is read here, so a listener set after the dialog is created never reaches
		// the buttons.
		btn_ok.setOnClickListener(clickListener);
		btn_no.setOnClickListener(clickListener);
		
		userLink = (TextView)findViewById(R.id.user_txt);
		userLink.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				initPopupWindow();
				userLink.setClickable(false);

			}
		});
	}

	public void setOnClickListener(View.OnClickListener onClickListener){
		this.clickListener = onClickListener;
	}
}
