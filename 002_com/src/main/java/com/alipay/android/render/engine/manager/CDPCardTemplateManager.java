/*
 * Supplies an advertisement view for a card keyed by a space code. The passed view is reused when
 * present, otherwise a new APAdvertisementView is built. In both cases the space code is applied
 * before return, and the model argument is never read.
 */
package com.alipay.android.render.engine.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.render.engine.model.BaseCardModel;
import com.alipay.android.render.engine.utils.LoggerUtils;

public class CDPCardTemplateManager {
    public boolean isNotEmpty(String icon) {
        return !TextUtils.isEmpty(icon);
    }

    public View getCardView(Activity activity, View cardView, BaseCardModel baseCardModel, String spaceCode) {
        APAdvertisementView apAdvertisementView;

        // A non-null view must already be an APAdvertisementView, or the cast throws
        // ClassCastException.
        if (cardView != null) {
            LoggerUtils.logDebug("CDPCardTemplateManager", "Reuse CDP View.");
            apAdvertisementView = (APAdvertisementView) cardView;
        } else {
            LoggerUtils.logDebug("CDPCardTemplateManager", "Recreate CDP View !!!");
            apAdvertisementView = new APAdvertisementView(activity);
        }

        // Fills in list-item params only when none exist, so params a reused view already carries
        // are kept.
        if (apAdvertisementView.getLayoutParams() == null) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams( AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            apAdvertisementView.setLayoutParams(params);
        }
        apAdvertisementView.updateSpaceCode(spaceCode);

        LoggerUtils.logDebug("CDPCardTemplateManager", "getCardView:###updateSpaceCode" );
        return apAdvertisementView;
    }
}
