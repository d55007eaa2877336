/*
 * Shows a headline recommendation card as a swipeable pager of the items in "ext.cdpInfos", with a
 * dot indicator drawn just below it. prepare builds a Holder that finds the pager by tag and adds
 * the indicator to the root LinearLayout. resolve then builds the tracking id, installs a scaling
 * page transformer and a listener that moves the indicator, and sets a new adapter. setSpm must
 * run before the adapter is built, because the adapter is handed the pageId field that setSpm
 * writes.
 */
package com.lorrezo.android.o2ohome.resolver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;
import com.lorrezo.android.mist.core.internal.RUtils;

import java.util.HashMap;
import java.util.Map;

public class HeadLineRecommendResolver implements IResolver {

	/**
	 * Used both as the width of each page (1.0 means a full-width page) and as the base that
	 * SCALE_MAX and ALPHA_MAX are subtracted from in MyPageTransform.
	 */
	final static float FACTOR = 1.0f;
	/**
	 * Written by setSpm and read by resolve when it builds the adapter, so each resolve call
	 * replaces the value for this resolver instance.
	 */
	String pageId;
	private void setSpm(View rootView, JSONObject json) {
		//埋点
		Map<String, String> spmData = new HashMap<String, String>();
		spmData.put("exinfo", "0");
		spmData.put("typeid", "11");
		spmData.put("title", json.getString("_labelName"));
		spmData.put("rid", json.getString("_traceId"));
		String labelIndex = json.getString("_labelIndex");
		StringBuilder pid = new StringBuilder("");
		// The HeadlineActivity check wins over the product-id checks. If none of the three
		// branches match, the prefix stays empty and the id starts with ".c300".
		if (rootView.getContext() instanceof HeadlineActivity) {
			pid.append("a13.b1681");
		} else if (LoggerFactory.getLogContext() != null && StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")){
			pid.append("a13.b42");
		}else if(LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(),"LORREZO_APP_ANDROID")){
			pid.append("a13.b4184");
		}

