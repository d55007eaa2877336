/*
 * Shows a front page image that opens login when tapped, then closes itself once it stops. The
 * back key is swallowed. isshowLoginActivity links the tap to onStop, so only a stop that follows
 * a tap finishes the activity.
 */
package com.alipay.android.tablauncher;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.tablauncher.util.HostUtil;

public class FrontPageActivity extends BaseActivity {

    private static final String TAG = "FrontPageActivity";
    private ImageView imageView;
    boolean isshowLoginActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front_page);

        LoggerFactory.getTraceLogger().debug(TAG, "FrontPageActivity onCreate");
        isshowLoginActivity = false;

        imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isshowLoginActivity = true;
                HostUtil.toLoginApp(null);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back so it cannot leave this page; other keys get default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stop without an earlier tap, such as pressing home, keeps the activity alive.
        if (isshowLoginActivity) {
            this.finish();
        }
    }
}
