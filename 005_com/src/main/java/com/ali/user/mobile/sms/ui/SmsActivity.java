/*
 * Abstract base screen where the user enters an SMS check code for a mobile number taken from the
 * launching Intent. onCreate reads the regionNo and mobile_for_sms extras and closes the screen if
 * the number holds a letter. afterViews runs once the injected views exist. It fills the tip,
 * wires the empty checker to the next-step button, starts the resend countdown and opens the
 * keyboard. startAutoReadSms arms a reader whose result arrives in OnAutoReadSms, which fills the
 * box once and then disarms. Clicking next step or resend stops auto reading before verifySms or
 * sendSmsInBackground runs off the UI thread.
 */
package com.ali.user.mobile.sms.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.ui.BaseLoginActivity;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AutoReadSmsCheckCode;
import com.ali.user.mobile.ui.widget.AutoReadSmsCheckCodeCallBack;
import com.ali.user.mobile.ui.widget.EditTextHasNullChecker;
import com.ali.user.mobile.rpc.vo.mobilegw.SmsGwRes;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.commonui.widget.APCheckCodeTextView;
import com.alipay.mobile.commonui.widget.OnSendCallback;
import com.alipay.mobile.commonui.widget.SendResultCallback;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.concurrent.atomic.AtomicBoolean;

@EActivity
public abstract class SmsActivity extends BaseLoginActivity implements View.OnClickListener, AutoReadSmsCheckCodeCallBack  {
	
	/**
	 * AndroidAnnotations injects these by resource name, so they are null until afterViews runs.
	 */
	@ViewById(resName = "nextStep") protected Button mNextStep;
	@ViewById(resName = "checkCodeTextView") protected APCheckCodeTextView mCheckCodeTextView;
	@ViewById(resName = "smsForMobile") protected TextView mSmsMobileTip;
	@ViewById(resName = "checkCodeSend") protected AUInputBox mCheckCodeViewInput;
	
	/**
	 * Inner EditText of mCheckCodeViewInput, assigned in afterViews; OnAutoReadSms checks it for
	 * null before use.
	 */
	protected EditText           mCheckCodeInputBox;
	
	/**
	 * Set once a code has been auto-filled. isNeedAutoInputSms decides whether an incoming SMS is
	 * still accepted and is cleared after the first fill.
	 */
	public AtomicBoolean mIsSmsAutoRead = new AtomicBoolean(false);
    public AtomicBoolean isNeedAutoInputSms = new AtomicBoolean(false);
    protected AutoReadSmsCheckCode mAutoReadSmsCheckCode;
    protected EditTextHasNullChecker  hasNullChecker; 
    protected String regionNo;
    /**
     * Comes from the mobile_for_sms extra; if it contains any letter, checkMobileNo finishes the
     * activity.
     */
    public String mobileNo;//not only number
	
