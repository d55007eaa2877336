package com.alipay.android.phone.businesscommon.globalsearch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The search app (20001003) started with a search target from outside a search screen opens the
 * index search screen in the more-results layout of the global search bundle (package 0x66): its
 * search bar shows with the hint of the target (apps).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndexSearchTest {
    @Test
    public void theSearchAppWithATargetOpensTheIndexSearchScreen() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("actionSrc", "homeTab");
        params.putString("target", "app");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20001003", params);
        Intent started = Boot.nextStartOf(IndexSearchActivity.class);
        assertEquals("app", started.getStringExtra("groupId"));
        IndexSearchActivity activity = Robolectric.buildActivity(IndexSearchActivity.class, started).setup().get();

        APSocialSearchBar searchBar = (APSocialSearchBar) activity.findViewById(IdIds.search_bar);
        assertTrue(searchBar.getSearchInputEdit().isShown());
        assertEquals("Search apps", searchBar.getSearchInputEdit().getHint().toString());
    }
}
