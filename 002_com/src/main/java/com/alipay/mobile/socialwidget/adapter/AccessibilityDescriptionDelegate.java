/*
 * Accessibility delegate that runs the default node setup and then overwrites the node's content
 * description with the text of a StringBuilder it was given.
 */
package com.alipay.mobile.socialwidget.adapter;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

final class AccessibilityDescriptionDelegate extends AccessibilityDelegateCompat {

	AccessibilityDescriptionDelegate(RecentSessionCursorAdapter recentSessionAdapter, StringBuilder description){
		super();
		adapter = recentSessionAdapter;
		contentDescription = description;
	}

	final StringBuilder contentDescription;
	final RecentSessionCursorAdapter adapter;

	@Override
	public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info){
		super.onInitializeAccessibilityNodeInfo(view, info);
		if (info == null){
			return;
			
		} else {
			// The builder is read on each call rather than at construction, so later edits to it
			// still reach the node.
			String s = contentDescription.toString();
			info.setContentDescription(s);
			return;
		}
	}
}
