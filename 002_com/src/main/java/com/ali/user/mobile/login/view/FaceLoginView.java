/*
 * Offers face-recognition login for the currently selected account history, with buttons to start
 * face login, switch to password or SMS login, and open a menu of further choices. The constructor
 * inflates the layout into this view and routes each button's clicks to onClick, which dispatches
 * by view id and passes other ids to TrustLoginView. onNewData picks the switch button's label,
 * and onClick later compares that label to choose between activity state 0 and state 1. Face login
 * starts through FaceloginFlowService with two callbacks: one retries face login and one falls
 * back to password entry.
 */
package com.ali.user.mobile.login.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.user.mobile.common.api.UIConfigManager;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.login.FaceloginFlowService;
import com.ali.user.mobile.login.TaobaoAuthService;
import com.ali.user.mobile.login.ui.AliUserLoginActivity;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rapidsurvey.RapidSurveyCallback;
import com.alipay.mobile.rapidsurvey.RapidSurveyResult;
import com.alipay.mobile.rapidsurvey.RapidSurveyService;

import java.util.ArrayList;
import java.util.List;

public class FaceLoginView extends TrustLoginView {

    protected View mFaceLoginButtonLayout;

    protected TextView mSwitchToPasswordLogin;

    protected TextView mTvMore;

    public FaceLoginView(AliUserLoginActivity activity) {
        super(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_face_login, this, true);

        mFaceLoginButtonLayout = view.findViewById(R.id.faceLoginButtonLayout);
        mSwitchToPasswordLogin = (TextView) view.findViewById(R.id.switchToPasswordLogin);
        mTvMore = (TextView) view.findViewById(R.id.more);
        mFaceLoginButtonLayout.setOnClickListener(this);
        mSwitchToPasswordLogin.setOnClickListener(this);
        mTvMore.setOnClickListener(this);

        // When the config returns Integer.MAX_VALUE, the default text colours stay in place; any
        // other value recolours both text buttons.
        int textCommonColor = UIConfigManager.getCommonTextColor();
        if (textCommonColor != Integer.MAX_VALUE) {
            mSwitchToPasswordLogin.setTextColor(textCommonColor);
            mTvMore.setTextColor(textCommonColor);
        }
        LogAgent.logOpenPage("UC-RLSB-150901-01", "faceshow", null, null, null);
    }

    @Override
    public void onNewData(Bundle data) {
        super.onNewData(data);
        // Users flagged by isNoQueryPwdUser get the SMS login label instead of password login;
        // with no selected history, the password label is used.
        if (mCurrentSelectedHistory != null && mCurrentSelectedHistory.isNoQueryPwdUser()) {
            mSwitchToPasswordLogin.setText(mAttatchActivity.getString(R.string.sms_login));
        }
        else {
            mSwitchToPasswordLogin.setText(mAttatchActivity.getString(R.string.password_login));

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.faceLoginButtonLayout) {
            // alertFace2g takes two callbacks: the first falls back to password login, the second
            // logs the tap and starts face login.
            alertFace2g(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switchToPassword();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LogAgent.logClick("UC-RLSB-150901-02", "facein", null, null, null);
                	startFaceLogin();
                }
            });
        }
        else if (v.getId() == R.id.switchToPasswordLogin) {
            // The label set in onNewData decides the target: the SMS label enters state 0, and
            // anything else goes through switchToPassword, which enters state 1.
            if (mSwitchToPasswordLogin.getText().toString()
                .equals(mAttatchActivity.getString(R.string.sms_login))) {
                mAttatchActivity.enterState(0);
            }
            else {
            	switchToPassword();
            }
        }else if (v.getId() == R.id.more){
        	LogAgent.writeFaceLog("UC-RLSB-150901-10", "onFaceMore", null, null, "clicked");
        	// The menu holds two to four entries: the Taobao option only when the device supports
        	// it, then the two fixed entries, then the login-problems entry unless the UI config
        	// hides it.
        	List<String> items = new ArrayList<String>();
        	if(TaobaoAuthService.getInstance().isSupportTBAuth(mApplicationContext)){
        		items.add(mAttatchActivity.getString(R.string.taobao_auth_login));
        	}
        	items.add(mAttatchActivity.getString(R.string.loginAnother));
        	items.add(mAttatchActivity.getString(R.string.registNew));
            if (UIConfigManager.shouldShowView("VIEW_NAME_PWD_PROBLEMS",true)) {
            	items.add(mAttatchActivity.getString(R.string.loginProblems));
            }
            showListDialog(items);
        }else {
            super.onClick(v);
        }
    }

    /**
     * Enters state 1 first, then asks the rapid survey service for a survey tied to leaving face
     * login for password login.
     */
    final void switchToPassword() {
    	LogAgent.logClick("UC-RLSB-150901-03", "faceclickpwlogin", null, null, null);
        mAttatchActivity.enterState(1);
        final RapidSurveyService rapidSurveyService = (RapidSurveyService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
        		 .findServiceByInterface(RapidSurveyService.class.getName());
        rapidSurveyService.requestSurvey("QUESTIONAIRE_ALIPAY_LOGIN_FACETOPWD", mAttatchActivity, new RapidSurveyCallback() {
        	@Override
        	public void onResult(RapidSurveyResult rapidSurveyResult) {
        		// When the survey result code is not 0, focus moves to the password field; the
        		// change is posted with runOnUiThread, so it happens on the UI thread whatever
        		// thread delivers the callback.
        		if (rapidSurveyResult.code != 0)
					mAttatchActivity.runOnUiThread(new Runnable() {
        				@Override
        				public void run() {
        					mAttatchActivity.requestPasswordFocus();
        				}
        			});
        		}
        });
    }
    
    /**
     * Needs mCurrentSelectedHistory to be set, since its account and user id are copied into the
     * request; the same string serves as both the source and the monitor tag.
     */
    final void startFaceLogin() {
    	FaceloginFlowService.FaceLoginParam param = new FaceloginFlowService.FaceLoginParam();
    	param.activity = mAttatchActivity;
    	param.account = mCurrentSelectedHistory.loginAccount;
    	param.userId = mCurrentSelectedHistory.userId;
    	param.source = "BIS_FACERECOMMEND_PAGE_FACELOGIN";
    	param.monitorTag = "BIS_FACERECOMMEND_PAGE_FACELOGIN";
    	param.passwordLoginListener =  passwordLoginListener;
    	param.initFaceloginListener = initFaceloginListener;
    	FaceloginFlowService.getInstance().doInitFaceLogin(param);
    }

	/**
	 * Calls startFaceLogin again, so each time the flow service fires this callback, a fresh
	 * request is built from the current selection.
	 */
	private final DialogInterface.OnClickListener initFaceloginListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			startFaceLogin();
		}
	};
	
	private final DialogInterface.OnClickListener passwordLoginListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Does nothing if the view has no activity; otherwise it enters state 1 and
				// focuses the password field.
				if (mAttatchActivity != null) {
					mAttatchActivity.enterState(1);
					mAttatchActivity.requestPasswordFocus();
				}
			}
	};
}
