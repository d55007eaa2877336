/*
 * Classifies an NFC launch bundle off the main thread and then sends the user to the matching
 * screen. onPreExecute shows a progress dialog, stamps the start time and creates the app's
 * Performance record. doInBackground derives the NfcType from app.param and stores the matching
 * processor in app.proc. onPostExecute closes the dialog, logs the elapsed time and routes on
 * login state, on whether a type and processor were found, on the type's filter id and on whether
 * the app runs in the background.
 */
package com.alipay.mobile.nfc.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.nfc.biz.processor.NFCBizProcessorManager;
import com.alipay.mobile.nfc.info.NfcType;
import com.alipay.mobile.nfc.ui.NFCRouteActivity;

class NfcRouteTask extends AsyncTask<Void, Void, NfcType> {
    private static final String TAG = "NfcApp";
    private final NfcApp app;
    /**
     * Set in onPreExecute; a start of 1200 ms and an end of 1550 ms make onPostExecute report
     * "350" as param3.
     */
    long                 startTime = 0;

    NfcRouteTask(NfcApp app) {
        super();
        this.app = app;
    }
    @Override
    protected NfcType doInBackground(Void... params) {
        LoggerFactory.getTraceLogger().info(TAG, "doInBackground - load nfc type...");

        NfcType nfcType = NFCBizProcessorManager.getInstance().loadNfcType(app.param);

        // A null processor is allowed; onPostExecute then takes the scheme branch instead of the
        // card branches.
        app.proc = NFCBizProcessorManager.getInstance().loadBizProcessor(nfcType);
        
        if(app.proc!=null){
            app.proc.setNfcType(nfcType);
        }
        return nfcType;
    }

   @Override
    protected void onPostExecute(NfcType nfcType) {
        app.mMicroApplicationContext.dismissProgressDialog();

        LoggerFactory.getTraceLogger().info(TAG, "onPostExecute - nfc type:" + nfcType);

        long endTime = System.currentTimeMillis();
        app.performance.setParam3((endTime - startTime) + "");
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, app.performance);
        // When nobody is logged in, every result, even a null type, goes to NFCRouteActivity with
        // the raw bundle under the extra "nfcparam".
        if (!((AuthService) app.mMicroApplicationContext.findServiceByInterface(AuthService.class.getName()))
             .isLogin()) {//没登录走
            LoggerFactory.getTraceLogger().debug(TAG,"NfcApp 没登录，走NFCRouteActivity");
            Intent intent = new Intent();
            String pkgName = AlipayApplication.getInstance().getPackageName();
            LoggerFactory.getTraceLogger().debug(TAG, "pkgName: " +  pkgName);
            intent.setClassName(pkgName, NFCRouteActivity.class.getName());
            intent.putExtra("nfcparam", app.param);
            app.mMicroApplicationContext.startActivity(app.application, intent);          
        } else {//已登录
            if(nfcType != null&&app.proc!=null){
            String filterId = nfcType.getFilterId();
            // Any filter id other than the three bank card ids counts as non-bank here, so
            // TRANS_CARD and UNKNOWN_CARD both land in this branch when the app is in the
            // foreground.
            if((!TextUtils.equals(filterId, "CREDIT_CARD")&&
                    !TextUtils.equals(filterId, "DEBIT_CARD")&&
                    !TextUtils.equals(filterId, "QUASI_CREDIT_CARD"))
                   && !ActivityHelper.isBackgroundRunning()){//走直接打开app
                LoggerFactory.getTraceLogger().debug(TAG,"NfcApp 已登录，不是银行卡，一卡通应用在前台，直接startApp=20000088");
                app.mMicroApplicationContext.startApp(null, "20000088", app.param);
            } else if((!TextUtils.equals(filterId, "CREDIT_CARD")&&
                    !TextUtils.equals(filterId, "DEBIT_CARD") &&
                    !TextUtils.equals(filterId, "QUASI_CREDIT_CARD"))&& ActivityHelper.isBackgroundRunning()){//走直接打开app
                LoggerFactory.getTraceLogger().debug(TAG,"NfcApp 已登录，不是银行卡，一卡通应用在后台，先拉前台再startApp=20000088");
                MicroApplicationContext microapplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                Context topActivity = (Context) microapplicationContext.getTopActivity().get();
                // Makes the visible top activity the start context, so the following startApp
                // launches from the activity just brought forward.
                app.mMicroApplicationContext.setStartActivityContext(topActivity);
                Intent intent = new Intent();
                intent.setPackage(topActivity.getPackageName());
                intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000088"));
                // NEW_TASK lets a plain Context start the activity, and REORDER_TO_FRONT reuses an
                // existing instance instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                topActivity.startActivity(intent);
                app.mMicroApplicationContext.startApp(null, "20000088", app.param);
            } else {//走NFCRouteActivity
                LoggerFactory.getTraceLogger().debug(TAG,"NfcApp 已登录，是银行卡，直接NFCRouteActivity");
                Intent intent = new Intent();
                String pkgName = AlipayApplication.getInstance().getPackageName();
                LoggerFactory.getTraceLogger().debug(TAG, "pkgName: " +  pkgName);
                intent.setClassName(pkgName, NFCRouteActivity.class.getName());
                intent.putExtra("nfcparam", app.param);
                app.mMicroApplicationContext.startActivity(app.application, intent);
            }            
            }else{
                //设置为走scheme
                LoggerFactory.getTraceLogger().debug(TAG,"NfcApp 已登录:nfctype==null，走scheme");
                // Reached when the user is logged in but the type or the processor is null; the
                // app is then opened through the scheme service without the bundle.
                Uri uri = Uri.parse("alipays://platformapi/startapp?appId=20000088");
                SchemeService schemeService = (SchemeService) app.mMicroApplicationContext.findServiceByInterface(
                        SchemeService.class.getName());
                schemeService.process(uri);
            }
        }
    }

  /**
   * Runs on the main thread before doInBackground and must create app.performance, because
   * onPostExecute writes its elapsed time into that record.
   */
  protected void onPreExecute() {
        app.mMicroApplicationContext.showProgressDialog("正在识别...");
        LoggerFactory.getTraceLogger().info(TAG, "onPreExecute - load nfc type");
        // 埋点 start
        startTime = System.currentTimeMillis();
        app.performance = new Performance();
        app.performance.setSubType("DQM_SDK");
        app.performance.setParam1("DQM_SDK_NFC");
        app.performance.setParam2("TIME");
        // end
  }
}
