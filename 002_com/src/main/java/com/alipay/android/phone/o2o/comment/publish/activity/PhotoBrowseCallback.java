/*
 * Photo-browser callback that keeps the image grid, tip text and publish button in step when
 * photos are deleted in the viewer. Both menu callbacks return false.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.beehive.service.PhotoBrowseListener;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.List;

class PhotoBrowseCallback implements PhotoBrowseListener {
	final SubmitCommentActivity activity;

	PhotoBrowseCallback(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public boolean onPhotoDelete(List deleteList, Bundle bundle) {
		// Without an image grid, the deletion is not applied here.
		if (activity.imageGrid != null) {
			activity.imageGrid.ajustImage(deleteList, activity.imageGrid.getImagePath());
			// tipText is shown only when no image paths remain; for example, deleting the last of
			// two photos leaves zero paths and shows it.
			if (activity.imageGrid.getImagePath().size() > 0) {
				activity.tipText.setVisibility(View.GONE);
			} else {
				activity.tipText.setVisibility(View.VISIBLE);
			}
			// A grid with exactly one child left also triggers refreshTipVisibility.
			if (activity.imageGrid.getChildCount() - 1 == 0) {
				activity.refreshTipVisibility();
			}
			activity.refreshPublishButton();
		}
		// Returns false after the deletion is handled.
		return false;
	}

	@Override
	public boolean onBottomMenuClick(Activity activity, List photoInfo,
	                                 PhotoMenu photoMenu) {
		return false;
	}

	@Override
	public boolean onLongPressMenuClick(Activity activity, PhotoInfo info, PhotoMenu photoMenu) {
		return false;
	}
}
