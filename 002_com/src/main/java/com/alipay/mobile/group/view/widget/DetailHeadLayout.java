/*
 * Shows a feed's header as a card view inside a vertical layout that first inflates a fixed header
 * layout. refreshHeadView turns a Feed into a BaseCard, strips two title keys from its template
 * JSON, creates the card view on the first call, and on later calls unbinds it and binds again. It
 * also records the feed's userId, which openInfoArea and reportComplaint read later, so those two
 * depend on an earlier refresh. The public activity field is read by all three methods, so the
 * owner has to assign it first.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.beehive.template.view.CardOptionView;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.util.BaseUtil;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;
import com.alipay.mobile.group.view.activity.ProfilePopupWindow;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;

import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Map;

import org.json.JSONObject;

public class DetailHeadLayout extends LinearLayout {
	public GroupFeedDetailActivity activity;
	private String userId;
	private BaseCardView cardView;
	public String headerTitle;
	/**
	 * Looked up once at construction; when it is null, refreshHeadView still builds the card but
	 * shows nothing and leaves userId unset.
	 */
	private final CardWidgetService cardWidgetService;
	/**
	 * A field initializer, so it exists before any bind, and the same listener instance is passed
	 * on every rebind.
	 */
	private final CardEventListener cardEventListener = new DetailHeadEventListener(this);
	
	public DetailHeadLayout(Context context) {
		this(context, null);
	}
	
	public DetailHeadLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		this.cardWidgetService = BaseUtil.findService(CardWidgetService.class);
		LayoutInflater.from(getContext()).inflate(GroupLayoutIds.layout_feed_detail_header, this, true);
	    setBackgroundColor(Color.parseColor("#ffffff"));
	}

	/** 打开个人主页 */
	final boolean openInfoArea(BaseCard card){
		// Reads the "infoArea" object from the card's template data and, if it is present, opens a
		// profile popup from its name, logo and loginId plus the stored userId. Returns true only
		// when the popup was started. A null card returns false, and so does any thrown error,
		// which is logged.
		boolean openInfoArea = false;
		if(card == null){
			return false;
		}
		try {
		    JSONObject infoArea = card.getTemplateDataJsonObj().getJSONObject("infoArea");
            if (infoArea != null) {
                new ProfilePopupWindow(activity,
                    activity.communityId,
                    infoArea.getString("name"),
                    infoArea.getString("logo"),
                    userId,
                    infoArea.getString("loginId")).loadProfile();
                openInfoArea = true;
            }
        } catch (Throwable e) {
            LogCatUtil.error("DetailHeadLayout", e);
        }
		return openInfoArea;
	}
	
	 public CardOptionView getOptionView() {
        return (CardOptionView)findViewById(IdRes.card_option_view);
     }
	
	/**
	 * Builds the complaint URL with MessageFormat: {0} is the URL-encoded option label, {1} the
	 * stored userId, {2} the card's bizNo and {3} the community id. A label "a b" is encoded as
	 * "a+b". Returns true only when opening and tracking both finish without throwing.
	 */
	boolean reportComplaint(String optionLabel,BaseCard card){
		boolean report = false;
		try {
			String url = "https://assistant.example/flow/enterFlow.htm?flowId=complain_quanzidongtai_h5&complainScene=complain&complainSubScene=quanzidongtai_h5&linkUrl={0}&oppositeUserId={1}&complainContentIdList={2}&complainTargetId={3}";
			GroupUtil.openUrlWithReport(optionLabel, MessageFormat.format(url, URLEncoder.encode(optionLabel, "UTF-8"), userId,card.bizNo,  activity.communityId));
		    GroupTracker.trackFeedClick(activity.communityId,card.bizNo);
			report = true;
	    } catch (Throwable e) {
	        LogCatLog.e("DetailHeadLayout", e);
	    }
		return report;
	}
	
	public final void refreshHeadView(final Feed feed, Map map)
	{
		if (feed == null) {
			return;
		}
		LogCatUtil.debug("DetailHeadLayout", "refreshHeadViewByDataInUi("+feed.toString()+")");
        // build a card object from the feed
        BaseCard bcard = new BaseCard();
        bcard.clientCardId = feed.clientId;
        bcard.cardId = feed.feedId;
        bcard.bizType = feed.cardBizType;
        bcard.sceneCode = feed.cardSceneCode;
        bcard.templateId = feed.tempId;
        bcard.templateData = feed.tempData;
        bcard.ext = feed.ext;
        bcard.bizNo = feed.feedId;
	    if (null != cardWidgetService ) {
		    userId = feed.userId;
		    Bundle card_param = new Bundle();
		    card_param.putString("from", "circleDetail");
		    LogCatUtil.debug("DetailHeadLayout", "Prepare to get head view from card, the params is "+card_param.toString());
		    try {
		    	com.alibaba.fastjson.JSONObject data; 
		    	data = JSON.parseObject(bcard.templateData);
		    	// Only the card's copy loses these keys; feed.tempData is a separate string and
		    	// keeps them.
		    	data.remove("topTitle");
		    	data.remove("altTopTitle");
		    	bcard.updateTemplateData(data.toJSONString());
				bcard.setBaseTimeStamp(System.currentTimeMillis());
				// The first refresh creates the view and puts it at index 0, above the inflated
				// header content. Later refreshes reuse it, unbinding the old data before the new
				// card is bound.
				if(cardView==null) {
				    cardView = (BaseCardView) cardWidgetService.getCardView(activity, bcard, null, card_param);
				    addView(cardView, 0);
				}else {
				    cardView.getCardController().unbindData();
				}
			    cardView.getCardController().bindData(bcard, null, null, new DetailRelationProcessor(this, map), cardEventListener, true);
			} catch (Throwable e) {
			    // Parse and bind failures are logged and not rethrown, so a malformed feed does
			    // not reach the caller as an exception.
			    LogCatUtil.error("DetailHeadLayout", e.getMessage(), e);
			}
		}
	}
}
