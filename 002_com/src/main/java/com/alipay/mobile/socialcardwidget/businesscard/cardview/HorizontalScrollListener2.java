/*
 * Logs which biz017 items scroll into view in a horizontal list and saves the scroll position into
 * a card. When the scroll state becomes 1 it records the first and last visible positions as a
 * baseline. When the state becomes 0 it stores the first visible position and its left offset into
 * card, then, for biz017, compares the new visible range with the baseline and logs a slide event
 * listing the newly shown items. It reads the list view and the adapter through the owning
 * HorizontalSubList.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.text.TextUtils;

import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

import java.util.HashMap;

final class HorizontalScrollListener2 implements AUHorizontalListView.OnScrollListener {
    final HorizontalSubList subList;
    private int lastVisiblePos = 0;
    private int firstVisiblePos = 0;
    /**
     * Stays null until code outside this class assigns it; while null, nothing is stored and no
     * slide event is logged.
     */
    BaseCard card = null;

    HorizontalScrollListener2(HorizontalSubList horizontalSubList) {
        this.subList = horizontalSubList;
    }

    @Override
    public final void onScrollStateChanged(AUHorizontalListView auHorizontalListView, int i) {
        // The baseline recorded here is what the state-0 branch compares against; with no state-1
        // event first, both baselines stay at 0.
        if (i == 1) {
            this.lastVisiblePos = this.subList.listView.getLastVisiblePosition();
            this.firstVisiblePos = this.subList.listView.getFirstVisiblePosition();
        }
        if (i == 0) {
            // store first visible item and its left offset in the card
            if (this.card != null && auHorizontalListView.getCount() > 0) {
                this.card.putProcessedData(4, Integer.valueOf(auHorizontalListView.getFirstVisiblePosition()));
                // getChildAt(0) is the leftmost attached child, so its left edge is 0 or negative
                // when it is partly scrolled off; the count check guards the child lookup.
                this.card.putProcessedData(5, Integer.valueOf(auHorizontalListView.getChildAt(0).getLeft()));
            }
            if (TextUtils.equals(this.subList.adapter.bizCode, "biz017") && this.card != null) {
                HashMap hashMap = new HashMap();
                SocialLogUtil.putBizLogMonitorValue(this.card.getTemplateDataJsonObj(), hashMap);
                int lastVisiblePosition = this.subList.listView.getLastVisiblePosition();
                // Logging needs the last visible position to have changed, and both the old and
                // the new position to be valid adapter indices.
                if (this.lastVisiblePos != lastVisiblePosition && this.lastVisiblePos < this.subList.adapter.getCount() && lastVisiblePosition < this.subList.adapter.getCount()) {
                    int i2;
                    String str = "";
                    String str2 = "";
                    String str3 = "";
                    if (lastVisiblePosition > this.lastVisiblePos) {
                        // items that came into view on the right
                        int i3 = this.lastVisiblePos + 1;
                        // Collects entries from lastVisiblePos+1 through the new last position
                        // inclusive, joined by "|": a baseline of 2 and a new last of 4 give
                        // entries 3 and 4, as "a|b".
                        while (this.lastVisiblePos + 1 < this.subList.listView.getCount() && i3 < lastVisiblePosition + 1) {
                            if (i3 != this.lastVisiblePos + 1) {
                                str = str + "|";
                                str2 = str2 + "|";
                                str3 = str3 + "|";
                            }
                            str = str + this.subList.adapter.getEntry(i3).contentId;
                            str3 = str3 + this.subList.adapter.getEntry(i3).contentType;
                            str2 = str2 + this.subList.adapter.getEntry(i3).contentSource;
                            i3++;
                        }
                        i2 = lastVisiblePosition;
                    } else {
                        // items that came into view on the left
                        i2 = this.subList.listView.getFirstVisiblePosition();
                        // Collects entries from the new first visible position up to, but not
                        // including, the old one: a baseline of 5 and a new first of 3 give
                        // entries 3 and 4. If the first position did not move left, the strings
                        // stay empty and the event is still logged.
                        int firstVisiblePosition = i2;
                        while (firstVisiblePosition < this.firstVisiblePos) {
                            if (firstVisiblePosition != i2) {
                                str = str + "|";
                                str2 = str2 + "|";
                                str3 = str3 + "|";
                            }
                            str = str + this.subList.adapter.getEntry(firstVisiblePosition).contentId;
                            str3 = str3 + this.subList.adapter.getEntry(firstVisiblePosition).contentType;
                            str2 = str2 + this.subList.adapter.getEntry(firstVisiblePosition).contentSource;
                            firstVisiblePosition++;
                        }
                    }
                    hashMap.put("CONTENT_IDS", str);
                    hashMap.put("CONTENT_TYPES", str3);
                    hashMap.put("CONTENT_SOURCES", str2);
                    // The monitor value comes from one entry only: the new last visible item after
                    // a right scroll, the new first visible item otherwise.
                    hashMap.put("DT_LOG_MONITOR", this.subList.adapter.getEntry(i2).dtLogMonitor);
                    SocialLogUtil.eventLog("MAINVIEW_CARD_ACTIVE_135", "slide", "UC-MVC-2", null, hashMap);
                }
            }
        }
    }

    /**
     * Scroll offsets are ignored; only state changes drive storing and logging.
     */
    @Override
    public final void onScroll(AUHorizontalListView auHorizontalListView, int i, int i2, int i3) {
    }
}
