/*
 * A title bar that inflates its layout into itself and looks up the back button, the more button,
 * a red dot and a progress bar by resource name. It exposes the first two views and a switch for
 * the red dot.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class OspTitleBar extends RelativeLayout {
	View backButton;
	View moreButton;
	View redPoint;
	View progressBar;


	public OspTitleBar(Context context) {
		super(context);
		int id = getResources().getIdentifier("osp_title_bar", "layout", getContext().getPackageName());
		LayoutInflater.from(context).inflate(id, this, true);
		backButton = findViewByName("title_bar_back_button");
		moreButton = findViewByName("more");
		redPoint = findViewByName("red_point");
		progressBar = findViewByName("title_bar_progress");
	}

	private View findViewByName(String name) {
		// Ids are resolved by name within the app's own package.
		int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
		return findViewById(id);
	}

	public View getBackBtn() {
		return backButton;
	}

	public View getMoreBtn() {
		return moreButton;
	}

	public void setRedVisiable(boolean visiable) {
		// GONE rather than INVISIBLE, so a hidden dot takes no space.
		redPoint.setVisibility(visiable ? VISIBLE : GONE);
	}
}
