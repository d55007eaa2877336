/*
 * Activity for the password-entry screen shown when opening payment. onCreate binds the tip
 * container, sets the title, reads sourceAppId from the intent and asks the onsite pay config
 * service to turn its switch on for the barcode page, with a callback that holds this activity.
 * The network error tip is inflated on first use only, and destroyed becomes true once onDestroy
 * runs.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;
import com.alipay.mobile.security.otp.OtpManager;

public class InputPasswordActivity extends BaseActivity {
    LinearLayout disconnectedTipContainer;
    ScrollView disconnectedTipView;
    boolean destroyed = false;
    String sourceAppId;
    /**
     * The callback is built in a field initializer with this activity, so it exists before
     * onCreate calls enableBarcodeSwitch.
     */
    private OnsitepayConfigService.OnsitepaySwitchCallback switchCallback = new PasswordAuthCallback(this);

    /**
     * Does nothing when the service is unavailable. Otherwise it sets a static OtpManager flag,
     * which stays set for the whole process, before requesting the switch.
     */
    final void enableBarcodeSwitch() {
        OnsitepayConfigService onsitepayConfigService = (OnsitepayConfigService) ServiceUtil2.getExtService(OnsitepayConfigService.class);
        if (onsitepayConfigService != null) {
            OtpManager.SKIP_ONSITEPAY_SWITCH = true;
            onsitepayConfigService.setOnsitepaySwitch(true, "barcodePage", this.switchCallback);
        }
    }

    // Lazily inflates the network error tip with a retry action and shows its container.
    static void showNetworkErrorTip(InputPasswordActivity activity) {
        if (activity.disconnectedTipView == null) {
            activity.disconnectedTipView = (ScrollView) LayoutInflater.from(activity).inflate(R.layout.ext_flow_tip_view, null);
            activity.disconnectedTipContainer.addView(activity.disconnectedTipView);
            // The inflated layout's first child is cast to APFlowTipView, so that layout must keep
            // the tip view at index 0.
            APFlowTipView flowTipView = (APFlowTipView) activity.disconnectedTipView.getChildAt(0);
            flowTipView.resetFlowTipType(16);
            flowTipView.setTips(activity.getString(R.string.flow_network_error));
            flowTipView.setAction(activity.getString(R.string.tryAgin), new RetryClickListener(activity));
        }
        // 0 is View.VISIBLE; a repeat call only re-shows the already inflated tip.
        activity.disconnectedTipContainer.setVisibility(0);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.input_password_activity);
        this.disconnectedTipContainer = (LinearLayout) findViewById(IdResources.disconnected_tip_container);
        ((AUTitleBar) findViewById(IdResources.titleBar)).setTitleText(getString(StringIds.open_payment));
        // Any failure reading the extra leaves sourceAppId null.
        try {
            this.sourceAppId = getIntent().getStringExtra("sourceAppId");
        } catch (Exception e) {
            this.sourceAppId = null;
        }
        // Runs after the tip container is looked up, since showNetworkErrorTip needs that
        // container to be non-null.
        enableBarcodeSwitch();
    }

    protected void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
    }
}
