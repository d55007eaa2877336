/*
 * Builds a life-record card from a TopBar limited to its info area and a SimpleText body, both
 * looked up in the inflated layout. bindData and refreshView forward the same card and listeners
 * to each child, and pass a null menu router to both. forceRefreshView also re-binds and refreshes
 * the top bar from the stored card data, but only when the card, relation processor and change
 * listener are all present.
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
 * 生命记录-纯文本
 */
public class LifeRecordPureText extends BaseCardView {
    private TopBar topBar;
    private SimpleText text;

    public LifeRecordPureText(Context context) {
        super(context);
    }
    
    @Override
    protected void bindData(BaseCard cardEntity, BaseMenuRouter menuRoter, CardDataChangedListener listener, RelationProcessor relationProcessor) {
        // A child that findViewById did not find is skipped instead of causing an exception.
        if (topBar != null) {
            //只显示信息区
    		topBar.setShowInfoAraeOnly(true);
            topBar.bindData(cardEntity, null, listener, relationProcessor);
        }
        if (text != null) {
            text.bindData(cardEntity, null, listener, relationProcessor);
        }
    }
    
    /* (non-Javadoc)
     * @see com.alipay.mobile.socialcardwidget.base.view.BaseCardView#forceRefreshView()
     * 强制执行 bind 类操作
     */
    @Override
    protected void forceRefreshView() {
    	super.forceRefreshView();
        // This re-binds only the top bar, after the base refresh. The text body keeps what it was
        // last bound with.
        if (topBar != null && mCardData != null && mRelationProcessor != null && mCardDataChangedListener != null) {
        	//只显示信息区
            topBar.setShowInfoAraeOnly(true);
            topBar.bindData(mCardData, null, mCardDataChangedListener, mRelationProcessor);
            topBar.refreshView();
        }
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.layout_life_record_puretext, this);
        topBar = (TopBar) findViewById(R.id.life_record_puretext_topbar);
        text = (SimpleText) findViewById(R.id.life_record_puretext_text);
    }

    @Override
    protected void refreshView() {
        if(topBar != null) {
            topBar.refreshView();
        }
        if (text != null) {
            text.refreshView();
        }
    }
}