	 @AfterViews
	    protected void afterViews() {
	       mSmsMobileTip.setText(String.format(getResources().getString(R.string.smsForMobileTip), mobileNo));
	       
	       //属性设置
	       this.mCheckCodeInputBox = this.mCheckCodeViewInput.getEtContent();
	       
	       // Number input type, so the soft keyboard opens in numeric mode.
	       this.mCheckCodeInputBox.setInputType(InputType.TYPE_CLASS_NUMBER);
	       
	       final AUInputBox mCheckCodeViewInput = this.mCheckCodeViewInput;
	       final EditText mCheckCodeInputBox = this.mCheckCodeInputBox;
	       // The box's existing focus listener is kept and called after the background swap, so
	       // its behavior is not lost.
	       final View.OnFocusChangeListener originalFocusListener = mCheckCodeInputBox.getOnFocusChangeListener();
	       mCheckCodeInputBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					int res;
					if (hasFocus) {
						res = R.drawable.bg_input_focus;
					} else {
						res = R.drawable.bg_input_unfocus;
					}
					mCheckCodeViewInput.setBackgroundResource(res);
					if (originalFocusListener != null) {
						originalFocusListener.onFocusChange(v, hasFocus);
					}
				}
	       });
	       
	       // Must run after mCheckCodeInputBox is assigned above, since both methods register on
	       // it.
	       initViewChains();
		   initViewListeners();
		   
		   // Starts the resend countdown on the check-code view.
		   mCheckCodeTextView.scheduleTimer();
		   
		   //自动拉出键盘
		   showInputMethodPannel(mCheckCodeInputBox);
	    }
	    
	    protected void checkMobileNo(){
			 
			 
			 // A null or empty number is left alone. "138abc" hits 'a' and finishes, while
			 // "13800000000" has no letter and stays.
			 if( !TextUtils.isEmpty(mobileNo)){
                 boolean hasLetter = false;
                 for(int i=0;i<mobileNo.length();i++){
                     if( Character.isLetter(mobileNo.charAt(i))){
                         hasLetter = true;
                         break;
                     }
                 }
                 if( hasLetter){
				finish();
			}
		 }
	}

	    @UiThread
		public void afterVerifySms(SmsGwRes smsGwRes) {
			// Runs on the UI thread so the progress dialog can be dismissed; a null response
			// returns right after.
			dismissProgress();
			if (smsGwRes == null) {
				return;
			}
			boolean rpcSuccess = smsGwRes.success;
	    }
	    
	    protected void initViewChains() {
	    	 // The checker is notified on every text change of the box and holds the next-step
	    	 // button as the view it controls.
	    	 hasNullChecker = new EditTextHasNullChecker();
        	 hasNullChecker.addNeedEnabledButton(mNextStep);
        	 hasNullChecker.addNeedCheckView(mCheckCodeInputBox);
       	     mCheckCodeInputBox.addTextChangedListener(hasNullChecker);
		}
	    
	    protected void initViewListeners() {
	    	mNextStep.setOnClickListener(this);
	    	mCheckCodeTextView.setOnSendCallback(new OnSendCallback(){
				@Override
				public void onSend(SendResultCallback callback) {
					// On resend the old code is cleared and auto reading stopped, so a stale SMS
					// is not filled in. A new SMS is then requested with an empty validate token,
					// and the callback receives the send result.
					mCheckCodeInputBox.setText("");
					stopAutoReadSms();
					sendSmsInBackground(mobileNo, "", callback);
				}
	    	});
	    }
	    
	    
	    
	    @Override
	    @UiThread
		public void OnAutoReadSms(String sms) {
	        try{
	        	 // Ignored when not armed, when the box is not set yet, or while the activity is
	        	 // finishing.
	        	 if( !isNeedAutoInputSms.get() || mCheckCodeInputBox == null || isFinishing()){
	 	        	return;
	 	        }
				 AliUserLog.d("SMSBizActivity", new StringBuilder("isNeedAutoInputSms=").append(isNeedAutoInputSms.get()).toString());
				 
	             if( TextUtils.isEmpty(sms)) {
	                 AliUserLog.w("SMSBizActivity","auto read empty sms");
	                 AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, "auto read empty sms");
	                 return;
	             }
	             mCheckCodeInputBox.setText(sms);
	             // Caret goes to the end: for "123456" the selection is 6.
	             mCheckCodeInputBox.setSelection(sms.length());
	             
	             // Re-runs the checker so the next-step button matches the filled code.
	             hasNullChecker.validate();
	             
	             mIsSmsAutoRead.set(true);
	             
	             // Disarms so a later SMS cannot overwrite the filled code.
	             isNeedAutoInputSms.set(false);
	             
	             stopAutoReadSms();
	             
	             toast(getString(R.string.alipay_auto_input_sms_code), Toast.LENGTH_LONG);
	        }catch (Exception e) {
	        	AliUserLog.e("SMSBizActivity", "exception when auto read sms", e);
	            AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, e);
			}
		}
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        Intent intent = getIntent();
	        regionNo = intent.getStringExtra("regionNo");
	        mobileNo = intent.getStringExtra("mobile_for_sms");
	        checkMobileNo();
	    }
	 
		protected void stopAutoReadSms() {
	        if( mAutoReadSmsCheckCode != null)
	            mAutoReadSmsCheckCode.dispose();
	    }
	    
		protected void startAutoReadSms() {
	        // Without READ_SMS granted nothing is armed, and the user types the code by hand.
	        if (PermissionChecker.checkSelfPermission(this, "android.permission.READ_SMS") != PermissionChecker.PERMISSION_GRANTED) {
	        	return;
	        }
	        // The reader is created once and reused; an existing one is disposed before it reads
	        // again.
	        if( mAutoReadSmsCheckCode == null)
	            mAutoReadSmsCheckCode = new AutoReadSmsCheckCode(getApplicationContext(), this);
	        else {
	            mAutoReadSmsCheckCode.dispose();
	        }
	        isNeedAutoInputSms = new AtomicBoolean(true);
	        // The pattern captures a run of 4 to 6 digits, e.g. "code 482913 valid" yields
	        // "482913".
	        mAutoReadSmsCheckCode.readsms("(\\d{4,6})",1,System.currentTimeMillis(),60,"","95188");
	    }
	    
	    @Override
	    public void onClick(View v) {
	    	// Only the next-step button is handled here.
	    	if (v.getId() == R.id.nextStep) {
	    		stopAutoReadSms();
	    		verifySms("", "");
	    	}
	    }

	    @Override
	    public void onDestroy() {

	        super.onDestroy();
	        mCheckCodeTextView.scheduleTimer();
	        // Releases the SMS reader when the screen is destroyed.
	        if( mAutoReadSmsCheckCode != null)
	            mAutoReadSmsCheckCode.dispose();

	    }
	 
	    

	    @Background
		public void verifySms(String checkCode, String templateVerifyToken) {
			
		}

		@Background
		protected void sendSmsInBackground(String mobile, String validateToken, SendResultCallback callback) {
			
		}

}
