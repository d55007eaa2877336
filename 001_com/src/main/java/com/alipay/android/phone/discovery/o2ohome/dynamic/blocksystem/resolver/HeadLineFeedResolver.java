/*
 * Binds one headline feed item, given as a JSON object, to a templated card view. prepare records
 * whether the card is hosted outside HeadlineActivity and builds a Holder that finds child views
 * by tag and by child position. resolve fills and hides the title, content and shop row based on
 * empty fields and measured widths, then builds one spm id that is shared by the exposure event,
 * the view's spm tag and the click event. prepare must run before resolve for a view, because
 * resolve reads the flag prepare sets. On click, the target URL is chosen in this order:
 * ext.actionUrl, a location from LocationCityMgr, the last LBS location, then a fixed cityId.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr;
import com.alipay.android.phone.o2o.common.view.O2ORatioImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class HeadLineFeedResolver implements IResolver {
	/**
	 * Written by every prepare call and read by later resolve calls, so it holds whatever the most
	 * recent prepare found for this resolver instance.
	 */
	boolean _fromHomePage = false;

	public Object getConfig() {
		return null;
	}

	@Override
	public ResolverHolder prepare(View rootView, Object item) {
		//头条首页
		_fromHomePage = !(rootView.getContext() instanceof HeadlineActivity);
		return new Holder(rootView);
	}

	public boolean resolve(View rootView, ResolverHolder holder, Object item) {
		Holder holder1 = (Holder) holder;
		final JSONObject feed = (JSONObject) item;

		// The shop row is hidden only when all four ext strings are empty; if any one has text,
		// the whole row shows.
		if (holder1.shopLineWrap != null) {
			//店铺名，时间，阅读量，赞数都为空,则直接隐藏
			if (TextUtils.isEmpty(BlockConstants.getStringFromJSON(feed, "ext", "shopName"))
					&& TextUtils.isEmpty(BlockConstants.getStringFromJSON(feed, "ext", "time"))
					&& TextUtils.isEmpty(BlockConstants.getStringFromJSON(feed, "ext", "readCount"))
					&& TextUtils.isEmpty(BlockConstants.getStringFromJSON(feed, "ext", "likeNum"))) {
				holder1.shopLineWrap.setVisibility(View.GONE);
			} else {
				holder1.shopLineWrap.setVisibility(View.VISIBLE);
			}
		}

		//标题替换
		String feedText = BlockConstants.getStringFromJSON(feed, "ext", "title");
		// Newlines become spaces so a multi-line title reads as one run; the empty check keeps
		// replace from running on a null title.
		if (!TextUtils.isEmpty(feedText)) {
			feedText = feedText.replace("\n", " ");
		}
		holder1.feedTitle.setText(feedText);

		//标题、内容内容内容的隐藏
		holder1.feedContent.setText(BlockConstants.getStringFromJSON(feed, "ext", "content"));
		int screenWidth = CommonUtils.getScreenWidth();
		int shopWidth = holder1.shopWidth;
		int margin = CommonUtils.dp2Px(42);
		// The title may use the screen width minus the image column (shopWidth) minus 42dp. For
		// example, at 3 px per dp on a 1080 px screen, shopWidth is (1080 − 108) / 3 = 324 and the
		// margin is 126, so the limit is 630 px. A title measured wider than that hides the
		// content line.
		if (CommonUtils.getViewWidth(holder1.feedTitle) > (screenWidth - shopWidth - margin)) {//标题太长，隐藏正文
			holder1.feedContent.setVisibility(View.GONE);
		} else {
			holder1.feedContent.setVisibility(View.VISIBLE);
			holder1.feedContent.setMaxLines(2);
		}

		// This runs after the width check above, which measured the title with its new text
		// already set.
		if (TextUtils.isEmpty(feedText)) {//标题为空则隐藏
			holder1.feedTitle.setVisibility(View.GONE);
		} else {
			holder1.feedTitle.setVisibility(View.VISIBLE);
			holder1.feedTitle.setMaxLines(3);
		}

		// 店铺和阅读量时间栏优化
		int readCountWidth = CommonUtils.getViewWidth(holder1.readCount);
		int feedTagWidth = CommonUtils.getViewWidth(holder1.feedTag);
		int timeWidth = CommonUtils.getViewWidth(holder1.time);
		int screenWidth1 = CommonUtils.getScreenWidth();
		int likeNumWidth = CommonUtils.dp2Px(57);
		// The shop name gets what is left after readCount, feedTag and time, with 57dp kept back
		// for the like count, so those views must already hold their measured content.
		holder1.shopName.setMaxWidth(screenWidth1 - readCountWidth - feedTagWidth - timeWidth - likeNumWidth);

		// 曝光打点
		// 组装扩展信息
		final Map<String, String> extParams = new HashMap<String, String>();
		// These reads go through feed.getJSONObject("ext") directly, so the item must carry an ext
		// object here; fastjson returns null for a missing key, and the following getString call
		// would then fail.
		extParams.put("objectid", feed.getJSONObject("ext").getString("articleId"));
		extParams.put("exinfo", "1");
		extParams.put("shopid", feed.getJSONObject("ext").getString("shopId"));
		extParams.put("typeid", "2");
		extParams.put("tag", feed.getJSONObject("ext").getString("tag"));
		extParams.put("feedsid", feed.getJSONObject("ext").getString("feedId"));
		//推荐语
		extParams.put("title", feed.getString("_labelName"));

		String labelIndex = feed.getString("_labelIndex");
		String c_index = _fromHomePage ? "c300" : "c300";
		String b_index = _fromHomePage ? "b42" : "b1681";
		final String spmId;
		// Label index "1" leaves out the label part. With _index "3" on the home page, the id is
		// a13.b42.c300.3; with label index "2", it is a13.b42.c300_2.3.
		if ("1".equals(labelIndex)) {
			spmId = String.format("a13.%s.%s.%s", b_index, c_index, feed.getString("_index"));
		} else {
			spmId = String.format("a13.%s.%s_%s.%s", b_index, c_index, labelIndex, feed.getString("_index"));
		}
		// 曝光打点
		SpmMonitorWrap.behaviorExpose(rootView.getContext(), spmId, extParams);
		// 设置spm
		SpmMonitorWrap.setViewSpmTag(spmId, rootView);
		// Each resolve replaces the listener, so the click uses this item's feed, spmId and
		// extParams, which the closure captures.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//用户行为打点
				SpmMonitorWrap.behaviorClick(v.getContext(), spmId, extParams);
				String actionUrl = BlockConstants.getStringFromJSON(feed, "ext", "actionUrl");
				// A non-empty actionUrl takes priority and skips all location lookups.
				if (!TextUtils.isEmpty(actionUrl)) {
					LogCatLog.d("FeedResolver", "use actionUrl");
					AlipayUtils.executeUrl(actionUrl);
					return;
				}

				// LocationCityMgr is built against the current top activity each time a click
				// happens.
				LocationCityMgr locationCityMgr = new LocationCityMgr(AlipayApplication.getInstance()
						.getMicroApplicationContext().getTopActivity().get(), null);

				//要带经纬度才能定向
				LBSLocation lastLocation = LBSLocationWrap.getInstance().getLastLocation("o2oHomePage");

				LocationCityMgr.Location location = locationCityMgr.getHomeRpcParam(lastLocation);
				// A non-null result from getHomeRpcParam supplies adCode, longitude and latitude
				// for the URL.
				if (location != null) {//取到city code
					LogCatLog.d("FeedResolver", "use Location");
					AlipayUtils.executeUrl(String.format("alipays://platformapi/startapp?appId=20000991&feedsType" +
									"=MULTI&cityId=%s&x=%s&y=%s",
							location.adCode, location.longitude, location.latitude));
				} else {
					// Falls back to the raw last LBS location when LocationCityMgr gives no
					// location.
					if (lastLocation != null) {
						LogCatLog.d("FeedResolver", "use LBS");
						AlipayUtils.executeUrl(String.format("alipays://platformapi/startapp?appId=20000991&feedsType" +
								"=MULTI&cityId=%s&x=%s&y=%s", lastLocation.getAdCode(), lastLocation.getLongitude(),
								lastLocation.getLatitude()));
					} else {
						// With no location at all, only a fixed cityId is passed, without x or y.
						LogCatLog.d("FeedResolver", "use 330100");
						AlipayUtils.executeUrl("alipays://platformapi/startapp?appId=20000991&feedsType=MULTI&cityId=330100");
					}
				}
			}
		});
		return true;
	}

	@Override
	public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
		// The template entry point delegates to the view-based resolve with the template's root
		// view and data.
		return resolve(templateContext.rootView, holder, templateContext.data);
	}

	/**
	 * Caches the card's views. The layout must have feedTag, shopName, readCount and time as
	 * children 0–3 of the view tagged shopLineWrap, title and content as children 0–1 of feedWrap,
	 * and a view tagged image.
	 */
	public static class Holder extends ResolverHolder {
		//组件
		public ViewGroup shopLineWrap;
		public ViewGroup feedWrap;
		public TextView feedTitle;
		public TextView feedContent;
		public TextView shopName;
		public View readCount;
		public View time;
		public TextView feedTag;
		public O2ORatioImageView image = null;
		public int shopWidth;

		public Holder(View rootView) {
			shopLineWrap = (ViewGroup) rootView.findViewWithTag("shopLineWrap");
			feedWrap = (ViewGroup) rootView.findViewWithTag("feedWrap");
			feedTitle = (TextView) feedWrap.getChildAt(0);
			feedContent = (TextView) feedWrap.getChildAt(1);
			feedTag = (TextView) shopLineWrap.getChildAt(0);
			shopName = (TextView) shopLineWrap.getChildAt(1);
			readCount = shopLineWrap.getChildAt(2);
			time = shopLineWrap.getChildAt(3);
			image = (O2ORatioImageView) rootView.findViewWithTag("image");

			// The image takes a third of the screen width after 36dp is removed; its height
			// follows from the view's aspect ratio. shopWidth is reused in resolve for the title
			// width limit.
			shopWidth = (CommonUtils.getScreenWidth() - CommonUtils.dp2Px(36)) / 3;
			image.getLayoutParams().width = shopWidth;
			image.getLayoutParams().height = (int) (shopWidth * image.getAspectRatio());

			// Gives the tag label a transparent fill, a 1 px outline and 4 px rounded corners.
			GradientDrawable gd = new GradientDrawable();
			gd.setColor(0x00000000);
			gd.setStroke(1, Color.parseColor("#F96268"));
			gd.setCornerRadius(4f);
			feedTag.setBackgroundDrawable(gd);
		}
	}
}
