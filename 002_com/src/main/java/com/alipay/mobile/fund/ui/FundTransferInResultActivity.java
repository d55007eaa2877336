/*
 * Base activity for the screen shown after money is moved into the fund. It holds the result
 * screen's views and shows either a plain success panel or a three-row timeline: when the transfer
 * lands, when earnings start and when they arrive. onCreate takes the shared adapter from the app
 * manager and the trade number from the launching intent; both must be set before the view-binding
 * subclass runs its setup. Leaving goes through goBack, which prefers an address from the intent
 * and otherwise hands control back to the adapter before finishing.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitActivityAdapter;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundTransferStateInfo;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class FundTransferInResultActivity extends FundBaseActivity {

    public FundTransferInResultActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Shows the outer container and the success panel while hiding the timeline, so only one of
     * the two panels is ever visible.
     */
    public void showSuccessState() {
        scrollBox.setVisibility(View.VISIBLE);

        flowBox.setVisibility(View.GONE);
        successBox.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty map falls back to the success panel. Otherwise each of the keys transferIn,
     * confirmDate and profitDate fills its row's description and time only when present. A map
     * holding only confirmDate leaves the other two rows with whatever text the layout already
     * had.
     */
    public void showTransferState(Map transferStateMap, String result, FundAutoTransferInApplyResult fundAutoTransferInApplyResult, PasswordTokenCreator passwordTokenCreator) {
        scrollBox.setVisibility(View.VISIBLE);

        if (transferStateMap == null || transferStateMap.isEmpty()) {
            flowBox.setVisibility(View.GONE);
            successBox.setVisibility(View.VISIBLE);
        } else {
            flowBox.setVisibility(View.VISIBLE);
            successBox.setVisibility(View.GONE);

            FundTransferStateInfo transferIn = (FundTransferStateInfo) transferStateMap.get("transferIn");
            if (transferIn != null) {
                amountTipText.setText(transferIn.statDesc);
                amountTipTimeText.setText(transferIn.timePointDesc);
            }

            FundTransferStateInfo confirmDate = (FundTransferStateInfo) transferStateMap.get("confirmDate");
            if (confirmDate != null) {
                profitStartTipText.setText(confirmDate.statDesc);
                profitStartTipTimeText.setText(confirmDate.timePointDesc);
            }

            FundTransferStateInfo profitDate = (FundTransferStateInfo) transferStateMap.get("profitDate");
            if (profitDate != null) {
                profitArriveTipText.setText(profitDate.statDesc);
                profitArriveTipTimeText.setText(profitDate.timePointDesc);
            }
        }
    }

    /**
     * The adapter is told the flow is closed before finish is called.
     */
    protected void closeFlow() {
        this.adapter.onFlowClosed();
        finish();
    }

    /**
     * returnUrl wins over finishUri, and a key that is present but blank counts as absent. Either
     * usable address is opened and the whole app destroyed, so closeFlow and its adapter callback
     * run only when neither address is usable.
     */
    public final void goBack() {
        Intent intent = getIntent();
        if (intent.hasExtra("returnUrl") && StringUtils.isNotBlank(intent.getStringExtra("returnUrl"))) {
            FundCommonUtil.openUrlOrScheme(intent.getStringExtra("returnUrl"));
            mApp.destroy(null);
        } else if (intent.hasExtra("finishUri") && StringUtils.isNotBlank(intent.getStringExtra("finishUri"))) {
            FundCommonUtil.openUrlOrScheme(intent.getStringExtra("finishUri"));
            mApp.destroy(null);
        } else {
            this.closeFlow();
        }
    }

    /**
     * Copies every intent extra into a map of strings, skipping returnUrl and fromFundMain and
     * dropping null values. Example: extras {tradeNo="88", count=5, returnUrl="x"} give
     * {tradeNo="88", count="5"}.
     */
    public final Map getExtrasMap() {
        Map retMap = new HashMap();

        Bundle valuesBundle = getIntent().getExtras();
        if (valuesBundle != null) {
            for (String keyObj : valuesBundle.keySet()) {
                Object value = valuesBundle.get(keyObj);

                if (keyObj.equals("returnUrl") || keyObj.equals("fromFundMain")) {
                    continue;
                }

                if (value != null) {
                    retMap.put(keyObj, value.toString());
                }
            }
        }
        return retMap;
    }

    @Override
    public void onBackPressed() {
        // Logs the back-icon click, then leaves through goBack.
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", null, "balanceBaoBuy", "backIcon");
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an app manager there is no adapter to work with, so the screen closes at once
        // and the rest of setup is skipped.
        if (this.appManager == null) {
            LoggerFactory.getTraceLogger().warn("fund-transferin", "mApp:" + mApp.getClass().getName() + " ，mApp出错。");
            finish();
            return;
        }
        this.adapter = this.appManager.transferAndProfitAdapter;

        // The trade number read here decides, during the subclass's view setup, whether results
        // are queried through the adapter or taken from intent extras.
        Intent bundle = getIntent();

        if (bundle != null) {
            try {
                this.tradeNo = bundle.getStringExtra("tradeNo");
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("fund-transferin", e);
            }
        }
    }

    APTitleBar titleBar;

    View scrollBox, flowBox, successBox;

    APTextView amountTipText, amountTipTimeText;

    APTextView profitStartTipText, profitStartTipTimeText;

    APTextView profitArriveTipText, profitArriveTipTimeText;

    APAdvertisementView adBannerView;

    ImageView amountTipImg;

    SchemeService schemeService;
    String tradeNo;
    /**
     * Taken from the app manager in onCreate. It receives both the result query and the
     * flow-closed call.
     */
    FundTransferAndProfitActivityAdapter adapter;
}
