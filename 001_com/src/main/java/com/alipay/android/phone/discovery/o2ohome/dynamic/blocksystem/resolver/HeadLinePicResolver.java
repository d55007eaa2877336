/*
 * Binds a picture-style headline item to its card. prepare records whether the card is hosted
 * outside HeadlineActivity and gives the view tagged feedTag an outlined background, but returns
 * no holder. resolve uses the same spm id scheme as the feed card to send an exposure event and
 * tag the view. It then sets a click handler that logs the click and opens ext.jumpUrl, and
 * finally asks the view tagged authorName to lay out again.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.HashMap;
import java.util.Map;

public class HeadLinePicResolver implements IResolver {
	/**
	 * Set in prepare and read in resolve, so prepare has to run first for a view.
	 */
	boolean _fromHomePage = false;

	public Object getConfig() {
		return null;
	}

	@Override
	public ResolverHolder prepare(View rootView, Object item) {
		//头条首页
		_fromHomePage = !(rootView.getContext() instanceof HeadlineActivity);

		TextView feedTag = (TextView) rootView.findViewWithTag("feedTag");
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(0x00000000);
		gd.setStroke(1, Color.parseColor("#F96268"));
		gd.setCornerRadius(4f);
		feedTag.setBackgroundDrawable(gd);
		// No holder is returned; resolve only passes its holder argument along and never reads it.
		return null;
	}

	public boolean resolve(View rootView, ResolverHolder holder, Object item) {
		final JSONObject feed = (JSONObject) item;
		// 曝光打点
		// 组装扩展信息
		final Map<String, String> extParams = new HashMap<String, String>();
		extParams.put("objectid", feed.getJSONObject("ext").getString("articleId"));
		// exinfo "5" and typeid "1" mark this picture card in tracking, while the feed card sends
		// "1" and "2".
		extParams.put("exinfo", "5");
		extParams.put("shopid", feed.getJSONObject("ext").getString("shopId"));
		extParams.put("typeid", "1");
		extParams.put("tag", feed.getJSONObject("ext").getString("tag"));
		//推荐语
		extParams.put("title", feed.getString("_labelName"));

		String labelIndex = feed.getString("_labelIndex");
		String c_index = _fromHomePage ? "c300" : "c300";
		String b_index = _fromHomePage ? "b42" : "b1681";
		final String spmId;
		// Same rule as the feed card: label index "1" drops the label segment from the id, and any
		// other value is appended to c300 after an underscore.
		if ("1".equals(labelIndex)) {
			spmId = String.format("a13.%s.%s.%s", b_index, c_index, feed.getString("_index"));
		} else {
			spmId = String.format("a13.%s.%s_%s.%s", b_index, c_index, labelIndex, feed.getString("_index"));
		}
		// 曝光打点
		SpmMonitorWrap.behaviorExpose(rootView.getContext(), spmId, extParams);
		// 设置spm
		SpmMonitorWrap.setViewSpmTag(spmId, rootView);
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//用户行为打点
				SpmMonitorWrap.behaviorClick(v.getContext(), spmId, extParams);
				// jumpUrl is read when the click happens, from the feed object captured at resolve
				// time.
				AlipayUtils.executeUrl(feed.getJSONObject("ext").getString("jumpUrl"));
			}
		});

		View authorName = rootView.findViewWithTag("authorName");
		// A new layout pass is requested for the author name after the card has been bound.
		authorName.requestLayout();
		return false;
	}

	@Override
	public boolean resolve(TemplateContext templateContext, ResolverHolder holder) {
		return resolve(templateContext.rootView, holder, templateContext.data);
	}
}
