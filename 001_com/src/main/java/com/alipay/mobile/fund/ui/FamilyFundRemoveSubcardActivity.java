/*
 * Shows the outcome of removing a family fund sub-card agreement and lets the user retry, follow a
 * returned link or leave. A result arrives through showResult, which stores it and styles the page
 * for success, a notice code or failure. finishIfSuccess, onConfirmClick and onBackPressed all
 * read that stored result. On success the page also overwrites the cached home data for the
 * related user with an unsuccessful placeholder and posts a named event. removeRunner and
 * relatedUserId are assigned by the subclass when the views bind.
 */
package com.alipay.mobile.fund.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.androidannotations.annotations.AlipayRpcService;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.app.FamilyFundApp;
import com.alipay.mobile.fund.util.DisplayNameUtil;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebHomeInfoResult;
import com.alipay.mwealthprod.biz.service.gw.api.familyaccounts.FamilyAcSupportService;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.RemoveYebSubcardAgreementResult;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

@EActivity(resName="family_fund_remove_subcard")
public class FamilyFundRemoveSubcardActivity extends
        FundBaseActivity {
    @ViewById
    APTitleBar titleBar;

    @ViewById
    View contentLayout;

    @ViewById
    ImageView iconView;

    @ViewById
    TextView titleView;

    @ViewById
    APTextView descView;

    @ViewById
    Button confirmButton;

    @AlipayRpcService
    FamilyAcSupportService supportService;

    /**
     * Built and first started when the views bind; onConfirmClick starts it again to resend the
     * removal request.
     */
    RpcRunner removeRunner;

    String relatedUserId;

    /**
     * Null until the first showResult call. While it is null, confirm does nothing and back does
     * only the default handling.
     */
    private RemoveYebSubcardAgreementResult result;

    public FamilyFundRemoveSubcardActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Marked for the UI thread because it touches views; the subclass posts this body to the main
     * thread.
     */
    @UiThread
    void showResult(RemoveYebSubcardAgreementResult result) {
        this.result = result;
        titleView.setText(result.resultView);

        // Non-blank button text means the server offers a follow-up action. In that case the
        // confirm button shows and the title bar button reads cancel; otherwise only a complete
        // button is offered.
        if (StringUtils.isNotBlank(result.btnViewText)) {
            confirmButton.setVisibility(View.VISIBLE);
            titleBar.setGenericButtonText(
                    ResourcesUtil.getString(R.string.cancel));
        } else {
            confirmButton.setVisibility(View.GONE);
            titleBar.setGenericButtonText(
                    ResourcesUtil.getString(R.string.complete));
        }

        confirmButton.setText(result.btnViewText);

        if (StringUtils.isBlank(result.fundFollowMsg))
            descView.setVisibility(View.GONE);
        else
            descView.setVisibility(View.VISIBLE);
        // The message and related user id go to RemoveSubcardNickNameCallback. descView visibility
        // has already been set from the raw message before this call.
        DisplayNameUtil.resolveDisplayName(result.fundFollowMsg, relatedUserId,
                new RemoveSubcardNickNameCallback(this));
        titleBar.setGenericButtonVisiable(true);

        if (result.success) {
            iconView.setImageResource(com.alipay.mobile.ui.R.drawable.icon_result_ok);
            titleView.setTextColor(Color.parseColor("#108ee9"));
            // 移除站卡成功，清空首页缓存
            if (appManager != null && mApp instanceof FamilyFundApp) {
                // Storing a result with success false under the user-specific key replaces
                // whatever home data was cached for that user. The key joins the fixed prefix with
                // relatedUserId, so a null id gives a key ending in null.
                FamilyYebHomeInfoResult homeInfoResult = new FamilyYebHomeInfoResult();
                homeInfoResult.success = false;
                UserCacheUtil.put("_fund_main_family_cache_key_9_0" + relatedUserId, homeInfoResult);
            }
            // 移除返回首页activity推送
            EventBusManager.getInstance().postByName("FAMILYACCOUNT_FUND_REMOVE_SUB_CARD");
        } else if ("notice".equals(result.resultCode)) {
            // A resultCode of notice is shown as information rather than failure; every other
            // unsuccessful code gets the close icon.
            iconView.setImageResource(R.drawable.icon_result_info);
            titleView.setTextColor(Color.parseColor("#A5A5A5"));
        } else {
            iconView.setImageResource(com.alipay.mobile.ui.R.drawable.icon_result_close);
            titleView.setTextColor(Color.parseColor("#F84545"));
        }

        // The content is made visible and confirm enabled on every result, failures included.
        contentLayout.setVisibility(View.VISIBLE);
        confirmButton.setEnabled(true);
    }

    /**
     * Closes the whole micro application by its app id, not just this activity, and only when a
     * stored result reports success.
     */
    final void finishIfSuccess() {
        if (result != null && result.success) {
            mMicroApplicationContext.finishApp(null, mApp.getAppId(), null);
        }
    }

    @Click
    final void onConfirmClick() {
        // Example: a success with a scheme opens the scheme and then closes the app. A failure
        // with no scheme restarts the removal request, and the page stays open.
        if (result != null) {
            if (StringUtils.isNotBlank(result.btnViewScheme)) {
                FundCommonUtil.openUrlOrScheme(result.btnViewScheme);
            } else {
                removeRunner.start();
            }
            if (result.success) {
                finishIfSuccess();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the app closes if the removal succeeded.
        super.onBackPressed();
        finishIfSuccess();
    }

}
