/*
 * Hosts an H5 page full screen behind an animated loading overlay, and removes the overlay once
 * the page reports its state. onCreate builds the H5 bundle from the jumpUrl extra and requests
 * the page asynchronously. It registers a FloorH5Plugin whose callbacks set the shared mLoaded and
 * mLoadFail flags. The overlay runs in a fixed order: six dish images slide in, a looping Lottie
 * loader plays until mLoaded is seen at its midpoint, a one-shot finish animation plays, then the
 * dishes slide out and the parent view fades and is hidden. On success the title bar is hidden; on
 * failure it is shown after the exit animation.
 */
package com.lorrezo.android.o2ohome.floor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.service.H5Service;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class FloorActivity extends O2oBaseActivity implements View.OnAttachStateChangeListener, FloorH5Plugin.H5CallBack {
    /**
     * Action of the local broadcast sent once, 500 ms after the first onResume, with no extras.
     */
    public static final String ACTION_FLOOR_READY = "com.alipay.android.phone.discovery.o2ohome.FloorActivity.ready";

    String mUrl;
    AUTitleBar mTitleBar;
    ViewGroup mParent;
    ViewGroup h5Container;
    ImageView floorSmile;
    LottieAnimationView mLoading;
    LottieAnimationView mLoadingFinish;
    View backView;
    View h5View;
    View loadingWrap;
    AnimatorSet mEnterAnim;
    AnimatorSet mExitAnim;
    ImageView floor_dish_text,
            floor_dish_1, floor_dish_2, floor_dish_3, floor_dish_4, floor_dish_5, floor_dish_6;

    /**
     * Set by onLoaded or onFail and polled by the loader's update listener; once true, the loader
     * stops at its next midpoint.
     */
    AtomicBoolean mLoaded = new AtomicBoolean(false);
    /**
     * Set only by onFail; decides whether the title bar comes back after the exit animation.
     */
    AtomicBoolean mLoadFail = new AtomicBoolean(false);
    int mLoadingRepeat = 0;

    /**
     * Guards onResume so the ready broadcast is sent at most once per activity instance.
     */
    boolean notifyReady = false;

    @Override
    public void finish() {
        super.finish();
        // Replaces the default close transition with a cross-fade on every finish path, including
        // the back view, onClose and a null jumpUrl.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Runs on every frame of the looping loader and does nothing until mLoaded is true.
     */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (mLoaded.get()) {
                float value = (Float) animation.getAnimatedValue();
                // Fires only while progress truncated to a percent is 50, i.e. a value in [0.50,
                // 0.51): 0.505 gives 50 and switches, 0.499 gives 49 and waits. Cancelling stops
                // the loop so the finish animation takes over from the midpoint.
                if (((int) (value * 100)) == 50) {
                    animation.cancel();
                    floorSmile.setVisibility(View.GONE);
                    mLoadingFinish.setAnimation("floor_loading_finish.json");
                    mLoadingFinish.loop(false);
                    mLoadingFinish.playAnimation();
                }
            }
        }
    };

    /**
     * Increments mLoadingRepeat once per completed loop of the loader.
     */
    private AnimatorListenerAdapter loadingAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationRepeat(Animator animation) {
            super.onAnimationRepeat(animation);
            mLoadingRepeat++;
        }
    };

    /**
     * Starts the exit stage when the one-shot finish animation ends.
     */
    private AnimatorListenerAdapter loadingFinishListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            mExitAnim = new AnimatorSet();

            // Dishes 1–3 move left and 4–6 move right by their own layout width, reversing the
            // enter animation; a dish 120 px wide ends at translationX -120 or 120.
            ObjectAnimator left = ObjectAnimator.ofFloat(floor_dish_1, "translationX", 0, -floor_dish_1.getLayoutParams().width).setDuration(800);
            ObjectAnimator left2 = ObjectAnimator.ofFloat(floor_dish_2, "translationX", 0, -floor_dish_2.getLayoutParams().width).setDuration(800);
            ObjectAnimator left3 = ObjectAnimator.ofFloat(floor_dish_3, "translationX", 0, -floor_dish_3.getLayoutParams().width).setDuration(800);
            ObjectAnimator left4 = ObjectAnimator.ofFloat(floor_dish_4, "translationX", 0, floor_dish_4.getLayoutParams().width).setDuration(800);
            ObjectAnimator left5 = ObjectAnimator.ofFloat(floor_dish_5, "translationX", 0, floor_dish_5.getLayoutParams().width).setDuration(800);
            ObjectAnimator left6 = ObjectAnimator.ofFloat(floor_dish_6, "translationX", 0, floor_dish_6.getLayoutParams().width).setDuration(800);

            ObjectAnimator loadingWrapAnim = ObjectAnimator.ofFloat(loadingWrap, "alpha", 1f, 0f).setDuration(1000);
            ObjectAnimator h5Anim = ObjectAnimator.ofFloat(mParent, "alpha", 1f, 0f).setDuration(1000);

            // after(500) delays the whole builder, so the six 800 ms slides and both 1000 ms fades
            // all start 500 ms in; the slides end at 1300 ms and the set ends at 1500 ms.
            mExitAnim.play(left).with(left4).with(left2).with(left5).with(left3).with(left6)
                    .after(500).with(loadingWrapAnim).with(h5Anim);
            mExitAnim.start();
            // Adding the listener right after start still catches the end, because the set ends
            // later on the same looper.
            mExitAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Once its alpha reaches 0, mParent is set to GONE, which takes it out of
                    // layout and touch handling; on failure the title bar is restored.
                    mParent.setVisibility(View.GONE);
                    if (mLoadFail.get()) {
                        mTitleBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.kb_home_floor);

        // Only this extra is read; a null value finishes the activity before any page is
        // requested.
        mUrl = getIntent().getStringExtra("jumpUrl");

        mTitleBar = (AUTitleBar) findViewById(R.id.titleBar);
        mTitleBar.setTitleText(getString(R.string.kb_loft_page));
        mParent = (ViewGroup) findViewById(R.id.parent);
        h5Container = (ViewGroup) findViewById(R.id.h5Container);
        mLoading = (LottieAnimationView) findViewById(R.id.loading);
        mLoadingFinish = (LottieAnimationView) findViewById(R.id.loading_finish);
        // Listeners are attached once here and removed in onDestroy; the attach-state listener is
        // this activity, whose callbacks are empty.
        mLoading.addAnimatorUpdateListener(animatorUpdateListener);
        mLoading.addAnimatorListener(loadingAnimatorListener);
        mLoading.addOnAttachStateChangeListener(this);
        mLoadingFinish.addOnAttachStateChangeListener(this);
        mLoadingFinish.addAnimatorListener(loadingFinishListener);
        backView = findViewById(R.id.backView);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingWrap = findViewById(R.id.loadingWrap);
        floor_dish_text = (ImageView) findViewById(R.id.floor_dish_text);
        floor_dish_1 = (ImageView) findViewById(R.id.floor_dish_1);
        floor_dish_2 = (ImageView) findViewById(R.id.floor_dish_2);
        floor_dish_3 = (ImageView) findViewById(R.id.floor_dish_3);
        floor_dish_4 = (ImageView) findViewById(R.id.floor_dish_4);
        floor_dish_5 = (ImageView) findViewById(R.id.floor_dish_5);
        floor_dish_6 = (ImageView) findViewById(R.id.floor_dish_6);
        floorSmile = (ImageView) findViewById(R.id.floorSmile);

        // setOnClickListener makes the view clickable even with a null listener, so taps on the
        // overlay are consumed instead of reaching views behind it.
        mParent.setOnClickListener(null);

        if (mUrl == null) {
            //传个空链进来，别说你认识我
            finish();
        } else {
            final Bundle bundle = new Bundle();
            // A URL with this scheme prefix has its query parameters copied as separate keys, so
            // ?a=1&b=2 yields a=1 and b=2; any other URL is passed whole under url.
            if (mUrl.startsWith("alipays:")) {
                parseUrlParams(mUrl, bundle);
            } else {
                bundle.putString("url", mUrl);
            }

            // Page ids of this activity travel to the H5 page as a JSON string under extLogInfo.
            JSONObject extJson = new JSONObject();
            extJson.put("pageId", SpmMonitorWrap.getPageId(this));
            extJson.put("miniPageId", SpmMonitorWrap.getMiniPageId(this));
            bundle.putString("extLogInfo", extJson.toJSONString());

            H5Service h5Service = (H5Service) AlipayUtils.getExtServiceByInterface(H5Service.class);
            H5Bundle params = new H5Bundle();
            params.setParams(bundle);
            // Registering the plugin on each created page routes its notifications to this
            // activity's H5CallBack methods.
            params.addListener(new H5Listener() {
                @Override
                public void onPageCreated(H5Page h5Page) {
                    // register plugin
                    h5Page.getPluginManager().register(new FloorH5Plugin(FloorActivity.this));
                }

                @Override
                public void onPageDestroyed(H5Page h5Page) {

                }

                @Override
                public void onSessionCreated(H5Session h5Session) {

                }

                @Override
                public void onSessionDestroyed(H5Session h5Session) {

                }
            });

            // Without the service no page is created and nothing sets mLoaded, so the loader keeps
            // looping until the user leaves through the back view.
            if (h5Service != null) {
                h5Service.createPageAsync(this, params, new H5PageReadyListener() {

                    @Override
                    public void getH5Page(H5Page h5Page) {
                        // The page view fills h5Container whenever the async callback arrives,
                        // independent of the overlay animations.
                        h5View = h5Page.getContentView();
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        h5Container.addView(h5View, layoutParams);
                    }
                });
            }

            // Posting defers the enter animation until mParent's message queue runs after
            // onCreate. The offsets come from layout params, so each dish needs a fixed pixel
            // width; MATCH_PARENT or WRAP_CONTENT would give an offset of only 1 or 2 px.
            mParent.post(new Runnable() {
                @Override
                public void run() {
                    mEnterAnim = new AnimatorSet();
                    // Each dish starts off its own width and slides to 0: dishes 1–3 from the
                    // left, 4–6 from the right.
                    ObjectAnimator left = ObjectAnimator.ofFloat(floor_dish_1, "translationX", -floor_dish_1.getLayoutParams().width, 0);
                    ObjectAnimator left2 = ObjectAnimator.ofFloat(floor_dish_2, "translationX", -floor_dish_2.getLayoutParams().width, 0);
                    ObjectAnimator left3 = ObjectAnimator.ofFloat(floor_dish_3, "translationX", -floor_dish_3.getLayoutParams().width, 0);
                    ObjectAnimator left4 = ObjectAnimator.ofFloat(floor_dish_4, "translationX", floor_dish_4.getLayoutParams().width, 0);
                    ObjectAnimator left5 = ObjectAnimator.ofFloat(floor_dish_5, "translationX", floor_dish_5.getLayoutParams().width, 0);
                    ObjectAnimator left6 = ObjectAnimator.ofFloat(floor_dish_6, "translationX", floor_dish_6.getLayoutParams().width, 0);

                    // setDuration on the set overrides the children, so all six slide together for
                    // 800 ms.
                    mEnterAnim.setDuration(800).playTogether(left, left4, left2, left5, left3, left6);
                    mEnterAnim.start();
                    mEnterAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The smile, the text and the looping loader appear only after the
                            // dishes land; this loader is what the update listener watches.
                            floorSmile.setVisibility(View.VISIBLE);
                            floor_dish_text.setVisibility(View.VISIBLE);
                            mLoading.setAnimation("floor_loading.json");
                            mLoading.loop(true);
                            mLoading.playAnimation();
                        }
                    });
                }
            });
        }
    }

    /**
     * Copies each query parameter as a string; a URI without a query adds nothing, a repeated key
     * keeps its first value, and an opaque URI makes getQueryParameterNames throw
     * UnsupportedOperationException.
     */
    private static void parseUrlParams(String urlWithParams, Bundle params) {
        Uri uri = Uri.parse(urlWithParams);
        Set<String> paramKeys = uri.getQueryParameterNames();
        for (String key : paramKeys) {
            params.putString(key, uri.getQueryParameter(key));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before end() because end() fires onAnimationEnd, which would
        // otherwise start the next stage on a destroyed activity.
        if (mEnterAnim != null) {
            mEnterAnim.removeAllListeners();
            mEnterAnim.end();
        }
        if (mExitAnim != null) {
            mExitAnim.removeAllListeners();
            mExitAnim.end();
        }
        // Detaching the Lottie listeners keeps a still-running loader or finish animation from
        // reaching this activity's views.
        mLoading.removeAnimatorListener(loadingAnimatorListener);
        mLoading.removeUpdateListener(animatorUpdateListener);
        mLoadingFinish.removeAnimatorListener(loadingFinishListener);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    /**
     * Called by the plugin for a manual-close notification or a page-close event; both finish the
     * activity.
     */
    @Override
    public void onClose() {
        O2OLog.getInstance().debug("FloorActivity", "manual close.");
        finish();
    }

    @Override
    public void onFail() {
        O2OLog.getInstance().error("FloorActivity", "load h5 fail.");
        // Setting mLoaded as well lets the loader finish normally, and mLoadFail makes the exit
        // animation restore the title bar.
        mLoaded.compareAndSet(false, true);
        mLoadFail.compareAndSet(false, true);
    }

    @Override
    public void onLoaded() {
        // Hidden at once on success, even while the overlay is still animating.
        mTitleBar.setVisibility(View.GONE);
        O2OLog.getInstance().debug("FloorActivity", "load h5 success.");
        mLoaded.compareAndSet(false, true);
    }

    @Override
    public String getPageSpmId() {
        // Fixed tracking id returned to the base activity.
        return "a13.b2711";
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!notifyReady) {
            notifyReady = true;
            // Posted on mParent 500 ms after the first resume; later resumes send nothing.
            mParent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(ACTION_FLOOR_READY);
                    LocalBroadcastManager.getInstance(FloorActivity.this).sendBroadcast(intent);
                }
            }, 500);
        }
    }
}