		// For example, with the HeadlineActivity prefix and _index "2", a labelIndex of "1" gives
		// "a13.b1681.c300.2" and a labelIndex of "3" gives "a13.b1681.c300_3.2".
		if("1".equals(labelIndex)){
			pid.append(".c300.").append(json.getString("_index"));
		}
		else{
			pid.append(".c300_").append(labelIndex).append(".").append(json.getString("_index"));
		}
		// The full id, including _index, is used for the card's expose event, for the root view's
		// tag and for every page's click events.
		pageId=pid.toString();
		SpmMonitorWrap.behaviorExpose(rootView.getContext(), pageId, spmData);
		SpmMonitorWrap.setViewSpmTag(pageId, rootView);
	}
	
	@Override
	public ResolverHolder prepare(View rootView, Object param) {
		return new Holder(rootView);
	}

	@Override
	public boolean resolve(final TemplateContext templateContext, ResolverHolder holder) {
		final Holder pagerHolder = (Holder) holder;
		// Both casts assume the holder came from prepare and the template data is a JSONObject.
		// "ext" must be present; only "cdpInfos" may be missing.
		final JSONObject json = (JSONObject) templateContext.data;
		JSONObject ext = json.getJSONObject("ext");
		final JSONArray jsonArray = ext.getJSONArray("cdpInfos");
		setSpm(templateContext.rootView, json);
		// Passing true draws the pages from last to first, which the API expects when a
		// transformer is supplied.
		pagerHolder.viewPager.setPageTransformer(true, new MyPageTransform());
		pagerHolder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				pagerHolder.indicator.setIndicator(jsonArray.size(), position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// Without "cdpInfos" the adapter is cleared and the indicator is reset to count 0, so it
		// draws nothing.
		if (jsonArray != null) {
			// "_config.sub" names the template each page is inflated from.
			MyPagerAdapter adatpter = new MyPagerAdapter(jsonArray, json.getJSONObject("_config").getString("sub"), templateContext, pageId);
			pagerHolder.viewPager.setAdapter(adatpter);
			pagerHolder.indicator.setIndicator(jsonArray.size(), 0);
		} else {
			pagerHolder.viewPager.setAdapter(null);
			pagerHolder.indicator.setIndicator(0, 0);
		}
		return true;
	}

	public static class Holder extends ResolverHolder {

		public ViewPager viewPager;
		public Indicator indicator;
		public Holder(View rootView) {
			// The root must be a LinearLayout holding a ViewPager tagged "pager". The 4dp-high
			// indicator gets a -20dp top margin, which pulls it up over the bottom of the
			// preceding area.
			viewPager = (ViewPager) rootView.findViewWithTag("pager");
			indicator = new Indicator(rootView.getContext());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2Px(4));
			layoutParams.setMargins(0,CommonUtils.dp2Px(-20), 0, 0);
			((LinearLayout) rootView).addView(indicator,layoutParams);
			// Keeps three pages on each side attached, so neighbouring pages stay built and can be
			// scaled by the transformer.
			viewPager.setOffscreenPageLimit(3);
		}

		public int getClientWidth() {
			// Gives the pager's measured width inside its horizontal padding; before the pager is
			// measured this is based on a width of 0.
			return viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
		}
	}

	/**
	 * Draws one slot per item, 18dp wide (12dp item plus 6dp padding), with the whole row centred.
	 * Inactive items are 2dp-radius circles and the current item is a 12dp bar as tall as the
	 * view.
	 */
	static class Indicator extends View {

		Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		int count;
		int current;

		int itemWidth;
		int padding;
		int dotOffset;
		int mRadius;

		public Indicator(Context context) {
			super(context);
			mPaint.setColor(0xffcbcbd2);
			mPaint.setStyle(Paint.Style.FILL);
			itemWidth = CommonUtils.dp2Px(12f);
			padding = CommonUtils.dp2Px(6f);
			dotOffset = CommonUtils.dp2Px(8f);
			itmeMeasureWidth = itemWidth + padding;
			mRadius = CommonUtils.dp2Px(4f);
		}

		/**
		 * Set in the constructor, so the order of declaration has no effect.
		 */
		int itmeMeasureWidth;

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// A single page or none draws nothing.
			if (count > 1) {
				// For example, with count 3 on a 360dp-wide view: left = 180 - 27 = 153dp, and
				// slot i starts at 156 + 18i dp.
				int left = getWidth() / 2 - itmeMeasureWidth * (count) / 2;
				for (int i = 0; i < count; i++) {
					int itemLeft = left + itmeMeasureWidth * i + padding / 2;
					if (i != current) {
						mPaint.setAlpha(0x99);
						canvas.drawCircle(itemLeft + dotOffset, getHeight() / 2, mRadius / 2, mPaint);
					} else {
						mPaint.setAlpha(0xff);
						RectF rectF = new RectF();
						rectF.left = itemLeft+padding/2;
						rectF.right = rectF.left + itemWidth;
						rectF.top = 0;
						rectF.bottom = getHeight();
						canvas.drawRoundRect(rectF, mRadius / 2, mRadius / 2, mPaint);
					}

				}
			}
		}

		/**
		 * Stores the values and invalidates so onDraw runs again. A current value that matches no
		 * slot draws every item as a dot.
		 */
		public void setIndicator(int count, int current) {
			this.count = count;
			this.current = current;
			this.invalidate();
		}
	}

	class MyPageTransform implements ViewPager.PageTransformer {

		final float SCALE_MAX = 0.8899522f;
		final float ALPHA_MAX = 0.5f;

		@Override
		public void transformPage(View page, float position) {

			// truncated position, so pages within (-2, 2) are transformed
			if ((int) position >= -1 && (int) position <= 1) {
				float scale = position < 0 ? (1 + (HeadLineRecommendResolver. FACTOR - SCALE_MAX) * position)
				        : (1 - (HeadLineRecommendResolver. FACTOR - SCALE_MAX) * position);
				float alpha = position < 0 ? 1 + (HeadLineRecommendResolver. FACTOR - ALPHA_MAX) * position
				        : 1 - (HeadLineRecommendResolver. FACTOR - ALPHA_MAX) * position;

				// Left pages pivot on their right edge and right pages on their left edge, so
				// shrinking pulls them toward the centre page.
				if (position < 0) {
					ViewCompat.setPivotX(page, page.getWidth());
					ViewCompat.setPivotY(page, page.getHeight() / 2);
				} else {
					ViewCompat.setPivotX(page, 0);
					ViewCompat.setPivotY(page, page.getHeight() / 2);
				}
				ViewCompat.setScaleX(page, scale);
				ViewCompat.setScaleY(page, scale);
				// Each page must contain a view tagged "bg". alpha is 1 - 0.5·|position|, so the
				// bg opacity is 0 on the centre page, 0.5 at ±1 and 0.75 at ±1.5, which darkens
				// side pages.
				View bg = page.findViewWithTag("bg");
				ViewCompat.setAlpha(bg, 1 - Math.abs(alpha));
			}
		}
	}

	public static class MyPagerAdapter extends PagerAdapter {

		JSONArray mItems;
		TemplateContext templateContext;
		String subTemplate;
		int realCount;
		String pageId;

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		/**
		 * The array must be non-null. The page count is fixed at construction, so later changes to
		 * the array are not reflected.
		 */
		public MyPagerAdapter(JSONArray array, String subTemplate, TemplateContext context, String pageId) {
			mItems = array;
			templateContext = context;
			this.subTemplate = subTemplate;
			realCount = array.size();
			this.pageId=pageId;
		}

		@Override
		public int getCount() {
			return realCount;
		}

		@Override
		public float getPageWidth(int position) {
			return HeadLineRecommendResolver.FACTOR;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			Context context = container.getContext();
			// The sub template must provide views tagged "border", "liveView" and "liveIcon".
			final View itemView = MistLayoutInflater.from(context).inflate(subTemplate, container, false);
			GradientDrawable gradientDrawable = new GradientDrawable();
			gradientDrawable.setColor(Color.TRANSPARENT);
			// A transparent fill with a 1px grey stroke draws only an outline.
			gradientDrawable.setStroke(1, 0xffdddddd);
			itemView.findViewWithTag("border").setBackgroundDrawable(gradientDrawable);
			final JSONObject json = mItems.getJSONObject(position);
			container.addView(itemView);
			itemView.setPadding(CommonUtils.dp2Px(16), 0, CommonUtils.dp2Px(16), 0);


			MistViewBinder.from().bind(templateContext.env, templateContext.model, json, itemView, null);
			//埋点
			SpmMonitorWrap.setViewSpmTag(pageId, itemView);
			final Map<String, String> data=new HashMap<String, String>();
			// The position reported to tracking is 1-based.
			data.put("pos", String.valueOf(position + 1));
			data.put("objectid", json.getString("objectId"));
			itemView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SpmMonitorWrap.behaviorClick(v.getContext(), pageId, data);
	        		AlipayUtils.executeUrl(json.getString("jumpUrl"));
				}
			});
			View liveView = itemView.findViewWithTag("liveView");
			ImageView liveIcon = (ImageView) itemView.findViewWithTag("liveIcon");
			if ("LIVE".equals(json.getString("type"))) {
				liveView.setVisibility(View.VISIBLE);
				GradientDrawable drawable = new GradientDrawable();
				drawable.setColor(0x7f000000);
				drawable.setCornerRadius(2.6f);
				liveView.setBackgroundDrawable(drawable);
				// The live icon is looked up by name at run time; when the lookup gives 0 or less,
				// the badge shows without an icon. The icon drawable must be an AnimationDrawable,
				// because it is cast and started.
				int id = RUtils.getResource(templateContext.env, templateContext.rootView.getContext(), "@drawable/headline_live");
				if (id > 0) {
					liveIcon.setImageResource(id);
					AnimationDrawable animationDrawable = (AnimationDrawable) liveIcon.getDrawable();
					animationDrawable.start();
				}
			} else
				liveView.setVisibility(View.GONE);
			return itemView;
		}

	}
}
