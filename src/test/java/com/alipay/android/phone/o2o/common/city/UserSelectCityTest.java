package com.alipay.android.phone.o2o.common.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A city the user picks is kept with the time it was picked, and given back while it is fresh; a
 * city without an area code is not kept.
 */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the booted framework's registrations stay out of the other tests.
@Config(instrumentedPackages = "com.alipay.android.phone.o2o.common.city")
public class UserSelectCityTest {
    @Test
    public void pickedCityIsKeptAndGivenBack() {
        Boot.finish();
        CityVO city = new CityVO();
        city.city = "Hangzhou";
        city.adCode = "330100";
        city.isMainLand = true;
        UserSelectCity.getInstance().saveSelectCityInfo(city);

        CityVO noCode = new CityVO();
        noCode.city = "Nowhere";
        UserSelectCity.getInstance().saveSelectCityInfo(noCode);

        CityVO selected = UserSelectCity.getInstance().getSelectedCity();
        assertSame(city, selected);
        assertEquals("330100", selected.adCode);
    }

    @Test
    public void overseaCityWithoutAreaCodeCanBeAddedAgain() {
        Boot.finish();
        CityVO first = new CityVO();
        first.city = "Tokyo";
        UserSelectCity.getInstance().addHistoryCity(first);
        CityVO second = new CityVO();
        second.city = "Osaka";
        UserSelectCity.getInstance().addHistoryCity(second);

        assertSame(second, UserSelectCity.getInstance().getCurrentCity(false));
    }
}
