/*
 * Keeps the map's centre marker on the camera target while the map moves. When a move ends at a
 * new point, it stores that point as the search centre and submits a nearby-POI query to an urgent
 * background executor. The fragment's isNeedQueryPOI flag lets one finished move skip the query,
 * and the flag is then set back to true. A previously chosen search result is dropped once the
 * centre no longer matches its point.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.apmap.AdapterAMap;
import com.alipay.mobile.apmap.model.AdapterCameraPosition;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

final class CameraChangeListener implements AdapterAMap.OnAdapterCameraChangeListener {
    final PoiListFragment fragment;

    CameraChangeListener(PoiListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onCameraChange(AdapterCameraPosition cameraPosition) {
        this.fragment.addOrUpdateCenterMarker(cameraPosition.target.getLatitude(), cameraPosition.target.getLongitude());
    }

    public final void onCameraChangeFinish(AdapterCameraPosition adapterCameraPosition) {
        // Ignores null positions and moves that end on the same target as the last one, so a
        // repeated finish callback does not query again.
        if (adapterCameraPosition != null && (this.fragment.lastCameraPosition == null || !adapterCameraPosition.target.equals(this.fragment.lastCameraPosition.target))) {
            this.fragment.lastCameraPosition = adapterCameraPosition;
            this.fragment.addOrUpdateCenterMarker(adapterCameraPosition.target.getLatitude(), adapterCameraPosition.target.getLongitude());
            // One-shot skip: a false flag suppresses only this query and then re-arms itself.
            if (!this.fragment.isNeedQueryPOI) {
                this.fragment.isNeedQueryPOI = true;
                return;
            }
            this.fragment.latitude = adapterCameraPosition.target.getLatitude();
            this.fragment.longitude = adapterCameraPosition.target.getLongitude();
            ((TaskScheduleService) MicroServiceUtil.getMicroService(TaskScheduleService.class)).acquireExecutor(TaskScheduleService.ScheduleType.URGENT).submit(new CameraQueryRunnable(this));
            // Clears the saved search item and the adapter keyword when the new centre differs
            // from the item's coordinates. The doubles are compared exactly, so any shift counts.
            if (this.fragment.mSearchLoadData != null && this.fragment.mSearchLoadData.mSearchItem != null && (this.fragment.mSearchLoadData.mSearchItem.getLatLonPoint().getLatitude() != this.fragment.latitude || this.fragment.mSearchLoadData.mSearchItem.getLatLonPoint().getLongitude() != this.fragment.longitude)) {
                this.fragment.mSearchLoadData = null;
                this.fragment.adapter.setKeyword(null);
            }
        }
    }
}
