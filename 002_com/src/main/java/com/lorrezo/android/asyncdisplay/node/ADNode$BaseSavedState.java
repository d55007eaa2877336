package com.lorrezo.android.asyncdisplay.node;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class ADNode$BaseSavedState extends AbsSavedState {
    /**
     * Android finds this creator by its public static name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<ADNode$BaseSavedState> CREATOR
            = new ADNodeBaseSavedStateCreator();

    /**
     * Constructor used when reading from a parcel. Reads the state of the superclass.
     */
    public ADNode$BaseSavedState(Parcel source) {
        // The superclass state is read first, matching the order it was written.
        super(source);
    }

    /**
     * @param superState The state of the superclass of this node
     */
    public ADNode$BaseSavedState(Parcelable superState) {
        super(superState);
    }
}
