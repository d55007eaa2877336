/*
 * Share channel that passes the target list straight to SocialCardShareDataManager, which saves
 * the first entry in the background.
 */
package com.alipay.mobile.socialcardsdk.biz.service;

import android.os.Bundle;

import com.alipay.mobile.personalbase.service.ShareRouteService.IShareChannel;

import java.util.ArrayList;

public class SocialCardShareServiceImpl implements IShareChannel {

	@Override
	public void share(ArrayList shareTargets, Bundle shareRequestBundle) {
		SocialCardShareDataManager.getInstance().share2HomeAndProfile(shareTargets);
	}

}
