/*
 * Opens one of the emotion screens chosen by the "path" string in the launch bundle. onCreate and
 * onRestart store the bundle. onStart reads the path from it, and route maps that path to an
 * activity class. The whole bundle is passed to JumpUtil, so the target screen gets the same
 * extras. An unknown or absent path falls back to the store screen.
 */
package com.alipay.mobile.emotion.app;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.emotion.activity.EmotionCustomListActivity_;
import com.alipay.mobile.emotion.activity.EmotionDetailActivity_;
import com.alipay.mobile.emotion.activity.EmotionInputActivity_;
import com.alipay.mobile.emotion.activity.EmotionManagerActivity_;
import com.alipay.mobile.emotion.activity.EmotionPreviewActivity_;
import com.alipay.mobile.emotion.activity.EmotionStoreActivity_;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.app.ActivityApplication;

public class EmotionApp extends ActivityApplication {

	private Bundle params;

	private String path;

	public EmotionApp() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public String getEntryClassName() {
		return null;
	}

	@Override
	protected void onCreate(Bundle params) {
		// The bundle is only stored here; the path is not read until onStart runs.
		this.params = params;
	}

	@Override
	protected void onStart() {
		parseParams();
		route();
	}

	@Override
	protected void onStop() {

	}

	@Override
	protected void onDestroy(Bundle params) {

	}

	@Override
	protected void onRestart(Bundle params) {
		this.params = params;
		// Runs the same parse-and-route step again with the new bundle, so a restart opens the
		// screen that bundle names.
		onStart();
	}

	private void parseParams() {
		// With a null bundle, path keeps its earlier value (null on the first start), so route
		// picks the store screen.
		if (params != null) {
			path = params.getString("path");
		}
	}

	private void route() {
		// Calling equals on the literal keeps a null path from throwing and sends it to the else
		// branch; for example "favorite" opens the custom list screen.
		if ("manager".equals(path)) {
			JumpUtil.startActivity(params, EmotionManagerActivity_.class);
		} else if ("store".equals(path)) {
			JumpUtil.startActivity(params, EmotionStoreActivity_.class);
		} else if ("preview".equals(path)) {
			JumpUtil.startActivity(params, EmotionPreviewActivity_.class);
		} else if ("detail".equals(path)) {
			JumpUtil.startActivity(params, EmotionDetailActivity_.class);
		} else if ("favorite".equals(path)) {
			JumpUtil.startActivity(params, EmotionCustomListActivity_.class);
		} else if ("input".equals(path)) {
			JumpUtil.startActivity(params, EmotionInputActivity_.class);
		} else {
			// The fallback is the same target as "store".
			JumpUtil.startActivity(params, EmotionStoreActivity_.class);
		}
	}
}
