/*
 * Shows the registering phone number with a progress bar that fills over a configured time while
 * the device is watched for an incoming SMS verification code. onCreate starts the animation and
 * the reader together. Whichever comes first decides the next state, which is pushed to the shared
 * ActionCenter under "ms": an auto-read code with the start time, or a timeout bundle with only
 * the start time. handleStateChange also pushes a timeout when the request sent after a read
 * fails. finish tears down the animator, the delayed reader disposal and the reader itself.
 */
package com.ali.user.mobile.register.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.register.LogUtils;
import com.ali.user.mobile.register.RegContext;
import com.ali.user.mobile.register.model.State;
import com.ali.user.mobile.register.router.IRouterHandler;
import com.ali.user.mobile.register.router.RouterPages;
import com.ali.user.mobile.register.store.ActionCenter;
import com.ali.user.mobile.resolver.ConfigResolver;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AutoReadSmsCheckCode;
import com.ali.user.mobile.ui.widget.AutoReadSmsCheckCodeCallBack;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;

/**
 * Acts as the router's top handler while resumed and as the callback target for the SMS reader.
 */
public class RegReadSmsActivity extends BaseActivity implements IRouterHandler, AutoReadSmsCheckCodeCallBack {


    //动画信息
    //动画时间
    public static final String KEY_DURATION = "regReadSmsDurationNew";

    /**
     * Elapsed-realtime base taken in onCreate. It is reported in every pushed bundle and used for
     * the read-latency logs.
     */
    private long startTime = 0;
    /**
     * Set after launching another activity so that a later onRestart closes this screen instead of
     * showing it again.
     */
    private boolean finishOnRestart = false;

    /**
     * Once true, a late SMS callback is only logged as expired and pushes no state.
     */
    boolean animationEnded = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    AutoReadSmsCheckCode autoReadSms;

    /**
     * 读取短信后的rpc请求是否在飞
     */
    volatile boolean rpcInFlight = false;


    ProgressBar progressBar;

    private TextView phoneText;

    //对应动画
    ValueAnimator progressAnimator;

    /**
     * 更新进度条
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Never moves the bar backwards or redraws it needlessly; the value is set only when
            // the integer progress actually changes.
            if (progressBar == null) {
                AliUserLog.w("Reg_AutoSms", "update progress, null progress bar");
            } else {
                int progress = (int) valueAnimator.getAnimatedValue();
                if (progress != progressBar.getProgress()) {
                    progressBar.setProgress(progress);
                }
            }
        }
    };

    /**
     * 进度条结束的回调
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            AliUserLog.d("Reg_AutoSms", "animation start");
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            AliUserLog.d("Reg_AutoSms", "animation end");
            // Set before the check below so an SMS arriving after this point is treated as
            // expired.
            animationEnded = true;
            //有请求进行中的话，把状态转移到ms的handler里处理。没有请求直接覆盖状态
            if (rpcInFlight) {
                AliUserLog.w("Reg_AutoSms", "animation ends with rpc on the way");
            } else {
                pushTimeoutState();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * The bundle has no "sms" key, which is what separates a timeout from a successful read sent
     * through the same "ms" update.
     */
    final void pushTimeoutState() {
        ActionCenter actionCenter = RegContext.getInstance().actionCenter;
        if (actionCenter == null) {
            AliUserLog.w("Reg_AutoSms", "animation end, null action center");
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("start", startTime);
            actionCenter.updateStateLocally("ms", bundle);
        }
    }

    /**
     * 进度条动画
     *
     * */
    private boolean startProgressAnimation() {
        boolean started;
        // The bar's max is set to 1000 in onCreate, so the animated value maps straight to
        // progress. For example, a 30000 ms duration under the linear interpolator gives progress
        // 500 after 15 seconds.
        progressAnimator = ValueAnimator.ofInt(0, 1000);
        long duration = 0;
        try {
            // Any failure here, such as a missing or non-numeric config value, is swallowed and
            // leaves duration at 0, which means no animation.
            String durationString = ConfigResolver.getConfig(RegReadSmsActivity.KEY_DURATION);
            duration = Long.valueOf(durationString);
            AliUserLog.d("Reg_AutoSms", "got loading duration " + duration);
        } catch (Throwable e) {
        }
        //没有设置时间
        if (0 == duration) {
            started = false;
        } else {
            progressAnimator.setDuration(duration);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(updateListener);
            progressAnimator.addListener(animatorListener);
            progressAnimator.start();
            started = true;
        }
        return started;

    }

