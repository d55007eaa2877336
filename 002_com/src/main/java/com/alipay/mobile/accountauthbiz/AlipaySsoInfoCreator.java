/*
 * Rebuilds AlipaySsoInfo objects from a Parcel and allocates typed arrays of them, as Android's
 * Parcelable.Creator contract requires.
 */
package com.alipay.mobile.accountauthbiz;

import android.os.Parcel;
import android.os.Parcelable;

 final class AlipaySsoInfoCreator implements Parcelable.Creator {

    /* (non-Javadoc)
     * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
     */
    @Override
    public Object createFromParcel(Parcel source) {
        // The AlipaySsoInfo constructor that takes a Parcel does all of the field reading.
        return new AlipaySsoInfo(source);
    }

	/* (non-Javadoc)
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public Object[] newArray(int size) {
        // All elements of the new array start as null.
        return new AlipaySsoInfo[size];
    }

}
