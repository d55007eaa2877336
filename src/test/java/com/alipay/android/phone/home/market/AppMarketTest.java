package com.alipay.android.phone.home.market;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.android.phone.openplatform.R;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app market in edit mode, with the extras of 002's edit prompt (no built code starts it: the
 * built prompt opens the app centre): its home apps grid attaches the recyclerview's drag helper,
 * which reads the recyclerview's dimensions through the library's R (ids the app's aapt gave them).
 */
@RunWith(RobolectricTestRunner.class)
public class AppMarketTest {
    @Test
    public void theMarketOpensInEditMode() throws Exception {
        Boot.program();
        Boot.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMarketActivity.class);
        intent.putExtra("editMode", "1");
        intent.putExtra("home_monitorSource", "home_to_edit");
        AppMarketActivity market = Robolectric.buildActivity(AppMarketActivity.class, intent).setup().get();
        assertTrue(market.findViewById(R.id.home_app_group_view).isShown());
    }
}
