/*
 * Base activity for the special-topic page. It holds the title bar, the fragment manager and one
 * TopicTitleCallback bound to this activity, which every result fragment shares.
 */
package com.alipay.mobile.publicadd.ui;

import android.app.FragmentManager;
import android.os.Bundle;

import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;

public class SpecialTopicActivity extends BaseActivity {
	protected APTitleBar titleBar;
	FragmentManager fragmentManager;
	final TopicNameCallback callback = new TopicTitleCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.fragmentManager = getFragmentManager();
	}
}
