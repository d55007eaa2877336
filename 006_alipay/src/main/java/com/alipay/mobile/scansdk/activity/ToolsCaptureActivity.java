/*
 * Hosts the scan screen on the framework's BaseFragmentActivity and forwards every lifecycle step
 * to a ScanDelegate built with hasFramework set to true. With that flag, results and events reach
 * the ScanService found through LauncherApplicationAgent. onPreCreate must come before
 * super.onCreate and setupScanFragment after it. The other overrides call super before the
 * delegate.
 */
package com.alipay.mobile.scansdk.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

/**
 * 拍码界面集成了MPaaS的框架——FramworkService，服务
 */
public class ToolsCaptureActivity extends BaseFragmentActivity implements MPScanStarter {

    /**
     * true makes the delegate look up ScanService through the framework for every result, finish,
     * error and cancel.
     */
    private final ScanDelegate delegate = new ScanDelegate(this, true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        delegate.onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        delegate.setupScanFragment(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResumeImmersion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPauseTransition();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        delegate.handleBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        delegate.handleFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.forwardActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.detach();
    }

    @Override
    public void restart() {
        delegate.restartAutoScan();
    }
}
