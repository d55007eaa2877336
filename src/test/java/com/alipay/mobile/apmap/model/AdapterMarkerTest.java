package com.alipay.mobile.apmap.model;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A marker on the map: the wrapper a click listener is handed for it is found among the markers
 * kept when it was added.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterMarkerTest {
    @Test
    public void theClickedMarkerIsFoundAmongTheAddedOnes() {
        Marker onMap = new AMap().addMarker(new MarkerOptions());
        HashSet<AdapterMarker> added = new HashSet<AdapterMarker>(Arrays.asList(new AdapterMarker(onMap)));
        assertTrue(added.contains(new AdapterMarker(onMap)));
    }
}
