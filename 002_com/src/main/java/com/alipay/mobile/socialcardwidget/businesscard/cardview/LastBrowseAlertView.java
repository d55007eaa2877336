/*
 * Shows a fixed alert row from a layout resource, centered and horizontal, with vertical padding
 * taken from a dimension resource. It binds no card data, so bindData and refreshView do nothing
 * and every card shows the same content.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

/**
 * 上次浏览的提示信息
 */
public class LastBrowseAlertView extends BaseCardView {

    public LastBrowseAlertView(Context context) {
        super(context);
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.HORIZONTAL);
        int padding = this.getResources().getDimensionPixelSize(R.dimen.last_browse_alert_view_padding);
        // Padding goes on top and bottom only; left and right stay zero.
        this.setPadding(0, padding, 0, padding);
    }

    @Override
    protected void inflateLayout(Context paramContext) {
        this.inflate(paramContext, R.layout.card_last_browse_alert, this);
    }

    @Override
    protected void bindData(BaseCard data, BaseMenuRouter menuRouter, CardDataChangedListener changedListener,
            RelationProcessor relationProcessor) {
        	
    }

    @Override
    protected void refreshView() {
    	
    }

    @Override
    public void OnBackgroundDrawable() {
    	// The background uses the same divider color that ListDivider paints, instead of the base
    	// card background.
    	setBackgroundColor(getResources().getColor(R.color.card_divider_normal));
    }
}
