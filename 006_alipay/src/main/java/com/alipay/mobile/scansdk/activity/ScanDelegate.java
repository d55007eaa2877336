/*
 * Holds the scan logic shared by both capture activities, which forward their lifecycle calls
 * here. setupScanFragment reads the launching intent and picks the new-UI NewScanFragment or the
 * old BaseScanFragment. It passes that fragment the intent extras plus fixed scan keys and
 * attaches it to the activity. The fragment then reports back through the ScanCallback2 methods.
 * These either set an activity result and finish, or pass events on to a ScanService, found either
 * through LauncherApplicationAgent or as the MPScanServiceImpl singleton depending on
 * hasFramework. The useNewUI flag chosen at setup decides how back press, finish, activity results
 * and restart are handled afterwards.
 */
package com.alipay.mobile.scansdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;

import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.android.phone.scancode.export.adapter.MPScanStarter;
import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.scansdk.monitor.ImmersionUtils;
import com.alipay.mobile.scansdk.service.MPScanServiceImpl;
import com.alipay.mobile.scansdk.ui.BaseScanFragment;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;
import com.alipay.mobile.scansdk.ui2.NewScanFragment;

import java.util.ArrayList;
import java.util.List;

public class ScanDelegate implements ScanCallback2 {
    /**
     * This is the key under which the support FragmentActivity saves fragment state. Removing it
     * stops any fragment from being restored next to the one setupScanFragment adds again.
     */
    private static final String FRAGMENTS_STATE_KEY = "android:support:fragments";

    /**
     * Set to null by detach, which the hosts call from onDestroy; setupScanFragment returns early
     * when it is null.
     */
    private FragmentActivity activity;
    /**
     * Only used on the old-UI path, so the empty result is sent at most once, whichever of back
     * press or finish comes first, and not after a result was sent.
     */
    private boolean resultSent;

    /**
     * Set in setupScanFragment from the "useNewUI" extra, or forced to true when a custom scan
     * view exists. It decides which fragment field is non-null and is used.
     */
    private boolean useNewUI;
    /**
     * Read from the "translucentStatusBar" extra; it takes effect only on the old-UI path.
     */
    private boolean translucentStatusBar;
    /**
     * Becomes true only on the new-UI path when ImmersionUtils.initImmersionSupport() succeeds,
     * and is never reset; it gates onResumeImmersion.
     */
    private boolean immersionEnabled;

    /**
     * true (ToolsCaptureActivity) looks up ScanService through LauncherApplicationAgent; false
     * (MPaasToolsCaptureActivity) uses MPScanServiceImpl.getInstance().
     */
    private boolean hasFramework;

    /**
     * Each fragment is created at most once per delegate; a repeated setupScanFragment call reuses
     * it without reapplying arguments or router.
     */
    private BaseScanFragment baseFragment;
    private NewScanFragment newFragment;

    public ScanDelegate(FragmentActivity activity, boolean hasFramework) {
        this.activity = activity;
        this.hasFramework = hasFramework;
    }

    public void detach() {
        activity = null;
    }

    /**
     * Besides removing the fragment state, this turns off the window transition animation for the
     * activity's entry.
     */
    public void onPreCreate(Bundle savedInstanceState) {
        activity.overridePendingTransition(0, 0);

        // 去掉 Fragment 的自动恢复
        if (savedInstanceState != null) {
            savedInstanceState.remove(FRAGMENTS_STATE_KEY);
        }
    }

