/*
 * Logs which recommended items a horizontal swipe newly brings into view, and saves the list's
 * scroll position in the card. When the scroll state becomes 1, it records the first and last
 * visible positions. When the state becomes 0, it compares those with the new positions and joins
 * the JSON labels of newly shown items into one "slide" event. Nothing is saved or logged until a
 * caller sets card.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.TextUtils;

import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class SocialFeedsRecommendScrollListener
    implements AUHorizontalListView.OnScrollListener
{

    SocialFeedsRecommendScrollListener(SocialFeedsRecommend recommend)
    {
        owner = recommend;
        // Both markers stay 0 until the first state-1 change, so a stop without a prior start is
        // compared against position 0.
        lastVisibleStart = 0;
        firstVisibleStart = 0;
        card = null;
    }

    public final void onScroll(AUHorizontalListView listView, int i, int j, int k)
    {
    }

    public final void onScrollStateChanged(AUHorizontalListView listView, int i)
    {
        // onScroll is empty; only state values 1 and 0 are handled here, and any other state is
        // ignored.
        if(i == 1)
        {
            lastVisibleStart = owner.listView.getLastVisiblePosition();
            firstVisibleStart = owner.listView.getFirstVisiblePosition();
        } else
        if(i == 0)
        {
            // The count is checked first because getChildAt(0) is read next and an empty list has
            // no child to measure.
            if(card != null && listView.getCount() > 0)
            {
                // Keys 4 and 5 hold the first visible position and the left pixel edge of its
                // view; for example, position 2 shifted 30 px left stores 2 and -30.
                card.putProcessedData(4, listView.getFirstVisiblePosition());
                card.putProcessedData(5, listView.getChildAt(0).getLeft());
            }
            if(card != null)
            {
                Map map = new HashMap();
                // The map starts with monitor values taken from the card's template JSON, then
                // receives the three joined strings below.
                SocialLogUtil.putBizLogMonitorValue(card.getTemplateDataJsonObj(), map);
                int j = owner.listView.getLastVisiblePosition();
                // No event is sent if the last visible position did not change or either position
                // falls outside the adapter. This also keeps getEntry from being called with those
                // indexes.
                if(lastVisibleStart != j && lastVisibleStart < owner.adapter.getCount() && j < owner.adapter.getCount())
                {
                    String contentIds = "";
                    String contentSources = "";
                    String contentTypes = "";
                    // Direction is judged by the last visible position alone. For example, a start
                    // of 3 and a stop of 6 walks entries 4, 5 and 6. A smaller value takes the
                    // other branch, which uses first visible positions instead.
                    if(j > lastVisibleStart)
                    {
                        // 向后滑动：统计新露出的条目
                        for(int k = lastVisibleStart + 1; lastVisibleStart + 1 < owner.listView.getCount() && k < j + 1; k++)
                            if(!TextUtils.isEmpty(owner.adapter.getEntry(k).label))
                            {
                                // A separator goes before every labelled item except the one at
                                // lastVisibleStart + 1, so the three strings stay aligned slot by
                                // slot.
                                if(k != lastVisibleStart + 1)
                                {
                                    contentTypes = contentTypes + "|";
                                    contentSources = contentSources + "|";
                                    contentIds = contentIds + "|";
                                }
                                try
                                {
                                    JSONObject json = new JSONObject(owner.adapter.getEntry(k).label);
                                    contentIds = contentIds + json.optString("contentId");
                                    contentTypes = contentTypes + json.optString("contentType");
                                    contentSources = contentSources + json.optString("contentSource");
                                }
                                catch(Exception exception)
                                {
                                    // A label that is not valid JSON is logged. Its separators
                                    // were already added, so that slot stays empty in all three
                                    // strings.
                                    SocialLogger.error("cawd", exception);
                                }
                            }

                    } else
                    {
                        // 向前滑动：统计新露出的条目
                        int first = owner.listView.getFirstVisiblePosition();
                        // For example, firstVisibleStart 5 and a new first position 2 walk entries
                        // 2, 3 and 4. If the first position did not move back, the loop runs zero
                        // times and empty strings are logged.
                        for(int l = first; l < firstVisibleStart; l++)
                            if(!TextUtils.isEmpty(owner.adapter.getEntry(l).label))
                            {
                                if(l != first)
                                {
                                    contentTypes = contentTypes + "|";
                                    contentSources = contentSources + "|";
                                    contentIds = contentIds + "|";
                                }
                                try
                                {
                                    JSONObject json = new JSONObject(owner.adapter.getEntry(l).label);
                                    contentIds = contentIds + json.optString("contentId");
                                    contentTypes = contentTypes + json.optString("contentType");
                                    contentSources = contentSources + json.optString("contentSource");
                                }
                                catch(Exception exception)
                                {
                                    SocialLogger.error("cawd", exception);
                                }
                            }

                    }
                    map.put("CONTENT_IDS", contentIds);
                    map.put("CONTENT_TYPES", contentTypes);
                    map.put("CONTENT_SOURCES", contentSources);
                    map.put("DT_LOG_MONITOR", owner.dtLogMonitor);
                    // One event per qualifying stop, also carrying the owner's dtLogMonitor value.
                    SocialLogUtil.eventLog("MAINVIEW_CARD_ACTIVE_135", "slide", "UC-WORTHBUY-0", null, map);
                }
            }
        }
    }

    private int lastVisibleStart;
    private int firstVisibleStart;
    /**
     * Left null by the constructor and assigned from outside; while it is null, a stop neither
     * saves the position nor logs.
     */
    BaseCard card;
    final SocialFeedsRecommend owner;
}
