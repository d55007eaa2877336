package com.alipay.mobile.beehive.poiselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.api.PoiExtExecutor;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.beehive.poiselect.ui.LocationDetailActivity;
import com.alipay.mobile.beehive.poiselect.ui.PoiSelectActivity_;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.basebridge.H5BaseBridgeContext;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.socialcommonsdk.api.util.LocationSelectManager;
import com.amap.api.maps2d.MapView;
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
 * its title bar and list; the title bar's search button opens the search. The location bar of a post opens it with a "hide location" row, whose
 * click drops the post's location and closes the picker. A shared place opens in the detail
 * screen, whose share button hands the sharer to the caller's executor and whose title bar shows
 * its menu button, and whose map centres on the place, west and south of zero too. A page's
 * beehiveGetPOI opens the picker under the page's title, also when it gives no coordinates.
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
        APTitleBar bar = (APTitleBar) screen.findViewById(R.id.titleBar);
        assertTrue(bar.getGenericButton().isShown());
        bar.getGenericButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.search_bar).isShown());
    }

    @Test
    public void theLocationBarsPickerOffersToHideTheLocation() throws Exception {
        Boot.signedInHome();
        final boolean[] dropped = new boolean[1];
        new LocationSelectManager(null, new LocationSelectManager.OnPoitionSelectedListener() {
            public void onPoiSelect(PoiItemExt poiItem) {
            }

            public LatLonPoint getPresetLocation() {
                return null;
            }

            public void onPoiDelete() {
                dropped[0] = true;
            }
        }).openSelectPoi();
        PoiSelectActivity_ screen = Robolectric.buildActivity(PoiSelectActivity_.class,
                Boot.nextStartOf(PoiSelectActivity_.class)).setup().get();

        ListView list = (ListView) screen.findViewById(R.id.poi_list);
        assertEquals(1, list.getHeaderViewsCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(dropped[0]);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePlacesDetailSharesThroughTheExecutor() throws Exception {
        Boot.signedInHome();
        Bundle place = new Bundle();
        place.putString("currentUserId", "2088000000000001");
        place.putString("lat", "30.27");
        place.putString("long", "120.15");
        place.putString("n", "West Lake");
        final String[] sharer = new String[1];
        PoiSelectService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PoiSelectService.class.getName());
        service.startPoiDetail(place, new PoiExtExecutor() {
            public void sendToFriend(String sender, String name, String poiId) {
            }

            public void collectLocation(List<Map> locations) {
            }

            public void addShareUser(String userId) {
                sharer[0] = userId;
            }
        });
        LocationDetailActivity screen = Robolectric.buildActivity(LocationDetailActivity.class,
                Boot.nextStartOf(LocationDetailActivity.class)).setup().get();

        assertTrue(screen.findViewById(R.id.location_detail_map_container).isShown());
        assertTrue(((APTitleBar) screen.findViewById(R.id.location_detail_titlebar)).getGenericButton().isShown());
        screen.findViewById(R.id.location_detail_share_location).performClick();
        assertEquals("2088000000000001", sharer[0]);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPlaceSouthAndWestIsShownOnTheDetailMap() throws Exception {
        Boot.signedInHome();
        Bundle place = new Bundle();
        place.putString("lat", "-33.45");
        place.putString("long", "-70.66");
        place.putString("n", "Plaza de Armas");
        PoiSelectService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PoiSelectService.class.getName());
        service.startPoiDetail(place, null);
        LocationDetailActivity screen = Robolectric.buildActivity(LocationDetailActivity.class,
                Boot.nextStartOf(LocationDetailActivity.class)).setup().get();

        MapView map = (MapView) ((ViewGroup) screen.findViewById(R.id.location_detail_map_container)).getChildAt(0);
        assertEquals(-70.66, map.getMap().getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void aPagesGetPoiOpensThePickerWithItsTitle() throws Exception {
        Boot.signedInHome();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/index.html");
        bundle.setParams(params);
        assertTrue(service.sendEvent(new H5Event.Builder().id("1").action("beehiveGetPOI")
                .param(JSON.parseObject("{\"title\":\"Where\"}")).type("call")
                .target(service.createPage(Robolectric.buildActivity(Activity.class).setup().get(), bundle)).build(),
                new H5BaseBridgeContext() {
                    @Override
                    public boolean sendBack(JSONObject data, boolean keepCallback) {
                        return true;
                    }
                }));
        PoiSelectActivity_ screen = Robolectric.buildActivity(PoiSelectActivity_.class,
                Boot.nextStartOf(PoiSelectActivity_.class)).setup().get();

        assertEquals("Where", ((APTitleBar) screen.findViewById(R.id.titleBar)).getTitleTextView().getText().toString());
    }

    @Test
    public void aPagesGetPoiWithoutACoordinateStillOpensThePicker() throws Exception {
        Boot.signedInHome();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/index.html");
        bundle.setParams(params);
        service.sendEvent(new H5Event.Builder().id("1").action("beehiveGetPOI")
                .param(JSON.parseObject("{\"title\":\"Where\",\"latitude\":null,\"longitude\":null}")).type("call")
                .target(service.createPage(Robolectric.buildActivity(Activity.class).setup().get(), bundle)).build(),
                new H5BaseBridgeContext() {
                    @Override
                    public boolean sendBack(JSONObject data, boolean keepCallback) {
                        return true;
                    }
                });

        assertNotNull(Boot.nextStartOf(PoiSelectActivity_.class));
    }
}
