/*
 * Renders a page footer row: onCreateViewHolder inflates the layout whose path is stored under the
 * template config key "footer", and onBindViewHolder binds the item's _fromHomePage flag into it.
 * The config then decides the click behaviour. With "goMore", a click logs the optional goMoreSpm,
 * then either opens the all-categories page (when already inside GuessULikeActivity) or starts
 * GuessULikeActivity with location and city extras from the item's shared data. With "goSearch", a
 * click always opens the all-categories page.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.CommonViewHolder;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageFooterData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.guess.GuessULikeActivity;
import com.alipay.android.phone.o2o.o2ocommon.ui.CityHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.UrlCoderHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.List;

/**
 * Page Footer Delegate
 */
public class PageFooterDelegate extends DynamicDelegate {
	public PageFooterDelegate(TemplateModel model, int templateCode) {
		super(model, templateCode);
	}

	@Override
	public Class getVerifiedClass() {
		return PageFooterData.class;
	}

	@Override
	public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder) {
		// Casts the generic items to a List and forwards to the list overload, so the entry at
		// position must be a PageFooterData or the cast fails.
		onBindViewHolder((List) items, position, holder);
	}

	public void onBindViewHolder(List list, int position, RecyclerView.ViewHolder holder) {
		final PageFooterData data = (PageFooterData) list.get(position);
		//Bind data
		final JSONObject changeObj = new JSONObject();
		changeObj.put("_fromHomePage", data._fromHomePage);
		PutiBinder.from().bind(holder.itemView, changeObj, new Actor(model));

		// goMore wins: when both goMore and goSearch are configured, only this branch runs, and
		// with neither key no listener is set here.
		if(model.templateConfig.containsKey("goMore")) {
			// An empty or missing goMoreSpm skips the click log below.
			final String spm = model.templateConfig.getString("goMoreSpm");

			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!TextUtils.isEmpty(spm)) {
						SpmMonitorWrap.behaviorClick(v.getContext(), spm);
					}
					// 分类页
					if (v.getContext() instanceof GuessULikeActivity) {
						String url = "alipays://platformapi/startApp?appId=20000238&target=classify&categoryShowName=" + UrlCoderHelper.encoderUtf8("全部分类");
						// The district code comes from CityHelper, not from the item's cityInfo
						// used for the activity extras.
						url += "&ext_adCode=" + CityHelper.getHomeDistrictCode();
						AlipayUtils.executeUrl(url + "&navigationType=all");
						return;
					}
					// 查看更多
					Intent intent = new Intent(v.getContext(), GuessULikeActivity.class);
					// A failure here, such as a missing cityInfo dereferenced as null, is only
					// logged, and the activity still starts with the extras put before it; a
					// missing longitude or latitude becomes the text "null" through
					// String.valueOf.
					try {
						intent.putExtra("ab", model.templateConfig.getString("ab"));
						intent.putExtra("longitude", String.valueOf(data.mShareData.get("longitude")));
						intent.putExtra("latitude", String.valueOf(data.mShareData.get("latitude")));
						CityInfo city = (CityInfo) data.mShareData.get("cityInfo");
						intent.putExtra("adCode", city.cityId);
						intent.putExtra("bizAreaId", city.businessAreaId);
					} catch (Exception e) {
						O2OLog.getInstance().error("StackTrace", e);
					}
					AlipayUtils.startActivity(intent);
				}
			});
		} else if(model.templateConfig.containsKey("goSearch")) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 分类页
					String url = "alipays://platformapi/startApp?appId=20000238&target=classify&categoryShowName=" + UrlCoderHelper.encoderUtf8("全部分类");
					url += "&ext_adCode=" + CityHelper.getHomeDistrictCode();
					AlipayUtils.executeUrl(url + "&navigationType=all");
				}
			});
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		String layoutPath = model.templateConfig.getString("footer");
		// The layout path comes from the footer key and an empty HashMap is passed along.
		View v = PutiInflater.from(parent.getContext()).inflate(layoutPath, parent, false, "LORREZO@page_footer", new HashMap());
		return new CommonViewHolder(v);
	}
}
