package com.alipay.android.shareassist.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alipay.mobile.share.R;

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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.friends.size());
        assertEquals("Amy", ((TextView) activity.listView.getAdapter().getView(0, null, activity.listView).findViewById(R.id.usename_tv)).getText().toString());
    }
}
