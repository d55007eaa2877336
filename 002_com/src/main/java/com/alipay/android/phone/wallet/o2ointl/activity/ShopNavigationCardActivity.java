/*
 * Shows a card with a shop's name and address, each in two forms, over a blurred version of the
 * shop logo. onCreate reads every value from intent extras. It starts the asynchronous blur when a
 * logo URL is given, binds the four text views, wires the close button and records a page-open
 * event with the shop id. onDestroy cancels any pending blur.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.util.BlurImageAsyncHelper;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseActivity;

public class ShopNavigationCardActivity extends BaseActivity {
    public static final String EXTRA_SHOP_ID = "shopId";
    public static final String EXTRA_SHOP_NAME = "shopName";
    public static final String EXTRA_SHOP_NAME_LOCAL = "shopNameLocal";
    public static final String EXTRA_SHOP_LOGO = "shopLogo";
    public static final String EXTRA_SHOP_ADDRESS = "shopAddress";
    public static final String EXTRA_SHOP_ADDRESS_LOCAL = "shopAddressLocal";

    private BlurImageAsyncHelper imageHelper;

    /**
     * Must be called after setContentView: the view must exist in the layout and be an APTextView.
     * A missing extra sets null text, which TextView shows as empty.
     */
    private void bindTextFromExtra(Intent intent, String extraName, int viewResId) {
        APTextView textView = (APTextView) findViewById(viewResId);
        textView.setText(intent.getStringExtra(extraName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_navigation_card);

        final Intent intent = getIntent();
        String logoUrl = intent.getStringExtra(EXTRA_SHOP_LOGO);
        APImageView imageView = (APImageView) findViewById(R.id.shop_navigation_card_background);
        // The placeholder appears at once and is the only background the card gets when the logo
        // URL is empty.
        imageView.setImageResource(R.drawable.loading_img);
        if (!TextUtils.isEmpty(logoUrl)) {
            if (imageHelper != null) {
                imageHelper.cancelBlurTask();
            }
            // Requests a square image as wide as the screen, adjusted to the nearest size
            // ImageBrowserHelper offers.
            final Size imageSize = ImageBrowserHelper.getInstance().getNearestImageSize(CommonUtils.getScreenWidth(), CommonUtils.getScreenWidth());
            imageHelper = new BlurImageAsyncHelper(imageView, 32);
            imageHelper.setDefaultImageResId(R.drawable.loading_img);
            imageHelper.setBlurRadiusLessHoneycomb(12);
            imageHelper.setSize(imageSize);
            imageHelper.blurImageByUrl(logoUrl);
        }

        bindTextFromExtra(intent, EXTRA_SHOP_NAME, R.id.shop_navigation_card_name);
        bindTextFromExtra(intent, EXTRA_SHOP_NAME_LOCAL, R.id.shop_navigation_card_name_local);
        bindTextFromExtra(intent, EXTRA_SHOP_ADDRESS, R.id.shop_navigation_card_address);
        bindTextFromExtra(intent, EXTRA_SHOP_ADDRESS_LOCAL, R.id.shop_navigation_card_address_local);

        findViewById(R.id.shop_navigation_card_action_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastClick filters out rapid repeated taps, so a quick double tap does
                        // not call finish twice.
                        if (!CommonUtils.isFastClick()) {
                            finish();
                        }
                    }
                });

        Intent intent2 = getIntent();
        // Records the page open with the site id and the shop id from the extras as parameters.
        O2oTrackHelper.newInstance("UC_Global_051", "page_wenlucard")
                .setParam1AsSiteId()
                .setParam2(intent2.getStringExtra(EXTRA_SHOP_ID))
                .openPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a blur that may still be in progress, so it is not left running after the
        // activity is destroyed.
        if (imageHelper != null) {
            imageHelper.cancelBlurTask();
        }
    }
}
