package com.alipay.mobile.nfc.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.nfc.R;

/**
 * Detail page of the app that serves a card (its recharge app), opened when that app is not
 * installed (extra "UPGRADE" 201) or is outdated (202). Shows the app's name, version, size and
 * description; the button installs or upgrades it and closes the page.
 */
public class NFCAppDetailActivity extends BaseActivity {
    private static final String TAG = "NFCAppDetailActivity";
    private static final int MODE_INSTALL = 201;
    private static final int MODE_UPGRADE = 202;
    private App app;
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc_app_detail);
        String appId = getIntent().getStringExtra("APP_ID");
        this.mode = getIntent().getIntExtra("UPGRADE", MODE_INSTALL);
        AppManageService service = (AppManageService) mMicroApplicationContext.getExtServiceByInterface(AppManageService.class.getName());
        this.app = service == null ? null : service.getAppById(appId);
        if (this.app == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "can not find app: " + appId);
            finish();
            return;
        }
        ((TextView) findViewById(R.id.nfc_app_name)).setText(this.app.getName(null));
        ((TextView) findViewById(R.id.nfc_app_version)).setText(this.app.getVersion());
        ((TextView) findViewById(R.id.nfc_app_size)).setText(String.valueOf(this.app.getSize()));
        ((TextView) findViewById(R.id.nfc_app_desc)).setText(this.app.getDesc(null));
        Button button = (Button) findViewById(R.id.nfc_appdetail_button);
        button.setText(this.mode == MODE_UPGRADE ? R.string.update_install : R.string.download_install);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NFCAppDetailActivity.this.mode == MODE_UPGRADE) {
                    NFCAppDetailActivity.this.app.autoUpgradeApp();
                } else {
                    NFCAppDetailActivity.this.app.installApp();
                }
                finish();
            }
        });
    }
}
