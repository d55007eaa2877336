package com.alipay.android.phone.businesscommon.globalsearch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home's search button starts the search app (20001003) on the booted program, and the app
 * opens the search screen: its layout is the global search bundle's own (package 0x66,
 * target/bundles in the bundle config), and its search bar shows with the search hint. A query
 * searched from the bar goes to the result page; the search server is not there (its call fails as
 * with no network), so the result page shows its network error page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainSearchTest {
    @Test
    public void theHomeButtonOpensSearchAndAQueryShowsTheResultPage() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("actionSrc", "homeTab");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20001003", params);
        // The boot's own starts (the permission gate) come first.
        Intent started = Boot.nextStartOf(MainSearchActivity.class);
        assertEquals("homeTab", started.getStringExtra("actionSrc"));
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class, started).setup().get();

        APSocialSearchBar searchBar = (APSocialSearchBar) activity.findViewById(IdIds.search_bar);
        EditText input = searchBar.getSearchInputEdit();
        assertTrue(input.isShown());
        assertEquals("Search", input.getHint().toString());

        input.setText("bill");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Pages are shown by delayed tasks and the search runs on background threads.
        ViewGroup netError = null;
        long end = System.currentTimeMillis() + 10000;
        while ((netError == null || !netError.isShown()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
            netError = (ViewGroup) activity.findViewById(IdIds.no_net);
        }
        assertTrue(netError.isShown());
        assertEquals("Network error", ((TextView) netError.getChildAt(2)).getText().toString());
    }
}
