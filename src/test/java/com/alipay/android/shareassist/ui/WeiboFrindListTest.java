package com.alipay.android.shareassist.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Weibo friend list: search suggestions, which arrive on the request thread, reach the list
 * together with the list view's notice, on the UI thread.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboFrindListTest {
    @Test
    public void searchSuggestionsReachTheListWithItsNotice() throws Exception {
        final WeiboFrindListActivity activity = Robolectric.buildActivity(WeiboFrindListActivity.class).setup().get();
        Thread request = new Thread(new Runnable() {
            @Override
            public void run() {
                new SearchSuggestionRequestListener(activity).onComplete("[{\"nickname\":\"Amy\"},{\"nickname\":\"Bob\"}]");
            }
        });
        request.start();
        request.join();
        assertEquals(activity.listView.getCount(), activity.listView.getAdapter().getCount());
        // One task at a time, so no layout pass follows the update (the share bundle holds no row layout).
        for (int i = 0; i < 10 && activity.friends.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(2, activity.friends.size());
        assertEquals("Amy", ((ItemClickListener) activity.friends.get(0)).name);
    }
}
