package com.alipay.mobile.beehive.cityselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.beehive.cityselect.ui.SelectCityActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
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
 * under the located city; a click on a city hands it to the caller and closes the picker.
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
