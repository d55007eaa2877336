/*
 * Runs the launch splash screen shown over the activity's background and logo image views.
 * startWelcome may first show a mock loading bar, then asks SplashGetter for a splash entry. With
 * none, the logo shows on white and finishWelcome runs after 800 ms on a background thread.
 * Otherwise the splash file is decoded, downsampled to the screen and shown, an ad-show event is
 * logged on its own thread, and a timer thread sleeps for the hover time before calling
 * finishWelcome. skipPreview ends the splash at once, and isFinished reports the flag that
 * finishWelcome sets.
 */
package com.alipay.mobile.quinox.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.quinox.splash.SplashGetter.Splasher;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.SystemUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Random;

@SuppressWarnings({"unchecked", "static-method", "rawtypes"})
public class WelcomeSplasher {
    Activity mActivity;
    // Volatile because background threads write it through finishWelcome while other callers read
    // it through isFinished.
    private volatile boolean mIsFinished = false;// 闪屏完成标志位
    private Thread mThread;
    SplashGetter mSplashGetter;
    public Splasher app;
    private ImageView mBackGround;
    private ImageView mLauncherLogo;

    String mShowTime;

    // Milliseconds taken off hover times of 2000 or more; the timer thread sets it to 300 when
    // SplashTimeCutter asks for a cut.
    volatile int PREVIEW_TIME_DELTA = 0; // 闪屏时间差值

    boolean mIsFirstStartOfVersion = true;// 是否第一次启动

    // Set by the timer thread once it starts and never reset; startWelcome checks it so a second
    // call on the same instance finishes instead of starting another timer.
    boolean mRuning;

    static final String TAG = "WelcomeSplasher";

