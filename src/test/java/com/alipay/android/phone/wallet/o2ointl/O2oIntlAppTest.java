package com.alipay.android.phone.wallet.o2ointl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.wallet.o2ointl.activity.ShopDetailDynamicActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.search.O2oIntlSearchActivity;
import com.alipay.android.phone.wallet.o2ointl.activity.search.SearchResultActivty;
import com.alipay.mobile.alipassapp.ui.list.activity.KbListActivity;
import com.alipay.mobile.antui.basic.AUSearchBar;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APListItemView;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The overseas o2o app (20000870) routes its "target" to a screen: "searchHome" opens the search
 * screen with the o2ointl bundle's layout (the search view and the default page with its history).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class O2oIntlAppTest {
    @Test
    public void theSearchHomeTargetOpensTheSearchScreen() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("target", "searchHome");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000870", params);
        Intent intent = Boot.nextStartedActivity();
        assertEquals(O2oIntlSearchActivity.class.getName(), intent.getComponent().getClassName());
        O2oIntlSearchActivity search = Robolectric.buildActivity(O2oIntlSearchActivity.class, intent).setup().get();
        assertTrue(search.findViewById(R.id.search_view).isShown());
        assertTrue(search.findViewById(R.id.default_search_page) != null);
    }

    /** A searched word is kept: the next search screen lists it in its history (read back from the disk cache). */
    @Test
    public void aSearchedWordIsListedInTheHistory() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("target", "searchHome");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000870", params);
        O2oIntlSearchActivity search = Robolectric.buildActivity(O2oIntlSearchActivity.class,
                Boot.nextStartOf(O2oIntlSearchActivity.class)).setup().get();
        AUSearchBar bar = (AUSearchBar) search.findViewById(R.id.search_view);
        bar.getSearchEditView().setText("Green tea");
        bar.getSearchButton().performClick();
        assertEquals("Green tea", Boot.nextStartOf(SearchResultActivty.class).getStringExtra("query"));

        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000870", params);
        O2oIntlSearchActivity again = Robolectric.buildActivity(O2oIntlSearchActivity.class,
                Boot.nextStartOf(O2oIntlSearchActivity.class)).setup().get();
        APListItemView row = (APListItemView) ((ViewGroup) again.findViewById(R.id.search_history)).getChildAt(0);
        assertEquals("Green tea", row.getLeftTextView().getText().toString());
    }

    /** A search word handed to the open search screen (a new "searchHome" start carrying a "query") fills its search field. */
    @Test
    public void aNewSearchWordFillsTheOpenSearchScreen() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("target", "searchHome");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000870", params);
        ActivityController<O2oIntlSearchActivity> controller = Robolectric.buildActivity(O2oIntlSearchActivity.class,
                Boot.nextStartOf(O2oIntlSearchActivity.class)).setup();
        params.putString("query", "Green tea");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000870", params);
        controller.pause().newIntent(Boot.nextStartOf(O2oIntlSearchActivity.class)).resume();
        AUSearchBar bar = (AUSearchBar) controller.get().findViewById(R.id.search_view);
        assertEquals("Green tea", bar.getSearchEditView().getText().toString());
    }

    /** The "merchant" target's shop page, with the gateway unreachable (its stand-in), says it could not load the shop and offers a retry. */
    @Test
    public void theShopPageSaysItCouldNotLoadTheShop() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("target", "merchant");
        params.putString("shopId", "2015000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000870", params);
        ShopDetailDynamicActivity shop = Robolectric.buildActivity(ShopDetailDynamicActivity.class,
                Boot.nextStartOf(ShopDetailDynamicActivity.class)).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (shop.findViewById(R.id.error_panel) == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        APFlowTipView tip = (APFlowTipView) shop.findViewById(R.id.error_panel);
        assertEquals(shop.getString(R.string.intl_shop_detail_error), ((TextView) tip.getChildAt(1)).getText().toString());
        assertTrue(tip.getActionButton().isShown());
    }

    /** The "search" target's results page shows its title bar over the category menu, which holds no categories. */
    @Test
    public void theResultsPageShowsItsTitleBar() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("target", "search");
        params.putString("query", "Green tea");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000870", params);
        SearchResultActivty results = Robolectric.buildActivity(SearchResultActivty.class,
                Boot.nextStartOf(SearchResultActivty.class)).setup().get();
        assertTrue(results.findViewById(R.id.action_bar).getHeight() > 0);
    }

    /** A card package's shop list ("shoplist" of type "kabaoprod") is passed on to the pass app, as its available shops. */
    @Test
    public void aCardPackageShopListGoesToThePassApp() throws Exception {
        Boot.signedInHome();
        Bundle params = new Bundle();
        params.putString("target", "shoplist");
        params.putString("type", "kabaoprod");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000870", params);
        assertEquals("availableShop", Boot.nextStartOf(KbListActivity.class).getStringExtra("target"));
    }
}
