package com.alipay.mobile.alipassapp.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.activity.KbHistoryListActivity;
import com.alipay.mobile.alipassapp.ui.list.activity.KbListActivity;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The card pass list opens on the booted program with the pass app's own layout (package 0x40):
 * its title bar names the passes and its list is there; the title bar's button, which shows the
 * expired passes, opens the history list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KbListTest {
    @Test
    public void thePassListShowsItsListAndItsButtonOpensTheExpiredPasses() throws Exception {
        Boot.program();
        KbListActivity activity = Robolectric.buildActivity(KbListActivity.class).setup().get();

        APTitleBar titleBar = (APTitleBar) activity.findViewById(R.id.title_bar);
        assertEquals("Passes", titleBar.getTitleTextView().getText().toString());
        assertTrue(activity.findViewById(R.id.recycler_view).isShown());

        titleBar.getGenericButton().performClick();
        Intent started = Boot.nextStartOf(KbHistoryListActivity.class);
        assertEquals(KbHistoryListActivity.class.getName(), started.getComponent().getClassName());
    }
}
