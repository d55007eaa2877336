/*
 * Renders a message-entry card made of a MessageImageView icon with a new-message dot, next to a
 * MessageBoxComponent that lists up to lineCount short rows built from the card's sub-cards.
 * inflateLayout finds the child views and fixes the row spacing, text size and screen width.
 * bindData then reads flags from the card's processed data and rebuilds the rows. refreshView
 * decides whether the whole card, the list or the plain title shows, and onViewShow and onViewHide
 * keep the dot and the icon animation in step with visibility.
 */
package com.alipay.mobile.socialcardwidget.businesscard.category;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.model.component.data.MessageBoxComponetData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.MessageBoxLayoutData;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.component.MessageBoxComponent;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.DateUtil;
import com.alipay.mobile.socialcardwidget.view.MessageImageView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessageBoxCategory extends  BaseCardView{
	private MessageBoxComponent messageBox;
	private MessageBoxComponetData componentData;
	private MessageBoxLayoutData layoutData;
	/**
	 * This flag and the two below are reset to their defaults at the start of each bind, so a
	 * value from an earlier card does not survive when a processed-data key is missing.
	 */
	private boolean hasNewMessage;
	private int lineCount;
	/**
	 * When true, the card stays visible even with no sub-cards and shows the title instead of the
	 * list.
	 */
	private boolean showWhenEmpty = true;
    private View newMessageDot;
    
    private MessageImageView messageImage;	
    private int screenWidth;
    private TextView titleView;
	
	public MessageBoxCategory(Context context) {
		super(context);
	}
	
	/**
	 * Keeps the icon's new-message state and the dot in agreement; the dot becomes GONE, not
	 * INVISIBLE, when there is nothing new.
	 */
	private void updateNewMessageDot(){
		if(hasNewMessage){
			messageImage.setNewMessage(true);
			newMessageDot.setVisibility(View.VISIBLE);
		}else{
			messageImage.setNewMessage(false);
			newMessageDot.setVisibility(View.GONE);
		}
	}

	private int getLineSpaceInPx(){
		return CommonUtil.dip2px(mContext, 5f);
	}
	
	private float getMessageTextSizeDp(){
		return 12.3f;
	}
	
	@Override
	protected void bindData(BaseCard card, BaseMenuRouter menuRouter,
			CardDataChangedListener dataChangedListener, RelationProcessor relationProcessor) {
		hasNewMessage = false;
		lineCount = 2;
		showWhenEmpty = true;

		// Any failure here, such as a processed value of an unexpected type, is logged and ends
		// the bind, leaving messageBox unbound for this card.
		try {
			// processed data keys: 0 = new message count, 2 = line count, 3 = show when empty
			if(mCardData.getProcessedData(0) != null){
				// A count of 0 or less counts as no new message.
				hasNewMessage = (Integer)mCardData.getProcessedData(0) > 0;
			}
			if(mCardData.getProcessedData(2) != null){
				lineCount = (Integer)mCardData.getProcessedData(2);
			}
			if(mCardData.getProcessedData(3) != null){
				showWhenEmpty = (Boolean)mCardData.getProcessedData(3);
			}
			
			
			List<BaseCard> subCardList = mCardData.getSubCardList();

			// The same list is reused across binds and emptied first, so no rows from the previous
			// card remain.
			if(componentData.dataItems == null){
				componentData.dataItems = new ArrayList<MessageBoxComponetData.DataItem>();
			} else if(!componentData.dataItems.isEmpty()){
				componentData.dataItems.clear();
			}
			
			if(subCardList != null && !subCardList.isEmpty()){
				// Takes at most lineCount sub-cards in list order. With lineCount 2 and five
				// sub-cards, only the first two become rows; lineCount 0 gives none.
				for(int i=0; i<Math.min(lineCount, subCardList.size()); i++){
					BaseCard baseCard = subCardList.get(i);
					JSONObject temp = baseCard.getTemplateDataJsonObj();
					String summaryTitle = temp.optString("summaryTitle");
					// Each row pairs the sub-card's summaryTitle with a time string that DateUtil
					// builds from the sub-card's timestamps.
					String messageTimeString = DateUtil.getMessageTimeString(mContext, baseCard.getBaseTimeStamp(), baseCard.createTime);
					MessageBoxComponetData.DataItem item = new MessageBoxComponetData.DataItem();
					item.LTitle = summaryTitle;
					item.LDesc = messageTimeString;
					componentData.dataItems.add(item);
				}
			}
			
	        messageBox.onBindData(mCardData, componentData, layoutData, null);
	        messageBox.setRelationsMap(mRelationProcessor == null ? null : mRelationProcessor.getRelationMap());

		} catch (Exception e) {
			SocialLogger.error("cawd", e);
		}
	}

	@Override
	protected void inflateLayout(Context context) {
		setOrientation(LinearLayout.HORIZONTAL);
        inflate(context, R.layout.layout_message_center_category_b1, this);
        
        messageImage = (MessageImageView)findViewById(R.id.notification_msg_image);
        newMessageDot = findViewById(R.id.notification_new_msg_dot);
        messageBox = (MessageBoxComponent)findViewById(R.id.notification_msg_box);
        titleView = (TextView)findViewById(R.id.notification_title);
        
        componentData = new MessageBoxComponetData();
        layoutData = new MessageBoxLayoutData();
        
        layoutData.mMessageLineSpace = getLineSpaceInPx();
        layoutData.mMessageTextSizeDp = getMessageTextSizeDp();
        
        // Prefers the Activity's current display width; a non-Activity context or a zero reading
        // falls back to CommonUtil.getScreenWidth.
        if (context instanceof Activity) {
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
		}
		if (screenWidth <= 0) {
			screenWidth = CommonUtil.getScreenWidth(mContext);
		}
	}
	
	@Override
	public boolean isHoldSameData(BaseCard cardData) {
		// Always false, so this view never reports holding the same data as another card.
		return false;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is always the screen width read at inflate time, whatever the parent offers;
		// the height spec passes through unchanged.
		super.onMeasure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec);
	}
	
	@Override
	public void onViewHide() {
		// Stops the icon animation while the card is off screen; onViewShow restores the dot
		// state.
		messageImage.stopAnimation();
	}
	
	@Override
	public void onViewShow() {
		updateNewMessageDot();
	}
	
	@Override
	protected void refreshView() {
		// Shown when there are sub-cards or showWhenEmpty is set; otherwise the whole card is GONE
		// and the icon's new-message flag is cleared.
		if((mCardData.getSubCardList() != null && !mCardData.getSubCardList().isEmpty()) || showWhenEmpty){
			setVisibility(View.VISIBLE);
			
			// Bound rows show the list and hide the title; with no rows, the title takes the
			// list's place.
			if(componentData.dataItems != null && !componentData.dataItems.isEmpty()){
				messageBox.setVisibility(View.VISIBLE);
		        titleView.setVisibility(View.GONE);
		        messageBox.onRefreshView();
			}else{
				messageBox.setVisibility(View.GONE);
		        titleView.setVisibility(View.VISIBLE);
			}
			updateNewMessageDot();
		}else{
			messageImage.setNewMessage(false);
			setVisibility(View.GONE);
			SocialLogger.info("cawd", "MessageBoxCategory 通知消息入口栏目隐藏");
		}
	}	
}
