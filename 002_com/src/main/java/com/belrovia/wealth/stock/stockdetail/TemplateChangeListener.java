/*
 * Reacts to template updates for the stock detail page. A newly received template is handed to the
 * engine to switch to. Once the template has changed, the activity takes the engine's new adapter,
 * sets it on the list and expands all groups.
 */
package com.belrovia.wealth.stock.stockdetail;

import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerExpandableListAdapter;
import com.belrovia.wealth.transformer.core.TransformerEngine;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerTemplateEngine;

final class TemplateChangeListener implements TransformerTemplateEngine.TemplateChangeListener {
    final StockDetailActivity activity;

    TemplateChangeListener(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedNewTemplate() {
        TransformerEngine.INSTANCE.changeNewTemplate(activity.tagIdentity);
    }

    @Override
    public final void onTemplateChange() {
        activity.adapter = TransformerEngine.INSTANCE.getTransformerAdapter(activity.tagIdentity);
        activity.listView.setAdapter((TransformerExpandableListAdapter) activity.adapter);
        activity.expandAllGroups();
    }
}
