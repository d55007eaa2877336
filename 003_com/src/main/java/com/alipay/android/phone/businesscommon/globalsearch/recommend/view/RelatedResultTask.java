/*
 * Runnable that fills the not-found fragment after a search with no results. It picks the category
 * icon, shows a no-result message containing the escaped keyword, and rebuilds the related-search
 * buttons from the model's related_data array. With a null model, only the icon and the message
 * are set, and the related block stays hidden.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import android.text.Html;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

public final class RelatedResultTask implements Runnable {
	
	final NotFoundFragment fragment;
    final String        text;
    final SearchRequest2     bean;
    final GlobalSearchModel   model;

    public RelatedResultTask(NotFoundFragment notFooundFragment, String category, SearchRequest2 extra, GlobalSearchModel modelBean) {
    	this.fragment = notFooundFragment;
        this.text = category;
        this.bean = extra;
        this.model = modelBean;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null) {
        	return;
        }
        // A category not in iconMap, for example an unknown name, keeps the generic search icon.
        int iconId = DrawableIds.icon_search;
        if (NotFoundFragment.iconMap.containsKey(text)) {
            iconId = NotFoundFragment.iconMap.get(text);
        }
        fragment.icon.setImageResource(iconId);
        // The keyword is escaped because the tip is parsed by Html.fromHtml. For example, "a<b"
        // becomes "a&lt;b" and shows literally. "&" is replaced first so the entities added after
        // it are not escaped twice.
        String evalKeyword = bean.keyword.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String tips = fragment.getActivity().getString(StringIds.no_result, evalKeyword);
        fragment.descView.setText(Html.fromHtml(tips));
        // Reset before binding, so that buttons from an earlier run do not remain when this run
        // has fewer phrases or no model.
        fragment.relatedHelper.reset();
        if (model == null) {
        	fragment.relatedTitle.setVisibility(View.GONE);
        	fragment.relatedHelper.reset();
        	return;
        }
        // The footer divider flag on the model is turned off before updateDivider reads the model.
        model.showFooterDivider = false;
        fragment.relatedHelper.updateDivider(model);
        // Each related_data entry's phrase becomes one button at its index. An empty array hides
        // the title.
        JSONArray array = model.extJson.getJSONArray("related_data");
        int size = array.size();
        if (size > 0) {
            fragment.relatedTitle.setVisibility(View.VISIBLE);
        } else {
            fragment.relatedTitle.setVisibility(View.GONE);
        }
        // For example, two entries with phrases "a" and "b" bind buttons 0 and 1 and show the
        // title.
        for (int i = 0; i < size; i++) {
            JSONObject obj = array.getJSONObject(i);
            String target = obj.getString("phrase");
            fragment.relatedHelper.bindButton(fragment.searchController, model, i, target);
        }
    }

}
