/*
 * Runs a phone-number registration screen that has an optional avatar and nickname, a region
 * picker and a password field. init sets up the views and prefills the phone number from the SIM
 * or from the incoming registration parameter. The confirm button starts doMobileRegPreVerify on a
 * background thread, and afterMobileRegPreVerify then handles its result on the UI thread by
 * status code: it may confirm the number and send an SMS through doSendSms and afterSendSms, show
 * an error, reveal a hidden field or start identity verification. The server token is shared
 * state: each pre-verify response overwrites it, the SMS request and the logs reuse it, and
 * onResume or a confirm alert clears it. The avatar comes back from the editor activity through
 * in-memory caches, which onCreate empties first.
 */
package com.ali.user.mobile.register.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.user.mobile.avatar.EditAvatarActivity_;
import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.rds.RDSWraper;
import com.ali.user.mobile.register.RegionChoice;
import com.ali.user.mobile.register.RegionInfo;
import com.ali.user.mobile.register.RegistParam;
import com.ali.user.mobile.register.RegisterUtil;
import com.ali.user.mobile.register.TaoUrlSpan;
import com.ali.user.mobile.rsa.Rsa;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.service.UserRegisterService;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.EditTextHasNullChecker;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.utils.StringUtil;
import com.ali.user.mobile.utils.WidgetVisualStyleSetting;
import com.ali.user.mobile.rpc.vo.mobilegw.RSAPKeyResult;
import com.ali.user.mobile.rpc.vo.mobilegw.SmsGwRes;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.dialog.BottomPopupActionDialog;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APNormalPopDialog;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;
import com.alipay.mobile.framework.service.common.ImageMemCacheService;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.callback.VerifyIdentityListener;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegMixRes;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.RegPreVerifyRes;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 注册页
 */
