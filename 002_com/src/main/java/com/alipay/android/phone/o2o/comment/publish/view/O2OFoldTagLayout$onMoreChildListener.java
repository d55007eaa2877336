/*
 * Callbacks that a tag layout raises when folded rows appear, when a tag is selected, or when the
 * fold is toggled.
 */
package com.alipay.android.phone.o2o.comment.publish.view;

import java.util.ArrayList;

public interface O2OFoldTagLayout$onMoreChildListener {
    void hasMoreCallBack();

    void selectList(ArrayList arrayList);

    void switchMoreStatusCallback(boolean z);
}