    /**
     * Gets the code found by the reader. An expired read and an empty read are only logged; a real
     * code is forwarded once.
     */
    @Override
    public void OnAutoReadSms(String code) {
        if (animationEnded) {
            LogUtils.eventLog("UC-ZC-170307-02", "readResult", "expire",
                    String.valueOf(SystemClock.elapsedRealtime() - startTime));

        } else if (TextUtils.isEmpty(code)) {
            AliUserLog.w("Reg_AutoSms", "auto read empty sms");
            AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, "auto read empty sms");
            LogUtils.eventLog("UC-ZC-170307-02", "readResult", "empty",
                    String.valueOf(SystemClock.elapsedRealtime() - startTime));

        } else {
            LogAgent.logBehaviorEvent("UC-ZC-161215-02", "success", null,
                    String.valueOf(SystemClock.elapsedRealtime() - startTime), null, null);
            ActionCenter actionCenter = RegContext.getInstance().actionCenter;
            if (actionCenter == null) {
                //do nothing
            } else {
                // Marked before the update so the animation end, if it comes next, does not also
                // push a timeout.
                rpcInFlight = true;
                //绑定发请求后的状态转换
                Bundle bundle = new Bundle();
                bundle.putLong("start", startTime);
                bundle.putString("sms", code);
                bundle.putString("smsAutoRead", "smsAutoReadSuccess");
                actionCenter.updateStateLocally("ms", bundle);
            }

        }
    }

    @Override
    public void afterDialog() {
    }

    @Override
    protected void setAppId() {
        mAppId = "20000009";
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public boolean handleStateChange(State state) {
        boolean recognizeState = false;
        // Only type -2 states are handled. A null result counts as recognized; a non-200 or
        // missing status also pushes a timeout, but the method still returns false for it.
        if (state != null && -2 == state.type) {
            if (state.res == null) {
                pushTimeoutState();
                recognizeState = true;
            } else {
                // A null resultStatus is mapped to -1, so it is treated as a failure.
                int status = state.res.resultStatus==null? -1 : state.res.resultStatus;
                if(status != 200){
                    pushTimeoutState();
                }
            }
        }
        return recognizeState;
    }

    @Override
    public void handleVerifySuccess(String ticket) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_sms);

        phoneText = (TextView) findViewById(R.id.reg_read_phone);
        RegContext regContext = RegContext.getInstance();
        State state;
        // The display text is set only when the action center, its state and the account all
        // exist; otherwise the field keeps its layout content.
        if (regContext.actionCenter == null
                || (state = regContext.actionCenter.getState()) == null
                || state.getAccount() == null
                ) {
            AliUserLog.w("Reg_AutoSms", "no phone for display");
        } else {
            phoneText.setText(state.getAccount().accountForDisplay());
        }
        progressBar = (ProgressBar) findViewById(R.id.reg_read_progress);
        progressBar.setMax(1000);


        startTime = SystemClock.elapsedRealtime();
        //没有动画则直接失败
        if (startProgressAnimation()) {
            // Without SMS permission the listeners are removed before cancel, because cancelling
            // calls onAnimationEnd, which would otherwise push a second timeout after the one
            // below.
            if (!startRead()) {
                progressAnimator.removeAllListeners();
                progressAnimator.cancel();
                pushTimeoutState();
                return;
            }

            // Disposes the reader after 60 seconds whatever the configured animation length;
            // finish removes this callback if the activity ends earlier.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (autoReadSms != null) {
                        autoReadSms.dispose();
                    }
                }
            }, 60 * 1000);

            LogUtils.openLog("UC-ZC-161225-04", "zcmessagego");

        } else {
            pushTimeoutState();
        }

    }

    /**
     * The back key is ignored so the user cannot leave while a read is pending.
     */
    @Override
    public void onBackPressed() {
    }
    /**
     * 这个activity起来遮挡了别的页面之后，结束前的最后一个动作，要马上finish，否则会显示“智能填写验证码”的页面
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        AliUserLog.d("Reg_AutoSms","restart " +finishOnRestart);
        if (finishOnRestart) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers on each resume so state changes are routed to this activity while it is on
        // top.
        RouterPages.updateTopHandler(this);
    }


    @Override
    public void startActivity(Intent intent) {
        AliUserLog.d("Reg_AutoSms", "start activity override");
        super.startActivity(intent);
        finishOnRestart =true;
        this.finish();
    }

    /**
     * 开始读取短信
     * @return true,start succ;false, start fail, no permission
     */
    protected boolean startRead() {
        boolean started;
        //检查权限
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);
        // With no READ_SMS grant nothing is started and no reader is created.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            AliUserLog.w("Reg_AutoSms","no permission");
            started = false;
        } else {
            // A reader is reused across calls; an existing one is disposed before the new read
            // starts.
            if (autoReadSms == null) {
                autoReadSms = new AutoReadSmsCheckCode(getApplicationContext(), this);
            } else {
                autoReadSms.dispose();
            }
            //回调记录log
            String verifyNumberFormat = "(\\d{4,6})";
            Long timeOut = System.currentTimeMillis();
            int numberCount = 1;
            int timeSpace = 60;
            String header = "";
            String senderIds[] = {"95188"};

            LogAgent.logBehaviorEvent("UC-ZC-161215-01", "start", null, null, null, null);
            autoReadSms.readsms(verifyNumberFormat, numberCount, timeOut, timeSpace, header, senderIds);

            started = true;
        }
        return started;
    }

    /**
     * 停止读取短信
     */
    protected void stopRead(){
        if (autoReadSms != null) {
            autoReadSms.dispose();
        }
    }

    @Override
    public void finish() {
        // The cancel is posted to the UI thread because animators belong to it. Listeners are
        // cleared first so the cancel cannot trigger a timeout push while closing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //在主线程里取消动画
                if(progressAnimator != null){
                    progressAnimator.removeAllListeners();
                    progressAnimator.cancel();
                }
            }
        });
        // Drops the pending 60-second disposal; the reader is disposed directly by stopRead on the
        // next line.
        handler.removeCallbacksAndMessages(null);

        stopRead();
        super.finish();
        finishOnRestart = false;
    }
}
