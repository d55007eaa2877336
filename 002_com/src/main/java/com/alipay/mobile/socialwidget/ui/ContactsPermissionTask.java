package com.alipay.mobile.socialwidget.ui;

import android.support.v4.app.Fragment;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

/**
 * Queued by BlankFragment.getReadContactsPermission once READ_CONTACTS is held: with the
 * permission granted, the system contacts are uploaded, as SocialSdkLoader's UploadContactsTask
 * does for a login.
 */
final class ContactsPermissionTask implements Runnable
{
	/** fragment is the BlankFragment that asked for the permission; the upload does not need it. */
	ContactsPermissionTask(Fragment fragment){
	}

	@Override
	public void run()
	{
		LoggerFactory.getTraceLogger().debug("SocialSdk_SocialHomeWidget", "BlankFragment:uploadContact:start");
		// A missing service or a failed upload is logged; the fragment itself is left as it is.
		try{
			SocialSdkContactService socialSdkContactService = (SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(SocialSdkContactService.class.getName());
			socialSdkContactService.uploadSystemContactsAsync(null, null, true, false);
		}catch(Exception e){
			LoggerFactory.getTraceLogger().error("SocialSdk_SocialHomeWidget", e);
		}
		LoggerFactory.getTraceLogger().debug("SocialSdk_SocialHomeWidget", "BlankFragment:uploadContact:done");
	}
}
