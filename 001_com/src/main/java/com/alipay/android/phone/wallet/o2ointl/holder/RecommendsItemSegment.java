/*
 * Shows one recommended item in a RecyclerView list as a menu dish with a thumbnail, a simplified
 * dish without one, or a brand. The mode given to the constructor picks the layout and decides
 * whether the image view is shown. setRecommendInfo then binds the image, description and price.
 * In image mode, taps on the whole row are debounced and forwarded to the Callback set through the
 * fluent setCallback.
 */
package com.alipay.android.phone.wallet.o2ointl.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oRecommendInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlImageBrowserHelper;
import com.alipay.android.phone.wallet.o2ointl.util.DisplayUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

// 推荐菜品 item
public class RecommendsItemSegment extends BaseSegment {

	private final APImageView mShopRecommendsImage;
	private Size mShopRecommendsImageSize;
	private final APTextView mShopRecommendsDescription;
	private final APTextView mShopRecommendsPrice;

	public static final int MODE_MENUS = 0;
	public static final int MODE_MENUS_SIMPLE = 2;
	public static final int MODE_BRANDS = 3;

	public RecommendsItemSegment(LayoutInflater inflater, ViewGroup parent, int mode) {
		super(inflater, parent, generateLayout(mode));

		mShopRecommendsImage = (APImageView) itemView.findViewById(R.id.shop_recommends_image);
		mShopRecommendsDescription = (APTextView) itemView.findViewById(R.id.shop_recommends_description);
		mShopRecommendsPrice = (APTextView) itemView.findViewById(R.id.shop_recommends_price);

		// only MODE_MENUS has shop recommends image.
		boolean hasImage = mode == MODE_MENUS;
		// Visibility is decided once here, and setRecommendInfo reads it back later to decide
		// whether to load a thumbnail. Non-menu modes therefore never bind an image.
		DisplayUtils.setVisible(mShopRecommendsImage, hasImage);
		if (hasImage) {
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Rapid repeated taps are dropped before they reach the callback.
					if (DisplayUtils.isFastClick()) {
						return;
					}
					onRecommendsImageClick();
				}
			});
		}
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Modes 0 and 2 share the menus layout. Mode 3, and any other value such as 1, falls through
	 * to the brands layout.
	 */
	private static int generateLayout(int mode) {
		switch (mode) {
		case MODE_MENUS: // 菜品
		case MODE_MENUS_SIMPLE:
			return R.layout.segment_item_recommends_menus;
		case MODE_BRANDS: // 推荐品牌
			return R.layout.segment_item_recommends_brands;
		default:
			return R.layout.segment_item_recommends_brands;
		}
	}

	/**
	 * 菜品图片被点击
	 */
	final void onRecommendsImageClick() {
		// Until setCallback is called with a non-null value, clicks do nothing.
		if (mCallback != null) {
			mCallback.onRecommendsImageClick(this);
		}
	}

	public RecommendsItemSegment setCallback(RecommendsItemSegment.Callback callback) {
		mCallback = callback;
		return this;
	}
	private RecommendsItemSegment.Callback mCallback;

	/**
	 * 设置推荐菜品信息
	 */
	public void setRecommendInfo(O2oRecommendInfo recommend) {
		if (mShopRecommendsImage != null && DisplayUtils.isVisible(mShopRecommendsImage)) {
			// The size is computed on the first bind and cached for this holder. For example, a
			// 1080px-wide screen gives a 216x216 request, and getNearestImageSize turns that into
			// the stored size.
			if (mShopRecommendsImageSize == null) {
				int imageWidth = (int) (CommonUtils.getScreenWidth() / 5.0f);
				int imageHeight = imageWidth;
				mShopRecommendsImageSize = ImageBrowserHelper.getInstance().getNearestImageSize(imageWidth, imageHeight);
			}
			// A null recommend passes a null URL together with the loading drawable.
			O2oIntlImageBrowserHelper.getInstance().bindImage(mShopRecommendsImage, recommend != null ? recommend.thumbnailUrl : null, 
					R.drawable.loading_img, mShopRecommendsImageSize.getWidth(), mShopRecommendsImageSize.getHeight(), "O2OIntl_detail_mc");
		}
		DisplayUtils.setText(mShopRecommendsDescription, recommend != null ? recommend.recommendDescription : null);
		DisplayUtils.setText(mShopRecommendsPrice, recommend != null ? recommend.price : null);
		// The price view is hidden whenever DisplayUtils.isEmpty reports its text as empty, which
		// includes a null recommend.
		DisplayUtils.setVisible(mShopRecommendsPrice, !DisplayUtils.isEmpty(mShopRecommendsPrice));
	}

    /**
     * Receives row taps, which are only wired up in MODE_MENUS.
     */
    public interface Callback {
    	Class sInjector = begin$sInjector();

    	static Class begin$sInjector() {
    		Class c;
    		if (Boolean.TRUE) {
    			c = String.class;
    		} else {
    			c = ClassVerifier.class;
    		}
    		return c;
    	}

    	/**
    	 * 菜品被点击
    	 */
    	void onRecommendsImageClick(RecommendsItemSegment item);
    }
}
