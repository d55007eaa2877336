/*
 * Entry activity that reads an app id from the "insertAppid" extra and fetches that app on an
 * urgent background executor through FetchAppRunnable. LaunchAppRunnable then starts the app or
 * reports it. A progress dialog appears only if the fetch is still running after 800 ms, and
 * cancelling that dialog finishes the activity. fetchDone, extras, progressDialog and the service
 * fields are package-private state that the helper runnables read and write.
 */
package com.alipay.mobile.appstoreapp.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APGenericProgressDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;
import com.alipay.mobile.openplatform.R;

import java.util.concurrent.ThreadPoolExecutor;

public class InsertAppActivity extends BaseActivity{
	
	/**
	 * Both fields are resolved at construction, before onCreate; the executor line reads
	 * taskScheduleService, so these two fields must stay in this order.
	 */
	protected final TaskScheduleService taskScheduleService = ((TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
    protected final ThreadPoolExecutor executor = this.taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);

	APGenericProgressDialog progressDialog;

	final DialogInterface.OnCancelListener cancelListener = new ActivityCancelListener(this);
	
	/**
	 * Main-thread handler used only for the delayed progress dialog; onDestroy clears every
	 * callback it still holds.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	
	/**
	 * 是否获取完应用
	 */
	boolean fetchDone = false;
	
	
	AppManageService appManageService;
	/**
	 * The intent extras are kept whole and passed unchanged to startApp when the fetched app is
	 * found and online.
	 */
	Bundle extras;
	OpenplatformAdapterService adapterService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// With no intent there is no app id, so the activity finishes before any layout or fetch.
		if (intent == null) {
			finish();
			return;
		}
		
		Bundle st = intent.getExtras();
		extras = st;
		String appid;
        try {
            appid = intent.getStringExtra("insertAppid");
            LoggerFactory.getTraceLogger().debug("InsertAppActivity", "onCreate: insertAppid=" + appid);
            // A null or empty id also finishes early, so no fetch task and no delayed dialog are
            // ever scheduled.
            if (TextUtils.isEmpty(appid)) {
                finish();
                return;
            }
            setContentView(R.layout.insert_app_activity);
            this.fetchDone = false;
            try {
                executor.execute(new FetchAppRunnable(this, appid));
            } catch (Exception e) {
                Activity topActivity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
                boolean isFinishing = isFinishing();
                if (!isFinishing && (topActivity instanceof InsertAppActivity)) {
                    runOnUiThread(new InsertAppFinishTask(this));
                }
            }
            LoggerFactory.getTraceLogger().debug("InsertAppActivity", "InsertAppActivity new");
            // Showing the dialog after 800 ms means fast fetches never flash a spinner.
            handler.postDelayed(new ShowProgressRunnable(this), 800);
        } catch (Exception e3) {
            LoggerFactory.getTraceLogger().error("InsertAppActivity", "get appid from intent,error");
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // A null token removes every pending callback and message, so the delayed dialog cannot
        // appear after destroy.
        handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
