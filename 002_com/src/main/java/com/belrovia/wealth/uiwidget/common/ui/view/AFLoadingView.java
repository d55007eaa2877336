/*
 * A full-page state view that shows a spinner after a delay, or a scene panel for empty and error
 * states. Construction inflates the layout and reads an optional delay from XML. When the delay is
 * positive it posts a runnable that reveals the spinner only if needShowLoading is still set.
 * showState picks the state, and every state except LOADING clears that flag, so a state set
 * before the delay ends keeps the spinner hidden. The error setters map error ids to scene codes
 * and titles on the AFSceneView.
 */
package com.belrovia.wealth.uiwidget.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.stockcommon.R;
import com.belrovia.wealth.uiwidget.rpc.RpcError;

public class AFLoadingView extends LinearLayout {

    static final String TAG = AFLoadingView.class.getSimpleName();



    /**
     * Titles for the scene panel. setErrorViewInternal uses the client and server titles, and
     * setErrorView(ERROR_UPGRADE) uses the upgrade title.
     */
    private static final String CLIENT_ERROR_TITLE = "网络异常";
    private static final String SERVER_ERROR_TITLE = "系统异常";
    private static final String UPGRADE_ERROR_TITLE = "系统升级";

    /**
     * True while a delayed spinner reveal is pending. Each posted runnable checks it and then
     * resets it, and SHOW, EMPTY and ERROR clear it so a late runnable does nothing.
     */
    boolean needShowLoading;
    AFSceneView mAFSceneView;
    View mLoadingView;
    /**
     * Defaults to 800 ms and can be overridden from XML in the two-argument constructor. A value
     * of zero or less makes initView show the spinner at once instead of posting a runnable.
     */
    private int delayMilliSec = 800;
    private AFRotateLoadingView mAFLoading;
    private View mRootView;


    /**
     * 对话框type1 客户端错误
     */
    public static final int EMPTY = 1;
    /**
     * 对话框type2 服务端错误
     */
    public static final int ERROR = 2;
    /**
     * 正在加载type3 正在加载
     */
    public static final int LOADING = 3;
    public static final int SHOW = 4;

    /**
     * Error ids for setErrorView(int). They do not overlap the state constants 1 to 4, so passing
     * a state constant there matches no case and changes nothing.
     */
    public static final int ERROR_CLIENT = 21;
    public static final int ERROR_SERVER = 20;
    public static final int ERROR_UPGRADE = 22;


    public AFLoadingView(Context context) {
        super(context);
        // No attributes here, so the 800 ms default delay applies.
        initView(context);
    }

