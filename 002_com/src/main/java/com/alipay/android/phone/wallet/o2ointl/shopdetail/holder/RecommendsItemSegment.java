/*
 * Holder for one recommended item row, with its layout and behaviour chosen by mode. Only
 * MODE_MENUS shows the thumbnail and reports row clicks through Callback. setRecommendInfo fills
 * the thumbnail when it is visible, plus the description and price, and a null info clears them.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oRecommendInfo;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class RecommendsItemSegment extends BaseSegment {

    /**
     * Any mode other than 0 or 2 gets the brands layout.
     */
    public static final int MODE_MENUS = 0;
    public static final int MODE_MENUS_SIMPLE = 2;
    public static final int MODE_BRANDS = 3;

    private final APImageView imageView;
    private final APTextView descriptionView;
    private final APTextView priceView;
    /**
     * Computed on the first bind that shows an image and then reused by this holder.
     */
    private Size imageSize;

    Callback callback;

    public RecommendsItemSegment(LayoutInflater inflater, ViewGroup parent, final int mode) {
        super(inflater, parent, getLayoutRes(mode));

        this.imageView = (APImageView) itemView.findViewById(R.id.shop_recommends_image);
        this.descriptionView = (APTextView) itemView.findViewById(R.id.shop_recommends_description);
        this.priceView = (APTextView) itemView.findViewById(R.id.shop_recommends_price);

        // MODE_MENUS_SIMPLE shares the menus layout but hides the image and gets no click
        // listener.
        boolean menu_mode = mode == MODE_MENUS;
        IntlUtils.setVisible(imageView, menu_mode);
        if (menu_mode) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are dropped, and nothing happens until setCallback
                    // supplies a callback.
                    if (!CommonUtils.isFastClick() && callback != null) {
                        callback.onRecommendsImageClick(RecommendsItemSegment.this);
                    }
                }
            });
        }
    }

    /**
     * For example, mode 2 gives the menus layout, while mode 3 or an unknown value gives the
     * brands layout.
     */
    private static int getLayoutRes(int mode) {
        switch (mode) {
            case MODE_MENUS:
            case MODE_MENUS_SIMPLE:
                return R.layout.segment_item_recommends_menus;
            default:
                return R.layout.segment_item_recommends_brands;
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public RecommendsItemSegment setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void setRecommendInfo(O2oRecommendInfo recommendInfo) {
        // The image is bound only when the view exists and is visible, which holds only in menu
        // mode.
        if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
            if (imageSize == null) {
                // Example: on a 1080px-wide screen maxWidth is 216, and the nearest image size the
                // browser helper offers for 216×216 is used.
                int maxWidth = (int)(CommonUtils.getScreenWidth() / 5.0f);
                imageSize = ImageBrowserHelper.getInstance().getNearestImageSize(maxWidth, maxWidth);
            }
            IntlImageUrlBinder.newBinder().size(imageSize)
                    .url(recommendInfo != null ? recommendInfo.thumbnailUrl : null)
                    .defaultImage(R.drawable.loading_img)
                    .bizId("O2OIntl_detail_mc")
                    .bind(imageView);
        }

        descriptionView.setText(recommendInfo != null ? recommendInfo.recommendDescription : null);

        String price = recommendInfo != null ? recommendInfo.price : null;
        priceView.setText(price);
        // The price view is hidden when the price is null or empty.
        priceView.setVisibility(!TextUtils.isEmpty(price) ? View.VISIBLE : View.GONE);
    }

    public interface Callback {
        void onRecommendsImageClick(RecommendsItemSegment item);
    }
}
