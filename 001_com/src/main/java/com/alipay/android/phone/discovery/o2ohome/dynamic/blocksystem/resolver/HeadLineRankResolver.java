/*
 * Binds a ranking-style headline item to its card. It shows the item's ranked shop names as one
 * joined line cut to the space left beside a "more" view, and shows no image, one image or a row
 * of images depending on how many image URLs the item has. prepare builds a Holder that finds
 * views by tag, with the title and author container taken as children 0 and 1 of titleWrap.
 * resolve fills the shop line first, then requests layout on the header views, then handles
 * images. Unlike the feed card, it sends no tracking event and sets no click handler.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.ResolverUtils;
import com.alipay.android.phone.o2o.common.view.O2ORatioImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public class HeadLineRankResolver implements IResolver {

	public Object getConfig() {
		return null;
	}

	@Override
	public ResolverHolder prepare(View rootView, Object item) {
		return new Holder(rootView);
	}

	/**
	 * A null or empty array hides the shop line, the "more" view and their container together.
	 */
	private void setShopsName(final Holder componentHolder, final JSONArray rankShops) {
		// 榜单利益标
		if (rankShops == null || rankShops.size() == 0) {
			componentHolder.rankShops.setVisibility(View.GONE);
			componentHolder.rankShopsMore.setVisibility(View.GONE);
			componentHolder.shopWrap.setVisibility(View.GONE);
		} else {
			componentHolder.shopWrap.setVisibility(View.VISIBLE);
			componentHolder.rankShops.setVisibility(View.VISIBLE);
			componentHolder.rankShopsMore.setVisibility(View.VISIBLE);
			//根据宽度计算出能显示的RankShop数量
			final int moreWidth = CommonUtils.getViewWidth(componentHolder.rankShopsMore);
			// For example, at 3 px per dp on a 1080 px screen with a 120 px "more" view, maxWidth
			// is 1080 − 120 − 96 = 864 px.
			int maxWidth = CommonUtils.getScreenWidth() - moreWidth - CommonUtils.dp2Px(32);//屏幕宽度-更多按钮宽度-32dp
			int size = rankShops.size();
			componentHolder.rankShops.setMaxWidth(maxWidth);
			StringBuilder shopString = new StringBuilder();
			// Names are appended one at a time, joined by "、", and the text is set and measured
			// after each one. The loop stops at the first name that brings the width to maxWidth
			// or beyond, so that name stays in the text and is clipped by setMaxWidth, while later
			// names are left out.
			for (int i = 0; i < size; i++) {
				shopString.append(rankShops.get(i));
				if (i < size - 1) {
					shopString.append("、");
				}
				componentHolder.rankShops.setText(shopString.toString());
				if (CommonUtils.getViewWidth(componentHolder.rankShops) >= maxWidth) {
					break;
				}
			}
		}
	}

	public boolean resolve(View rootView, ResolverHolder holder, Object item) {
		final Holder componentHolder = (Holder) holder;
		JSONObject feed = (JSONObject) item;

		// The item must carry an ext object; rankShops and images may be missing, and then they
		// come back as null.
		final JSONArray rankShops = ((JSONObject) item).getJSONObject("ext").getJSONArray("rankShops");
		setShopsName(componentHolder, rankShops);
		final JSONArray images = feed.getJSONObject("ext").getJSONArray("images");

		//取尺寸，触发标题header重拍
		componentHolder.title.requestLayout();
		componentHolder.authorWrap.getChildAt(1).requestLayout();


		// A null image list counts as zero images. Both image views are hidden, the root is laid
		// out again, and resolve returns early.
		int imgSize = images != null ? images.size() : 0;
		if (imgSize == 0) {
			componentHolder.imageWrap.setVisibility(View.GONE);
			componentHolder.singeImage.setVisibility(View.GONE);
			rootView.requestLayout();
			return false;
		}

		int imgW = CommonUtils.dp2Px(102);
		int imgH = CommonUtils.dp2Px(82);
		// The placeholder drawable is looked up by name at runtime; Android's getIdentifier
		// returns 0 when no such resource exists.
		int placeholderRes = rootView.getResources().getIdentifier("com.alipay.android.phone.o2o.o2ocommon:drawable/loading_img", null, null);
		// With one or two images, only the first is loaded into singeImage at 102 × 82 dp; with
		// three or more, ResolverUtils fills imageWrap from the whole array.
		if (imgSize < 3) {//少于3张图只显示第一张
			componentHolder.imageWrap.setVisibility(View.GONE);
			componentHolder.singeImage.setVisibility(View.VISIBLE);
			ResolverUtils.setShopImage(componentHolder.singeImage);
			ImageLoader.loadImage("com.alipay.android.phone.discovery.o2ohome", componentHolder.singeImage, String.valueOf
					(images.get(0)), placeholderRes, imgW, imgH, "O2O_home");
		}else{
			componentHolder.imageWrap.setVisibility(View.VISIBLE);
			componentHolder.singeImage.setVisibility(View.GONE);
			ResolverUtils.addShopImages(images, componentHolder.imageWrap, imgW, imgH, placeholderRes);
		}
		// Both the image and no-image paths return false.
		return false;
	}

	@Override
	public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
		return resolve(templateContext.rootView, holder, templateContext.data);
	}

	/**
	 * The layout must contain views tagged singeImage, imageWrap, rankShops, shopWrap,
	 * rankShopsMore and titleWrap, and titleWrap must hold a TextView at child 0 and a ViewGroup
	 * at child 1.
	 */
	public static class Holder extends ResolverHolder {
		//组件
		public O2ORatioImageView singeImage;
		public LinearLayout imageWrap;
		public TextView rankShops;
		public View rankShopsMore;
		public View shopWrap;
		public ViewGroup titleWrap;
		public TextView title;
		public ViewGroup authorWrap;

		public Holder(View rootView) {
			singeImage = (O2ORatioImageView) rootView.findViewWithTag("singeImage");
			imageWrap = (LinearLayout) rootView.findViewWithTag("imageWrap");
			rankShops = (TextView)rootView.findViewWithTag("rankShops");
			shopWrap = rootView.findViewWithTag("shopWrap");
			rankShopsMore = rootView.findViewWithTag("rankShopsMore");
			titleWrap = (ViewGroup) rootView.findViewWithTag("titleWrap");
			title = (TextView) titleWrap.getChildAt(0);
			authorWrap = (ViewGroup) titleWrap.getChildAt(1);
		}
	}
}
