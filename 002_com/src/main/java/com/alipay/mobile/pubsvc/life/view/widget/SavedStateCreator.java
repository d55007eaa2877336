/*
 * Parcelable creator that rebuilds CirclePageIndicator saved state from a parcel and allocates
 * typed arrays of that state.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<CirclePageIndicator.SavedState> {
	@Override
	public CirclePageIndicator.SavedState createFromParcel(Parcel in) {
		return new CirclePageIndicator.SavedState(in);
	}

	@Override
	public CirclePageIndicator.SavedState[] newArray(int size) {
		return new CirclePageIndicator.SavedState[size];
	}
}
