/*
 * Detects single and double taps on the friends tab indicator from ACTION_DOWN events and times
 * them with wall-clock milliseconds. A first tap logs a tab click. A second tap within 500 ms of
 * the first moves the owning page's recent-session list to the next unread session, while a slower
 * second tap logs another click. All tap state lives in the three fields below and is cleared
 * after every second tap.
 */
package com.alipay.mobile.socialwidget.ui;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.personalbase.log.SocialLogger;

public class SocialHomePage$ButtonOnTouchListener implements View.OnTouchListener {
    final SocialHomePage owner;

    private long lastClickTime;
    private long firstClickTime;
    /**
     * These three fields form a small state machine: clickCount only reaches 1 or 2 before it is
     * reset to 0, and both timestamps are 0 while no tap is pending.
     */
    private int clickCount;

    public SocialHomePage$ButtonOnTouchListener(final SocialHomePage page) {
        super();
        this.owner = page;
        this.clickCount = 0;
        this.firstClickTime = 0L;
        this.lastClickTime = 0L;
    }

    public boolean onTouch(final View v, final MotionEvent event) {
        boolean touchConsumed = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A pending first tap older than 400 ms is discarded, so this down event counts as a
            // fresh first tap. Example: downs at 0 ms and 450 ms give two single clicks, not a
            // double tap.
            if ((firstClickTime != 0L) && ((System.currentTimeMillis() - firstClickTime) > 400)) {
                clickCount = 0;
            }
            ++clickCount;
            if (clickCount == 1) {
                firstClickTime = System.currentTimeMillis();
                owner.logTabClick();
            } else if (clickCount == 2) {
                lastClickTime = System.currentTimeMillis();
                //双击跳到下一条未读会话
                if (((lastClickTime - firstClickTime) < 500) && (owner.recentListView != null)) {
                    SocialRecentListView listview = owner.recentListView;
                    int unread = owner.unreadCount;
                    try {
                        if (listview.sessionAdapter != null && listview.sessionAdapter.getCount() > 0) {
                            int firstvisibleItem = listview.getFirstVisiblePosition();
                            int lastvisibleItem = listview.getLastVisiblePosition();
                            // lastUnread is true when the page's unread count is 0 or -1 and false
                            // for any other value. It is passed unchanged to findNextUnreadIndex.
                            boolean lastUnread = unread != 0 && unread != -1 ? false : true;
                            int selectIndex;
                            // When the last visible row is at or beyond the adapter's last index,
                            // the search restarts from -1, which wraps it to the top. Otherwise it
                            // starts from the first visible row. The wrapping adapter's count
                            // includes the header and footer rows. Example: 20 rows with rows 15
                            // to 19 visible searches from -1.
                            if (lastvisibleItem >= (listview.getAdapter().getCount() - 1)) {
                                selectIndex = listview.findNextUnreadIndex(-1, lastUnread);
                                listview.setSelectionFromTop(selectIndex, 0);
                            } else {
                                selectIndex = listview.findNextUnreadIndex(firstvisibleItem, lastUnread);
                                listview.setSelectionFromTop(selectIndex, 0);
                            }
                        }
                    } catch (Exception e) {
                        // A failure during the jump is logged and swallowed, so the tap state
                        // below is still reset.
                        SocialLogger.error("wd", e);
                    }
                } else if (((lastClickTime - firstClickTime) >= 500)) {
                    owner.logTabClick();
                }
                // The state is cleared after every second tap, whatever its outcome, so a third
                // tap starts a new sequence.
                clickCount = 0;
                firstClickTime = 0L;
                lastClickTime = 0L;
            }
        }
        // This is always false, so the tab view's own touch handling still runs.
        return touchConsumed;
    }
}