    /**
     * Example: an intent with scanType "BAR" gives key_ma_ui_type "bar", because the match ignores
     * case. A missing or different scanType leaves "qr". Either way, key_scan_type is forced to
     * "scan_type_ma", overriding any caller value.
     */
    public void setupScanFragment(Bundle savedInstanceState) {
        if (activity == null) return;

        // Clears the old-UI result flag so a rebuilt screen can send one result again.
        resultSent = false;

        Intent intent = activity.getIntent();

        // A fresh Bundle is used so the keys written below never modify the intent's own extras.
        Bundle extras = new Bundle();
        if (intent != null && intent.getExtras() != null) {
            extras.putAll(intent.getExtras());
        }
        extras.putString("key_scan_type", "scan_type_ma");
        extras.putString("key_ma_ui_type", "qr");
        if ("bar".equalsIgnoreCase(extras.getString("scanType"))) {
            extras.putString("key_ma_ui_type", "bar");
        }
        translucentStatusBar = extras.getBoolean("translucentStatusBar", false);

        useNewUI = extras.getBoolean("useNewUI", false);

        MPCustomScanView customScanView = null;
        // Only MPaasToolsCaptureActivity subclasses can supply a custom view; its default
        // getCustomScanView returns null.
        if (activity instanceof MPaasToolsCaptureActivity) {
            customScanView = ((MPaasToolsCaptureActivity) activity).getCustomScanView();
        }

        // 自定义扫码界面只支持新 UI
        useNewUI |= customScanView != null;

        if (useNewUI) {
            if (ImmersionUtils.initImmersionSupport()) {
                immersionEnabled = true;
                extras.putString("scan_support_immersion", "yes");
            }

            if (newFragment == null) {
                newFragment = new NewScanFragment();

                if (null != customScanView) {
                    // The fragment and the custom view are linked in both directions before the
                    // arguments are set.
                    newFragment.setCustomScanView(customScanView);
                    customScanView.setNewScanFragment(newFragment);
                }

                newFragment.setArguments(extras);
                newFragment.setRouter(this);
            }
        } else {
            // FLAG_TRANSLUCENT_STATUS exists from API 19 (KITKAT), so older devices skip the flag.
            if (translucentStatusBar && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            if (baseFragment == null) {
                baseFragment = new BaseScanFragment();
                baseFragment.setTranslucentStatusBar(translucentStatusBar);
                baseFragment.setArguments(extras);
                baseFragment.setRouter(this);
            }
        }

        // If the activity has a content view, the fragment is added directly to
        // android.R.id.content. Otherwise the scan layout is inflated first and the fragment goes
        // into its scan_frag_container.
        if (activity.findViewById(android.R.id.content) != null) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, useNewUI ? newFragment : baseFragment)
                    .commit();
        } else {
            activity.setContentView(UiResourceIds.layout.mp_scanexport_activity_scan);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(UiResourceIds.id.scan_frag_container, useNewUI ? newFragment : baseFragment)
                    .commit();
        }
    }

    /**
     * Runs on every resume, so full-screen sticky immersive mode is applied again each time the
     * activity returns to the foreground. It does nothing on the old UI.
     */
    public void onResumeImmersion() {
        if (useNewUI && immersionEnabled) {
            // Platform 28, a way to enable full screen support
            // with DisplayCutout
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp =
                        activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(lp);
            }

            // The translucent-status flag is cleared, then the system UI flags are set, then the
            // flag is added back; this order is kept as shown.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = activity.getWindow().getDecorView();
            // Hide status bar, immersive sticky.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            decorView.setSystemUiVisibility(uiOptions);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * Turns off the exit transition animation each time the activity pauses.
     */
    public void onPauseTransition() {
        activity.overridePendingTransition(0, 0);
    }

    /**
     * New UI: every back press is reported as a cancel. Old UI: if super.onBackPressed already
     * finished the activity, handleFinish has sent the empty result and set resultSent, so this
     * branch sends nothing more.
     */
    public void handleBackPressed() {
        if (useNewUI) {
            onScanCancel();
        } else {
            if (!resultSent) {
                notifyResult(false, null);
            }
        }
    }

    /**
     * After onScanResult, resultSent is already true, so the finish it triggers does not overwrite
     * the real result with an empty one.
     */
    public void handleFinish() {
        if (!useNewUI && !resultSent) {
            notifyResult(false, null);
        }
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Only the fragment for the current UI mode exists; the other field stays null.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (useNewUI) {
            newFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            baseFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The flag is set before dispatch, so a nested finish or back press sees the result as already
     * sent.
     */
    private void notifyResult(boolean includeData, Intent data) {
        resultSent = true;
        if (hasFramework) {
            ScanService mScanService = (ScanService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(ScanService.class.getName());
            mScanService.notifyScanResult(includeData, data);
        } else {
            MPScanServiceImpl.getInstance().notifyScanResult(includeData, data);
        }
    }

    /**
     * On the old UI there is no restart, and the call does nothing.
     */
    public void restartAutoScan() {
        if (useNewUI) {
            newFragment.reStartAutoScan();
        }
    }

    /**
     * Example: PRODUCT, MEDICINE or EXPRESS gives "barCode"; QR or TB_ANTI_FAKE gives "qrCode";
     * any other type gives "error".
     */
    private String getMaType(MaScanResult maScanResult) {
        String maType = "error";
        // 商品码、药品码、快递码统一成条码
        if (MaScanType.PRODUCT == maScanResult.type
                || MaScanType.MEDICINE == maScanResult.type
                || MaScanType.EXPRESS == maScanResult.type) {
            maType = "barCode";
        } else if (MaScanType.QR == maScanResult.type
                || MaScanType.TB_ANTI_FAKE == maScanResult.type) { // 二维码和防伪码统一成二维码
            maType = "qrCode";
        }
        return maType;
    }

    @Override
    public boolean onScanResult(MaScanResult maScanResult) {
        // A null result still counts as sent: the service gets includeData true with no data, and
        // the activity closes.
        if (maScanResult == null) {
            notifyResult(true, null);
            activity.finish();
            return false;
        }

        String maType = getMaType(maScanResult);

        Intent intent = new Intent();
        // The decoded text is passed to Uri.parse and returned as the intent's data. The raw type
        // and the grouped MaType go in as extras.
        intent.setData(Uri.parse(maScanResult.text));
        intent.putExtra("etaoResultType", String.valueOf(maScanResult.type));
        intent.putExtra("MaType", maType);
        activity.setResult(Activity.RESULT_OK, intent);

        notifyResult(true, intent);
        activity.finish();

        return true;
    }

    /**
     * Converts the single result to MPScanResult and hands it to the service together with the
     * host activity, which both hosts let be cast to MPScanStarter.
     */
    @Override
    public void onScanFinish(MaScanResult maScanResult, boolean isFromAlbum) {
        MPScanResult mpScanResult = MPScanResult.fromMaScanResult(maScanResult);
        if (hasFramework) {
            ScanService mScanService = (ScanService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(ScanService.class.getName());
            mScanService.notifyScanFinish(activity, mpScanResult, (MPScanStarter) activity);
        } else {
            MPScanServiceImpl.getInstance().notifyScanFinish(activity, mpScanResult, (MPScanStarter)activity);
        }
    }

    /**
     * Results that fromMaScanResult turns into null are dropped. For example, three results with
     * one failed conversion produce a list of two.
     */
    @Override
    public void onMultiScanFinish(MaScanResult[] maScanResult, boolean isFromAlbum) {
        List<MPScanResult> list = new ArrayList<>();
        for (MaScanResult result : maScanResult) {
            MPScanResult temp = MPScanResult.fromMaScanResult(result);
            if (temp != null) {
                list.add(temp);
            }
        }

        if (hasFramework) {
            ScanService mScanService = (ScanService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(ScanService.class.getName());
            mScanService.notifyScanFinish(activity, list, (MPScanStarter) activity);
        } else {
            MPScanServiceImpl.getInstance().notifyScanFinish(activity, list, (MPScanStarter)activity);
        }
    }

    /**
     * The error is passed unchanged, with the host activity, to whichever service hasFramework
     * selects.
     */
    @Override
    public void onScanError(MPScanError scanError) {
        if (hasFramework) {
            ScanService mScanService = (ScanService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(ScanService.class.getName());
            mScanService.notifyScanError(activity, scanError);
        } else {
            MPScanServiceImpl.getInstance().notifyScanError(activity, scanError);
        }
    }

    /**
     * Reached from handleBackPressed on the new UI, and from any fragment cancel.
     */
    @Override
    public void onScanCancel() {
        if (hasFramework) {
            ScanService mScanService = (ScanService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(ScanService.class.getName());
            mScanService.notifyScanCancel(activity);
        } else {
            MPScanServiceImpl.getInstance().notifyScanCancel(activity);
        }
    }
}