    public WelcomeSplasher(Activity activity)
    {
        mActivity = activity;
        // Both views are looked up by resource name, so a layout without these ids leaves the
        // fields null.
        mBackGround = (ImageView) mActivity.findViewById(ResUtils.getResId(mActivity, "id", "client_bg"));
        mLauncherLogo = (ImageView) mActivity.findViewById(ResUtils.getResId(mActivity, "id", "client_bg_logo"));
        try {
            // Returning true consumes every touch on the background so taps on the splash never
            // reach views underneath; the try keeps a missing view from failing construction.
            mBackGround.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    return true;
                }
            });
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    /**
     * 读取本地闪屏图片
     */
    private Bitmap getBitmap(String source) {
        // Returns null when the file cannot be read or decoded; a file that reads but fails to
        // decode is deleted so it is not tried again.
        Bitmap b = null;

        File f = new File(source);
        FileInputStream in = null;

        BufferedInputStream bin = null;
        byte[] buf = null;

        try {
            in = new FileInputStream(f);
            bin = new BufferedInputStream(in);
            buf = input2byte(bin);
        } catch (Throwable e) {
            // On a read failure buf stays null, so the streams are closed here because the finally
            // below only runs when buf was filled.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {
                }
            }
            if (bin != null) {
                try {
                    bin.close();
                } catch (Exception ignore) {
                }
            }
        }

        if (buf != null) {
            BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
            bmpOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // First pass reads only the size, from the file path; the second pass decodes the
            // bytes already in memory with the computed sample size.
            bmpOptions.inJustDecodeBounds = true;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                bmpOptions.inPurgeable = true;
                bmpOptions.inInputShareable = true;
            }
            BitmapFactory.decodeFile(source, bmpOptions);

            int sampleSize = getSampleSize(bmpOptions.outWidth,
                bmpOptions.outHeight);
            bmpOptions.inJustDecodeBounds = false;
            bmpOptions.inSampleSize = sampleSize;

            try {
                Bitmap decoded = BitmapFactory.decodeByteArray(buf, 0, buf.length,
                    bmpOptions);
                if (decoded == null) {
                    LoggerFactory.getTraceLogger().debug("welcome", "decode bitmap = null,path = " + source);
                    // Deletion runs on its own thread so file I/O does not block the caller.
                    new DeleteThread(this, source).start();
                }
                b = decoded;

            } catch (Throwable e) {
            } finally {
                StreamUtil.closeSafely(bin);
                StreamUtil.closeSafely(in);
            }
        }
        return b;
    }

    // Deletes the given path only if it exists and is a regular file; any error is swallowed.
    static class DeleteThread extends Thread {
        final WelcomeSplasher splasher;

        DeleteThread(WelcomeSplasher welcomeSplasher, String path) {
            super();
            splasher = welcomeSplasher;
            this.mPath = path;
        }

        String mPath = null;

        @Override
        public void run() {
            super.run();
            if (!TextUtils.isEmpty(mPath)) {
                try {
                    File file = new File(mPath);
                    if (file.exists() && !file.isDirectory()) {
                        file.delete();
                        LoggerFactory.getTraceLogger().debug("welcome", "delete path = " + mPath);
                    }
                } catch (Throwable e) {
                }
            }
        }
    }

    private Bitmap getPrview(String path) {
        return getBitmap(path);
    }

    /**
     * 计算图片压缩比例
     */
    private int getSampleSize(int w, int h) {
        // Integer ratios of image to screen size; the smaller of the two becomes the sample size.
        // Example: a 2160x3840 image on a 1080x1920 screen gives ratios 2 and 2, so every second
        // pixel is kept; an image smaller than the screen gives 0 and stays at 1.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        int widthRatio = w / screenWidth;
        int heightRatio = h / screenHeight;

        int sampleSize = 1;
        if (heightRatio <= 900) {
            int ratio = Math.min(widthRatio, heightRatio);
            if (ratio > 0) {
                sampleSize = ratio;

            }
        }
        return sampleSize;
    }

    public void hideFirstDeployImage(){
        try {
            // Any failure, such as a missing view, is ignored; showFirstDeployImage below has no
            // such guard.
            ImageView logo = (ImageView) mActivity.findViewById(ResUtils.getResId(mActivity,"id","first_deploy_logo"));
            logo.setBackgroundResource(ResUtils.getResId(mActivity,"drawable","first_deploy_logo"));
            logo.setVisibility(View.GONE);
        } catch (Throwable e) {
        }
    }

    private void handleShowLoading() {
        if (needShowLoading()) {
            // The constructor inflates the progress bar and posts itself, so keeping the reference
            // is not needed.
            new LoadingRunnable(this);
        }
    }

    // Fakes loading progress on the main looper: every 500 ms it adds 0 to 8 for the first 20
    // ticks, then 0 or 1, and never sets a value at or above the max of 100.
    static class LoadingRunnable implements Runnable {
        final WelcomeSplasher splasher;

        public LoadingRunnable(WelcomeSplasher welcomeSplasher) {
            splasher = welcomeSplasher;
            loadingMockCount = 0;
            random = new Random();
            loadingHandler = new Handler(Looper.getMainLooper());

            ViewStub viewStub = (ViewStub) welcomeSplasher.mActivity.findViewById(ResUtils.getResId(
                welcomeSplasher.mActivity, "id", "welcomeLoadingStub"));
            viewStub.inflate();
            progressBar = (ProgressBar) welcomeSplasher.mActivity.findViewById(ResUtils.getResId(
                welcomeSplasher.mActivity, "id", "welcomeLoadingProgressBar"));
            progressBar.setMax(100);
            loadingHandler.post(this);
        }

        ProgressBar progressBar;
        Handler loadingHandler;
        Random random;
        int loadingMockCount;

        @Override
        public void run() {
            int progress = progressBar.getProgress();
            int inc = 0;
            if (loadingMockCount < 20) {
                inc = random.nextInt(9);
            } else {
                inc = random.nextInt(2);
            }
            int newProgress = progress + inc;
            if (newProgress < progressBar.getMax()) {
                progressBar.setProgress(newProgress);
            }
            loadingMockCount++;
            // Stops after 60 ticks, about 30 seconds, or once progress read at the start of the
            // tick has reached the max.
            if (loadingMockCount < 60 && progress < progressBar.getMax()) {
                loadingHandler.postDelayed(this, 500);
            } else {
                loadingHandler.removeCallbacks(this);
            }
        }
    }

    // Builds, but does not start, the timer thread; startWelcome starts it after the preview is
    // shown. mShowTime must be set before the thread runs.
    private void init(Context context) {
        mThread = new Thread(new Runnable() {

            @Override
            public void run() {
                LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 4");
                try {
                    mRuning = true;

                    // Falls back to 1000 ms when mShowTime is not an integer. Example: hover 2500
                    // with the cut gives 2200; hover 5000 gives 4700, capped to 3000; hover 1500
                    // stays 1500 because the cut applies only from 2000.
                    int time = 1000;
                    try {
                        time = Integer.parseInt(mShowTime);
                    } catch (NumberFormatException e) {
                    }

                    StringBuilder sb = new StringBuilder("线程启动 时间为");
                    sb.append(time).append("！。。。。");

                    //削减0.3s 时间
                    if (SplashTimeCutter.needCutTime()) {
                        PREVIEW_TIME_DELTA = 300;
                    }

                    if(time >=2000){
                        time = time - PREVIEW_TIME_DELTA;
                    }

                    if(time > 3000){
                        time = 3000;
                    }

                    // Publishes the absolute elapsed-realtime deadline so WelcomeHider knows when
                    // the splash is due to end.
                    WelcomeHider.mTargetHideWelcomeTime = SystemClock.elapsedRealtime() + time;
                    Thread.sleep(time);
                } catch (InterruptedException localInterruptedException) {
                } finally {
                    // In finally so the splash still ends if the sleep is interrupted.
                    finishWelcome();
                }
            }
        }, "welcome_splasher");
    }

    // Called from background threads as well as from skipPreview and startWelcome, so several
    // calls for one splash are possible.
    final void finishWelcome() {
        mIsFinished = true;
        LoggerFactory.getTraceLogger().info("AliLaunchActAgent", "finishWelcome() from WelcomeSplasher (vs AlipayLauncherActivityAgent)");
        WelcomeHider.setWelcomeFinished(mActivity, true);
        WelcomeHider.hideWelcome(mActivity);
    }

    /**
     * 从流中读取全部字节
     */
    private byte[] input2byte(InputStream inStream) throws IOException {
        // Copies the stream in 1024-byte chunks until read reports no more data; an empty file
        // gives an empty array.
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int rc = 0;
        while ((rc = inStream.read(buff)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        byte[] in2b = swapStream.toByteArray();
        swapStream.close();
        return in2b;
    }

    public boolean isLoadingShowed = false;
    
    // True only on a non-ART VM whose concrete Application class declares a readable boolean
    // isInstallMultiDex that is false; any reflection failure is logged and gives false.
    private boolean needShowLoading() {
        boolean isArtEnv = SystemUtil.isArt();
        if (isArtEnv) { //（art虚拟机暂不需要动画提示）
            return false;
        } else {

            try {

                boolean isMultidexInstall = true;

                Application application = mActivity.getApplication();

                Class<?> applicationCls = application.getClass();
                String filedName = "isInstallMultiDex";

                // getDeclaredField looks only at the concrete class, not its superclasses.
                Field isInstallMultiDex = applicationCls.getDeclaredField(filedName);
                isMultidexInstall = isInstallMultiDex.getBoolean(application);

                isLoadingShowed = !isMultidexInstall;

                return !isMultidexInstall;
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, t);
            }
        }

        return false;
    }

    // The logo is hidden only when an image decodes; otherwise the layout's default background and
    // logo stay as they are.
    private void showPreview(String path) {
        Bitmap bmp = null;
        bmp = getPrview(path);
        if (bmp != null) {
            BitmapDrawable bd = new BitmapDrawable(bmp);
            bd.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());

            mLauncherLogo.setVisibility(View.GONE);
            mBackGround.setImageDrawable(bd);
        }
    }

    public void startWelcome() {
        try{
            handleShowLoading();
        }catch (Throwable e){
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
     
        // Measures how long SplashGetter takes to pick a splash entry, for the trace log.
        long start = System.currentTimeMillis();
        LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 000 ");
        try {
            mSplashGetter = new SplashGetter(mActivity);
            app = mSplashGetter.getSplasher();
        } catch (Throwable e) {
        }
        
        long end = System.currentTimeMillis();
        long timeDelta = end - start;

        LoggerFactory.getTraceLogger().debug("welcome", "start Welcome " + timeDelta);

        if (app == null) {
            LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 999 CENTER_CROP");
            mLauncherLogo.setVisibility(View.VISIBLE);
            mBackGround.setBackgroundColor(Color.WHITE);
            //没有闪屏时让logo闪现800ms后结束
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LoggerFactory.getTraceLogger().debug("welcome", "start Welcome no welcome");
                    try {
                        // On interruption the catch returns, but the finally still calls
                        // finishWelcome.
                        WelcomeHider.mTargetHideWelcomeTime = SystemClock.elapsedRealtime() + 800;
                        Thread.sleep(800L);
                    } catch (InterruptedException interruptedexception) {
                        return;
                    }finally{
                        finishWelcome();
                    }
                }
            }).start();
        } else {

            LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 1");

            // Hover time is turned into a string here and parsed back to milliseconds by the timer
            // thread.
            mShowTime = mSplashGetter.getHoverTime() + "";

            LoggerFactory.getTraceLogger().debug("welcome", "showTime = " + mShowTime);
            init(mActivity);

            LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 2");

            try {
                String previewPath = mSplashGetter.getPath(app);
                showPreview(previewPath);

                LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 3");

                new UploadSplasherSeed(this, app).start();

                // The splash ends at once if there is no background view or a timer of this
                // instance has already run; any exception from the preview steps also ends it.
                if (mBackGround == null || mRuning) {
                    finishWelcome();
                } else {
                    mThread.start();
                    // Records that this launch shows an ad splash, only when the timer actually
                    // starts.
                    StartupConstants.mUILaunchWithAD = true;
                }
            } catch (Exception ex) {
                finishWelcome();
            }
        }
    }

    // Logs an AdShow behavior event with the entry's space object and rule ids; it does nothing
    // when the entry has no space object info, and logging errors are swallowed.
    static class UploadSplasherSeed extends Thread {
        final WelcomeSplasher splasher;
        UploadSplasherSeed(WelcomeSplasher welcomeSplasher, Splasher app) {
            super();
            splasher = welcomeSplasher;
            this.mApp = app;
        }

        // 需要上传的数据
        Splasher mApp = null;

        @Override
        public void run() {
            super.run();
            if (mApp == null || mApp.getSpaceObjectInfo() == null) {
                return;
            }

            try {
                Behavor behavor = new Behavor();
                behavor.setSeedID("AdShow");
                behavor.setUserCaseID("UC-FFC-150108-03");
                behavor.setParam1(mApp.getSpaceObjectInfo().objectId);
                behavor.setParam2(mApp.getSpaceObjectInfo().mrpRuleId);
                behavor.setParam3("STARTPAGE");
                LoggerFactory.getBehavorLogger().openPage(behavor);
            } catch (Throwable e) {
            }
        }
    }

    public void skipPreview() {
        // A scheme launch hides the whole welcome page and launcher holder; otherwise only the
        // background image is hidden.
        if(LaunchUtil.isSchemeLaunch(this.mActivity)){
            View welcomePage = this.mActivity.findViewById(ResUtils.getResId(this.mActivity, "id", "welcome_page"));
            if(welcomePage != null){
                welcomePage.setVisibility(View.GONE);
            }
            View launcherHolder = this.mActivity.findViewById(ResUtils.getResId(this.mActivity, "id", "launcher_holder"));
            if(launcherHolder != null){
                launcherHolder.setVisibility(View.GONE);
            }
        }else if(mBackGround != null){
            mBackGround.setVisibility(View.GONE);
        }
        mIsFinished = true;
        finishWelcome();
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. Example: 10.3
        // dp at density 2.0 gives 20.6 + 0.5 = 21.1, so 21 px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int sp2px(Context context, float dipValue) {
        // Uses scaledDensity, which also reflects the user's font size setting, so results can
        // differ from dip2px for the same value.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (dipValue * scale + 0.5f);
    }

    public void setLaunchRouter(Object router) { 
    }

    public boolean isFinished() {
        return mIsFinished;
    }

    public void destroy() {
        // The view reference is dropped only when it still has a background drawable; the
        // first-deploy image is hidden either way.
        if (mBackGround != null && mBackGround.getBackground() != null) {
            mBackGround.setBackgroundDrawable(null);
            mBackGround = null;
        }
        hideFirstDeployImage();
    }

    public void showFirstDeployImage() {
        ImageView logo = (ImageView) mActivity.findViewById(ResUtils.getResId(mActivity,"id","first_deploy_logo"));
        logo.setBackgroundResource(ResUtils.getResId(mActivity,"drawable","first_deploy_logo"));
        logo.setVisibility(View.VISIBLE);
    }
}
