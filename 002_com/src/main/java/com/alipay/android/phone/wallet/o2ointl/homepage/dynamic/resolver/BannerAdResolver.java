/*
 * Binds a banner ad template. The holder finds three tagged views and sizes both images to the
 * screen width divided by an aspect ratio taken from bizData. It loads the main image as WebP and
 * the sub image with GIF support. Every tracker it creates carries name, objectId and cdpSpaceCode
 * from bizData. The root view gets an indexed SPM id with an exposure, and the image container
 * gets a click id that logs first and then opens actionUrl.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils.Json;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolver;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver.IntlResolverHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 广告banner,埋点记录name、objectId、cdpSpaceCode
 */
public class BannerAdResolver extends IntlResolver {
	@Override
	protected IntlResolverHolder createHolder(View rootView) {
		return new Holder(rootView);
	}

	@Override
	protected boolean bindInternal(IntlResolverHolder holder) {
		((Holder) holder).refresh();
		return true;
	}

	private static class Holder extends IntlResolverHolder {
		private View mImageContainer;
		private ImageView mAdImageView;
		private ImageView mAdSubImageView;

		public Holder(View rootView) {
			super(rootView);
			// Views are found by their template tags from Tags, not by resource ids.
			mImageContainer = findViewWithTag(Tags.image_container);
			mAdImageView = (ImageView) findViewWithTag(Tags.ad_space_image);
			mAdSubImageView = (ImageView) findViewWithTag(Tags.ad_sub_image);
		}

		/**
		 * Returns 2.08 unless both picWidth and picHeight are positive. fastjson's getIntValue
		 * gives 0 for a missing key, so the default is used then too. A value that fails to parse
		 * is logged and the default kept. Example: 750 by 360 gives 2.083.
		 */
		private float getPicRatio() {
			//默认的宽高比
			float ratio = 2.08f;
			try {
				int width = mBizData.getIntValue(Attrs.picWidth);
				int height = mBizData.getIntValue(Attrs.picHeight);
				if (width > 0 && height > 0) {
					// Multiplying by 1f forces float division; plain int division of 750 by 360
					// would give 2.
					ratio = width * 1f / height;
				}
			}
			catch (Exception e) {
				LogCatLog.e("BannerAdResolver", "Parse Banner Ad width/height Failed!", e);
			}
			return ratio;
		}

		@Override
		public IntlSpmTracker newSpmTracker(String spmId) {
			return super.newSpmTracker(spmId)
					.addExtParam("name", mBizData.getString(Attrs.name))
					.addExtParam("objectId", mBizData.getString(Attrs.objectId))
					.addExtParam("cdpSpaceCode", mBizData.getString(Attrs.cdpSpaceCode));
		}

		public void refresh() {
			//设置容器高度,是屏幕宽度除以宽高比
			int realWidth = DynamicUtils.getScreenWidth();
			// The result is truncated to int. A 1080 wide screen with ratio 2.08 gives 1080 / 2.08
			// = 519.2, so the height is 519.
			int realHeight = (int) (realWidth / getPicRatio());
			ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) mAdImageView.getLayoutParams());
			layoutParams.height = realHeight;
			mAdImageView.setLayoutParams(layoutParams);
			// The same params object goes to both images, so the sub image shares the main image's
			// height and margins.
			mAdSubImageView.setLayoutParams(layoutParams);
			//设置图片url
			IntlImageUrlBinder.newBinder().size(realWidth, realHeight)
					.url(mBizData.getString(Attrs.hrefUrl)).bizId("O2OIntl_home").useWebpFormat(true)
					.bind(mAdImageView);
			// The sub image allows GIF and turns WebP off, unlike the main image.
			IntlImageUrlBinder.newBinder().size(realWidth, realHeight)
					.supportGif(true).defaultImage(0)
					.url(mBizData.getString(Attrs.subHrefUrl)).bizId("O2OIntl_home").useWebpFormat(false)
					.bind(mAdSubImageView);
			//SPM, 根资源位带索引
			final String spmIdParent =
					IntlSpmTracker.buildSeedID__X_N("a108.b553.c1396", Json.getIntSafe(mBizData, Attrs.indexInPage));
			setViewSpmTag(mRootView, spmIdParent);
			newSpmTracker(spmIdParent).exposure();
			//设置图片容器点击
			final String d2261SpmTag = spmIdParent + ".d2261";
			setViewSpmTag(mImageContainer, d2261SpmTag);
			// The listener reads mBizData when the click happens, so it opens the actionUrl of
			// whatever data was bound last.
			mImageContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					newSpmTracker(d2261SpmTag).click(mContext);
					AlipayUtils.executeUrl(mBizData.getString(Attrs.actionUrl));
				}
			});
		}
	}

	/**
	 * String tags set on views in the template layout, used to look them up in Holder.
	 */
	private static class Tags {
		public static final String image_container = "image_container";
		public static final String ad_space_image = "ad_space_image";
		public static final String ad_sub_image = "ad_sub_image";
	}

	/**
	 * JSON keys read from bizData.
	 */
	private static class Attrs {
		public static final String actionUrl = "actionUrl";
		public static final String hrefUrl = "hrefUrl";
		public static final String subHrefUrl = "subHrefUrl";
		public static final String objectId = "objectId";
		public static final String name = "name";
		public static final String cdpSpaceCode = "cdpSpaceCode";

		public static final String indexInPage = "indexInPage";

		public static final String picWidth = "picWidth";
		public static final String picHeight = "picHeight";

		private Attrs() {}
	}
}
