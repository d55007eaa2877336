package com.alipay.mobile.commonui.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;

import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pop menu made with a view's themed context, a wrapper around its screen, dims, shows and closes. */
@RunWith(RobolectricTestRunner.class)
public class APPopMenuTest {
    @Test
    public void aMenuMadeWithAThemedContextOfItsScreenShowsAndCloses() {
        Boot.program();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<PopMenuItem> items = new ArrayList<PopMenuItem>();
        items.add(new PopMenuItem("Share"));
        APPopMenu menu = new APPopMenu(new ContextThemeWrapper(screen, 0), items);
        menu.showAsDropDown(screen.findViewById(android.R.id.content), 0, 0);
        assertTrue(menu.getPopWindow().isShowing());
        menu.dismiss();
        assertFalse(menu.getPopWindow().isShowing());
    }
}
