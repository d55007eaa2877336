/*
 * Shows the result page after money is moved into the fund. onCreate takes the activity adapter
 * from the app manager and an optional trade number from the intent. The UI methods switch a
 * scroll box between a three-step progress flow and a plain success panel. showTransferStates
 * fills the steps from a state map keyed "transferIn", "confirmDate" and "profitDate". Back
 * navigation opens a returnUrl extra if present, then a finishUri extra, and otherwise returns to
 * the main screen through the adapter.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.androidannotations.annotations.AlipayMicroService;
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
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 余额宝转入-状态页
 */
@EActivity(resName = "fund_transfer_in_result")
public class FundTransferInResultActivity extends FundBaseActivity {
	
	@ViewById(resName = "action_bar")
	APTitleBar titleBar;
	@ViewById(resName = "scroll_box")
	View scrollBox;
	@ViewById(resName = "flow_box")
	View flowBox;
	@ViewById(resName = "success_box")
	View successBox;

	@ViewById(resName = "amount_tip_img")
	ImageView amountTipImage;
	@ViewById(resName = "amount_tip_text")
	APTextView amountTipText;
	@ViewById(resName = "amount_tip_time_text")
	APTextView amountTipTimeText;

	@ViewById(resName = "profit_start_tip_text")
	APTextView profitStartTipText;
	@ViewById(resName = "profit_start_tip_time_text")
	APTextView profitStartTipTimeText;

	@ViewById(resName = "profit_arrive_tip_text")
	APTextView profitArriveTipText;
	@ViewById(resName = "profit_arrive_tip_time_text")
	APTextView profitArriveTipTimeText;

	@ViewById
	APAdvertisementView adView;

	/**
	 * Read from the "tradeNo" extra in onCreate; it stays null when the intent or the extra is
	 * absent.
	 */
	String tradeNo;

	@AlipayMicroService
	SchemeService schemeService;
	/**
	 * Copied from appManager in onCreate; exitActivity calls through it, so onCreate must have
	 * completed past the null check before any exit.
	 */
	FundTransferAndProfitActivityAdapter activityAdapter;

	public FundTransferInResultActivity() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With no app manager there is no adapter to load or exit through, so the page closes at
		// once; the early return also skips reading the trade number.
		if (appManager == null) {
			LoggerFactory.getTraceLogger().warn("fund-transferin", "mApp:" + mApp.getClass().getName() + " ，mApp出错。");
			finish();
			return;
		}
		activityAdapter = appManager.activityAdapter;

		Intent intent = getIntent();
		if (intent != null) {
			// Any exception while reading the extra is only logged and leaves tradeNo null, so the
			// page still opens.
			try {
				this.tradeNo = intent.getStringExtra("tradeNo");
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().warn("fund-transferin", e);
			}
		}
	}

	@UiThread
	public void showSuccessState(){
		scrollBox.setVisibility(View.VISIBLE);
		flowBox.setVisibility(View.GONE);
		successBox.setVisibility(View.VISIBLE);
	}

	@UiThread
	public void showTransferStates(final Map<String,FundTransferStateInfo> transferOrder ,final String outAccountInfo ,final FundAutoTransferInApplyResult autoTransferApply,final PasswordTokenCreator register){
		scrollBox.setVisibility(View.VISIBLE);
		// A null or empty map shows the success panel instead. Step rows missing from the map keep
		// their layout text; a map holding only "transferIn" updates the first row and leaves the
		// other two untouched.
		if (transferOrder != null && !transferOrder.isEmpty()) {
			flowBox.setVisibility(View.VISIBLE);
			successBox.setVisibility(View.GONE);
			FundTransferStateInfo transferInState = transferOrder.get("transferIn");
			if (transferInState != null) {
				amountTipText.setText(transferInState.statDesc);
				amountTipTimeText.setText(transferInState.timePointDesc);
			}
			FundTransferStateInfo confirmDateState = transferOrder.get("confirmDate");
			if (confirmDateState != null) {
				profitStartTipText.setText(confirmDateState.statDesc);
				profitStartTipTimeText.setText(confirmDateState.timePointDesc);
			}
			FundTransferStateInfo profitDateState = transferOrder.get("profitDate");
			if (profitDateState != null) {
				profitArriveTipText.setText(profitDateState.statDesc);
				profitArriveTipTimeText.setText(profitDateState.timePointDesc);
			}
		} else {
			flowBox.setVisibility(View.GONE);
			successBox.setVisibility(View.VISIBLE);
		}
	}

	@UiThread
	protected void exitActivity() {
		// The main activity is opened before finishing, so the user lands there rather than on
		// whatever was below this page.
		activityAdapter.openMainActivity(mApp);
		finish();
	}

	/**
	 * Copies every extra except returnUrl and fromFundMain as its toString value, skipping null
	 * values; extras {amount=100, returnUrl=x} give {amount="100"}, and no extras give an empty
	 * map.
	 */
	public final Map<String, String> getExtraParams() {
		Map<String, String> ret = new HashMap<String, String>();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			Set<String> s = bundle.keySet();
			for (String key : s) {
				Object object = bundle.get(key);
				if (!key.equals("returnUrl") 
						&& !key.equals("fromFundMain") 
						&& object != null) {
					ret.put(key, object.toString());
				}
			}
		}
		return ret;
	}

	@Override
	public void onBackPressed() {
		// The click is logged before navigating, so it is recorded whichever back target is
		// chosen.
		AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), 
				BehaviourIdEnum.CLICKED, "20000032", null, "balanceBaoBuy", "backIcon");
		handleBack();
	}

	public final void handleBack() {
		Intent intent = getIntent();
		// returnUrl takes priority over finishUri, and a blank value counts as absent, so a
		// returnUrl of only spaces falls through to finishUri; after opening the target, the whole
		// app instance is destroyed rather than only this page.
		if (intent.hasExtra("returnUrl") && StringUtils.isNotBlank(intent.getStringExtra("returnUrl"))) {
			FundCommonUtil.openUrlOrScheme(intent.getStringExtra("returnUrl"));
			mApp.destroy(null);
		} else if (intent.hasExtra("finishUri") && StringUtils.isNotBlank(intent.getStringExtra("finishUri"))) {
		    FundCommonUtil.openUrlOrScheme(intent.getStringExtra("finishUri"));
            mApp.destroy(null);
        } else {
			// With neither target present, the page falls back to the main screen.
			exitActivity();
		}
	}
}
