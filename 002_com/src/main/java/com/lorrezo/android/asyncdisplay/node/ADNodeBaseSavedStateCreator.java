/*
 * Rebuilds ADNode.BaseSavedState objects from a Parcel through the saved-state constructor, and
 * allocates typed arrays of the requested size whose slots start null.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.os.Parcel;
import android.os.Parcelable;

final class ADNodeBaseSavedStateCreator implements Parcelable.Creator<ADNode.BaseSavedState> {
    @Override
    public ADNode.BaseSavedState createFromParcel(Parcel source) {
        return new ADNode.BaseSavedState(source);
    }

    @Override
    public ADNode.BaseSavedState[] newArray(int size) {
        return new ADNode.BaseSavedState[size];
    }
}
