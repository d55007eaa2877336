package com.alipay.mobile.nebulacore.ui;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.core.H5ServiceImpl;

/**
 * The screen of one H5 page that H5ServiceImpl.startPage opens: it makes the page from the bundle
 * that startPage left under the intent's token, shows it, and closes it on back and on destroy.
 */
public class H5Activity extends Activity {
    public static final String EXTRA_START_TOKEN = "h5StartToken";

    private H5PageImpl page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object[] start = H5ServiceImpl.takePendingStart(getIntent().getStringExtra(EXTRA_START_TOKEN));
        if (start == null) {
            // Recreated after the process died: the listeners and plugins of the start are gone.
            finish();
            return;
        }
        page = (H5PageImpl) ((H5ServiceImpl) start[0]).createPageFor(this, (H5Bundle) start[1]);
        setContentView(page.getRootView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (page != null && !page.pageIsClose()) {
            page.sendEvent("h5PageResume", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (page == null || page.pageIsClose()) {
            super.onBackPressed();
            return;
        }
        page.onBack();
    }

    @Override
    protected void onDestroy() {
        if (page != null && !page.pageIsClose()) {
            page.exitPage();
        }
        super.onDestroy();
    }
}