    public AFLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the first attribute of the AFLoadingView styleable. It is read before
        // initView because initView branches on delayMilliSec.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AFLoadingView);
        if (a.hasValue(0)) {
            delayMilliSec = a.getInteger(0, delayMilliSec);
            LoggerFactory.getTraceLogger().info(TAG, "got delayMilliSec: " + delayMilliSec);
        }
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.af_loading_view, this);

        mRootView = findViewById(R.id.root_view);
        mRootView.setBackgroundColor(getResources().getColor(R.color.jn_common_white_color));

        mLoadingView = findViewById(R.id.loading_view);
        mLoadingView.setVisibility(View.GONE);

        mAFLoading = (AFRotateLoadingView) findViewById(R.id.af_loading);
        // Selects the spinner's second palette row (currPos = 1). The day and night toggles below
        // never change it.
        mAFLoading.toggleToNight();
        mAFSceneView = (AFSceneView) findViewById(R.id.scene_view);
        // With no delay the spinner shows immediately and needShowLoading stays false.
        if (delayMilliSec <= 0) {
            LoggerFactory.getTraceLogger().info(TAG, "uiwidget: delay 0");
            mLoadingView.setVisibility(View.VISIBLE);
            mAFSceneView.setVisibility(View.GONE);
        } else {
            needShowLoading = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoggerFactory.getTraceLogger().info(TAG, "uiwidget: got show loading msg.1");
                    //还需要show 才显示loading
                    if (needShowLoading) {
                        LoggerFactory.getTraceLogger().info(TAG, "uiwidget: need to show loading1");
                        mLoadingView.setVisibility(VISIBLE);
                        mAFSceneView.setVisibility(GONE);
                        // Reset so a second runnable still pending from initView or
                        // showState(LOADING) does not repeat the swap.
                        needShowLoading = false;
                    }


                }
            }, delayMilliSec);
            LoggerFactory.getTraceLogger().info(TAG, "uiwidget send show loading msg");

        }
    }

    /**
     * Changes only the root background and the scene panel, not the spinner palette.
     */
    public void toggleToDay() {
        mRootView.setBackgroundColor(getResources().getColor(R.color.jn_common_white_color));
        if (mAFSceneView != null) {
            mAFSceneView.toggleToDay();
        }
    }

    public void toggleToNight() {
        mRootView.setBackgroundColor(getResources().getColor(R.color.night_theme_color));
        if (mAFSceneView != null) {
            mAFSceneView.toggleToNight();
        }
    }

    /**
     * EMPTY (1) gives scene 4 with the client title, and any type of 2 or more gives scene 11 with
     * the server title. For example, setErrorView(ERROR_CLIENT, rpcError) passes 21, and since 21
     * >= 2 it shows the server title. A type of 0 or less changes nothing.
     */
    private void setErrorViewInternal(int type) {
        if (type == EMPTY) {
            mAFSceneView.setSceneCode(4);
            mAFSceneView.setTitle(CLIENT_ERROR_TITLE);
        } else if (type >= ERROR) {
            mAFSceneView.setSceneCode(11);
            mAFSceneView.setTitle(SERVER_ERROR_TITLE);
        }


    }

    public void hideRetryButton() {
        // A null action text goes to the scene panel, which is how the retry button is hidden.
        mAFSceneView.setAction(null);
    }


    @Override
    public void setBackgroundColor(int color) {
        // The color goes to the inflated root that fills this layout, not to the LinearLayout
        // itself, so the theme toggles and this setter act on the same view.
        mRootView.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resid) {
        mRootView.setBackgroundResource(resid);
    }

    public void setEmptyIcon(int resId) {
        // These setters only log. setEmptyText and setSceneSubTitle are empty.
        LoggerFactory.getTraceLogger().info(TAG, "setEmptyIcon is deprecated....");
    }

    public void setEmptyText(int resId) {

    }

    public void setEmptyText(CharSequence text) {

    }

    public void setEmptyTitle(CharSequence text) {
        // A null text throws NullPointerException at toString.
        mAFSceneView.setTitle(text.toString());
    }

    public void setEmptyView(View emptyView) {
        LoggerFactory.getTraceLogger().info(TAG, "setEmptyView is deprecated....");
    }

    public void setErrorIcon(int resId) {
        LoggerFactory.getTraceLogger().info(TAG, "setErrorIcon is deprecated....");
    }

    /**
     * 设置默认错误对话框描述文字
     *
     * @param strTips 错误描述
     */
    public void setErrorTips(String strTips) {
        // Unlike setErrorTitle, this setter tolerates a missing scene view.
        if (mAFSceneView != null) {
            mAFSceneView.setTitle(strTips);
        }
    }

    public void setErrorTitle(String title) {
        mAFSceneView.setTitle(title);
    }

    /**
     * 设置默认错误对话框
     * 可以调用下面setErrorView(int errorId, RpcError rpcError)
     */
    public void setErrorView(int errorId) {
        // Any id other than the three ERROR_ constants is ignored.
        switch (errorId) {
            case ERROR_CLIENT:
                setErrorViewInternal(EMPTY);
                break;
            case ERROR_SERVER:
                setErrorViewInternal(ERROR);
                break;
            case ERROR_UPGRADE:
                mAFSceneView.setSceneCode(1);
                mAFSceneView.setTitle(UPGRADE_ERROR_TITLE);
                break;
        }
    }

    /**
     * 设置默认错误对话框
     */
    public void setErrorView(int typeFlag, RpcError rpcError) {
        // Only the type is used. The RpcError and, in the overload below, the string are ignored.
        setErrorViewInternal(typeFlag);
    }

    public void setErrorView(int typeFlag, String errorString) {
        setErrorViewInternal(typeFlag);
    }

    public void setErrorView(View errorView) {
        LoggerFactory.getTraceLogger().info(TAG, "setErrorView is deprecated....");
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        mAFSceneView.setActionListener(listener);
    }


    public void setSceneCode(int sceneCode) {
        mAFSceneView.setSceneCode(sceneCode);
    }

    public void setSceneSubTitle(String subTitle) {
    }

    public void setSceneTitle(String sceneTitle) {
        mAFSceneView.setTitle(sceneTitle);
    }

    public void showRetryButton() {
        // The retry label comes from a string resource, and the click action comes from
        // setRetryClickListener.
        mAFSceneView.setAction(getContext().getString(R.string.loading_retry_btn));
    }

    public void showState(int state) {
        LoggerFactory.getTraceLogger().info(TAG, "uiwidget: state: " + state);
        // Made visible first so every state starts from a shown view. SHOW then hides it again,
        // and an unknown state leaves it visible with its children unchanged.
        this.setVisibility(VISIBLE);
        switch (state) {
            case SHOW:
                this.setVisibility(GONE);
                needShowLoading = false;
                break;
            case EMPTY:
                mLoadingView.setVisibility(View.GONE);
                mAFSceneView.setVisibility(VISIBLE);
                // Scene code 13 is set on every EMPTY, on top of any code that setErrorView chose
                // earlier. ERROR does the same with 12.
                mAFSceneView.setSceneCode(13);
                needShowLoading = false;
                break;

            case ERROR:
                mLoadingView.setVisibility(View.GONE);
                mAFSceneView.setVisibility(VISIBLE);
                mAFSceneView.setSceneCode(12);
                needShowLoading = false;
                break;

            case LOADING:
                // The current children stay as they are until the delay ends. Each call posts
                // another runnable, so LOADING at 0 ms and again at 500 ms reveals the spinner at
                // 800 ms through the first runnable.
                needShowLoading = true;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoggerFactory.getTraceLogger().info(TAG, "uiwidget: got show loading msg.");
                        //还需要show 才显示loading
                        if (needShowLoading) {
                            LoggerFactory.getTraceLogger().info(TAG, "uiwidget: need to show loading");
                            mLoadingView.setVisibility(VISIBLE);
                            mAFSceneView.setVisibility(GONE);
                            needShowLoading = false;
                        }


                    }
                }, delayMilliSec);
                break;
            default:
                break;

        }

    }
}
