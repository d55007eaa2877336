/*
 * Lets the user edit the remark name of a third-party account passed in as the thirdAccount intent
 * extra. setupViews fills the title bar and input box and wires the save and back buttons;
 * remarkInput and titleBar must be assigned before it runs. saveRemarkName sends the trimmed text
 * with the account's agreement id through ThirdPartyAccountRpcFacade. handleSaveResult toasts the
 * outcome and, on code 200, returns the saved name to the caller and finishes.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.publiccore.biz.service.impl.rpc.ThirdPartyAccountRpcFacade;
import com.alipay.publiccore.client.req.ThirdAccountMemoNameReq;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

/**
 * 备注名设置页面
 */
public class PubSetRemarkNameActivity extends BaseActivity {
    /**
     * Both views are assigned by the subclass's onViewChanged before setupViews runs.
     */
    APInputBox remarkInput = null;
    APTitleBar titleBar = null;

    /** 保存参数 --- 第三方账号信息 */
    PubSvcThirdAccountBean thirdAccount;

    /**
     * RPC proxy obtained in setupViews, so saveRemarkName depends on setupViews having run.
     */
    private ThirdPartyAccountRpcFacade accountRpcFacade = null;

    final void setupViews() {
        // 获取跳转传递的参数对象
        try {
            // A missing extra or a failed cast leaves thirdAccount null; the failure is only
            // logged.
            thirdAccount = (PubSvcThirdAccountBean) getIntent().getSerializableExtra("thirdAccount");
        } catch (Exception e) {
            LogCatUtil.error("publicPlatform", e);
        }

        // 使用client RPC 代理
        accountRpcFacade = ((RpcService) mApp
                .getServiceByInterface(RpcService.class.getName()))
                .getRpcProxy(ThirdPartyAccountRpcFacade.class);

        // titlebar设置
        titleBar.setTitleText(getString(StringIds.pub_remark_name_title));
        titleBar.getGenericButton().setText(getString(StringIds.pub_remark_name_save));
        // Keeps the remark input on one line.
        remarkInput.getEtContent().setSingleLine();

        // 为输入框预赋值
        if (thirdAccount != null && !TextUtils.isEmpty(thirdAccount.mRemarkName)) {
            // Prefills the input only when an account with a non-empty remark name was passed.
            remarkInput.setText(thirdAccount.mRemarkName);
        }

        // 按钮事件初始化
        RemarkNameClickListener remarkListener = new RemarkNameClickListener(this);
        titleBar.getGenericButton().setVisibility(View.VISIBLE);
        titleBar.getGenericButton().setOnClickListener(remarkListener);
        FinishClickListener backListener = new FinishClickListener(this);
        titleBar.setBackButtonListener(backListener);
        titleBar.setBackButtonText(getString(StringIds.back));
    }

    /**
     * Makes a blocking RPC call. In PubSetRemarkNameActivity_ this body is run on
     * BackgroundExecutor.
     */
    void saveRemarkName() {
        try {
            String remarkName = remarkInput.getUbbStr();
            // An empty value is replaced by the empty string before trimming, so trim never sees
            // null. For example, "  Tea  " is sent as "Tea".
            if (StringUtils.isEmpty(remarkName)) {
                remarkName = "";
            }
            remarkName = remarkName.trim();
            ThirdAccountMemoNameReq request = new ThirdAccountMemoNameReq();
            request.agreementId = thirdAccount.mAgreementId;
            request.memoName = remarkName;

            PublicResult result = accountRpcFacade.updateThirdAccount(request);

            // 对远程结果进行后续处理
            handleSaveResult(result);
        } catch (RpcException e) {
            // On an RPC failure the progress dialog is dismissed and the error logged before
            // rethrowing, so handleSaveResult is not reached.
            dismissProgressDialog();
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            throw e;
        }
    }

    void handleSaveResult(PublicResult result) {
        // The progress dialog is dismissed before any outcome is shown.
        dismissProgressDialog();
        if (result != null) {
            // Only code 200 counts as success. Any other code shows one failure toast and a null
            // result shows another; in both cases the page stays open.
            if (result.resultCode == 200) {// 保存成功
                toast(getString(StringIds.pub_remark_name_save_suc), Toast.LENGTH_LONG);

                // The returned name is read with getInputedText, not getUbbStr, then trimmed; null
                // becomes the empty string.
                String remarkTxt = remarkInput.getInputedText();
                if (remarkTxt == null) {
                    remarkTxt = "";
                }

                remarkTxt = remarkTxt.trim();
                Intent intent = new Intent();
                intent.putExtra("savedRemarkName", remarkTxt);
                // The caller receives result code 514 with the name under savedRemarkName.
                setResult(514, intent);
                finish();
            } else {// 保存失败，toast提示
                toast(getString(StringIds.PubSetRemarkNameActivity_125), Toast.LENGTH_LONG);
            }
        } else {
            toast(getString(StringIds.pub_remark_name_save_fail), Toast.LENGTH_LONG);
        }
    }

}
