/*
 * Drives the launch splash. startWelcome asks a SplashGetter for a splash, draws its image on the
 * client_bg view, reports it on a background thread, and starts a timer thread that sleeps for the
 * hover time and then calls doStartEntry. When no splash is available, it calls doStartEntry at
 * once. doStartEntry passes the router given to setLaunchRouter to AlipayLauncherActivityAgent. It
 * can be reached from the timer, from performUriLaunch or from startWelcome, but it starts the
 * entry at most once.
 */
package com.alipay.mobile.quinox.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class WelcomeSplasher {

	/**
	 * Subtracted from a positive hover time so the timer ends half a second early; for example, a
	 * hover time of 2 gives a 1500 ms sleep.
	 */
	final static int    PREVIEW_TIME_DELTA = 500;
	private static final int SECOND = 1000;
	static final String TAG = "WelcomeSplasher";
    private ImageView   mBackGround;
    private Object      mLaunchRouter;

    private Activity    activity;
    boolean             isFirstStart;
    /**
     * Volatile because the timer thread sets it through doStartEntry while other threads read it
     * through isFinished.
     */
    private volatile boolean        isFinished = false;
    /**
     * Read and written only under the instance lock in doStartEntry, so the router entry runs once
     * per instance.
     */
    private boolean     entryStarted = false;
    boolean             isRuning = false;
    private Thread      thread;
    String              showTime;

    private String      welcomeScheme = "";

    SplashGetter        getter;
    public SplashGetter.Splasher app;

    public WelcomeSplasher(Activity activity) {
    	isFirstStart = true;
    	this.activity = activity;
    	this.mBackGround= (ImageView) activity.findViewById(ResUtils.getResId(this.activity, "id", "client_bg"));

    }

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 3 dp at density
	 * 1.5 is 4.5 + 0.5, which gives 5 px.
	 */
	public static int dip2px(Context context, float value) {
        float f = context.getResources().getDisplayMetrics().density;
        return (int) (value * f + 0.5F);
    }

	public static int sp2px(Context context, float value) {
        float f = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (value * f + 0.5F);
    }

    /**
     * Marks the splash finished even when no router is set yet. The entry starts only when a
     * router is present and has not started before, so a later call after setLaunchRouter can
     * still start it.
     */
    final synchronized void doStartEntry() {
    	isFinished = true;
        if (this.mLaunchRouter != null && !entryStarted) {
            entryStarted = true;
            LoggerFactory.getTraceLogger().info("AlipayLauncherActivityAgent","doStartEntry() from WelcomeSplasher (vs AlipayLauncherActivityAgent)");
            AlipayLauncherActivityAgent.doStartEntry(this.mLaunchRouter);
        }
    }

    /**
     * Decodes the file at full size as ARGB_8888 and returns null when decoding fails or runs out
     * of memory. A file that cannot be decoded is deleted on a background thread; a file that runs
     * out of memory is kept.
     */
    private Bitmap getBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap result = null;

        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inJustDecodeBounds = true;
        try
        {
          opts.inJustDecodeBounds = false;
          Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
          if (bitmap == null)
          {
            LoggerFactory.getTraceLogger().debug("welcome", "decode bitmap = null,path = " + path);

            // The file cannot be decoded, remove it in the background
            new DeleteThread(path).start();
          }
          return bitmap;
        }
        catch (OutOfMemoryError e) {
          e.printStackTrace();
        }
        return result;
    }

    private Bitmap getPrview(String path)
    {
        return getBitmap(path);
    }

	private void init(final Context context) {

    	// Only creates the thread; startWelcome starts it. The thread parses showTime, so showTime
    	// must be set before the thread runs.
    	thread = new Thread(new Runnable() {

			@Override
			public void run() {
	    		LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 4");
				try {

						isRuning = true;

						int showTimes = 3;

						try{

							showTimes = Integer.parseInt(showTime);
						}catch (NumberFormatException e) {

							// A non-numeric hover time falls back to one second.
							showTimes  = 1;

							e.printStackTrace();
						}
						new StringBuilder("线程启动 时间为").append(showTimes * SECOND).append("！。。。。");
						// Show the splash for the hover time, at most 3 seconds
						int timeDelta = showTimes > 0 ? (showTimes * SECOND - PREVIEW_TIME_DELTA)
								: showTimes * SECOND;
						// For example, a hover time of 3 gives 2500 ms, 5 gives 4500 ms capped to
						// 3000, and 0 gives no wait.
						timeDelta = timeDelta > 3000 ? 3000 : timeDelta;
	    		 		Thread.sleep(timeDelta);


				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}finally{
	    			// Runs whether the sleep completes or is interrupted, so an interrupt still
	    			// leads to the entry.
	    			doStartEntry();
	    		}
			}
		});
    }

    public void destroy() {

        if (this.mBackGround != null) {
                if (this.mBackGround.getBackground() != null) {
                    this.mBackGround.setBackgroundDrawable(null);
                    this.mBackGround = null;
                }
        }

    	hideFirstDeployImage();
    }

    public void hideFirstDeployImage(){
    	 try{
    		 ImageView mWelcomeImage = (ImageView) this.activity
                     .findViewById(ResUtils.getResId(this.activity, "id",
                                     "first_deploy_logo"));
    		 mWelcomeImage.setBackgroundResource(ResUtils.getResId(this.activity,
                     "drawable", "first_deploy_logo"));
    		 mWelcomeImage.setVisibility(View.GONE);
    	 }catch(Throwable e){
                 e.printStackTrace();
    	 }
    }

    public boolean isFinished() {
        return this.isFinished;
    }

    /**
     * An empty or null uri is stored but starts nothing; otherwise it becomes the activity
     * intent's data before the entry starts.
     */
    public void performUriLaunch(String uri) {
        this.welcomeScheme = uri;
        if (!TextUtils.isEmpty(this.welcomeScheme)) {
            this.activity.getIntent().setData(Uri.parse(this.welcomeScheme));
            doStartEntry();
        }
    }

    public void setLaunchRouter(Object launchRouter) {
        this.mLaunchRouter = launchRouter;
    }

    private void showPreview(String path) {
        Bitmap previewBitmap = getPrview(path);
        if (previewBitmap == null) {
            return;
        }

        BitmapDrawable background = new BitmapDrawable(previewBitmap);
        background.setBounds(0, 0, previewBitmap.getWidth(),previewBitmap.getHeight());
        this.mBackGround.setBackgroundDrawable(background);
    }

    public void showFirstDeployImage() {
    	ImageView mWelcomeImage = (ImageView) this.activity
                .findViewById(ResUtils.getResId(this.activity, "id",
                                "first_deploy_logo"));
 		   mWelcomeImage.setBackgroundResource(ResUtils.getResId(this.activity,
                    "drawable", "first_deploy_logo"));
 		mWelcomeImage.setVisibility(View.VISIBLE);
        }

     /**
      * Hides the background and marks the splash finished without starting the entry, which still
      * needs doStartEntry.
      */
     public void skipPreview() {
        if (this.mBackGround != null) this.mBackGround.setVisibility(View.GONE);
        this.isFinished = true;
     }

    public void startWelcome() {


        long start = System.currentTimeMillis();

        LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 000 ");

        try {
        	getter = new SplashGetter(activity);
        	app = getter.getSplasher();
        } catch (Throwable e) {
        	e.printStackTrace();
        }

        LoggerFactory.getTraceLogger().debug("welcome", "start Welcome " + (System.currentTimeMillis() - start));

        if (app != null) {
        	LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 1");
        	// Must be set before init, because the timer thread parses it.
        	showTime = getter.getHoverTime() + "";
        	LoggerFactory.getTraceLogger().debug("welcome", "showTime = " + showTime);

        	init(this.activity);
    		LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 2");
        	String path = getter.getPath(app);
			try {
				showPreview(path);
	    		LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 3");

	    		new UploadSplasherSeed(app).start();
					// When there is no background view, the timer is not started, so this path
					// never calls doStartEntry.
					if (mBackGround != null && !isRuning) {
						thread.start();
					}
			} catch ( Exception e ) {
				e.printStackTrace();
			}

        }else{

    		LoggerFactory.getTraceLogger().debug("welcome", "start Welcome 999 ");
        	doStartEntry();
        }

    }
}
