/*
 * Password dialog built on BasePwdInputDialog: the subclass supplies its layout and input-view ids
 * through getLayoutId and getPwdInputViewId. Both constructors register show and dismiss listeners
 * that open the secure keyboard when the dialog appears and hide the input method when it closes.
 */
package com.alipay.mobile.common.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.alipay.mobile.common.dialog.base.BasePwdInputDialog;
import com.alipay.mobile.common.dialog.base.BasePwdInputDialog.CloseDialogCallback;
import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;
import com.alipay.mobile.ui.R;

/**
 * 支付6位密码确认框
 */
public class SixNoPwdInputDialog extends BasePwdInputDialog {

	public SixNoPwdInputDialog(final Context context, final CloseDialogCallback callback, String title){
		super(context, callback, title);
		setListeners();
	}
	
	public SixNoPwdInputDialog(Context context, CloseDialogCallback callback, String title, String btnText){
    	super(context,callback,title, btnText);
    	setListeners();
    }
	
	private void setListeners(){
		
		// A Dialog keeps one show listener and one dismiss listener, so a later setOnShowListener
		// or setOnDismissListener call would replace these hooks.
		this.setOnShowListener(new OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialog) {
				SixNoPwdInputDialog.this.onShow();
				
			}
		});
		
		this.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				onDimiss();
				
			}
		});
		
		
	}
	@Override
	protected int getLayoutId(){
		return R.layout.dialog_six_no_pwd_input;
	}
	
	@Override
	protected int getPwdInputViewId(){
		return R.id.close_pwd_input;
	}
	
	
	
	protected void onShow(){
		// Assumes the base input box's edit text is an APSafeEditText. It passes whether the text
		// already holds exactly six characters, then opens the secure keyboard.
		APSafeEditText editText = (APSafeEditText)getBasePwdInputBox().getEditText();
		if( editText != null ){
			editText.setOnShowEnableOk(editText.getSafeText().length() == 6);
			editText.showSafeKeyboard();
		}
	}
	protected void onDimiss(){
		getBasePwdInputBox().hideInputMethod();
	}
}
