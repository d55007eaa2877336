/*
 * Runnable that fills a NoResultState page. It picks an icon by category keyword, shows a
 * no-result message built around the query, and binds the model's related_data entries as
 * related-search buttons. Without a model, the related title and buttons stay hidden. Nothing
 * happens if the fragment has no activity.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest.state;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

public final class NoResultUpdateTask implements Runnable {
    final String keyword;
    final GlobalSearchModel model;
    final NoResultState owner;
    final String phrase;
    final SearchRequest2 result;

    public NoResultUpdateTask(NoResultState owner, String keywordText, String originText, SearchRequest2 result, GlobalSearchModel model) {
        this.owner = owner;
        this.keyword = keywordText;
        this.phrase = originText;
        this.result = result;
        this.model = model;
    }

    public final void run() {
        if (this.owner.getActivity() != null) {
            this.owner.iconView.setVisibility(View.VISIBLE);
            ImageView imageView = this.owner.iconView;
            int iconId = DrawableIds.icon_search;
            // The keyword is looked up as a category name. A keyword absent from iconByType keeps
            // the generic search icon.
            if (NoResultState.iconByType.containsKey(this.keyword)) {
                iconId = ((Integer) NoResultState.iconByType.get(this.keyword)).intValue();
            }
            imageView.setImageResource(iconId);
            // The ampersand and angle brackets are stripped because the text is inserted into HTML
            // below; for example, a<b>&c becomes abc.
            String query = this.result.getQuery().replace("&", "").replace("<", "").replace(">", "");
            // A non-null phrase replaces the cleaned query.
            if (this.phrase != null) {
                query = this.phrase;
            }
            this.owner.descView.setText(Html.fromHtml(this.owner.getActivity().getString(StringIds.no_result, new Object[]{query})));
            // Buttons from an earlier run are hidden before the new related searches are bound.
            this.owner.relatedView.hideAll();
            if (this.model != null) {
                // The footer divider is turned off on the model before updateDivider reads it.
                this.model.showFooterDivider = false;
                this.owner.relatedView.updateDivider(this.model);
                // toJson must contain related_data. Its size decides both whether the title is
                // visible and how many buttons are bound; for example, three entries bind buttons
                // 0, 1 and 2.
                JSONArray relatedJson = this.model.toJson().getJSONArray("related_data");
                int realCount = relatedJson.size();
                if (realCount > 0) {
                    this.owner.relatedTitleView.setVisibility(View.VISIBLE);
                } else {
                    this.owner.relatedTitleView.setVisibility(View.GONE);
                }
                JSONObject prop = null;
                for (int i = 0; i < realCount; i++) {
                    prop = relatedJson.getJSONObject(i);
                    // Each button receives its index and the phrase string of its entry.
                    this.owner.relatedView.bindButton(((BaseSearchFragment) this.owner).controller, this.model, i, prop.getString("phrase"));
                }
                return;
            }
            this.owner.relatedTitleView.setVisibility(View.GONE);
            this.owner.relatedView.hideAll();
        }
    }
}
