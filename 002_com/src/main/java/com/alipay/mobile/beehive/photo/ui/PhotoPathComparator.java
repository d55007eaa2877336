/*
 * Orders photo items by the index the activity returns for each item's photo path, giving an
 * ascending order of those indices.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.mobile.beehive.photo.data.PhotoItem;

import java.util.Comparator;

final class PhotoPathComparator implements Comparator { final PhotoSelectActivity activity;

    PhotoPathComparator(PhotoSelectActivity photoSelectActivity) {
       activity = photoSelectActivity;
     }

    public final int compare(Object firstItem, Object secondItem) {
        // compare according to the index of each photo's path                
        PhotoItem tempItem1 = (PhotoItem) firstItem;
        PhotoItem tempItem2 = (PhotoItem) secondItem;

        // The difference of the two indices sets the order: indices 2 and 5 give -3, so the first
        // item sorts earlier.
        return (this.activity.getPathIndex(tempItem1.getPhotoPath()) 
            - this.activity.getPathIndex(tempItem2.getPhotoPath()));
    }
}
