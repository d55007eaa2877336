/*
 * Turns an RPC response into user feedback and then continues a flow, either by opening a URL or
 * by calling a confirm callback. show() is the entry point: it reads text and action fields from
 * the response data, may replace the target URL, and then either finishes at once (optional toast,
 * dismiss callback, continue) or hands off to showAlert. In showAlert the positive button
 * continues the flow and any dismissal of the dialog fires the dismiss callback. onDestroy closes
 * open dialogs and drops most references.
 */
package com.alipay.android.phone.o2o.common.applydiscount;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RpcCommonDialogHelper {
    public static final String SCHEME_MINE = "alipays://platformapi/startapp?appId=20000021&a=lb&b=d";
    public static final String SCHEME_VERIFIED = "alipays://platformapi/startapp?appId=20000038";
    public static final String SCHEMA_KEYWORD = "alipays:";
    protected AUNoticeDialog mAUNoticeDialog;
    protected AUNoticeDialog mAlertImgDialog;
    protected Activity mActivity;
    protected DialogHelper mDialogHelper;
    protected BaseRpcResponse mResponse;
    protected OnConfirmCallback mConfirmCallback;
    protected OnDismissCallback mDismissCallback;
    /**
     * Target opened by doPayTask; show() may overwrite it from the response data.
     */
    protected String mUrl = null;
    /**
     * Lets the caller refuse the layout-based dialog even when the response sets isImage.
     */
    private boolean showImage = true;

    public interface OnConfirmCallback {
        public void onConfirm();
    }

    public interface OnDismissCallback {
        public void onDismiss();
    }

    public RpcCommonDialogHelper(Activity activity, String url) {
        mActivity = activity;
        mUrl = url;
    }

    public RpcCommonDialogHelper(Activity activity, BaseRpcResponse response, String url) {
        this(activity, url);
        mResponse = response;
    }

    /**
     * mUrl stays null here, so doPayTask falls through to the confirm callback unless show() sets
     * a URL from the response.
     */
    public RpcCommonDialogHelper(Activity activity, BaseRpcResponse response, OnConfirmCallback confirmCallback) {
        mActivity = activity;
        mResponse = response;
        mConfirmCallback = confirmCallback;
    }
    public void setResponse(BaseRpcResponse response, String url) {
        mResponse = response;
        mUrl = url;
    }
    public void setConfirmListener(OnConfirmCallback onConfirmListener) {
        mConfirmCallback = onConfirmListener;
    }

    public void setDismissListener(OnDismissCallback onDismissListener) {
        mDismissCallback = onDismissListener;
    }
    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    /**
     * The DialogHelper is created lazily on the first toast and cleared again in onDestroy.
     */
    private void showToast(String message) {
        if (mDialogHelper == null) {
            mDialogHelper = new DialogHelper(mActivity);
        }
        mDialogHelper.toast(message, Toast.LENGTH_SHORT);
    }

    protected void doDismissCallBack() {
        if (mDismissCallback != null)
            mDismissCallback.onDismiss();
    }

    /**
     * A non-empty URL wins over the callback, so only one of them runs; with neither set, nothing
     * happens.
     */
    protected void doPayTask() {
        if (StringUtils.isNotEmpty(mUrl)) {
            AlipayUtils.executeUrl(mUrl);
        } else if (mConfirmCallback != null) {
            mConfirmCallback.onConfirm();
        }
    }

    /**
     * mUrl and mConfirmCallback are kept, so a later show() takes the null-response path and still
     * continues through doPayTask.
     */
    public void onDestroy() {
        if (mAUNoticeDialog != null && mAUNoticeDialog.isShowing()) {
            mAUNoticeDialog.dismiss();
        }
        if (mAlertImgDialog!= null && mAlertImgDialog.isShowing()){
            mAlertImgDialog.dismiss();
        }
        mAlertImgDialog = null;
        mDialogHelper = null;
        mAUNoticeDialog = null;
        mResponse = null;
        mDismissCallback = null;
    }

    public void show() {
        Map dataMap = mResponse == null ? null : mResponse.data;
        // desc is toasted only when data is missing; when data exists it is reused further down as
        // the fallback for tipText.
        final String desc = (mResponse != null && dataMap == null && !TextUtils.isEmpty(mResponse.desc)) ?
                mResponse.desc : "";
        // No response or no data means no dialog: toast desc if present, fire the dismiss
        // callback, then continue immediately.
        if (mResponse == null || dataMap == null) {
            if (!TextUtils.isEmpty(desc)) {
                showToast(desc);
            }
            doDismissCallBack();
            doPayTask();
            return;
        }
        // Each absent field defaults to ""; present values are cast to String.
        String tipDisplay = dataMap.containsKey("tipDisplay") ? (String) dataMap.get("tipDisplay") : "";
        String extLable = dataMap.containsKey("extKey1") ? (String) dataMap.get("extKey1") : "";
        String extLable2 = dataMap.containsKey("extKey2") ? (String) dataMap.get("extKey2") : "";
        String tipText = dataMap.containsKey("tipText") ? (String) dataMap.get("tipText") : "";
        String extAct = dataMap.containsKey("extValue2") ? (String) dataMap.get("extValue2") : "";
        // 优先取extAct, 如果没有, 才取url
        String extAct2 = (String) dataMap.get("extAct2");
        // extAct2 "goToBuy" with a caller URL keeps that URL. Otherwise extValue2 decides:
        // "realname" and "myDiscountList" map to the fixed schemes, a value starting with the
        // scheme keyword or "http" is used as is, and anything else leaves mUrl unchanged.
        if ("goToBuy".equalsIgnoreCase(extAct2) && !TextUtils.isEmpty(mUrl)) {
            // 点继续支付.需要取购买链接
        } else {
            // response::extValue2
            if ("realname".equalsIgnoreCase(extAct)) {
                mUrl = SCHEME_VERIFIED;
            } else if ("myDiscountList".equalsIgnoreCase(extAct)) {
                mUrl = SCHEME_MINE;
            } else if (!TextUtils.isEmpty(extAct) && (extAct.startsWith(SCHEMA_KEYWORD) || extAct.startsWith("http"))) {
                mUrl = extAct;
            }
        }
        // 展示提示框时, 如果tipText为空, 就取desc返回的文案，以tipText为主
        if (TextUtils.isEmpty(tipText) && !TextUtils.isEmpty(mResponse.desc)) {
            tipText = mResponse.desc;
        }
        // 没有title, 就直接不设置
        final String title;
        final String extTxt;
        // With extKey1 "A" and extKey2 "B", title is "A" and extTxt is "B"; with only extKey1 "A",
        // there is no title and extTxt is "A".
        if (TextUtils.isEmpty(extLable2)) {
            title = "";
            extTxt = extLable;
        } else {
            title = extLable;
            extTxt = extLable2;
        }
        // tipText 控制是否显示
        // tipDisplay 控制文案的展示形式
        if (!"dialog".equalsIgnoreCase(tipDisplay) || TextUtils.isEmpty(extTxt) || TextUtils.isEmpty(tipText)) {
            //直接显示tipText , 不使用 extLable 和 extLable2
            if (!TextUtils.isEmpty(tipText)) {
                showToast(tipText);
            }
            doDismissCallBack();
            doPayTask();
            return;
        } else {
            boolean useImage = false;
            // isImage must be stored as a Boolean; the layout dialog is used only when it is true
            // and showImage is still on.
            if (mResponse.data.containsKey("isImage") && (boolean) mResponse.data.get("isImage") && showImage) {
                useImage = true;
            }
            showAlert(tipText, title, extTxt, useImage);
        }
    }

    public void showAlert(String tip, String title, String btnText, boolean useImage) {
        if (useImage) {
            View titleView =  mActivity.getLayoutInflater().inflate(R.layout.apply_discount_dialog, null);
            TextView dialogTip = (TextView)titleView.findViewById(R.id.dialg_title);
            // In the layout branch the tip text goes into the inflated view instead of being
            // passed to the dialog.
            dialogTip.setText(tip);
            List lists = new ArrayList();
            lists.add(titleView);
            mAlertImgDialog = new AUNoticeDialog(mActivity, "", "", btnText, title, false, lists);
            mAlertImgDialog.setCanceledOnTouchOutside(false);
            mAlertImgDialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                @Override
                public void onClick() {
                    // isFastClick drops rapid repeat taps so doPayTask is not run twice.
                    if (!CommonUtils.isFastClick()) {
                        doPayTask();
                        // Dismissing after continuing triggers the dismiss listener below, so both
                        // doPayTask and the dismiss callback run.
                        mAlertImgDialog.dismiss();
                    }
                }
            });
            mAlertImgDialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
                @Override
                public void onClick() {
                    // The negative button only dismisses, so the dismiss callback fires without
                    // continuing the flow.
                    mAlertImgDialog.dismiss();

                }
            });
            mAlertImgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    doDismissCallBack();
                }
            });
            mAlertImgDialog.show();
        } else {
            mAUNoticeDialog = new AUNoticeDialog(mActivity, "", tip, btnText, title);
            // Listeners are attached after show(); the dialog can be cancelled with the back key
            // but not by touching outside it.
            mAUNoticeDialog.show();
            mAUNoticeDialog.setCancelable(true);
            mAUNoticeDialog.setCanceledOnTouchOutside(false);

            mAUNoticeDialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                @Override
                public void onClick() {
                    if (!CommonUtils.isFastClick()) {
                        doPayTask();
                    }
                }
            });
            // Any dismissal, including a back-key cancel, reports through the dismiss callback.
            mAUNoticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    doDismissCallBack();
                }
            });
        }
    }
}
