package com.alipay.mobile.beehive.poiselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.beehive.poiselect.ui.PoiSelectActivity_;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The POI picker, asked for through its service on the signed-in home, opens with the beehive
 * bundle's layout (package 0x38): its list fragment goes into the screen's container and shows
 * its title bar and list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class PoiSelectTest {
    @Test
    public void thePickerOpensWithItsListFragment() throws Exception {
        Boot.signedInHome();
        PoiSelectService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PoiSelectService.class.getName());
        service.startPoiSelect(new Bundle(), new OnPoiSelectedListener() {
            @Override
            public void onPoiSelected(PoiItemExt poiItem) {
            }

            @Override
            public void onHideLocationSelected() {
            }
        });
        Intent started = Boot.nextStartedActivity();
        assertEquals(PoiSelectActivity_.class.getName(), started.getComponent().getClassName());
        PoiSelectActivity_ screen = Robolectric.buildActivity(PoiSelectActivity_.class, started).setup().get();

        assertTrue(screen.findViewById(R.id.poiselect_fragment_container).isShown());
        assertTrue(screen.findViewById(R.id.titleBar).isShown());
        assertTrue(screen.findViewById(R.id.poi_list).isShown());
    }
}
