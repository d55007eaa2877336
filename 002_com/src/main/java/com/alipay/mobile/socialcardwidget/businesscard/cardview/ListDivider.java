/*
 * Draws a divider strip between cards: a colored background with top padding equal to the divider
 * height. When the card says its divider is not visible, the strip is hidden and its padding
 * removed. It inflates no layout and binds no data. isHoldSameData returns true only after a
 * refresh, and only if the current visibility already matches what the card asks for.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.support.v4.view.ViewCompat;

import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

/**
 * 卡片间的分割线
 */
public class ListDivider extends BaseCardView {
	
	/**
	 * Stays false until the first refreshView, so isHoldSameData returns false before any refresh.
	 */
	private boolean refreshed = false;
	
	/*
	 * 已刷新过且可见性与卡片要求一致时视为同一数据
	 */
	@Override
	public boolean isHoldSameData(BaseCard cardEntity) {
		int visible;
		// A null card counts as wanting a visible divider, the same as refreshView, which shows
		// the divider when mCardData is null.
		if (cardEntity == null || cardEntity.getCardDividerVisible()) {
     		visible = VISIBLE;
		} else {
     		visible = GONE;
		}
		return refreshed && ((visible == getVisibility()));
	}

    public ListDivider(Context context) {
        super(context);
        ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    @Override
    protected void refreshView(){
		setBackgroundColor(getResources().getColor(R.color.card_divider_normal));
		setPadding(0, getResources().getDimensionPixelSize(R.dimen.card_divider_height_normal), 0, 0);
		refreshed = true;
		if(mCardData != null && !mCardData.getCardDividerVisible()){
            //根据卡片的返回值来决定当前分割线是否显示
            setPadding(0,0,0,0);
			setVisibility(GONE);
		}else{
			setVisibility(VISIBLE);
		}
    }
    
    @Override
    protected void bindData(BaseCard cardEntity, BaseMenuRouter menuRoter, CardDataChangedListener listener, RelationProcessor relationProcessor) {
    }

    @Override
    protected void inflateLayout(Context paramContext) {
        //empty,no need impl
    }
}
