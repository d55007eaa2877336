/*
 * Fragment shown when a search has no results: an icon, a description and a block of
 * related-search buttons with a title. The views are package-visible so that posted tasks such as
 * RelatedResultTask and EmptyTextTask can fill them. iconMap gives the icon RelatedResultTask
 * shows for a category name. On creation the related title is hidden, the buttons are reset, and a
 * tap on the root view dismisses the data source.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.globalsearch.adapter2.MultiButtonHolder;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.HashMap;
import java.util.Map;

public final class NotFoundFragment extends BaseSearchFragment {
	
	ImageView icon;
	APTextView descView;
	MultiButtonHolder relatedHelper;
	TextView relatedTitle;

    /**
     * Keyed by category name, matched against RelatedResultTask's text. PublicPlatForm and
     * PublicLife share one icon, as do taobao_shop and global_merchant; names missing here fall
     * back to the search icon in that task.
     */
    static final Map<String, Integer> iconMap = new HashMap<String, Integer>();
    static {
		// The map has just been created when the static block runs, so this check always passes.
		if (iconMap.size() == 0){
			iconMap.put(SearchCategory.Contacts.getName(), DrawableIds.icon_contact_2);
			iconMap.put(SearchCategory.PublicPlatForm.getName(), DrawableIds.icon_public_service_2);
			iconMap.put(SearchCategory.PublicLife.getName(), DrawableIds.icon_public_service_2);
			iconMap.put(SearchCategory.LifeSubscription.getName(), DrawableIds.icon_life_2);
			iconMap.put("taobao_shop", DrawableIds.icon_o2o_2);
			iconMap.put("global_merchant", DrawableIds.icon_o2o_2);
			iconMap.put(SearchCategory.Article.getName(), DrawableIds.icon_news_2);
        }
    }

    @Override
    protected final void initViews(View rootView) {
        icon = (ImageView) rootView.findViewById(ViewIds.not_found_icon);
    	descView = (APTextView) rootView.findViewById(ViewIds.not_found_desc);
    	relatedTitle = (TextView)rootView.findViewById(ViewIds.related_title);
        relatedHelper = new MultiButtonHolder(rootView);
        // Stays hidden until RelatedResultTask finds at least one related phrase.
        relatedTitle.setVisibility(View.GONE);
        relatedHelper.reset();
        rootView.setOnClickListener(new NotFoundClickListener(this));
    }
    
    @Override
    public final void onDestroy() {
    	// The views are null after this, so any task that touches them must run before onDestroy.
    	super.onDestroy();
    	this.icon = null;
    	this.descView = null;
    	this.relatedHelper = null;
    	this.relatedTitle = null;
    }
    
    @Override
    public final int getPageId() {
    	return 2;
    }

    @Override
    protected final int getLayoutId() {
    	return LayoutIds.fragment_error_no_result;
    }

}
