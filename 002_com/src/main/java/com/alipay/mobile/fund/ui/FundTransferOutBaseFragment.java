/*
 * Provides the shared base for the transfer-out fragments. onAttach requires the hosting activity
 * to implement FundTransferOutHost and keeps it as host, which later opens pages by id, and init
 * must be called to supply activityApp, renderer and a fresh biz object. handleTransferResult
 * turns a transfer result code into an alert or into opening the SMS check page, then stores the
 * returned form token. setStateKey, setSourceTag and getParams read and write stateKey and
 * sourceTag on the hosting FundTransferOutActivity; they do nothing, or return null, under any
 * other activity. startVerify asks the identity verification service to check the transfer and
 * passes it the activity's sourceTag.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.helper.UserInfoHelper;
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

public abstract class FundTransferOutBaseFragment extends Fragment {
    /**
     * Log tag, used by startVerify when it logs the request data.
     */
    static String TAG = "FundTransferOutBaseFragment";

    protected ActivityApplication activityApp;
    protected FundTransferOutBiz   biz;
    protected FundTransferOutHost  host;
    protected FundTransferOutRenderer renderer;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            host = (FundTransferOutHost) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FundTransferOutHost");
        }
    }

    /**
     * Empty by default; subclasses may override it.
     */
    protected void onTransferResult(FundTransferOutResult result) {
        // 由子类覆盖
    }

    /**
     * Does nothing when no activity is attached, and then the form token is not saved either.
     * result must be non-null. Example: code "1621" builds a bundle with the mobile, tairKey,
     * hidden mobile and goSuccessView and opens page "5";
     * FundTransferOutSmsCheckFragment.initViews reads these same four keys.
     */
    protected final void handleTransferResult(FundTransferOutResult result, String goSuccessView) {
        BaseFragmentActivity activity = this.getBaseActivity();

        if (activity != null) {
            String resultCode = result.resultCode;

            if ("1011".equals(resultCode)) {
                activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure),
                    new TransferOutLoginDialogListener(this, activity), null, null);

            }

            else if ("1621".equals(resultCode)) {
                // These keys must match the keys FundTransferOutSmsCheckFragment.initViews reads,
                // or that page starts with null values.
                Bundle params = new Bundle();
                params.putString("mobileStr", result.mobile);
                params.putString("tairKey", result.tairKey);
                params.putString("hiddenMobileStr", result.hiddenedMobile);
                params.putString("goSuccessView", goSuccessView);

                host.openPage("5", params);
            }

            // 交易结果弹出框：显示交易码的错误描述，给用户点击的空间.default
            else if (resultCode.equals("190") || resultCode.equals("191") || resultCode.equals("1830") || resultCode.equals("1831")) {
                // These four codes get the same plain alert as the final else branch: a confirm
                // button with no listener.
                activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure), null, null, null);
            }

            else if (resultCode.equals("192")) {
                // Codes 192 and 1832 show the same two buttons but attach different listeners to
                // the get-back-password button.
                activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.get_back_passwd),
                    new TransferOutAppStartDialogListener(this), ResourcesUtil.getString(R.string.cancel), null);
            } else if (resultCode.equals("1832")) {
                activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.get_back_passwd),
                    new TransferOutConfirmDialogListener(this), ResourcesUtil.getString(R.string.cancel), null);
            }

            else if (StringUtils.equals("1684", resultCode)) {
                activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure),
                    new TransferOutDismissDialogListener(this, activity), null, null);
            }
            else {
                activity.alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure), null, null, null);
            }

            // 保存服务端返回的新表单令牌
            setStateKey(result.formToken);
        }

    }

    public final void init(ActivityApplication activityApp, FundTransferOutRenderer renderer) {
        // Each call creates a new FundTransferOutBizImpl; biz and renderer stay null until init
        // runs.
        this.activityApp = activityApp;
        this.biz = new FundTransferOutBizImpl();
        this.renderer = renderer;
    }

    public final BaseFragmentActivity getBaseActivity() {
        // Returns null while detached; throws if the activity is not a BaseFragmentActivity.
        BaseFragmentActivity activity = null;
        FragmentActivity fragmentActivity =  getActivity();
        if (fragmentActivity != null) {
            try {
                activity = (BaseFragmentActivity)fragmentActivity;
            } catch (ClassCastException e) {
                throw new ClassCastException(fragmentActivity.toString() + " must extends BaseFragmentActivity");
            }
        }

        return activity;
    }

    public final void setStateKey(String key) {
        // instanceof is false for a null activity, so a detached fragment silently drops the key.
        BaseFragmentActivity activity = this.getBaseActivity();
        if (activity instanceof FundTransferOutActivity) {
            ((FundTransferOutActivity) activity).stateKey = key;
        }
    }

    public final void setSourceTag(String sourceTag) {
        BaseFragmentActivity activity = this.getBaseActivity();
        if (activity instanceof FundTransferOutActivity) {
            ((FundTransferOutActivity) activity).sourceTag = sourceTag;
        }
    }

    public final String getParams() {
        // Returns the form token that handleTransferResult stored through setStateKey, or null
        // outside FundTransferOutActivity.
        BaseFragmentActivity activity = this.getBaseActivity();
        if (activity instanceof FundTransferOutActivity) {
            return ((FundTransferOutActivity) activity).stateKey;
        }
        return null;
    }

    protected final void startVerify(String requestData, String bizType, String transferOutAmount, String tag) {
        // If the service lookup yields null, no verification starts and nothing is logged.
        VerifyIdentityService verifyService = (VerifyIdentityService) MicroServiceUtil
                .getExtServiceByInterface(VerifyIdentityService.class);
        if (verifyService != null) {
            Bundle appParams = new Bundle();
            appParams.putString("keyHeadline",
                getString(R.string.input_pay_password));
            // transferOutAmount is formatted into the transfer_amount string as the body text.
            appParams.putString("bodyContent",
                getString(R.string.transfer_amount, transferOutAmount));
            appParams.putString("loadingTip",
                    getString(R.string.verify_tip));

            appParams.putString("isNeedFP", "true");
            LoggerFactory.getTraceLogger().info(TAG, "请求余额宝转出，request=" + requestData);
            // 调用快速验证服务
            verifyService.fastVerifyWithInitRequest(null, bizType, (this.getBaseActivity() instanceof FundTransferOutActivity) ? 
            		((FundTransferOutActivity) this.getBaseActivity()).sourceTag : "", requestData, appParams,
                    new TransferOutVerifyCallback(this,tag), null);

        }
    }

    protected static MicroApplicationContext getMicroContext() {
        return AlipayApplication.getInstance().getMicroApplicationContext();
    }

    protected static String getTopAppId() {
        MicroApplication microApplication = AlipayApplication.getInstance()
            .getMicroApplicationContext().findTopRunningApp();
        // Default app id, kept when no top running app is found.
        String appId = "20000032";
        if (microApplication != null) {
            appId = microApplication.getAppId();
        }
        return appId;
    }

    protected static void startBalanceBaoApp() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(
            AlipayApplication.getInstance().getMicroApplicationContext());

        // Stays false when user info or its user id is null, which selects the other app id below.
        Boolean isWirelessUser = false;
        if (userInfo != null && userInfo.getUserId() != null) {
            isWirelessUser = userInfo.isWirelessUser();
        }

        String appId = "20000051";
        try {
            if (isWirelessUser) {
                appId = "20000058";
                AlipayApplication.getInstance().getMicroApplicationContext()
				.startApp(getTopAppId(), appId, null);
            } else {
                AlipayApplication.getInstance().getMicroApplicationContext()
				.startApp(getTopAppId(), appId, null);
            }
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    protected static String getResultContent(FundTransferOutResult result) {
        // Returns null for a null result, else the extInfosMap entry if it is not blank, else
        // resultView. Example: an entry of "  " is blank, so resultView is returned. The
        // do/while(false) serves only as a block to break out of.
        String content = null;
        do {
            if (result == null) {
                break;
            }

            if (result != null && result.extInfosMap != null
                    && StringUtils.isNotBlank((String) result.extInfosMap.get("TRANSFER_OUT_CONTENT_KEY"))) {
                content = (String) result.extInfosMap.get("TRANSFER_OUT_CONTENT_KEY");
                break;
            }

            if (result != null) {
                content = result.resultView;
            }
        } while(false);

        return content;
    }
}
