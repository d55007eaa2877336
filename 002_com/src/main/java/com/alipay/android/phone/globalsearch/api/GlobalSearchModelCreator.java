/*
 * Parcelable.Creator for GlobalSearchModel: createFromParcel delegates to the model's Parcel
 * constructor, and newArray returns an array of the requested size with every slot null.
 */
package com.alipay.android.phone.globalsearch.api;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.alipay.android.hackbyte.ClassVerifier;

final class GlobalSearchModelCreator implements Creator {

    GlobalSearchModelCreator() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final GlobalSearchModel createFromParcel(Parcel parcel) {
        return new GlobalSearchModel(parcel);
    }

    public final GlobalSearchModel[] newArray(int i) {
        return new GlobalSearchModel[i];
    }
}
