/*
 * Shows a dark full-screen loading screen while a dynamically released bundle is fetched, then
 * launches another activity with this activity's intent extras and closes itself. onCreate builds
 * the view in code and either starts downloadComponent at once on Wi-Fi or waits for the user to
 * confirm in a dialog. downloadComponent hands a TransportCallback to a DynamicReleaseCallback.
 * Progress updates drive loadingView, a failure offers retry or cancel, and onFinish calls
 * startToyMachine and then finish. Download callbacks move to the UI thread with runOnUiThread and
 * do nothing once the activity is finishing.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.live;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.CommonUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.mobile.antui.basic.AULoadingView;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;

public class ToyMDownloadActivity extends BaseActivity {

    /**
     * Shared with the download callbacks, which show it again on retry and push progress into it.
     */
    AULoadingView loadingView = null;
    /**
     * Captured once in onCreate and forwarded unchanged to the launched activity; it is null when
     * the starting intent carried no extras.
     */
    Bundle extras  = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        
        LinearLayout layout = new LinearLayout(this);
        // ARGB colour with alpha 0xAF (175 of 255), a mostly opaque black.
        layout.setBackgroundColor(0xAF000000);
        loadingView = new AULoadingView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        loadingView.setLayoutParams(params);
        loadingView.setCurrentProgress(0);
        layout.addView(loadingView);
        setContentView(layout);
        
        // On Wi-Fi the download starts without asking; otherwise the loader stays hidden until the
        // user confirms, and cancelling closes the activity without downloading anything.
        if(CommonUtils.isWifiNetwork()){
            loadingView.setVisibility(View.VISIBLE);
            downloadComponent();
        }else{
            // ask before downloading over a metered connection
            loadingView.setVisibility(View.GONE);
            alert(null, "开始直播娃娃机操作前需下载组件（3.5M），非WIFI环境将产生流量费用", 
                    "继续", new OnClickListener() {
                
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    loadingView.setVisibility(View.VISIBLE);
                    downloadComponent();
                }
            }, 
            "取消", new OnClickListener() {
                
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    finish();
                }
            });
        }
        
    }
    
    /**
     * Each call issues a fresh requireBundle request, so retrying from the failure dialog comes
     * back here; loadingView keeps whatever progress it last showed.
     */
    final void downloadComponent() {
        
        TransportCallback callback = new TransportCallback(){

            @Override
            public void onCancelled(Request paramRequest) {
                log("onCancelled");
            }
            
            @Override
            public void onFailed(Request paramRequest, final int paramInt, String paramString) {
                log("onFailed");
                // Callbacks may arrive off the UI thread, so dialog work is posted with
                // runOnUiThread, and it is skipped when the activity is already finishing.
                if(!isFinishing()){
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            alert(null, "组件下载失败", "重试", 
                                    new OnClickListener() {
                                        
                                @Override
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    loadingView.setVisibility(View.VISIBLE);
                                    downloadComponent();
                                }
                            }, 
                                    "取消", new OnClickListener() {
                                        
                                @Override
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                    finish();
                                }
                            });
                            
                        }
                    });
                }
            }

            @Override
            public void onPostExecute(Request paramRequest, Response paramResponse) {
                log("onPostExecute");
            }

            @Override
            public void onPreExecute(Request paramRequest) {
                log("onPreExecute");
            }

            @Override
            public void onProgressUpdate(Request paramRequest,
                    final double paramDouble) {
                log("onProgressUpdate.v="+paramDouble);
                if(!isFinishing()){
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            // Scales the reported value by 100 and truncates: 0.357 becomes 35.7
                            // and shows as 35.
                            loadingView.setCurrentProgress((int)(paramDouble*100));
                        }
                    });
                }
            }
        };
        
        // The transport callback is passed to the DynamicReleaseCallback constructor, and onFinish
        // is overridden here to launch the target activity.
        DynamicReleaseApi.getInstance(ToyMDownloadActivity.this).requireBundle(
                "mobile-mrtc-mrtc",
                new DynamicReleaseCallback(callback) {

                    @Override
                    public void onFinish() {
                        log("onFinish");
                        
                        if(!isFinishing()){
                            runOnUiThread(new Runnable() {
                                
                                @Override
                                public void run() {
                                    startToyMachine(
                                          ToyMDownloadActivity.this.mMicroApplicationContext, 
                                          ToyMDownloadActivity.this.mApp,
                                          ToyMDownloadActivity.this.extras);
                                    
                                    // Finishing after the launch removes this loading screen from
                                    // the back stack.
                                    finish();
                                }
                            });
                        }
                    }
                });
    }
    
    static void log(String msg){
        Logger.D("ToyMDownloadActivity", msg);
    }
   
    /**
     * Public and static so it can be called with any context, app and bundle; here it receives the
     * inherited mMicroApplicationContext and mApp fields and the saved extras. Any Throwable while
     * building or starting the intent is only logged, so callers get no failure signal.
     */
    public static void startToyMachine(MicroApplicationContext context, MicroApplication app, Bundle params) {
        log("startToyMachine params="+params);
        
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.eg.android.AlipayGphone", "com.ant.phone.wwj.activity.ToyMachineActivity"));
            // setFlags replaces any flags rather than adding to them; with CLEAR_TOP, if the
            // target already runs in the task, the activities above it are removed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(params);
            context.startActivity(app, intent);
        } catch (Throwable exp) {
            log("startToyMachine exp="+exp.toString());
        }
    }
}
