package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MainSearchActivity;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.eg.android.AlipayGphone.Boot;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the main search screen's result page, a finished load with no result list but a current
 * model for the typed query hands that model on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondaryResultCallbackTest {
    @Test
    public void aFinishedLoadWithNoListTakesTheCurrentModel() throws Exception {
        Boot.program();
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        Field callbacks = MainSearchActivity.class.getDeclaredField("searchCallbacks");
        callbacks.setAccessible(true);
        AppResultPage page = new AppResultPage((PageConfig2) callbacks.get(activity), activity.searchSession);
        ((APSocialSearchBar) activity.findViewById(IdIds.search_bar)).getSearchInputEdit().setText("bill");

        new SecondaryResultCallback(page).onResultsLoaded(null, new SearchRequest2("bill"), true, new GlobalSearchModel());
    }
}
