/*
 * Supplies five fixed recommendation entries, each showing an icon and a title from RecommendType.
 * A tap logs a click behaviour and opens MoreSearchActivity for the matching category. The
 * position indexes recommendTypes directly, so the array sets both the display order and the
 * meaning of each tap. Before leaving, onItemClick cancels the search context's data source.
 */
package com.alipay.android.phone.businesscommon.globalsearch.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MoreSearchActivity;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.factory.CityLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class RecommendAdapter extends BaseAdapter implements OnItemClickListener {

	/**
	 * The order of this array is the display order and also the position-to-type mapping used in
	 * onItemClick; getCount returns its length of five.
	 */
	private RecommendType[] recommendTypes = new RecommendType[] {
			RecommendType.App,
			RecommendType.Contact,
			RecommendType.O2O,
			RecommendType.PublicPlatform,
			RecommendType.News
	};

	private Activity activity;
	private SearchConfig searchContext;

	public RecommendAdapter(Activity activity, SearchConfig searchContext) {
		this.activity = activity;
		this.searchContext = searchContext;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final int getCount() {
		return recommendTypes.length;
	}

	@Override
	public final Object getItem(int position) {
		// No per-item object or id is exposed; onItemClick works from the position alone.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A convertView is reused as it is, and its icon and text are looked up again on each
		// call.
		if (convertView == null) {
			view = LayoutInflater.from(activity).inflate(LayoutIds.item_recommend, parent, false);
		}

		ImageView icon = (ImageView) view.findViewById(ViewIds.recommend_btn);
		TextView text = (TextView) view.findViewById(ViewIds.recommend_text);
		icon.setImageResource(recommendTypes[position].iconRes);
		text.setText(recommendTypes[position].titleRes);
		return view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position must be between 0 and 4, or the array access throws.
		RecommendType type = recommendTypes[position];

		String actionSrc = null;
		// Every constant has a case. The source string is fixed for every type except O2O, whose
		// scene comes from CityLocation.
		switch (type) {
		case App:
			actionSrc = "app_recommend";
			break;
		case Contact:
			actionSrc = "friend_recommend";
			break;
		case O2O:
			actionSrc = CityLocation.getShopRecommendScene();
			break;
		case PublicPlatform:
			actionSrc = "advice_hotword_fuwuchuang";
			break;
		case News:
			actionSrc = "advice_hotword_homepage";
			break;
		}

		// Each recommendation type opens the name of its matching SearchCategory as the group.
		String groupId = null;
		switch (type) {
		case App:
			groupId = SearchCategory.App.getName();
			break;
		case Contact:
			groupId = SearchCategory.Contacts.getName();
			break;
		case O2O:
			groupId = SearchCategory.Business.getName();
			break;
		case PublicPlatform:
			groupId = SearchCategory.PublicPlatForm.getName();
			break;
		case News:
			groupId = SearchCategory.Article.getName();
			break;
		}

		// The hint text shown in the opened search box comes from the type's hintRes.
		String hint = activity.getString(type.hintRes);
		
		//添加埋点
		Behavor mBehavor = new Behavor();
		mBehavor.setUserCaseID("UC-SS-151221-01");//是个固定值
		mBehavor.setAppID("20001003");
		mBehavor.setSeedID("search");
		mBehavor.setParam1("clicked");                             
		mBehavor.setParam2(actionSrc); 
		// The click record carries the current trace id under "resource".
		mBehavor.addExtParam("resource", SearchUtils.getTraceId());
		LogCatLog.d("searchLog", "actionSrc : " + actionSrc);
		LoggerFactory.getBehavorLogger().click(mBehavor);//单击事件
		
		// Outstanding searches are cancelled before the screen is left.
		searchContext.getDataSource().cancel();

		// The Intent's actionSrc extra is the search context's name. The local actionSrc travels
		// as hot_word_key instead. Example: a tap on News sends groupId set to the Article
		// category name, hot_word_key "advice_hotword_homepage", an empty keyword, needFoucs false
		// and isRecommend true.
		Intent intent = new Intent(activity, MoreSearchActivity.class);
		intent.putExtra("queryHint", hint);
		intent.putExtra("actionSrc",
				searchContext.getName());
		intent.putExtra("groupId", groupId);
		intent.putExtra("keyword", "");
		intent.putExtra("hot_word_key", actionSrc);
		intent.putExtra("homeType", "recommend");
		intent.putExtra("needFoucs", false);
		intent.putExtra("needHeader", false);
		intent.putExtra("isRecommend", true);
		activity.startActivity(intent);
	}

}
