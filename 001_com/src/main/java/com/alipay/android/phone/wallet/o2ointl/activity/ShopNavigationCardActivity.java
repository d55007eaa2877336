/*
 * Shows a card with a shop's name and address, and their "local" variants, straight from Intent
 * extras over a blurred copy of the shop logo. setBackground shows a placeholder and, when a logo
 * path is given, asks the multimedia image service to load it. The custom displayer passes the
 * loaded bitmap to executeBlurImageAsyncTask, which shows it sharp and then starts a
 * BlurImageAsyncTask on it. A new blur, a new background and onDestroy each cancel the task held
 * in mBlurImageAsyncTask. The close button finishes the activity, and onCreate logs a page-open
 * event with the shop id.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.blur.BlurImageAsyncTask;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.util.DisplayUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * 门店导航卡片Activity
 */
public class ShopNavigationCardActivity extends BaseActivity {

    /**
     * Radius passed to the blur task below API level 11.
     */
    private static final int BLUR_RADIUS = 12;

    /**
     * Radius used from API level 11 on, where the task runs on the thread pool executor.
     */
    private static final int BLUR_RADIUS_HONEYCOMB = 32;

    private static final String TAG = "ShopNavigationCardActivity";
    public static final String EXTRA_SHOP_ADDRESS = "shopAddress";
    public static final String EXTRA_SHOP_ADDRESS_LOCAL = "shopAddressLocal";
    public static final String EXTRA_SHOP_ID = "shopId";
    public static final String EXTRA_SHOP_LOGO = "shopLogo";
    public static final String EXTRA_SHOP_NAME = "shopName";
    public static final String EXTRA_SHOP_NAME_LOCAL = "shopNameLocal";
    /**
     * The one blur task this activity tracks; cleared to null when it is cancelled here.
     */
    private BlurImageAsyncTask mBlurImageAsyncTask;
    private void cancelBlurImageAsyncTask() {
        if (mBlurImageAsyncTask != null && !mBlurImageAsyncTask.isCancelled()) {
            // cancel(true) may interrupt the worker thread if the blur is underway; clearing the
            // field makes a second call a no-op.
            mBlurImageAsyncTask.cancel(true);
            mBlurImageAsyncTask = null;
        }
    }
    final void executeBlurImageAsyncTask(APImageView imageView, Bitmap bitmap) {
        // The sharp bitmap is shown right away, so the view has the logo while the blur is
        // computed.
        imageView.setImageBitmap(bitmap);
        // Stops any earlier blur so only one task per activity is kept running.
        cancelBlurImageAsyncTask();
        mBlurImageAsyncTask = new BlurImageAsyncTask(imageView);
        // From API 11, execute() runs AsyncTasks one at a time on a single thread, and
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets the blur run in parallel; that method
        // does not exist below API 11.
        if (Build.VERSION.SDK_INT >= 11) {
            mBlurImageAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                BLUR_RADIUS_HONEYCOMB, bitmap);
        } else {
            // Task parameters are the radius then the bitmap, e.g. 12 and the loaded logo.
            mBlurImageAsyncTask.execute(BLUR_RADIUS, bitmap);
        }
    }

    /** 初始化组件 */
    private void initComponent() {
        final Intent intent = getIntent();

        // 设置背景
        setBackground(intent.getStringExtra(EXTRA_SHOP_LOGO));

        // 设置门店名
        setText(intent, EXTRA_SHOP_NAME, R.id.shop_navigation_card_name);
        // 设置门店名（本地）
        setText(intent, EXTRA_SHOP_NAME_LOCAL, R.id.shop_navigation_card_name_local);
        // 设置门店地址
        setText(intent, EXTRA_SHOP_ADDRESS, R.id.shop_navigation_card_address);
        // 设置门店地址（本地）
        setText(intent, EXTRA_SHOP_ADDRESS_LOCAL, R.id.shop_navigation_card_address_local);

        // The close button only finishes the activity, after the fast-click check.
        findViewById(R.id.shop_navigation_card_action_close).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DisplayUtils.isFastClick()) {
                        return;
                    }

                    onCloseClick();
                }
            });
    }
    /** 加载背景 */
    private void loadBackground(final APImageView imageView, String resourceId,
                                final Drawable defaultDrawable) {
        // 获取合适的图片大小
        final com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size nearestImageSize = ImageBrowserHelper
            .getInstance().getNearestImageSize(CommonUtils.getScreenWidth(),
                CommonUtils.getScreenWidth());

        // The requested size is the one ImageBrowserHelper picks as nearest to a square with the
        // screen width on both sides.
        APImageLoadRequest request = new APImageLoadRequest();
        request.imageView = imageView;
        request.path = resourceId;
        request.width = nearestImageSize.getWidth();
        request.height = nearestImageSize.getHeight();
        request.defaultDrawable = defaultDrawable;
        // This displayer replaces the default display step: only a BitmapDrawable with a non-null
        // bitmap reaches the view, through executeBlurImageAsyncTask, and any other result leaves
        // the placeholder.
        request.displayer = new APDisplayer() {
            @Override
            public void display(View view, Drawable drawable, String url) {
                if (drawable instanceof BitmapDrawable) {
                    final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap != null) {
                        executeBlurImageAsyncTask(imageView, bitmap);
                    }
                }
            }
        };
        // Any exception from getting or calling the service is logged and swallowed, so the
        // placeholder remains.
        try {
            // 图片服务可能为空
            MultimediaImageService service = ImageBrowserHelper.getInstance().getImageService();
        if (service != null) {
            service.loadImage(request, "O2OIntl_detail");
        } else {
            LogCatLog.e(TAG, "MultimediaImageService is null");
        }
        } catch (Exception e) {
            LogCatLog.e(TAG, "Socket Close exception", e);
        }
    }
    /** Close按钮点击后调用的方法 */
    final void onCloseClick() {
        finish();
    }
    /** 设置背景 */
    private void setBackground(String url) {
        final Drawable defaultDrawable = getResources().getDrawable(
            R.drawable.app_placeholder_default_large);

        final APImageView background = (APImageView) findViewById(R.id.shop_navigation_card_background);
        // The same placeholder is also the request's default drawable.
        background.setImageDrawable(defaultDrawable);

        // Cancels a blur still running for an earlier image before this background is set up.
        cancelBlurImageAsyncTask();
        // With a null or empty logo path the placeholder stays and nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            loadBackground(background, url, defaultDrawable);
        }
    }
    /** 设置Text */
    private void setText(Intent intent, String name, int viewId) {
        // Assumes the id refers to an APTextView; a missing extra passes null as the text.
        APTextView textView = (APTextView) findViewById(viewId);
        textView.setText(intent.getStringExtra(name));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_navigation_card);

        // Must follow setContentView, since it looks up views by id.
        initComponent();

        Intent intent = getIntent();
        // 埋点统计
        O2oTrackHelper.newInstance("UC_Global_051", "page_wenlucard").setParam1AsSiteId()
            .setParam2(intent.getStringExtra(EXTRA_SHOP_ID)).openPage();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a blur still running when the activity is destroyed.
        cancelBlurImageAsyncTask();
    }
}
