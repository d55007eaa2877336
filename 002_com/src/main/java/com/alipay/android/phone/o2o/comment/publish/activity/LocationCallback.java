/*
 * Location callback that stores the reported latitude, longitude and city code on the activity,
 * then triggers advertisement loading.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import com.alipay.android.phone.o2o.comment.personal.model.AdvertisementDataModel;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.mobile.common.lbs.LBSLocation;

class LocationCallback implements LBSWrapListenerFullBack {
	final SubmitCommentActivity activity;

	LocationCallback(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onLocationResult(int resultCode, LBSLocation lbsLocation) {
		// With no location object, the activity keeps its earlier coordinates and city code,
		// whatever resultCode says.
		if (lbsLocation != null) {
			activity.latitude = lbsLocation.getLatitude();
			activity.longitude = lbsLocation.getLongitude();
			// The city code is stored as the activity's requestSource.
			activity.requestSource = lbsLocation.getCityCode();

			AdvertisementDataModel topBannerModel = new AdvertisementDataModel();
			topBannerModel.mLat = String.valueOf(activity.latitude);
			topBannerModel.mLon = String.valueOf(activity.longitude);
			topBannerModel.mAdSpaceCode = "COMMENT_BANNER_TOP";
			AdvertisementDataModel publishAdModel = new AdvertisementDataModel();
			publishAdModel.mLat = String.valueOf(activity.latitude);
			publishAdModel.mLon = String.valueOf(activity.longitude);
			publishAdModel.mAdSpaceCode = "kb_pingjia_fabu";
		}
		// Runs whether or not a location arrived, so ads still load when no location object is
		// delivered.
		activity.loadAdvertisement();
	}
}
