/*
 * Fragment page shown when a search finds nothing. initViews binds an icon, a description, a
 * related-search title and a RelatedSearchViewHolder, and hides all of them except the
 * description. It then makes the whole container tap-to-refresh. NoResultTipTask and
 * NoResultUpdateTask fill these views later, choosing the icon from the static iconByType table.
 * onDestroy clears the view references.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.adapter.RelatedSearchViewHolder;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.HashMap;
import java.util.Map;

public final class NoResultState extends BaseSearchFragment {
    /**
     * Maps a category name to a drawable id. Keys not in the table fall back to the generic search
     * icon in NoResultUpdateTask. PublicPlatForm and PublicLife map to the same icon.
     */
    static final Map iconByType = new HashMap();
    ImageView iconView;
    APTextView descView;
    TextView relatedTitleView;
    RelatedSearchViewHolder relatedView;

    static {
        // The table is empty when the class is initialized, so the entries are added once.
        if (iconByType.size() == 0) {
            iconByType.put(SearchCategory.Contacts.getName(), DrawableIds.icon_contact_2);
            iconByType.put(SearchCategory.PublicPlatForm.getName(), DrawableIds.icon_public_service_2);
            iconByType.put(SearchCategory.PublicLife.getName(), DrawableIds.icon_public_service_2);
            iconByType.put(SearchCategory.LifeSubscription.getName(), DrawableIds.icon_life_2);
            iconByType.put("", DrawableIds.icon_o2o_2);
            iconByType.put("global_merchant", DrawableIds.icon_o2o_2);
            iconByType.put(SearchCategory.Article.getName(), DrawableIds.icon_news_2);
        }
    }

    public NoResultState(PageConfig2 config, SearchParams params) {
        super(config, params);
    }

    @Override
    public final int getPageId() {
        return 2;
    }

    @Override
    protected final void initViews(View container) {
        this.iconView = (ImageView) container.findViewById(IdIds.not_found_icon);
        this.descView = (APTextView) container.findViewById(IdIds.not_found_desc);
        this.relatedTitleView = (TextView) container.findViewById(IdIds.related_title);
        this.relatedView = new RelatedSearchViewHolder(container);
        // Hidden until NoResultUpdateTask finds an icon or related searches to show.
        this.iconView.setVisibility(View.GONE);
        this.relatedTitleView.setVisibility(View.GONE);
        this.relatedView.hideAll();
        // Tapping anywhere on the page refreshes the current page.
        container.setOnClickListener(new NoResultClickListener(this));
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.fragment_error_no_result;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Posted tasks check getActivity before they use these views.
        this.iconView = null;
        this.descView = null;
        this.relatedView = null;
        this.relatedTitleView = null;
    }
}
