/*
 * Hosts the scan screen on a plain support FragmentActivity without the framework service, handing
 * every lifecycle step to a ScanDelegate. onCreate must call delegate.onPreCreate before
 * super.onCreate and setupScanFragment after it. The other overrides call super first and then the
 * delegate. Events go to MPScanServiceImpl's singleton because the delegate is built with false.
 */
package com.alipay.mobile.scansdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;

public class MPaasToolsCaptureActivity extends FragmentActivity implements MPScanStarter  {
    /**
     * Passing false sends results, finish, error and cancel events to
     * MPScanServiceImpl.getInstance() instead of a framework ScanService.
     */
    private final ScanDelegate delegate = new ScanDelegate(this, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate, so the saved fragment state is removed before the
        // base class can restore it.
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

    /**
     * Returning null leaves the UI choice to the useNewUI extra; a subclass returning a view
     * forces the new-UI fragment and is linked to it both ways.
     */
    protected MPCustomScanView getCustomScanView() {
        return null;
    }
}
