/*
 * Shared base for the transfer-out fragments. It holds the renderer, application and business
 * object given by init, and takes the hosting activity as a FundTransferOutHost on attach.
 * handleTransferOutResult maps a server result code to an alert with a chosen button and listener,
 * or, for one code, moves the host to state "5" with the SMS details, and then stores the result's
 * form token. verifyPassword starts identity verification through an external service, with a
 * listener bound to this fragment. The token and bizId helpers read and write fields on the
 * hosting activity only when it is a FundTransferOutActivity; otherwise they return null or do
 * nothing.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.fund.biz.FundTransferOutBiz;
import com.alipay.mobile.fund.biz.FundTransferOutHost;
import com.alipay.mobile.fund.biz.impl.FundTransferOutBizImpl;
import com.alipay.mobile.fund.manager.FundTransferOutRenderer;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

public abstract class FundTransferOutBaseFragment
    extends Fragment
{

    /**
     * renderer and activityApplication are set only through init and stay null until it is called.
     */
    protected FundTransferOutRenderer renderer;
    protected ActivityApplication activityApplication;
    protected FundTransferOutBiz biz;
    /**
     * Assigned in onAttach, so it is null until the fragment is attached to an activity.
     */
    protected FundTransferOutHost host;
    /**
     * Static and non-final, so every instance shares this trace-log tag.
     */
    static String logTag = "FundTransferOutBaseFragment";

    public FundTransferOutBaseFragment() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Whoever creates the fragment must call this; each call replaces biz with a new
     * FundTransferOutBizImpl.
     */
    public final void init(ActivityApplication activityApplication, FundTransferOutRenderer renderer) {
        this.activityApplication = activityApplication;
        this.renderer = renderer;
        biz = new FundTransferOutBizImpl();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The plain cast would throw ClassCastException anyway; catching and rethrowing only
            // replaces the message with one that names the activity.
            host = ((FundTransferOutHost) activity);
        } catch (ClassCastException e) {
            throw new ClassCastException((activity.toString()+ " must implement FundTransferOutHost"));
        }
    }

    protected void onTransferOutResult(FundTransferOutResult transferOutResult) {
    }

    /**
     * goSuccessView is used only on the "1621" branch, where it is passed on to the next state in
     * the bundle.
     */
    protected final void handleTransferOutResult(FundTransferOutResult result, String goSuccessView) {
        BaseFragmentActivity activity = getBaseActivity();
        // Returning here skips setFormToken, so a result that arrives while detached leaves the
        // stored token unchanged.
        if (activity == null) {
            return;
        }
        String nextStep = result.resultCode;
        // Code "1011" shows the result text with a confirm button whose listener gets both this
        // fragment and the activity.
        if ("1011".equals(nextStep)) {
            activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure), new FundTransferOutOpenAppDialogListener(this, activity), null, null);
        } else if ("1621".equals(nextStep)) {
            // Code "1621" shows no alert and asks the host to switch to state "5"; the bundle keys
            // match the ones FundTransferOutSmsCheckFragment reads from its arguments.
            Bundle bundle = new Bundle();
            bundle.putString("mobileStr", result.mobile);
            bundle.putString("tairKey", result.tairKey);
            bundle.putString("hiddenMobileStr", result.hiddenedMobile);
            bundle.putString("goSuccessView", goSuccessView);
            this.host.updateState("5", bundle);
        } else if ((nextStep.equals("190"))||(nextStep.equals("1830"))||(nextStep.equals("191"))||(nextStep.equals("1831"))) {
            activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure), null, null, null);
        } else {
            // Codes "192" and "1832" both offer a password-recovery button and a cancel button,
            // and differ only in the listener class.
            if (nextStep.equals("192")) {
                activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.get_back_passwd), new FundTransferOutStartAppDialogListener(this), ResourcesUtil.getString(R.string.cancel), null);
            } else {
                if (nextStep.equals("1832")) {
                    activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.get_back_passwd), new FundTransferOutBaseDialogListener(this), ResourcesUtil.getString(R.string.cancel), null);
                } else {
                    // The "1684" listener also receives the activity.
                    if (StringUtils.equals("1684", nextStep)) {
                        activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure), new FundTransferOutDismissListener(this, activity), null, null);
                    } else {
                        // Any other code falls back to a plain confirm alert.
                        activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure), null, null, null);
                    }
                }
            }
        }
        // This runs on every branch once an activity is attached, so the form token from any
        // result replaces the one held by the activity.
        setFormToken(result.formToken);
    }

    /**
     * Returns silently when the verification service cannot be found; otherwise the outcome
     * arrives later through FundTransferOutVerifyListener.
     */
    protected final void verifyPassword(String signedInfo, String formToken, String value) {
        VerifyIdentityService verifyIDSrv = ((VerifyIdentityService) MicroServiceUtil.getExtServiceByInterface(VerifyIdentityService.class));
        if (verifyIDSrv== null) {
            return;
        }
        final Bundle bd = new Bundle();
        bd.putString("keyHeadline", getString(R.string.input_pay_password));
        // value is the only format argument for the transfer_amount string.
        bd.putString("bodyContent", getString(R.string.transfer_amount, new Object[]{
            value
        }));
        bd.putString("loadingTip", getString(R.string.verify_tip));
        bd.putString("isNeedFP", "true");
        LoggerFactory.getTraceLogger().info(logTag, (new StringBuilder()).append("\u8bf7\u6c42\u4f59\u989d\u5b9d\u8f6c\u51fa\uff0crequest=").append(signedInfo).toString());
        BaseFragmentActivity activity=getBaseActivity();
        // bizId stays empty unless the host is a FundTransferOutActivity; setTairKey is what
        // writes that field.
        String bizId = "";
        if(activity instanceof FundTransferOutActivity){
           bizId =  ((FundTransferOutActivity)activity).bizId;
        }
        verifyIDSrv.fastVerifyWithInitRequest(null, formToken, bizId, signedInfo, bd, new FundTransferOutVerifyListener(this),null);
    }

    /**
     * The form token is kept in the activity's transferOutType field, which getFormToken reads
     * back; with any other activity type the set is a no-op and the get returns null.
     */
    public final void setFormToken(String formToken) {
        BaseFragmentActivity activity=getBaseActivity();
        if(activity instanceof FundTransferOutActivity){
           ((FundTransferOutActivity)activity).transferOutType =  formToken;
        }
    }

    public final String getFormToken() {
        BaseFragmentActivity activity=getBaseActivity();
        if(activity instanceof FundTransferOutActivity){
           return ((FundTransferOutActivity)activity).transferOutType;
        }
        return null;
    }

    /**
     * Uses a non-blank TRANSFER_OUT_CONTENT_KEY entry in extInfosMap if there is one, otherwise
     * resultView, and null for a null result. For example, an extInfosMap without that key, or
     * with a blank value, gives resultView.
     */
    protected static String getTransferOutContent(FundTransferOutResult result) {
        String content = null;
        if (result!= null) {
            if ((result.extInfosMap!= null)&&StringUtils.isNotBlank((String) result.extInfosMap.get("TRANSFER_OUT_CONTENT_KEY"))) {
                content = (String) result.extInfosMap.get("TRANSFER_OUT_CONTENT_KEY");
            } else {
                if (result!= null) {
                    content = result.resultView;
                }
            }
        }
        return content;
    }

    /**
     * Returns null when detached, and throws ClassCastException naming the activity when the host
     * is not a BaseFragmentActivity.
     */
    public final BaseFragmentActivity getBaseActivity() {
        FragmentActivity localActivity = getActivity();
        if (localActivity!= null) {
            try {
                return ((BaseFragmentActivity) localActivity);
            } catch (ClassCastException e) {
                throw new ClassCastException((localActivity.toString()+ " must extends BaseFragmentActivity"));
            }
        }
        return null;
    }

    /**
     * Picks one of two app ids depending on whether the current user is a wireless user; with no
     * user info or no user id, the default false picks the second id.
     */
    protected static void startTransferOutApp() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        Boolean isWirelessUser = false;
        if ((userInfo!= null)&&(userInfo.getUserId()!= null)) {
            isWirelessUser = userInfo.isWirelessUser();
        }
        try {
            if (isWirelessUser) {
                getMicroApplicationContext().startApp(getTopAppId(), "20000058", null);
            } else {
                getMicroApplicationContext().startApp(getTopAppId(), "20000051", null);
            }
        } catch (AppLoadException e) {
            // A load failure is only logged, and the caller gets no signal.
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    protected static void logBalanceBaoSellClick(String gmKey) {
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", null, "balanceBaoSell", gmKey);
    }

    /**
     * The value goes into the activity's bizId, which verifyPassword passes to the verification
     * service.
     */
    protected final void setTairKey(String tairKeyStr) {
        BaseFragmentActivity activity=getBaseActivity();
        if(activity instanceof FundTransferOutActivity){
           ((FundTransferOutActivity)activity).bizId =  tairKeyStr;
        }
    }

    protected static MicroApplicationContext getMicroApplicationContext() {
        return AlipayApplication.getInstance().getMicroApplicationContext();
    }

    /**
     * Falls back to a fixed app id when no app is running at the top.
     */
    protected static String getTopAppId() {
        MicroApplication application = AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
        if (application != null) {
            return application.getAppId();
        }
        return "20000032";
    }

}
