/*
 * Builds a horizontally scrolling card of recommended feed items from the card's template JSON.
 * bindData parses "itemList" into the shared items list, turns each title and content into rich
 * text, and builds a bitmask of which kinds of content appeared. refreshView then redraws the
 * adapter, restores the list's scroll position from the card's processed data, and sets the list
 * margins. inflateLayout must run first, because it creates the list, the adapter and the scroll
 * listener that the other two methods use.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.HtmlUtils;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager.OnNetImageLoadCallBack;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocialFeedsRecommend extends BaseCardView {
	AUHorizontalListView listView;
	Drawable defaultLogo;
    List items;
    FeedsAdapter adapter;
    String dtLogMonitor;
    String bizLogMonitor;
	final int cellWidth = 85;
	final int cellHeight = 85;
	final int listHeight = 170;
	final String itemListKey = "itemList";
	/**
	 * Each flag is a separate bit, so they combine with OR; for example, items with content and
	 * images give 0x03.
	 */
	final private int flagNone = 0;
    final private int flagContent = 0x01;
    final private int flagImages = 0x02;
    final private int flagStats  = 0x04;
    /**
     * Reset to 0 at the start of every bindData, so it only reflects the items of the current
     * card.
     */
    int contentFlags = 0;
	
	public SocialFeedsRecommend(Context context) {
		super(context);
	}
	
	@Override
	protected void inflateLayout(Context context) {
		View contentView = inflate(context, R.layout.card_recommend_buy, this);
		listView = (AUHorizontalListView) contentView.findViewById(R.id.buy_list);
		listView.setSelector(R.drawable.transparent);
		defaultLogo = ResourcesCompat.getDrawable(this.getResources(), R.drawable.logo_default, null);
		adapter = new FeedsAdapter(this);
		listView.setAdapter(adapter);
		scrollListener = new SocialFeedsRecommendScrollListener(this);
		listView.setOnScrollListener(scrollListener);
	}

	/**
	 * Assigned in inflateLayout; bindData writes its card field, so bindData must not run before
	 * inflateLayout.
	 */
	private SocialFeedsRecommendScrollListener scrollListener;
	
	@Override
	protected void forceRefreshView() {
	}
	
	@Override
	public void refreshView() {
		if (adapter != null) {
        	adapter.notifyDataSetChanged();
		}
        // restore the saved list position and offset (processed data 4 and 5)
        if (mCardData.getProcessedData(flagStats) != null) {
            int pos = 0;
            int top = 0;
            // If a stored value is not an Integer, the cast exception is logged and whatever was
            // read so far is kept; a bad offset still restores the position with offset 0.
            try {
                pos = (Integer) mCardData.getProcessedData(flagStats);
                if (mCardData.getProcessedData(5) != null) {
                    top = (Integer) mCardData.getProcessedData(5);
                }
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
            listView.setSelectionFromOffset(pos, top);
        } else {
            // With no saved position the list goes back to the first item with no offset, so an
            // earlier scroll position is not carried over.
            listView.setSelectionFromOffset(0, 0);
        }

		try {
		    // A cast failure or missing layout params is caught below, and the margins are left as
		    // they were.
		    MarginLayoutParams params = (MarginLayoutParams) listView.getLayoutParams();
		    if (params != null) {
		        // The top margin is always 6dp; the extra 12dp bottom margin applies only when
		        // there is no bottom operation panel.
		        if (mCardData.hasBottomOperationPanel()) {
		        	params.setMargins(0, HtmlUtils.dp2Px(6.0f), 0, 0);
		        } else {
		        	params.setMargins(0, HtmlUtils.dp2Px(6.0f), 0, HtmlUtils.dp2Px(12.0f));
		        }
		    }
		} catch (Exception e) {
		    SocialLogger.error("cawd", e);
		}
	}
	
    /**
     * Passed to the rich text manager so network images inside titles and contents report back to
     * this card.
     */
    private OnNetImageLoadCallBack imageLoadCallback = new SocialFeedsRecommendImageCallback(this);

	@Override
	public void bindData(BaseCard card, BaseMenuRouter menuRouter, CardDataChangedListener changedListener, RelationProcessor processor) {
	    scrollListener.card = card;
		JSONObject data = card.getTemplateDataJsonObj();
        
		// The same list object is kept across binds and only cleared, so anything holding a
		// reference to it sees the new items.
		if (items == null) {
		    items = new ArrayList();
		} else {
		    items.clear();
		}
		contentFlags = 0;
		try {
			// optJSONArray gives null when the key is missing or not an array; then no items are
			// added, but the action and monitor strings are still read.
			JSONArray array = data.optJSONArray(itemListKey);
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					// getJSONObject throws if an element is not an object; the catch below then
					// ends parsing, keeping the items added so far and skipping setWholeAction and
					// the monitor fields.
					JSONObject object = array.getJSONObject(i);
					SocialFeedsRecommendItem item = new SocialFeedsRecommendItem(this);
					item.key = object.optString("action");
					item.cardTitle = object.optString("logo");
					String title = object.optString("title");
					if (!TextUtils.isEmpty(title)) {
						// The relation map is only supplied when a processor was given; otherwise
						// null is passed.
						item.titleText = RichTextManager.getInstance().getSpannedString(title, processor != null ? processor.getRelationMap() : null
								, imageLoadCallback);
					}
					String content = object.optString("content");
					if (!TextUtils.isEmpty(content)) {
						item.summaryText = RichTextManager.getInstance().getSpannedString(content, processor != null ? processor.getRelationMap() : null
								, imageLoadCallback);
					}
					// Missing numeric fields read as 0 through optLong and optInt, which keeps
					// them from setting flagStats below.
					item.time = object.optLong("createTime");
					item.source = object.optString("recommendDesc");
					item.label = object.optString("itemExt");
					item.index = object.optInt("imgType");
					item.width = object.optInt("totalImgCount");
					item.height = object.optInt("praiseCount");
					item.offset = object.optInt("commentCount");
					item.type = object.optInt("rewardCount");
					
					JSONArray logoArray = object.optJSONArray("imgList");
					if (logoArray != null) {
						item.items = new ArrayList();
						for (int j = 0; j < logoArray.length(); j++) {
							item.items.add(logoArray.optString(j));
						}
					}
					
					items.add(item);
					if (item.summaryText != null) {
					    contentFlags |= flagContent;
					}
	                if (item.items != null && item.items.size() > 0) {
	                    contentFlags |= flagImages;
	                }
                    // Any one positive count is enough; for example, praiseCount 0 and
                    // commentCount 3 still sets flagStats.
                    if (item.height > 0 || item.offset > 0 || item.type > 0) {
                        contentFlags |= flagStats;
                    }
				}
			}

			setWholeAction(data.optString("action"));
            
            dtLogMonitor = data.optString("dtLogMonitor");
            bizLogMonitor = data.optString("bizLogMonitor");
		} catch (Exception e) {
		    SocialLogger.error("cawd", e);
		}
	}
}
