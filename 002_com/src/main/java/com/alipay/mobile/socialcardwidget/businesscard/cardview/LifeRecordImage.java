/*
 * Builds a life-record card from a TopBar limited to its info area and a TextWithImages body, both
 * looked up in the inflated layout. bindData and refreshView forward the same card and listeners
 * to each child, and pass a null menu router so neither child gets one. forceRefreshView also
 * re-binds and refreshes the top bar from the stored card data, but only when the card, relation
 * processor and change listener are all set.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;

import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

/**
 * 生命记录-图文
 */
public class LifeRecordImage extends BaseCardView {
    private TopBar topBar;
    private TextWithImages images;

    public LifeRecordImage(Context context) {
        super(context);
    }
    
    @Override
    protected void bindData(BaseCard cardEntity, BaseMenuRouter menuRoter, CardDataChangedListener listener, RelationProcessor relationProcessor) {
        // The null checks guard against findViewById finding no child. The info-area flag is set
        // again before each bindData call.
        if (topBar != null) {
        		topBar.setShowInfoAraeOnly(true);
            topBar.bindData(cardEntity, null, listener, relationProcessor);
        }
        if (images != null) {
            images.bindData(cardEntity, null, listener, relationProcessor);
        }
    }
    
    /* (non-Javadoc)
     * @see com.alipay.mobile.socialcardwidget.base.view.BaseCardView#forceRefreshView()
     * 强制执行 bind 类操作
     */
    @Override
    protected void forceRefreshView() {
    		super.forceRefreshView();
        // Only the top bar is re-bound here, after the base refresh; the image body keeps its last
        // bound data.
        if (topBar != null && mCardData != null && mRelationProcessor != null && mCardDataChangedListener != null) {
        		topBar.setShowInfoAraeOnly(true);
            topBar.bindData(mCardData, null, mCardDataChangedListener, mRelationProcessor);
            topBar.refreshView();
        }
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.layout_life_record_image, this);
        topBar = (TopBar) findViewById(R.id.life_record_image_topbar);
        images = (TextWithImages) findViewById(R.id.life_record_image_images);
    }

    @Override
    protected void refreshView() {
        if (topBar != null) {
            topBar.refreshView();
        }
        if (images != null) {
            images.refreshView();
        }
    }
}