@EActivity(resName = "activity_register")
public class AliUserRegisterAvatarActivity extends BaseActivity implements
		ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

	/**
	 * Matches a string made entirely of characters in the range U+4E00 to U+9FA5;
	 * calculateNickLength applies it to one character at a time.
	 */
	public static String CHINESE_PATTERN = "^[\u4e00-\u9fa5]+$";

	/**
	 * Matches an optional leading "86", then "1" and exactly ten more digits, so an 11-digit
	 * number starting with 1 matches with or without the prefix.
	 */
	public static String mPattern = "^(86){0,1}1\\d{10}$";

	/**
	 * The default initial nicknameLengthLimit
	 */
	public static int LENGTH_LIMIT = 32;
	/**
	 * Weighted limit checked by the nickname watcher; init replaces it with the
	 * NICKNAME_LENGTH_LIMIT config value when that value parses as an integer.
	 */
	int nicknameLengthLimit = LENGTH_LIMIT;

	/**
	 * Compared against the pre-verify resultStatus, not used as an activity request code; together
	 * with the constant below it selects the alert that uses the confirm label.
	 */
	private static final int REQUEST_PREPROCESS_IDENTIFY = 3001;

	private static final int REQUEST_PREPROCESS_IDENTIFY_FAILED = 3002;

	/**
	 * Obtained in onCreate and used from background methods for the pre-verify and SMS calls; it
	 * also receives the cleaned mobile number before each pre-verify.
	 */
	protected UserRegisterService mRegisterService;

	// visual components
	@ViewById(resName = "register_title")
	protected APTitleBar mRegisterTitle;
	@ViewById(resName = "taobao_protocol")
	protected TextView mProtocol;
	@ViewById(resName = "register_scrollview")
	protected APScrollView mScrollView;

	@ViewById(resName = "aliuser_register")
	protected View mRegisterView;
	@ViewById(resName = "register_scrollview")
	protected View mRegisterScrollView;

	@ViewById(resName = "userAvatar")
	protected ImageView mAvatarView;

	@ViewById(resName = "alipayNickInputBox")
	protected AUInputBox mAlipayNickInputBox;
	/**
	 * Injection does not fill this field; init takes it from the nickname input box and casts it
	 * to the safe edit text type.
	 */
	protected APSafeEditText mAlipayNickInput;

	@ViewById(resName = "phoneInputBox")
	protected AUInputBox mPhoneInputBox;
	/**
	 * Inner EditText of the phone box, set in init; it is what the null checker and the RDS
	 * listeners watch.
	 */
	protected EditText mPhoneInput;

	@ViewById(resName = "regionLayout")
	protected View mRegionLayout;

	@ViewById(resName = "tvCountry")
	protected TextView mTvCountry;

	@ViewById(resName = "loginPasswordInput")
	protected AUInputBox mLoginPwdInputBox;
	/**
	 * Password inner field, set in init; its safe text is what gets RSA-encrypted for pre-verify.
	 */
	protected APSafeEditText mLoginPasswordInput;

	/**
	 * Hidden until some pre-verify failure statuses reveal it; init fills it with two-colour
	 * styled text.
	 */
	@ViewById(resName = "registerPasswordError")
	protected TextView mRegisterPasswordError;

	@ViewById(resName = "bindConfirm")
	protected Button mBindConfirm;

	// helper to enable/disable components
	protected EditTextHasNullChecker mHasNullChecker;

	// handler
	protected Handler mHandler = new Handler(Looper.getMainLooper());

	// cache and config services
	private ImageMemCacheService imageMemCache;
	/**
	 * Carries the avatar Base64 string from the avatar editor under the key head_img_data;
	 * onCreate clears that entry.
	 */
	private GenericMemCacheService genericMemCache;
	/**
	 * May stay null when the micro-app context is missing; getAliuserConifg then returns "" for
	 * every key.
	 */
	private ConfigService configService;
	/**
	 * Sent with pre-verify; reset to null on each avatar result, so a failed edit sends no image.
	 */
	protected String mAvatarBase64;
	/**
	 * Avatar shown in mAvatarView; reset to null on each avatar result and set again only when the
	 * image cache has an entry.
	 */
	protected Bitmap mAvatarBitmap;

	/**
	 * Created in the constructor but attached in init only when the nickname box is visible, so it
	 * never runs before the views are injected.
	 */
	private TextWatcher nickTextWatcher;



	/** The RDS Wraper for tracking UI actions */
	protected RDSWraper mRdsWraper;

	/**
	 * Region list passed to the region chooser; afterCountryCode rebuilds it from the server
	 * response.
	 */
	private ArrayList<RegionInfo> regionList;

	/**
	 * Current region; detectLocalPhoneNumber, the region chooser result or the RegionChoice
	 * callback sets it, and doMobileRegPreVerify reads its dialing code.
	 */
	RegionInfo region;
	/**
	 * Letter index map and letter list are passed to RegisterUtil.fillData with the region data;
	 * the chooser is opened only if the list is non-empty afterwards.
	 */
	private HashMap<String, Integer> letterIndexMap = new HashMap<String, Integer>();
	private ArrayList<String> letterList = new ArrayList<String>();

	/**
	 * 注册参数
	 */
	private RegistParam registParam;

	/**
	 * The token related to the process
	 */
	String token;

	/**
	 * The watcher keeps the nickname within nicknameLengthLimit by putting back the last accepted
	 * text, lastNickText, whenever an edit pushes the weighted length over the limit.
	 */
	public AliUserRegisterAvatarActivity() {
		nickTextWatcher = new TextWatcher(){
			@Override
			public void afterTextChanged(Editable paramEditable) {
				if (null == paramEditable) {
					return;
				}

				// Read but not used further; the caret is moved to the end of the restored text
				// instead.
				int editEnd = mAlipayNickInputBox.getEtContent()
						.getSelectionEnd();
                int length = calculateNickLength(paramEditable.toString());
                // If the text from the previous round was already longer than the limit by raw
                // character count, the current text is recorded and left unchanged, so the watcher
                // cannot keep restoring an overlong value.
                if (!TextUtils.isEmpty(lastNickText) && lastNickText.length() > nicknameLengthLimit) {
                    AliUserLog.d("AliUserRegisterAvatarActivity", "change nick pre nick length bigger than limit");
                    lastNickText = new SpannableStringBuilder(mAlipayNickInputBox.getInputedText().toString());
                    return ;
                }
                // Example with the default limit of 32: sixteen characters in the pattern range
                // weigh 32 and are kept, while a seventeenth makes 34 and reverts to the previous
                // text.
                if (length > nicknameLengthLimit) {
                    AliUserLog.d("AliUserRegisterAvatarActivity", "字符数超，截掉");
					if (lastNickText != null) {

                        // setText fires this watcher again; the nested call sees an acceptable
                        // length and records lastNickText before this call records it once more
                        // below.
                        mAlipayNickInputBox.getEtContent().setText(lastNickText);
                        mAlipayNickInputBox.getEtContent().setSelection(lastNickText.length());
                        AliUserLog.d("AliUserRegisterAvatarActivity", "处理之后，内容为："+mAlipayNickInputBox
								.getEtContent().getText());
					} else {
                        // With no earlier accepted text there is nothing to restore, so the field
                        // is cleared.
                        mAlipayNickInputBox.getEtContent().setText("");
					}
				}
                // Records the text as shown after any revert, so it becomes the restore point for
                // the next edit.
                lastNickText = new SpannableStringBuilder(mAlipayNickInputBox.getInputedText().toString());
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}

			@Override
			public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
				
			}
			
		};
	}

	/**
	 * Handles back button click event
	 */
	final void handleBackPressed() {
		// Logs the click and the RDS control event before finishing, so both hold the phone number
		// and token as they were on the screen.
		writeClickLog("UC-ZC-150512-04", "zcback");
		mRdsWraper.onControlClick("RetLoginBtn");
		this.finish();
	}

	/**
	 * Casts to RelativeLayout parameters, so the view must sit in a RelativeLayout. For
	 * ALIGN_PARENT_LEFT a non-zero anchor id acts as true.
	 */
	private void setMarginsForView(View view) {
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.aliuser_register);

		int marginTop = getResources().getDimensionPixelOffset(
				R.dimen.inputbox_edit_margin_top);
		int marginRight = getResources().getDimensionPixelOffset(
				R.dimen.inputbox_edit_margin_right);
		p.setMargins(0, marginTop, marginRight, 0);
		view.setLayoutParams(p);
	}

	/**
	 * Same as setMarginsForView but also applies a left margin; it is used for the inner edit
	 * fields rather than their labels.
	 */
	private void setMarginsForEditText(EditText v) {
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) v
				.getLayoutParams();
		p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.aliuser_register);

		int marginTop = getResources().getDimensionPixelOffset(
				R.dimen.inputbox_edit_margin_top);
		int marginLeft = getResources().getDimensionPixelOffset(
				R.dimen.inputbox_edit_margin_left);
		int marginRight = getResources().getDimensionPixelOffset(
				R.dimen.inputbox_edit_margin_right);
		p.setMargins(marginLeft, marginTop, marginRight, 0);
		v.setLayoutParams(p);
	}
	
	/**
	 * A null region leaves the display unchanged. "+86" shows the local phone-number label and
	 * hint; any other code, including an empty one, becomes the label itself with the generic
	 * hint.
	 */
	private void updateRegionDisplay(RegionInfo region) {
		if (region != null) {
			mTvCountry.setText(region.mRegionName);
			String countryPrefix = region.mRegionNumber;
			if(TextUtils.isEmpty(countryPrefix) || !countryPrefix.equals("+86")){
				 mPhoneInputBox.setInputName(region.mRegionNumber);
				 mPhoneInputBox.setHint(getResources().getString(R.string.input_phone_num));
			}else{
				mPhoneInputBox.setInputName(getResources().getString(R.string.phoneNumber));
				mPhoneInputBox.setHint(getResources().getString(R.string.input_phone_china));
			}
		}
	}

	/**
	 * 显示一个alert dialog提示用户，点击确认后清空token
	 * 
	 * @param content
	 */
	private void showConfirmAlert(String content) {
		// Clearing the token on confirm means the next pre-verify starts without the server's
		// earlier token; the null title shows no title.
		alert(null, content, getResources()
				.getString(R.string.comfirm),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						token = "";
					}
				}, null,
				null);
	}

	private void showAlert(String contentString, String confirmString) {
		// Single-button alert with an empty title and no action on confirm.
		alert("", contentString, confirmString, null, "", null);
	}

	/**
	 * 打开设置头像的页面
	 */
	private void startEditAvatar(int reqCode, String key, String value) {
		// reqCode is passed as the input-type extra; the call sites use 1 for the album and 0 for
		// the camera. onActivityResult reads the result from the caches under request 30000.
		Intent intent = new Intent(this, EditAvatarActivity_.class);
		intent.putExtra("input-type", reqCode);
		if (key != null) {
			intent.putExtra(key, value);
		}
		startActivityForResult(intent, 30000);
	}

	/**
	 * 根据当前字符类型，计算字符个数，汉字计数为2，其他为1
	 */
	private int calculateNickLength(String inputString) {
		// Checks one character at a time because the pattern is anchored; for "ab" plus one
		// in-range character the result is 1 + 1 + 2 = 4.
		String tempStr;
		int i = 0;
		int len = 0;
		while (i < inputString.length()) {
			tempStr = String.valueOf(inputString.charAt(i));
			if (tempStr != null && tempStr.matches(CHINESE_PATTERN)) {
				len += 2;
			} else {
				len += 1;
			}
			i = i + 1;
		}
		AliUserLog.d("AliUserRegisterAvatarActivity", "字符长度为："+len);
		return len;
	}

	/**
	 * Tries to find out the phone number of current machine
	 */
	private void detectLocalPhoneNumber() {
		// The phone number read from the SIM
		String phone = "";

		try {

			// Defaults used when the phone-state permission is missing; they give "+86" unless the
			// country table maps "CN" to another code.
			String countryCode = "86";
			String countryIso = "CN";
			if (PermissionChecker.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				// Fetch the service handle
				TelephonyManager tmager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				phone = tmager.getLine1Number();
				// Upper-cased so that it compares with the second, ISO column of the country
				// table.
				countryIso = tmager.getSimCountryIso().toUpperCase();
			}

			// each entry starts with the dialing code followed by the ISO country code
			String[] rl = getResources().getStringArray(R.array.CountryCodes);
			for (int i = 0; i < rl.length; i++) {
				// Each entry is split on commas; the first field whose ISO code matches becomes
				// the dialing code, so the first match wins for duplicates.
				String[] g = rl[i].split(",");
				if (g[1].trim().equals(countryIso.trim())) {
					countryCode = g[0];
					break;
				}
			}

			countryCode = "+" + countryCode;
			// region is built here so that doMobileRegPreVerify has a dialing code even when the
			// user never opens the region picker.
			region = new RegionInfo();
			region.mRegionNumber = countryCode;
			region.mDomain = countryIso;
			
			if(!TextUtils.isEmpty(countryCode) && countryCode.equals("+86")){
				 mPhoneInputBox.setInputName(getResources().getString(R.string.phoneNumber));
				 mPhoneInputBox.setHint(getResources().getString(R.string.input_phone_china));
			}else{
				 mPhoneInputBox.setInputName(countryCode);
				 mPhoneInputBox.setHint(getResources().getString(R.string.input_phone_num));
				
			}
			// Cuts off everything up to and including the dialing code, so "+8612345678901" with
			// code "+86" leaves "12345678901".
			final int pos = phone.indexOf(countryCode);
			if (pos != -1) {
				phone = phone.substring((pos + countryCode.length()),
						phone.length());

			}
			// An empty number, or one starting with seven zeros, is not prefilled and the field
			// stays as it was.
			if (phone == null || phone.equals("") || phone.trim().startsWith("0000000")) {
				return;
			}
			mPhoneInputBox.setText(phone);

		} catch (Exception e) {
			// Any failure, such as an unexpected table entry, is only logged, so the screen still
			// opens without a prefilled number.
			AliUserLog.d("AliUserRegisterAvatarActivity", "fail to fetch phone number:"+ e.getMessage());
		}

	}

	/**
	 * Callback for doMobileRegPreVerify()
	 * @param mobileRegPreVerifyResult
	 */
	@UiThread
	protected void afterMobileRegPreVerify(final RegPreVerifyRes mobileRegPreVerifyResult) {
		// Dismisses the progress shown by the confirm button or by the identity retry before any
		// branch runs.
		dismissProgress();
		if (mobileRegPreVerifyResult != null) {
			AliUserLog.d("AliUserRegisterAvatarActivity", "MobileRegPreVerify result："
					+ mobileRegPreVerifyResult.resultStatus + ",msg:"
					+ mobileRegPreVerifyResult.memo);
			// Stored before the status checks, so every outcome, including errors, replaces the
			// token that the SMS step and the logs later use.
			token = mobileRegPreVerifyResult.token;
			if (mobileRegPreVerifyResult.resultStatus == 200) {
				final String regionNumber = mPhoneInputBox.getInputName()
						.getText().toString();
				String phoneNumber  = mPhoneInputBox.getInputedText();
				// A label that contains the local phone-number string marks the default region,
				// and only then are the digits regrouped with StringUtil.displayWithComma using 4.
				if(!TextUtils.isEmpty(regionNumber)&&regionNumber.contains(getResources().getString(R.string.phoneNumber))){
					phoneNumber = StringUtil.displayWithComma(phoneNumber, 4);
				}
				alertPop(
						getResources().getString(
								R.string.confirm_phone_title),
						getResources().getString(
								R.string.confirm_phone_msg),
						regionNumber.trim().replace(
								"\u3000", "")
								+ " " + phoneNumber,
						null,
						new APNormalPopDialog.OnClickPositiveListener() {
							@Override
							public void onClick() {
								writeClickLog("UC-ZC-150512-08", "zcphoneok");
								showProgress("");
								// Sends the raw typed number, not the number cleaned for
								// pre-verify.
								doSendSms(mPhoneInputBox
										.getInputedText());
							}
						},
						null,
						new APNormalPopDialog.OnClickNegativeListener() {
							@Override
							public void onClick() {
								writeClickLog("UC-ZC-150512-07", "zcphoneqx");
							}
						});
			} else if(mobileRegPreVerifyResult.resultStatus==207){ 
				// Goes through showConfirmAlert, so confirming also clears the token just stored.
				showConfirmAlert(mobileRegPreVerifyResult.memo);
			} else if(mobileRegPreVerifyResult.resultStatus ==REQUEST_PREPROCESS_IDENTIFY ||
					mobileRegPreVerifyResult.resultStatus ==REQUEST_PREPROCESS_IDENTIFY_FAILED){
				showAlert(mobileRegPreVerifyResult.memo, 
						getResources().getString(R.string.comfirm));
			} else if(mobileRegPreVerifyResult.resultStatus == 3003){
				showAlert(mobileRegPreVerifyResult.memo,
						getResources().getString(R.string.iknow));
			} else if(mobileRegPreVerifyResult.resultStatus == 3004){
				showAlert(mobileRegPreVerifyResult.memo,
						getResources().getString(R.string.iknow));
			}else if(mobileRegPreVerifyResult.resultStatus == 3037
					&& mAvatarView.getVisibility()!=View.VISIBLE){
				toast(mobileRegPreVerifyResult.memo, 3000);
				mAvatarView.setVisibility(View.VISIBLE);
			}else if(mobileRegPreVerifyResult.resultStatus == 3033
					&& mAlipayNickInputBox.getVisibility()!=View.VISIBLE){
				toast(mobileRegPreVerifyResult.memo, 3000);
				mAlipayNickInputBox.setVisibility(View.VISIBLE);
			}else if(mobileRegPreVerifyResult.resultStatus==3061){
				AliUserLog.d("AliUserRegisterAvatarActivity", "goVerifyIdentity");
				final String securityId = mobileRegPreVerifyResult.securityId;
				// The identity service may be absent, in which case a short system-error toast is
				// shown instead.
				VerifyIdentityService verifyService = (VerifyIdentityService)
			    		LauncherApplicationAgent.getInstance().getMicroApplicationContext().
			    		getExtServiceByInterface(VerifyIdentityService.class.getName());
			    
			    if (verifyService != null) {
			        verifyService.startVerifyByToken(securityId, "Aliuser.Register.VerifyIdentity", null, new VerifyIdentityListener() {			            
			            // The token parameter here hides the activity field, which this callback
			            // does not change.
			            public void onVerifyResult(String token, String s, VerifyIdentityResult verifyIdentityResult) {
			            	AliUserLog.d("AliUserRegisterAvatarActivity", "goVerifyIdentity result: "+verifyIdentityResult.getCode());
			            	if("1000".equals(verifyIdentityResult.getCode())){
			            		// A "1000" result runs pre-verify again with an empty first
			            		// argument and the securityId as the second.
			            		doMobileRegPreVerify("", securityId);
			            	} else{
			            		// identity verification failed.
			            		AliUserLog.d("AliUserRegisterAvatarActivity", "VerifyIdentity fail:"+verifyIdentityResult.getCode());
			            		// "1001" and "1006" show the verification-failure toast, "1003"
			            		// returns silently, and any other code shows the system-error
			            		// toast.
			            		if("1001".equals(verifyIdentityResult.getCode())||"1006".equals(verifyIdentityResult.getCode())){
			            			toast(getResources().getString(R.string.verify_identity_fail), 0);
			            			return;
			            		}else if("1003".equals(verifyIdentityResult.getCode())){
			            			return;
			            		}
			            		toast(getResources().getString(R.string.system_error_try_later), 0);
			            	}
			        }});
			    } else {
			    	Toast.makeText(this.getApplicationContext(), 
			    			getResources().getString(R.string.system_error_try_later), 
							Toast.LENGTH_SHORT).show();
			    }
			} else if(mobileRegPreVerifyResult.resultStatus==3062){
				// Hands over the token, phone, cleaned region label, status, direct-login flag,
				// login token, memo and existing user info for the next screen.
				Intent sameDataIntent = new Intent(this,
						AliuserRegisterExistUserActivity.class);
				sameDataIntent.putExtra("token",
						mobileRegPreVerifyResult.token);
				sameDataIntent.putExtra("mobile_for_sms",
						mPhoneInputBox.getInputedText());
				sameDataIntent.putExtra(
						"regionNo",
						mPhoneInputBox.getInputName().getText().toString().trim()
								.replace("\u3000", ""));
				sameDataIntent.putExtra("flag",
						mobileRegPreVerifyResult.resultStatus);
				sameDataIntent.putExtra("direct_login",
						mobileRegPreVerifyResult.directLogin);
				sameDataIntent.putExtra("login_token",
						mobileRegPreVerifyResult.loginToken);
				sameDataIntent.putExtra("memo",
						mobileRegPreVerifyResult.memo);
				sameDataIntent.putExtra("same_user_info",
						mobileRegPreVerifyResult.existUserInfo);
				startActivity(sameDataIntent);
			}else {
				toast(mobileRegPreVerifyResult.memo, 3000);
				// For these statuses the password error line is shown and the password is cleared
				// so that it must be typed again.
				if(mobileRegPreVerifyResult.resultStatus == 3013
						||mobileRegPreVerifyResult.resultStatus == 3021
						||mobileRegPreVerifyResult.resultStatus == 3020
						||mobileRegPreVerifyResult.resultStatus == 3019
						||mobileRegPreVerifyResult.resultStatus == 3028
						||mobileRegPreVerifyResult.resultStatus == 3030){
					mRegisterPasswordError.setVisibility(View.VISIBLE);
			        mLoginPasswordInput.setText("");
				}
			}
		}
	}

	/**
	 * Callback for doSendSms()
	 * 
	 * @param smsResult
	 */
	@UiThread
	protected void afterSendSms(final SmsGwRes smsResult) {
		// Dismisses the progress shown when the user confirmed the phone number; a null result
		// shows nothing more.
		dismissProgress();
		if (smsResult != null) {
			AliUserLog.d("AliUserRegisterAvatarActivity", "SendSms result:"+smsResult.code
					+ ",msg:"+smsResult.msg);
			if (!smsResult.success) {
				// Failure code "207" uses showConfirmAlert, which clears the token on confirm;
				// other failures show the message with a no-op button.
				if (smsResult.code.equals("207")) {
					showConfirmAlert(smsResult.msg);
				} else {
					alert("",
							smsResult.msg,
							getResources().getString(
									R.string.comfirm),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {
								}
							}, "", null);
				}
			} else {
				// On success the SMS screen gets the raw phone, the label as displayed without
				// trimming, and the token from the last pre-verify.
				Intent intent = new Intent(this,
						AliUserRegisterSMSExActivity_.class);
				intent.putExtra("mobile_for_sms",
						mPhoneInputBox.getInputedText());
				intent.putExtra("regionNo", mPhoneInputBox
						.getInputName().getText().toString());
				intent.putExtra("token", token);
				startActivity(intent);
			}
		}

	}

	/**
	 * Alert with a fixed message and a no-op OK button.
	 */
	void alertCountryCode() {
		alert(null, getResources()
				.getString(R.string.confirm_can_not_get_country_code_msg),
				getResources().getString(R.string.confirm_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}, null, null);
	}
	
	@UiThread
	void afterCountryCode(RegMixRes res) {
		dismissProgress();
		// A null response or a null country list is ignored without a message; progress is still
		// dismissed.
		if (res != null&& res.countryCodeResList != null) {
			AliUserLog.d("AliUserRegisterAvatarActivity", "getCountryCode result："
					+ res.resultStatus + ",msg:"
					+ res.memo);
			if (res.resultStatus != 200) {
				toast(res.memo, 3000);
				return;
			} else {
				token = res.token;
				// Rebuilds regionList from the server codes, passing the letter map and list that
				// are then sent to the chooser.
				regionList = RegisterUtil.fillData(res.countryCodeResList,letterIndexMap,letterList);
				if (regionList != null && letterIndexMap != null && !letterList.isEmpty()) {
					Intent intent = new Intent(this, AliUserRegisterChoiceRegionActivity_.class);
					intent.putParcelableArrayListExtra("region", regionList);
					intent.putExtra("letter", letterIndexMap);
					intent.putStringArrayListExtra("letter_str", letterList);
					// Request 20000 is handled in onActivityResult, which stores the chosen region
					// and updates the label.
					startActivityForResult(intent, 20000);
				}
			}
		}
	}

	/**
	 * 手机号注册预校验，结果交给afterMobileRegPreVerify()处理
	 */
	@Background
	void doMobileRegPreVerify(final String CraftProtect, final String token1) {
		AliUserLog.d("AliUserRegisterAvatarActivity", "doMobileRegPreVerify");
		try{
			// Label with "+" removed, for example "+852" becomes "852"; for the default region the
			// label is the phone-number string itself.
			String tempNumber = mPhoneInputBox.getInputName()
					.getText().toString().replace("+", "");
			
			String countryCode = region.mRegionNumber;
			String phoneStr = mPhoneInputBox.getInputedText();
			// Compares the index of the region's dialing code in the typed number with the code's
			// length. As in detectLocalPhoneNumber, everything up to and including the code is
			// dropped.
			if(phoneStr.indexOf(countryCode) ==countryCode.length()){
				phoneStr = phoneStr.substring(countryCode.length() * 2);
			}
			// The service gets the cleaned number before the RPC is made, so its mobile number
			// always matches this request.
			mRegisterService.setMobileNo(phoneStr);
			// The public key is fetched on this background thread for every attempt, and the
			// password is sent only in encrypted form.
			RSAPKeyResult key = Rsa.getRSAKey(getApplicationContext());
			String encryptedPassword = Rsa.encrypt(mLoginPasswordInput.getSafeText().toString(), key.rsaPK);
			
			// 调用mobileRegPreVerify进行手机号校验；
			RegPreVerifyRes preVerifyRes = mRegisterService.mobileRegPreVerifyV3(
					this.token, phoneStr, tempNumber, mAvatarBase64,encryptedPassword,
					mAlipayNickInput.getText().toString(),CraftProtect,
					token1,mRdsWraper
					.getRdsData(getApplicationContext(), phoneStr));
			afterMobileRegPreVerify(preVerifyRes);
		}catch(RpcException e){
			// Progress is dismissed before the exception is rethrown, so a failed RPC does not
			// leave the dialog up.
			dismissProgress();
			throw e;
		}
	}

	/**
	 * Send the SMS to user's phone
	 */
	@Background
	protected void doSendSms(final String phoneNumber) {
		AliUserLog.d("AliUserRegisterAvatarActivity", "doSendSms");
		try{
			// Uses the token stored by the last pre-verify; the result is handled in afterSendSms.
			SmsGwRes smsRes = mRegisterService.sendSms(token, phoneNumber,
					"register");
			afterSendSms(smsRes);
		}catch(RpcException e){
			dismissProgress();
			throw e;
		}
	}

	/**
	 * Returns "" when the config service was not found, so "NO" checks fail and the fields stay
	 * visible.
	 */
	protected String getAliuserConifg(String knob) {
		if (configService == null)
			return "";
		return configService.getConfig(knob);
	}

	@Background
	void getCountryCode() {
		try{
			// RegionChoice runs the lookup: progress is shown and hidden around its RPC, a
			// selection updates region and the label, and a failure shows its description.
			RegionChoice.getInstance().chooseRegion(this, new RegionChoice.RegionCallback() {
				@Override
				public void preRpc() {
					showProgress("");
				}

				@Override
				public void postRpc() {
					dismissProgress();
				}

				@Override
				public void onSelect(RegionInfo regionInfo) {
					region = regionInfo;
					updateRegionDisplay(regionInfo);
				}

				@Override
				public void onFail(int code, String desc) {
					toast(desc, 3000);
				}

			});
		}catch(RpcException e){
			dismissProgress();
			throw e;
		}
	}

	/** Initialize the components */
	@AfterViews
	protected void init() {
		// Relies on onCreate having created mHasNullChecker and mRdsWraper and on view injection
		// having finished.
		mRegisterTitle.getTitleTextView().setMaxEms(14);

		mRegisterTitle.setBackButtonListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeInputMethod(v);
				handleBackPressed();
			}
		});

		// The first part uses one colour and the highlighted part appended after it uses another,
		// split at part1's length.
		String part1 = getResources().getString(
				R.string.register_password_error);
		String part2 = getResources().getString(R.string.error_highlight);
		SpannableStringBuilder spantext = new SpannableStringBuilder();
		spantext.append(part1);
		spantext.setSpan(
				new ForegroundColorSpan(
						getResources().getColor(
								R.color.passwor_error_tip0_color)), 0,
				part1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		spantext.append(part2);
		spantext.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.passwor_error_tip_color)), part1.length(),
				spantext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mRegisterPasswordError.setText(spantext);

		String protocol = getResources().getString(R.string.alipay_taobao_pro);
		String alipayProtocol = getResources().getString(
				R.string.alipay_service_protocol);
		String taobaoProtocol = getResources().getString(
				R.string.taobao_protocol);
		// Each agreement name is found inside the combined text: the text before the first name
		// and between the names is grey, each name gets a link span and the link colour, and the
		// whole text is sized 14 dp.
		int alipayProtocolStart = protocol.indexOf(alipayProtocol);
		int alipayProtocolEnd = alipayProtocolStart + alipayProtocol.length();
		int taobaoProtocolStart = protocol.indexOf(taobaoProtocol);
		int taobaoProtocolEnd = taobaoProtocolStart + taobaoProtocol.length();
		SpannableString URLSpan = new SpannableString(protocol);
		URLSpan.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.colorLightGray)), 0, alipayProtocolStart,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		URLSpan.setSpan(
				new TaoUrlSpan("https://agreement.example/contract.htm")
						.setContext(this), alipayProtocolStart,
				alipayProtocolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		URLSpan.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.linkcolor)), alipayProtocolStart,
				alipayProtocolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		URLSpan.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.colorLightGray)), alipayProtocolEnd,
				taobaoProtocolStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		URLSpan.setSpan(
				new TaoUrlSpan("https://cdn.example/go/chn/member/agreement.php")
						.setContext(this), taobaoProtocolStart,
				taobaoProtocolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		URLSpan.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.linkcolor)), taobaoProtocolStart,
				taobaoProtocolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		URLSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, protocol.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mProtocol.setText(URLSpan);
		// LinkMovementMethod is needed so that taps on the link spans open them.
		mProtocol
				.setMovementMethod(LinkMovementMethod.getInstance());
		mProtocol.setVisibility(View.VISIBLE);

		mAlipayNickInput = (APSafeEditText) mAlipayNickInputBox
				.getEtContent();
		mAlipayNickInput.setSupportEmoji(true);

        mPhoneInput = mPhoneInputBox.getEtContent();

        mLoginPasswordInput = (APSafeEditText) mLoginPwdInputBox.getEtContent();

		// 输入框获取焦点时切换背景
		WidgetVisualStyleSetting.initFocusChangeBackground(mAlipayNickInputBox,
				(EditText) mAlipayNickInput);
		WidgetVisualStyleSetting.initFocusChangeBackground(mPhoneInputBox,
				mPhoneInput);
		WidgetVisualStyleSetting.initFocusChangeBackground(mLoginPwdInputBox,
				(EditText) mLoginPasswordInput);

		setMarginsForView(mAlipayNickInputBox.getInputName());
		setMarginsForView(mPhoneInputBox.getInputName());
        setMarginsForView(mLoginPwdInputBox.getInputName());
        setMarginsForView(findViewById(R.id.tvCountryAndRegion));


        // Every label gets the same width, six times the default font size, so the three inputs
        // line up.
        int width =getResources().getDimensionPixelOffset(R.dimen.defaultFontSizeSP)*6;
        mAlipayNickInputBox.getInputName().setWidth(width);
        mPhoneInputBox.getInputName().setWidth(width);
        mLoginPwdInputBox.getInputName().setWidth(width);

		setMarginsForEditText(mAlipayNickInput);
		setMarginsForEditText(mPhoneInput);
		setMarginsForEditText(mLoginPasswordInput);

		ImageButton specialFuncBtn = mLoginPwdInputBox.getSpecialFuncImg();
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) specialFuncBtn.getLayoutParams();

		int buttonMarginLeft = getResources().getDimensionPixelOffset(
				R.dimen.inputbox_specimage_margin_left);
		p.setMargins(buttonMarginLeft, 0, 0, 0);

		specialFuncBtn.setLayoutParams(p);

		// The password starts readable, with the eye_2 icon; the eye button in onClick switches
		// between this and masked input.
		mLoginPasswordInput
				.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());
		this.mLoginPwdInputBox
				.setSepciaFunBtn(R.drawable.eye_2);
		// Puts the caret after any existing text.
		mLoginPasswordInput.setSelection(mLoginPasswordInput.getSafeText().length());

		// 初始化页面的信息
		detectLocalPhoneNumber();
		// The registration parameter is applied after SIM detection, so its country and account
		// win. An account such as "852-123" splits into label "+852" and number "123", with "+"
		// added if it is missing.
		if (registParam != null) {
			if(!TextUtils.isEmpty(registParam.country)){
				mPhoneInputBox.setInputName(registParam.country);
			}
			if (!TextUtils.isEmpty(registParam.registAccount)) {
				mTvCountry
						.setText(StringUtil
								.getCountryName(registParam.registAccount));
				if(registParam.registAccount.indexOf("-")>0){
					String[] phones = registParam.registAccount.split("-");
					if(!phones[0].startsWith("+")){
						phones[0] = "+"+phones[0];
					}
					mPhoneInputBox.setInputName(phones[0]);
					mPhoneInput.setText(phones[1]);
				}else{
					mPhoneInput.setText(registParam.registAccount);
				}
			}
		}
		// init the avatar and nickname visibility
		if ("NO".equalsIgnoreCase(getAliuserConifg("CFG_ALIUSER_REGISTERV2_AVATAR_ENABLE"))) {
			mAvatarView.setVisibility(View.GONE);
		} else {
			mAvatarView.setVisibility(View.VISIBLE);
		}
		if ("NO".equalsIgnoreCase(getAliuserConifg("CFG_ALIUSER_REGISTERV2_NICK_ENABLE"))) {
			mAlipayNickInputBox.setVisibility(View.GONE);
		} else {
			mAlipayNickInputBox.setVisibility(View.VISIBLE);
			// The length watcher is attached only when the nickname can be edited.
			mAlipayNickInput.addTextChangedListener(nickTextWatcher);
		}
		
		try{
			// A non-numeric or missing value throws, and the exception is swallowed, so the limit
			// keeps the default of 32.
			nicknameLengthLimit = Integer.valueOf(getAliuserConifg("NICKNAME_LENGTH_LIMIT"));
		}catch (Exception e) {
			// ignore
		}
		
		mScrollView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				closeInputMethod(view);
				// Returning false lets the scroll view still handle the touch after the keyboard
				// is closed.
				return false;
			}
		});
		
		showInputMethodPannel(mAlipayNickInput);
		// 添加点击监听器
		mAvatarView.setOnClickListener(this);
		mRegionLayout.setOnClickListener(this);
		mBindConfirm.setOnClickListener(this);
		mLoginPwdInputBox.getSpecialFuncImg().setOnClickListener(this);
        // 输入框为空时禁用确认按钮
        mHasNullChecker.addNeedEnabledButton(mBindConfirm);
        // Only visible fields are checked, so a hidden phone or password box cannot keep the
        // button disabled.
        if (mPhoneInputBox.getVisibility() == View.VISIBLE) {
            mHasNullChecker.addNeedCheckView(mPhoneInput);
            mPhoneInput.addTextChangedListener(mHasNullChecker);
        }
        if (mLoginPwdInputBox.getVisibility() == View.VISIBLE) {
            mHasNullChecker.addNeedCheckView(mLoginPasswordInput);
            mLoginPasswordInput.addTextChangedListener(mHasNullChecker);
        }
        
		// 添加RDS的监听事件
        mRdsWraper.initPage(getApplicationContext(),
                mPhoneInputBox.getInputedText(), "LoginPage");
        mRdsWraper.initTextChange(mPhoneInput, "UsernameET");
        mRdsWraper.initTextChange(mAlipayNickInput, "NicknameET");

        mRdsWraper.initFocusChange(mPhoneInput, "UsernameET");
        mRdsWraper.initFocusChange(mAlipayNickInput, "NicknameET");
        mRdsWraper.initFocusChange(mLoginPasswordInput, "PwdET");

        // RDS: register the listener to the register view container so that the finger down event could be tracked
        mRdsWraper.initScreenTouch(mRegisterScrollView, "RegisterViewContainer");


	}

	@Override
	protected void setAppId() {
		// App id used by the base activity for this screen.
		mAppId = "20000009";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Region chooser result; a null intent, for example after backing out, keeps the current
		// region.
		if (requestCode == 20000) {
			AliUserLog.d("AliUserRegisterAvatarActivity", "getCountryCode result, requestCode:"
							+ requestCode + ",resultCode:" + resultCode
							+ ",data:" + data);
			if (data != null) {
				region = data.getParcelableExtra("region");
				updateRegionDisplay(region);
			}
		}
		if (requestCode == 30000) {
			AliUserLog.d("AliUserRegisterAvatarActivity", "choose avatar result, requestCode:"
					+ requestCode + ",resultCode:" + resultCode);
			// Both values are reset first and then read from the caches that the avatar editor
			// fills; missing entries are reported to monitoring rather than shown.
			mAvatarBase64 = null;
			if (genericMemCache != null) {
				Object result = genericMemCache.get("Aliuser", "head_img_data");
				if (result != null) {
					mAvatarBase64 = (String) result;
				}
			}
			if (TextUtils.isEmpty(mAvatarBase64)) {
				AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, "null base64 from EditAvatarActivity");
			}

			mAvatarBitmap = null;
			if (imageMemCache != null) {
				mAvatarBitmap = imageMemCache.get("Aliuser", "head_img_bitmap");
			}
			if (mAvatarBitmap == null) {
				AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, "null bitmap from EditAvatarActivity");
			} else {
				mAvatarView.setImageBitmap(mAvatarBitmap);
				mAvatarView.invalidate();
			}
		}

	}

	@Override
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.userAvatar) {
			writeClickLog("UC-ZC-150512-03", "zchead");
            mRdsWraper.onControlClick("AddheadBtn");

            // Album opens the editor directly; camera needs mounted external storage plus camera
            // and write-storage permissions, and otherwise requests them with code 0, which
            // onRequestPermissionsResult handles.
            final BottomPopupActionDialog dialog = new BottomPopupActionDialog(AliUserRegisterAvatarActivity.this);
            dialog.addAction(getResources().getString(R.string.avatar_from_album), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startEditAvatar(1, null, null);
                    dialog.dismiss();
                }
            });
            dialog.addAction(getResources().getString(R.string.avatar_from_camera), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                		if ((PermissionChecker.checkSelfPermission(AliUserRegisterAvatarActivity.this,
                				Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                				&& PermissionChecker.checkSelfPermission(AliUserRegisterAvatarActivity.this,
                				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                			startEditAvatar(0,
                					null,
                					null);
                		} else {
                			ActivityCompat.requestPermissions(AliUserRegisterAvatarActivity.this,
                					new String[] { Manifest.permission.CAMERA ,Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
                		}
                	} else {
                		toast(getString(R.string.sd_card_unavailable), 1);

                	}
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (id == R.id.regionLayout) {
			writeClickLog("UC-ZC-150512-02", "zchaiwai");
            getCountryCode();
        } else if (id == R.id.bindConfirm) { //绑定
			writeClickLog("UC-ZC-150512-06", "zcnext");
            mRdsWraper.onControlClick("RegisterBtn");
            // Closes the safe keyboard and shows progress before the background pre-verify;
            // afterMobileRegPreVerify dismisses the progress.
            mLoginPasswordInput.closeSafeKeyboard();
            showProgress("");
            doMobileRegPreVerify("", "");

        } else if (id == R.id.specialFuncImgButton) { //花眼睛 密码可见不可见
            mRdsWraper.onControlClick("SeePwdBtn");
            // Comparison is by identity with the shared singleton instances, so the toggle works
            // because init and this method both set those instances.
            if (mLoginPasswordInput.getTransformationMethod() == HideReturnsTransformationMethod
                    .getInstance()) {
                mLoginPasswordInput
                        .setTransformationMethod(PasswordTransformationMethod.getInstance());
                mLoginPwdInputBox
                        .setSepciaFunBtn(R.drawable.eye_1);
                mLoginPasswordInput.setSelection(mLoginPasswordInput.getSafeText().length());
				writeClickLog("UC-ZC-150512-05", "zcpwdyc");
            } else if (mLoginPasswordInput.getTransformationMethod() == PasswordTransformationMethod
                    .getInstance()) {
                mLoginPasswordInput
                        .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mLoginPwdInputBox
                        .setSepciaFunBtn(R.drawable.eye_2);
                mLoginPasswordInput.setSelection(mLoginPasswordInput.getSafeText().length());
            }
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AliUserLog.d("AliUserRegisterAvatarActivity", "onCreate");
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// May be null; init then applies no registration parameter.
		registParam = intent.getParcelableExtra("regist_param");

		mHasNullChecker = new EditTextHasNullChecker();
		mRegisterService = AliuserLoginContext.getUserRegisterService();

		// Initialize the rdsWraper with default page string
		mRdsWraper = new RDSWraper(getApplicationContext(), "RegisterPage");

		// Service lookups are skipped when the context is null, leaving the caches and config
		// null, which the later code checks.
		MicroApplicationContext ctx = LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext();

		if (ctx != null) {
			imageMemCache = (ImageMemCacheService) ctx
					.findServiceByInterface(ImageMemCacheService.class
							.getName());
			genericMemCache = (GenericMemCacheService) ctx
					.findServiceByInterface(GenericMemCacheService.class
							.getName());
			configService = (ConfigService) ctx
					.findServiceByInterface(ConfigService.class.getName());
		}

		// remove cache
		if (imageMemCache != null)
			imageMemCache.remove("head_img_bitmap");
		if (genericMemCache != null)
			genericMemCache.remove("head_img_data");

		writeOpenkLog("UC-ZC-150512-01", "registerpage");

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through handleBackPressed so that it is logged like the title-bar back button,
		// and the event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the intent so that onResume reads the flag extra of the newest launch.
		setIntent(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 0) {
            boolean permissionGranted = true;

            // Any denied permission cancels the camera start; when all are granted the editor is
            // started through the main-thread handler.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {

                    permissionGranted = false;
                }
            }

            if (permissionGranted) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startEditAvatar(0, null, null);

                    }
                });
            }
        }

    }

	@Override
	protected void onResume() {
		AliUserLog.d("AliUserRegisterAvatarActivity", "onResume");
		super.onResume();
		// Each return to the screen starts without a server token, so a token from an earlier
		// attempt is never sent again.
		token="";
		// Flag 3063 clears the phone and password and focuses the nickname, then the flag is reset
		// to 0 so that this happens only once per intent.
		if (getIntent().getIntExtra("flag", 0) == 3063) {
			mPhoneInput.setText("");
			mLoginPasswordInput.setText("");
			this.mAlipayNickInput.requestFocus();
			getIntent().putExtra("flag", 0);
		}
	}


	/**
	 * 记录行为日志
	 * 
	 * @param spmId
	 *            spmID
	 * @param eventName
	 *            行为名称
	 */
	protected void writeClickLog(String spmId, String eventName) {

		// Before injection the phone box is null, so an empty phone number is logged.
		String phone = mPhoneInputBox == null ? "" : mPhoneInputBox.getInputedText();
		LogAgent.logBehavorClick(spmId, eventName, "register",
				phone, token);
	}

	/**
	 * 记录behavior日志
	 * 
	 * @param spmId
	 *            spmID
	 * @param eventName
	 *            行为名称
	 */
	protected void writeOpenkLog(String spmId, String eventName) {
		// Same inputs as writeClickLog, but logged as a page-open event.
		String phone = mPhoneInputBox == null ? "" : mPhoneInputBox.getInputedText();
		LogAgent.logBehavorOpen(spmId, eventName, "register",
				phone, token);
	}



	/**
	 * Last nickname the watcher accepted; it is restored when an edit exceeds the weighted limit.
	 */
	Editable lastNickText;
	
	
}
