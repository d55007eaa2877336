package com.alipay.mobile.nfc.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.nfc.R;

/**
 * Shows what another phone sent over Android Beam (extra "Key_beam_content", the text of the first
 * NDEF record, holding an "alipays-beam" link). The link's "name" and "account" parameters are
 * shown; the button hands the link, as an "alipays" scheme link, to the scheme service and closes
 * the page.
 */
public class NFCBeamActivity extends BaseActivity {
    private static final String TAG = "NFCBeamActivity";
    private static final String BEAM_SCHEME = "alipays-beam";
    private Uri beamUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc_beam);
        String content = getIntent().getStringExtra("Key_beam_content");
        int start = content == null ? -1 : content.indexOf(BEAM_SCHEME);
        if (start < 0) {
            LoggerFactory.getTraceLogger().warn(TAG, "no beam link: " + content);
            finish();
            return;
        }
        // A URI record's payload starts with its prefix code byte, so the link is cut from the scheme on.
        this.beamUri = Uri.parse(content.substring(start).trim());
        String name = this.beamUri.getQueryParameter("name");
        String account = this.beamUri.getQueryParameter("account");
        ((TextView) findViewById(R.id.tv_nfc_beam_name)).setText(name == null ? "" : name);
        ((TextView) findViewById(R.id.tv_nfc_beam_account)).setText(account == null ? "" : account);
        findViewById(R.id.layout_nfc_beam_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBeamLink();
                finish();
            }
        });
    }

    private void openBeamLink() {
        String link = this.beamUri.toString();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        SchemeService schemeService = (SchemeService) mMicroApplicationContext.findServiceByInterface(SchemeService.class.getName());
        if (schemeService == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "no SchemeService");
            return;
        }
        schemeService.process(Uri.parse("alipays" + link.substring(BEAM_SCHEME.length())));
    }
}
