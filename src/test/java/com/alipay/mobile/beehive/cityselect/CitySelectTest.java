package com.alipay.mobile.beehive.cityselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.beehive.cityselect.ui.ProvinceCityListActivity_;
import com.alipay.mobile.beehive.cityselect.ui.SelectCityActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.basebridge.H5BaseBridgeContext;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The city picker, asked for through its service over the home with a list of cities, lists them
 * under the located city; a click on a city hands it to the caller and closes the picker. A page's
 * pickCity opens the province/city picker on the bundle's region table; a province, then one of
 * its cities, answers the page with both and their codes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class CitySelectTest {
    @Test
    public void aClickedCityGoesToTheCaller() throws Exception {
        Boot.signedInHome();
        CityVO hangzhou = new CityVO();
        hangzhou.city = "Hangzhou";
        hangzhou.pinyin = "hangzhou";
        CityVO shanghai = new CityVO();
        shanghai.city = "Shanghai";
        shanghai.pinyin = "shanghai";
        final CityVO[] chosen = new CityVO[1];
        CitySelectService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(CitySelectService.class.getName());
        service.callCitySelect(new CitySelectService.ICityCallBack() {
            public void onCitySelect(CityVO city, Activity activity) {
                chosen[0] = city;
            }

            public void onNothingSelected() {
            }
        }, null, Arrays.asList(hangzhou, shanghai));
        SelectCityActivity screen = Robolectric.buildActivity(SelectCityActivity.class,
                Boot.nextStartOf(SelectCityActivity.class)).setup().get();

        List<ListView> lists = new ArrayList<ListView>();
        find((ViewGroup) screen.getWindow().getDecorView(), lists);
        // The located city's list comes first, then the cities.
        ListView cities = lists.get(1);
        assertEquals("Shanghai", cities.getAdapter().getItem(1));
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        assertEquals("Shanghai", chosen[0].city);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPagesPickCityAnswersTheProvinceAndCity() throws Exception {
        Boot.program();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/index.html");
        bundle.setParams(params);
        final JSONObject[] answer = new JSONObject[1];
        service.sendEvent(new H5Event.Builder().id("1").action("pickCity").param(new JSONObject())
                .target(service.createPage(Robolectric.buildActivity(Activity.class).setup().get(), bundle)).type("call").build(),
                new H5BaseBridgeContext() {
                    @Override
                    public boolean sendBack(JSONObject data, boolean keepCallback) {
                        answer[0] = data;
                        return true;
                    }
                });
        ProvinceCityListActivity_ picker = Robolectric.buildActivity(ProvinceCityListActivity_.class,
                Boot.nextStartOf(ProvinceCityListActivity_.class)).setup().get();
        ListView rows = (ListView) picker.findViewById(R.id.provincecitylist_listview);
        long end = System.currentTimeMillis() + 10000;
        while ((rows.getAdapter() == null || rows.getAdapter().isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        click(rows, "\u6d59\u6c5f\u7701");
        click(rows, "\u676d\u5dde\u5e02");
        assertEquals("\u6d59\u6c5f\u7701", answer[0].getString("location_province"));
        assertEquals("330000", answer[0].getString("location_province_code"));
        assertEquals("330100", answer[0].getString("location_city_code"));
        assertTrue(picker.isFinishing());
    }

    private static void click(ListView rows, String row) {
        int i = 0;
        while (!row.equals(rows.getAdapter().getItem(i))) {
            i++;
        }
        rows.performItemClick(null, i, i);
    }

    private static void find(ViewGroup group, List<ListView> lists) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                lists.add((ListView) child);
            } else if (child instanceof ViewGroup) {
                find((ViewGroup) child, lists);
            }
        }
    }
}
