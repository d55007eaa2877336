/*
 * Hosts the publish fragment: once the layout is set, the fragment is created, given the app and
 * the intent extras, and placed in the edit container. Page-tracking events go out only when the
 * intent carries a non-empty fromId.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.utils.PubLishedLogUtil;

public class TPPublishmentActivity extends SocialBaseFragmentActivity implements FragmentManager.OnBackStackChangedListener {
	private TPPublishmentFragment fragment;
	private FragmentManager fragmentManager;

	/**
	 * Set in onDestroy so that a late initFragment does not start a fragment transaction.
	 */
	private boolean destroyed = false;
	private String fromId;

	protected final void initFragment() {
		Intent intent = getIntent();
		// Without an intent there is nothing to configure, so the activity finishes before any
		// fragment is created.
		if (intent == null) {
			finish();
			return;
		}

		fragmentManager = getSupportFragmentManager();
		fragmentManager.addOnBackStackChangedListener(this);

		Bundle arguments = intent.getExtras();
		if (!destroyed) {
			// An existing fragment is reused and only given fresh arguments.
			if (fragment == null) {
				fragment = new TPPublishmentFragment_();
			}
			fragment.setApp(mApp);
			fragment.setArguments(arguments);

			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.edit_fragment, fragment);
			// Committing while allowing state loss avoids an exception if the activity state was
			// already saved.
			transaction.commitAllowingStateLoss();
		}
	}

	@Override
	public void finish() {
		// Because finish is overridden, every close path, including onActivityResult, also
		// finishes the fragment.
		super.finish();
		if (fragment != null) {
			fragment.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 5 and 6 close the page only with result code 6; request code 7 is passed
		// to the fragment whatever its result, if the container holds one.
		if (5 == requestCode && 6 == resultCode) {
			finish();
		}else if(6 == requestCode && 6 == resultCode){
			finish();
		}else if (7 == requestCode ){
			if(fragmentManager.findFragmentById(R.id.edit_fragment)instanceof TPPublishmentFragment){
				((TPPublishmentFragment)fragmentManager.findFragmentById(R.id.edit_fragment)).onActivityResultFor(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onBackStackChanged() {
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null && getIntent().getExtras() != null) {
			fromId = getIntent().getExtras().getString("fromId");
		}
	    // The same check guards resume, pause and destroy, so the tracking calls are either all
	    // made or all skipped.
	    if (!TextUtils.isEmpty(fromId)) {
	    	SpmTracker.onPageCreate(this, PubLishedLogUtil.getSpmPageId());
	    }

	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
        if (!TextUtils.isEmpty(fromId)) {
            SpmTracker.onPageDestroy(this);
        }

	}

	/**
	 * Returns true if the fragment handled the key event, otherwise defers to the super method.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (fragment.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
        if (!TextUtils.isEmpty(fromId)) {
    		SpmTracker.onPagePause(this, PubLishedLogUtil.getSpmPageId(), PubLishedLogUtil.getBizCode(), PubLishedLogUtil.getExtParams(fromId));
        }

	}

	@Override
	protected void onResume() {
		super.onResume();
        if (!TextUtils.isEmpty(fromId)) {
            SpmTracker.onPageResume(this, PubLishedLogUtil.getSpmPageId());
        }

	}

}
