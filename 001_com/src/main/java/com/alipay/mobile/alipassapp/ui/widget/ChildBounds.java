/*
 * Holds one child's left, top, right and bottom edges in FlowLayout coordinates, as computed by
 * FlowLayout's measure pass.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import com.alipay.android.hackbyte.ClassVerifier;

final class ChildBounds {
	int left;
	int right;
	int top;
	int bottom;

	ChildBounds(FlowLayout layout) {
        flowLayout = layout;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    final FlowLayout flowLayout;
}
