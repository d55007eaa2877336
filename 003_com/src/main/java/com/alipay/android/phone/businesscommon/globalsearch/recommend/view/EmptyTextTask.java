/*
 * Runnable that puts the given text into the not-found fragment's description and hides its icon.
 */
package com.alipay.android.phone.businesscommon.globalsearch.recommend.view;

import android.view.View;

public final class EmptyTextTask implements Runnable {
	
	final NotFoundFragment fragment;
    final String text;

    public EmptyTextTask(NotFoundFragment notFooundFragment, String text) {
    	this.fragment = notFooundFragment;
        this.text = text;
    }

    @Override
    public final void run() {
        // Does nothing once the fragment has no activity, so a late post leaves the views alone.
        if (fragment.getActivity() == null) {
        	return;
        }
        fragment.descView.setText(text);
        fragment.icon.setVisibility(View.GONE);
    }
}
