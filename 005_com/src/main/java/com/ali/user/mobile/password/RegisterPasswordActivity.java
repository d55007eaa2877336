/*
 * Base registration screen that RSA-encrypts a value and submits it with the registration token
 * through supplementV2. Confirm runs doRsa in the background, which fetches the public key.
 * afterRsa encrypts the subclass's getOriginalKey() on the UI thread and triggers doSupplement in
 * the background, whose response reaches afterSupplement on the UI thread. encryptedKey carries
 * the encrypted value between those steps, and mToken and mMobileNo are refreshed from each
 * non-null response. Subclasses give the value and request type and may take over outcomes through
 * onSupplySuccess and onSupplyFail.
 */
package com.ali.user.mobile.password;

import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.rds.RDSWraper;
import com.ali.user.mobile.register.ui.BaseRegisterActivity;
import com.ali.user.mobile.rsa.Rsa;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonRes;
import com.ali.user.mobile.rpc.vo.mobilegw.RSAPKeyResult;
import com.alipay.mobile.common.rpc.RpcException;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;

@EActivity
public abstract class RegisterPasswordActivity extends BaseRegisterActivity implements OnClickListener{

	protected String encryptedKey;

	/**
	 * Sent as the last argument of supplementV2; it stays false unless a subclass or caller sets
	 * it.
	 */
	public boolean optionStatus = false;

	/**
	 * 获取RSA后，拿到加密的密码
	 */
	@UiThread
	public void afterRsa(RSAPKeyResult result) {

		AliUserLog.d("RegisterPasswordActivity", "getRSA:" + result);
		encryptedKey = Rsa.encrypt(getOriginalKey(), result.rsaPK);
		doSupplement();
	}

	/**
	 * 获得补充安全信息的结果
	 */
	@UiThread
	public void afterSupplement(final GwCommonRes result) {
		
		// Dismissed before anything else, so every outcome clears the progress indicator,
		// including a null result that is otherwise ignored.
		dismissProgress();
		if(result != null) {
			AliUserLog.d("RegisterPasswordActivity", "Supplement result:"
					+ result.resultStatus + ",msg:" + result.memo);
			// Logs the click with the token from before the request, since mToken is replaced by
			// the response's token on the next line.
			LogAgent.logBehavorClick("YWUC-JTTYZH-C26", "setPayPassword", "SetPassword", "", mToken);
			mToken = result.token;
			mMobileNo = result.mobileNo;
			boolean flag = true;
			
			if (result.resultStatus == 200) {
				flag = onSupplySuccess(result);
				if (!flag) {
					// 补充安全信息完成，返回登录
					DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							goLogin(result.mobileNo, result.token, "afterreg", true);
							finish();

						}
					};

					// A mobile number with a hyphen after its first character gets a plain message
					// with the number appended; anything else, including null, uses the formatted
					// next-login text.
					if (result.mobileNo != null
							&& result.mobileNo.indexOf('-') > 0) {
						String message = getResources().getString(R.string.confirm_sixpay_register_account_msg)+ result.mobileNo;
						alert(getResources().getString(R.string.reigsterSuccess), message,
								getResources().getString(R.string.comfirm), listener, null, null);
					} else {
						SpannableStringBuilder loginMsg = new SpannableStringBuilder(String.format(
								getResources().getString(R.string.next_time_login), result.mobileNo));
						// Colors the characters from index 5 to 5 plus the number's length; an
						// 11-character number gives the range 5 to 16.
						if (result.mobileNo != null)
						loginMsg.setSpan(
								new ForegroundColorSpan(getResources().getColor(R.color.checkCodeStringColor)),
								5, result.mobileNo.length() + 5,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						alert(getResources().getString(R.string.reigsterSuccess), loginMsg.toString(),
								getResources().getString(R.string.find_login_password), listener, null, null);
					}
				}
			} else {
				flag = onSupplyFail(result);
				if (!flag) {
					if (result.resultStatus == 207) {
						// token timeout
						AliUserLog.d("RegisterPasswordActivity","token timeout");
						alert(null, result.memo, getResources().getString(R.string.find_login_password),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										goRegister();

									}
								}, null, null);
					} else if (result.resultStatus == 3032
							|| result.resultStatus == 3031) {
						// For status 3031 or 3032, the alert's button goes to login and closes
						// this screen.
						alert(null, result.memo, getResources().getString(R.string.find_login_password),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										goLogin();
										finish();
									}
								}, null, null);
					} else {
						// 其他错误
						AliUserLog.d("RegisterPasswordActivity","Supplement other error");
						toast(result.memo, 3000);
					}
				}
			}

		}

	}

	/**
	 * 关闭键盘
	 */
	@UiThread
	protected void closeKeyboard(){}

	@Background
	public void doRsa() {
		try{
			// closeKeyboard is a no-op UI-thread hook here, so subclasses can hide their keyboard
			// before the progress shows.
			closeKeyboard();
			showProgress("");
			RSAPKeyResult result = Rsa.getRSAKey(getApplicationContext());

			if (null == result) {
				dismissProgress();
				throw new IllegalArgumentException("get rsa from server failed!!!");
			}

			afterRsa(result);

		}catch( RpcException e){
			// Clears progress before rethrowing so a failed key fetch does not leave it showing.
			dismissProgress();
			throw e;
		}
	}

	@Background
	protected void doSupplement() {
		AliUserLog.d("RegisterPasswordActivity", "start Supplement");
		try{
			if (encryptedKey != null) {
				// Passes the current registration token, the encrypted value, the subclass's
				// request type, an empty string, RDS safe data and optionStatus.
				GwCommonRes result = mUserRegisterService.supplementV2(mToken,
						encryptedKey, requestType(), "", RDSWraper.getSafeData(this), optionStatus);
				afterSupplement(result);
			} else {// 服务端未返回rsa性息
				dismissProgress();
				toast(getResources().getString(R.string.system_error), 3000);
			}
		}catch(RpcException e){
			dismissProgress();
			throw e;
		}
	}

	protected abstract String getOriginalKey();

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.comfirmSetting) {
			doRsa();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so this screen ignores it; other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Both hooks default to false, so afterSupplement shows its own dialog or toast; an override
	 * returning true suppresses that handling.
	 */
	protected boolean onSupplyFail(GwCommonRes res) {
		return false;
	}

	protected boolean onSupplySuccess(GwCommonRes res) {
		return false;
	}

	protected abstract String requestType();

}
