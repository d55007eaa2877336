/*
 * Lets the engine swap templates: a newly received template is applied through changeNewTemplate,
 * and when the change lands the activity takes the new adapter and expands its groups again.
 */
package com.belrovia.wealth.stock.stockplate.activity;

import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerExpandableListAdapter;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTemplateEngine;

final class TemplateChangeHandler implements TransformerTemplateEngine.TemplateChangeListener {
    final MarketTrendDetailActivity activity;

    TemplateChangeHandler(MarketTrendDetailActivity marketTrendDetailActivity) {
        this.activity = marketTrendDetailActivity;
    }

    @Override
    public final void onReceivedNewTemplate() {
        TransformerEngine.INSTANCE.changeNewTemplate(activity.tagIdentity);
    }

    @Override
    public final void onTemplateChange() {
        // The activity field is replaced too, because GlobalLayoutListener and expandAllGroups
        // read activity.adapter; setting a new adapter leaves the groups collapsed.
        activity.adapter = (TransformerExpandableListAdapter) TransformerEngine.INSTANCE.getTransformerAdapter(activity.tagIdentity);
        activity.listView.setAdapter(activity.adapter);
        activity.expandAllGroups();
    }
}
