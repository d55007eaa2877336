/*
 * Hosts network diagnosis. onCreate creates the diagnosis service and, on a fresh start, adds the
 * diagnosis fragment if the service can diagnose, or the not-connected fragment if it cannot. The
 * fragment classes read the service and write the diagnosing flag through this activity. While
 * diagnosing, back asks for confirmation, and onDestroy cancels the service.
 */
package com.alipay.mobile.commonbiz.ui.network.diagnose;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.transport.ext.diagnose.NetworkDiagnoseService;
import com.alipay.mobile.common.transport.ext.diagnose.NetworkDiagnoseServiceImpl;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

public class NetworkDiagnoseActivity extends BaseFragmentActivity implements DialogInterface.OnClickListener {

    NetworkDiagnoseService diagnoseService;
    /**
     * Set true when diagnosis starts and false when progress reaches 100; it is package-visible so
     * the fragment classes can write it.
     */
    boolean diagnosing = false;

    public void onBackPressed() {
        if (diagnosing) {
            String title = getResources().getString(R.string.network_diagnose_alert_title);
            String okStr = getResources().getString(R.string.network_diagnose_alert_comfirm);
            String cancelStr = getResources().getString(R.string.network_diagnose_alert_cancle);
            // This activity is passed as the listener after the confirm text, so confirming runs
            // onClick and finishes; no cancel listener is given.
            alert(null, title, okStr, this, cancelStr, null);
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(DialogInterface dialog, int which) {
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.network_diagnose_layout);

        findViewById(R.id.diagnose_container);
        // Created before the saved-state check, so restored fragments, which read this field in
        // onCreateView, still find a service.
        diagnoseService = new NetworkDiagnoseServiceImpl();
        boolean isSupported = diagnoseService.isCanDiagnose();
        // A recreated activity gets its fragment back from the saved state, so none is added.
        if (savedInstanceState != null) {
            return;
        }
        if(isSupported){
            getSupportFragmentManager().beginTransaction().add(R.id.diagnose_container, new NetworkDiagnoseFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.diagnose_container, new NetworkNotConnectedFragment()).commit();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        diagnoseService.cancel();
    }
}
