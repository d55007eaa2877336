/*
 * Shows a headline topic card as a horizontal list of the items in "ext.hotThemes". prepare
 * returns no holder, so resolve looks up the list itself. resolve calls setSpm first, which
 * reports the card and sets the pageId prefix, then sets the layout manager and, only if hotThemes
 * exists, a new adapter. Each item binds its JSON, shows its answer count, and is tagged with
 * pageId + ".d7395_" + its 1-based position for click tracking.
 */
package com.lorrezo.android.o2ohome.resolver;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.util.HashMap;
import java.util.Map;

public class HeadLineTopicResolver implements IResolver {

	@Override
	public ResolverHolder prepare(View rootView, Object param) {
		// resolve never reads the holder, so null is returned.
		return null;
	}

	@Override
	public boolean resolve(final TemplateContext templateContext, ResolverHolder holder) {

		JSONObject json = (JSONObject) templateContext.data;
		JSONObject ext = json.getJSONObject("ext");
		//埋点
		setSpm(templateContext.rootView, json);
		// The root must hold a RecyclerView tagged "pager". When hotThemes is absent, the layout
		// manager is still replaced but any previous adapter stays.
		RecyclerView recyclerView = (RecyclerView) templateContext.rootView.findViewWithTag("pager");
		recyclerView.setLayoutManager(new LinearLayoutManager(templateContext.rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
		JSONArray jsonArray = ext.getJSONArray("hotThemes");
		if (jsonArray != null) {
			MyPagerAdapter adapter = new MyPagerAdapter(jsonArray, json.getJSONObject("_config").getString("sub"), templateContext,pageId);
			recyclerView.setAdapter(adapter);
		}

		return true;
	}
	String pageId;
	/**
	 * objectid joins each themeId with a trailing ";" (for example "t1;t2;"), and is empty when
	 * hotThemes is missing.
	 */
	private void setSpm(View rootView, JSONObject json) {
		//埋点
		Map<String, String> spmData = new HashMap<String, String>();
		spmData.put("exinfo", "0");
		spmData.put("typeid", "10");
		spmData.put("title", json.getString("_labelName"));
		JSONObject ext = json.getJSONObject("ext");
		JSONArray hotThemes = ext.getJSONArray("hotThemes");
		int length = 0;
		if(hotThemes != null){
			length = hotThemes.size();
		}
		StringBuilder objectids = new StringBuilder();
		for(int i = 0; i < length; i++){
			objectids.append(hotThemes.getJSONObject(i).getString("themeId")).append(";");
		}
		spmData.put("objectid",objectids.toString());
		String labelIndex = json.getString("_labelIndex");
		StringBuilder pid = new StringBuilder("");
		if (rootView.getContext() instanceof HeadlineActivity) {
			pid.append("a13.b1681");
		} else if (LoggerFactory.getLogContext() != null && StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")){
			pid.append("a13.b42");
		}else if(LoggerFactory.getLogContext() != null && StringUtils.equals(LoggerFactory.getLogContext().getProductId(),"LORREZO_APP_ANDROID")){
			pid.append("a13.b4184");
		}
		
		// pageId keeps the prefix without the index; items append their own suffix
		if("1".equals(labelIndex)){
			// For example, with the HeadlineActivity prefix and _index "4", labelIndex "1" gives
			// pageId "a13.b1681.c300" and spmId "a13.b1681.c300.4"; labelIndex "2" gives
			// "a13.b1681.c300_2" and "a13.b1681.c300_2.4".
			pid.append(".c300");
			pageId=pid.toString();
			pid.append(".").append(json.getString("_index"));
		}
		else{
			pid.append(".c300_").append(labelIndex);
			pageId=pid.toString();
			pid.append(".").append(json.getString("_index"));
		}
		// spmId is used only for the card's own expose event and root tag; the items build their
		// ids from pageId.
		String spmId = pid.toString();
		SpmMonitorWrap.behaviorExpose(rootView.getContext(), spmId, spmData);
		SpmMonitorWrap.setViewSpmTag(spmId, rootView);
	}

	public static class MyPagerAdapter extends RecyclerView.Adapter<MyViewHolder> {

		JSONArray mItems;
		int realCount;
		TemplateContext templateContext;
		String subTemplate;
		String pageId;

		public MyPagerAdapter(JSONArray array, String subTemplate, TemplateContext context, String pageId) {
			mItems = array;
			templateContext = context;
			this.subTemplate = subTemplate;
			// The array must be non-null, and the item count is fixed at construction.
			realCount = array.size();
			this.pageId=pageId;
		}

		@Override
		public int getItemCount() {
			return realCount;
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, final int position) {

			final JSONObject json = mItems.getJSONObject(position);
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();

			// Both margins are set on every bind because holders are reused: the first item gets
			// 16dp on the left and the others 5dp, and the last gets 16dp on the right and the
			// others 0. A single item gets 16dp on both sides.
			if (position == 0) {
				layoutParams.leftMargin = CommonUtils.dp2Px(16);
			} else {
				layoutParams.leftMargin = CommonUtils.dp2Px(5);
			}
			if (position == realCount - 1)
				layoutParams.rightMargin = CommonUtils.dp2Px(16);
			else
				layoutParams.rightMargin = 0;
			
			MistViewBinder.from().bind(templateContext.env, templateContext.model, json, holder.itemView, null);
			// A fixed suffix follows the count; if answerNum is missing, Java string concatenation
			// shows "null".
			holder.answerNum.setText(json.getString("answerNum") + "个问答");
			//埋点
			final String s = String.format("%s.d7395_%s",pageId,position+1);
			SpmMonitorWrap.setViewSpmTag(s, holder.itemView);
			final Map<String, String> map = new HashMap<String, String>();
			map.put("objectid",json.getString("themeId"));
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SpmMonitorWrap.behaviorClick(v.getContext(), s,map);
					AlipayUtils.executeUrl(json.getString("jumpUrl"));
				}
			});
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The view is inflated against the parent without being attached, so it receives
			// layout params that the margin code in onBindViewHolder can cast.
			View itemView = MistLayoutInflater.from(parent.getContext()).inflate(subTemplate, parent, false);
			MyViewHolder topicViewHolder = new MyViewHolder(itemView);

			return topicViewHolder;
		}

	}

	static class MyViewHolder extends RecyclerView.ViewHolder {

		TextView answerNum;

		public MyViewHolder(View itemView) {
			super(itemView);
			// The sub template must contain a TextView tagged "answerNum".
			answerNum = (TextView) itemView.findViewWithTag("answerNum");
		}

	}
}
