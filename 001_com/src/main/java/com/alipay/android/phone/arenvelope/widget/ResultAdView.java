/*
 * Advertisement card shown on a result page, filled from a GiftOpener.AdDataObj, with SPM tracking
 * for page in and out, exposure and clicks. The layout is inflated at construction and page-in is
 * recorded there, with page-out recorded when the view detaches. setAdData validates the data,
 * fills the texts, loads the logo and attaches a click listener. startTriggerRpc disables the
 * button, runs an RPC through RpcRunner with its own runnable and subscriber, and onTriggerEnd
 * posts the outcome back to the view. go2Card records a jump and opens a fixed scheme URL through
 * SchemeService.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;

public class ResultAdView extends RelativeLayout {
    /**
     * The page SPM id. The click, jump and exposure ids below extend it with a d-segment.
     */
    private static final String RECEIVE_SPM = "a78.b326.c819";
    private static final String RECEIVE_CLICK = "a78.b326.c819.d1353";
    private static final String RECEIVE_JUMP = "a78.b326.c819.d1842";
    private static final String RECEIVE_EXPOSURE = "a78.b326.c819.d1841";
    private static final String TAG = "ResultAdView";
    /**
     * Set by setAdData. It and mainBtn are package-visible rather than private.
     */
    GiftOpener.AdDataObj adData;
    APTextView mainBtn;
    private APCircleImageView iconImg;
    private APTextView subTitle;
    private APTextView title;

    public ResultAdView(Context context) {
        super(context);
        init(context);
    }

    public ResultAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ResultAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The jump is recorded before the scheme opens, so it is logged even if SchemeService is
     * missing.
     */
    final void go2Card() {
        LogCatLog.d(TAG, "go2Card");
        SpmHelper.behaviorClick(this, RECEIVE_JUMP, null, null);
        openScheme("alipays://platformapi/startapp?appId=20000021");
    }

    /**
     * The page-in recorded here is paired with the page-out in onDetachedFromWindow.
     */
    private void init(Context context) {
        LogCatLog.d(TAG, "init");
        LayoutInflater.from(context).inflate(R.layout.result_ad_view, this);
        this.iconImg = (APCircleImageView) findViewById(R.id.ad_iv_icon);
        this.title = (APTextView) findViewById(R.id.ad_tv_title);
        this.subTitle = (APTextView) findViewById(R.id.ad_tv_subtitle);
        this.mainBtn = (APTextView) findViewById(R.id.ad_btn_main);
        SpmHelper.onPageIn(RECEIVE_SPM, this);
    }

    private void loadIconImage(String imgUrl) {
        LogCatLog.d(TAG, "loadIconImage:" + imgUrl);
        ImageTools.loadImage(imgUrl, this.iconImg, getContext().getResources().getDrawable(R.drawable.default_avatar));
    }

    /**
     * post runs the runnable on the UI thread, so an RPC callback on another thread can safely
     * update the view.
     */
    final void onTriggerEnd(boolean success) {
        post(new TriggerResultRunnable(this, success));
    }

    private void onTriggerStart() {
        post(new ButtonDisableRunnable(this));
    }

    /**
     * Uri.parse does not validate the string. With no SchemeService, the call is silently dropped.
     */
    private static void openScheme(String strUrl) {
        Uri uri = Uri.parse(strUrl);
        SchemeService scService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        if (scService != null) {
            scService.process(uri);
        }
    }

    /**
     * The button is disabled before the RPC starts. The config hides any loading indicator,
     * network error and warning, so failures reach the user only through the subscriber.
     */
    final void startTriggerRpc() {
        onTriggerStart();
        TriggerRpcSubscriber subscriber = new TriggerRpcSubscriber(this);
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.UNAWARE;
        config.showNetError = false;
        config.showWarn = false;
        new RpcRunner(config, new TriggerRpcRunnable(this), subscriber).start(new Object[0]);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SpmHelper.onPageOut(RECEIVE_SPM, this);
    }

    /**
     * Null data, or an empty campInfo, hides the view and returns before any text, listener or
     * exposure is set. An empty campLogo also hides the view, but the texts and click listener are
     * already set and exposure is still recorded.
     */
    public void setAdData(GiftOpener.AdDataObj data) {
        this.adData = data;
        if (this.adData == null || TextUtils.isEmpty(this.adData.campInfo)) {
            LogCatLog.e(TAG, "setAdData data invalid");
            setVisibility(View.GONE);
            return;
        }
        LogCatLog.d(TAG, "setAdData, data:" + this.adData.campName);
        this.subTitle.setText(this.adData.campName);
        this.mainBtn.setText(this.adData.tipToReceive);
        this.mainBtn.setTextColor(Color.parseColor("#B1853B"));
        setOnClickListener(new AdClickListener(this));
        if (!TextUtils.isEmpty(this.adData.campLogo)) {
            loadIconImage(this.adData.campLogo);
        } else {
            LogCatLog.e(TAG, "setAdData data invalid: adData.campLogo == null");
            setVisibility(View.GONE);
        }
        SpmHelper.behaviorExposure(this, RECEIVE_EXPOSURE, null, null);
    }

    public void setTitle(String titleStr) {
        LogCatLog.d(TAG, "setTitle:" + titleStr);
        this.title.setText(titleStr);
    }
}
