/*
 * Shows the start-up guide as a full-screen pager of fragments with a page indicator, and records
 * that the guide was seen when the user leaves it. The type extra chooses the page set in
 * StartGuideFragmentAdapter. Both listeners route to callMain, which runs once because of
 * canClick. callMain stores the current version and clears isShowGuide so GuideManager stops
 * returning a pending guide, then finishes. finish releases the transaction id that
 * GuideManager.startGuide passed in, and Back is ignored, so the enter button is the only exit.
 */
package com.alipay.android.launcher.guide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.android.tablauncher.R;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.commonui.widget.hgridview.CirclePageIndicator;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class StartGuideActivity extends BaseFragmentActivity implements StartAlipayCommon {
    private ViewPager          guidePager;
    private StartGuideFragmentAdapter sgfAdapter;
    private Editor editor;
    private SharedPreferences  showGuidePrefs;
    private String mTransactionID;
    public final static String TRANSACTION_ID = "transaction_id";
    private static final String TAG = "StartGuideActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerFactory.getTraceLogger().debug(TAG, "oncreate");
        // Must come before setContentView, because Android rejects window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This is the same file that GuideManager.isLargeVersion reads currentLoadVersion from.
        editor = getSharedPreferences("alipayGuide",
                Context.MODE_MULTI_PROCESS).edit();

        setContentView(R.layout.guide_viewpager);

        startListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (canClick) {
                    canClick = false;
                    callMain();
                }
            }
        };
        View.OnClickListener cancelListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (canClick) {
                    canClick = false;
                    callMain();
                }
            }
        };

        // Type 1 is also used when the intent or its extra is missing.
        int type = 1;

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
            mTransactionID = intent.getStringExtra(TRANSACTION_ID);
        }
        sgfAdapter = new StartGuideFragmentAdapter(getSupportFragmentManager(),
            startListener, cancelListener, type);

        guidePager = (ViewPager) findViewById(R.id.start_guide_viewpage);
        guidePager.setAdapter(sgfAdapter);
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(guidePager);

        // callMain writes isShowGuide and isUpgrade into this file for
        // GuideManager.isShowUserGuide to read.
        showGuidePrefs = getSharedPreferences("main_showGuide", Context.MODE_PRIVATE);
    }

    /**
     * Shared by both listeners, so a repeated tap cannot run callMain and finish twice; it is
     * never reset.
     */
    boolean canClick = true;
    // Kept for pages that the fragment manager restores, which are built without newInstance.
    View.OnClickListener startListener;

    /***
     * 点击进入按钮 退出
     */
    public void callMain() {
        // Three synchronous commits: currentLoadVersion for the version check, then isShowGuide
        // false and isUpgrade 2. Together these make GuideManager return 1 on a later major or
        // minor upgrade and 2 otherwise.
        String currentLoadVersion = AppInfo.getInstance().getmProductVersion();
        editor.putString("currentLoadVersion", currentLoadVersion);
        editor.commit();
        showGuidePrefs.edit().putBoolean("isShowGuide", false)
                .commit();
        showGuidePrefs.edit().putInt("isUpgrade", 2).commit();
        // 912 is the result code for any caller waiting on this activity.
        setResult(912);

        writeLog();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoggerFactory.getTraceLogger().debug(TAG, "onDestroy");
        if (sgfAdapter != null) {
            sgfAdapter.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        //不让back键退出
    }

    private void writeLog() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-FFC-150108-10");
        behavor.setAppID("09999971");
        behavor.setSeedID("newClick");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * Asset and resource lookups, including the layouts inflated here, go through the application
     * context rather than this activity; the class loader is the one that loaded this class.
     */
    @Override
    public AssetManager getAssets() {
        return this.getApplicationContext().getAssets();
    }

    @Override
    public Resources getResources() {
        return getApplicationContext().getResources();
    }

    @Override
    public ClassLoader getClassLoader() {
        return this.getClass().getClassLoader();
    }

    @Override
    public void finish() {
        // Only a non-empty transaction id is removed from TaskScheduleService.
        if (!TextUtils.isEmpty(mTransactionID)) {
            TaskScheduleService mService = (TaskScheduleService) AlipayApplication
                    .getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
            mService.removeTransaction(mTransactionID);
        }
        // Logs an exception that is created but not thrown, so the trace shows the call stack that
        // reached finish.
        LoggerFactory.getTraceLogger().error(TAG, new Exception("just log stack finish"));
        super.finish();
    }
}
