/*
 * Base screen for entering a password that is RSA-encrypted and submitted to the login service.
 * Pressing the confirm button closes the safe keyboard and starts doRsa on a background thread,
 * which fetches the public key. afterRsa then encrypts the field's text on the UI thread and hands
 * off to doSupplement in the background, whose response comes back to afterSupplyment on the UI
 * thread. encryptedKey is the state carried between these steps. Subclasses supply the input
 * label, tip text, request body and request type, and may take over failures through onSupplyFail.
 */
package com.ali.user.mobile.password;

import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.ui.BaseLoginActivity;
import com.ali.user.mobile.rsa.Rsa;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.EditTextHasNullChecker;
import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwReq;
import com.ali.user.mobile.rpc.vo.mobilegw.SupplyPassGwRes;
import com.ali.user.mobile.rpc.vo.mobilegw.RSAPKeyResult;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

@EActivity
public abstract class PasswordActivity extends BaseLoginActivity implements OnClickListener,
                                                               OnCheckedChangeListener {

	/**
	 * When requestType() returns this value, doSupplement calls supplyPassword; any other value,
	 * including REQUEST_RPC_SIMPLE_SUPPLY, goes to supplySimplePassword.
	 */
	protected static final int REQUEST_RPC_SUPPLY = 0;
	protected static final int REQUEST_RPC_SIMPLE_SUPPLY = 1;
	@ViewById(resName = "titleBar")
	protected APTitleBar mTitleBar;

	@ViewById(resName = "passwordInput")
	protected APInputBox mPasswordInputBox;
	@ViewById(resName = "passwordTip")
	protected TextView mPasswordTip;
	@ViewById(resName = "checkboxDisplay")
	protected CheckBox mDisplayPasswordCheckBox;
	@ViewById(resName = "comfirmSetting")
	protected Button mConfirmSettingBtn;
	@ViewById(resName = "set_layout")
	protected LinearLayout mSetPWView;

	/**
	 * Taken from the input box's content view in afterViews, so every method that touches it needs
	 * the views bound first.
	 */
	protected APSafeEditText mPasswordInput;
	/**
	 * Written by afterRsa and read by doSupplement; it stays null until a fetched key has been
	 * applied.
	 */
	protected String encryptedKey;

	/**
	 * 获取RSA后，拿到加密的密码
	 */
	@UiThread
	public void afterRsa(RSAPKeyResult result) {
		AliUserLog.d("BasePasswordActivity", "getRSA:" + result);
		// Reads the password on the UI thread, where the view is accessed, before the request
		// moves back to a background thread.
		encryptedKey = Rsa.encrypt(getOriginalKey(), result.rsaPK);
		doSupplement();
	}

	/**
	 * 获得补充密码结果
	 */
	@UiThread
	public void afterSupplyment(SupplyPassGwRes result) {
		AliUserLog.d("BasePasswordActivity", "afterSupplyment,code:" + result.code + ",msg:"
				+ result.msg);
		if (result.success) {// 成功
			AliUserLog.d("BasePasswordActivity", "Supplyment success");
			doBackgroundLogin();
		} else {
			AliUserLog.d("BasePasswordActivity", "Supplyment fail");
			// Progress is dismissed here only on failure; on success it is not dismissed in this
			// method.
			dismissProgress();
			// A subclass returning true from onSupplyFail takes over, and the alert and toast
			// below are skipped.
			if (!onSupplyFail(result)) {
				if ("6213".equals(result.code)) {// session_timeout
					AliUserLog.d("BasePasswordActivity", "session timeout");
					alertResult(result.msg, 1999);
				} else {// 其他错误
					AliUserLog.d("BasePasswordActivity", "Supplyment other error");
					toast(result.msg, 3000);
				}
			}
		}

	}

	@AfterViews
	protected void afterViews() {
		mPasswordInputBox.setInputName(getString(getInputName()));
		mPasswordInput = (APSafeEditText) mPasswordInputBox.getEtContent();
		mPasswordTip.setText(getTip());

		mDisplayPasswordCheckBox.setOnCheckedChangeListener(this);
		mConfirmSettingBtn.setOnClickListener(this);

		showInputMethodPannel(mPasswordInput);

		// Applies the checkbox's initial state once, since the listener only fires on later
		// changes.
		setDisplayPassword(mDisplayPasswordCheckBox.isChecked());//设置显示密码内容
		initViewChains();
		initKeyboard();
	}

	protected void closeKeyboard() {
		mPasswordInput.closeSafeKeyboard();

	}

	@Background
	public void doRsa() {
		try{
			// Progress is shown here and dismissed on each failure path, so a null key or an
			// RpcException does not leave it on screen; the exception is then rethrown.
			showProgress("");
			RSAPKeyResult result = Rsa.getRSAKey(getApplicationContext());
			if (null == result) {
				dismissProgress();
				throw new IllegalArgumentException("get rsa from server failed!!!");
			}
			afterRsa(result);
		}catch(RpcException e){
			dismissProgress();
			throw e;
		}
	}

	@Background
	public void doSupplement() {
		AliUserLog.d("BasePasswordActivity", "start doSupplement");
		try{
			if (encryptedKey != null) {
				SupplyPassGwReq req = prepareSupplyRequest();
				SupplyPassGwRes result = null;
				if (requestType() == REQUEST_RPC_SUPPLY) {
					result = mUserLoginService.supplyPassword(req);
				} else {
					result = mUserLoginService.supplySimplePassword(req);
				}

				afterSupplyment(result);
			} else {// 服务端未返回rsa性息
				dismissProgress();
				toast(getResources().getString(R.string.system_error), 3000);
			}
		}catch(RpcException e){
			dismissProgress();
			throw e;
		}
	}

	protected abstract int getInputName();
	
	protected String getOriginalKey(){
		return mPasswordInput.getSafeText().toString();
	}

	protected abstract int getTip();

	/**
	 * 初始化软键盘
	 */
	protected void initKeyboard() {
			mPasswordInput.setGreatWall(true);
	}

	/**
	 * 初始化组件联动
	 */
	protected void initViewChains() {
		// Registers the confirm button and the password field with one EditTextHasNullChecker that
		// listens to each text change of the field.
		EditTextHasNullChecker checker = new EditTextHasNullChecker();
		checker.addNeedEnabledButton(mConfirmSettingBtn);
		checker.addNeedCheckPasswordView(mPasswordInput);
		mPasswordInput.addTextChangedListener(checker);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checks the id because this listener is the activity itself and could be attached to
		// other buttons.
		if (buttonView.getId() == mDisplayPasswordCheckBox.getId()) {
			setDisplayPassword(isChecked);
		}

	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.comfirmSetting) {// 确定
			closeKeyboard();
			doRsa();
		}
	}

	/**
	 * Default hook returning false, so afterSupplyment handles every failure itself.
	 */
	protected boolean onSupplyFail(SupplyPassGwRes res) {
		return false;
	}

	protected abstract SupplyPassGwReq prepareSupplyRequest();
	
	protected abstract int requestType();

	protected void setDisplayPassword(boolean displayPassword) {
		// Saves the caret position and restores it after the input type change, so toggling
		// visibility keeps the cursor where it was.
		int position = mPasswordInput.getSelectionStart();
		if (displayPassword) {
			mPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			mPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		mPasswordInput.setSelection(position);
	}

}
