package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.model.SortModel;

import java.util.Comparator;

/**
 * Default order used when sorting is requested and the plugin supplies no comparator.
 */
class IndexResultComparator implements Comparator<SortModel> {
    final IndexResult outer;

    IndexResultComparator(IndexResult indexResult) {
        this.outer = indexResult;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // orders by descending sort weight, ties broken by descending key hash
    @Override
    public int compare(SortModel sortModel, SortModel sortModel2) {
        if (sortModel.sortWeight < sortModel2.sortWeight) {
            return 1;
        }
        if (sortModel.sortWeight == sortModel2.sortWeight) {
            // Equal hashes return 0, so models with the same weight and hash compare as equal.
            return sortModel.pkeyHash < sortModel2.pkeyHash ? 1 : (sortModel.pkeyHash == sortModel2.pkeyHash ? 0 : -1);
        }
        return -1;
    }
}
