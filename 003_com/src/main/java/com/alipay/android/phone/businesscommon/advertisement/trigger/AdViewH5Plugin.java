/*
 * Watches page lifecycle events through interceptEvent instead of handleEvent, so it sees them
 * without consuming them. For each finished or resumed page it gathers the URL, root view and
 * hosting activity, then queues a CheckAndShowAdTask with the advertisement service on the
 * executor's ordered queue.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;

/**
 * On page finish or resume, hands the page's root view to the advertisement service to check for ads.
 */
public class AdViewH5Plugin implements H5Plugin {

	@Override
	public void onPrepare(H5EventFilter filter) {
		filter.addAction("h5PageFinished");
		filter.addAction("h5PageResume");
	}

	@Override
	public boolean handleEvent(H5Event event,
			H5BridgeContext bridgeContext) {

		// Always false: the work happens in interceptEvent, and these events are left for other
		// plugins.
		return false;
	}

	@Override
	public boolean interceptEvent(H5Event event,
			H5BridgeContext bridgeContext) {
		// Events without an action cannot match either name and pass through untouched.
		if (event == null || event.getAction() == null) {
			return false;
		}
		
		String action = event.getAction();

        if ("h5PageFinished".equals(action) || "h5PageResume".equals(action)) {
            
            H5CoreNode target = event.getTarget();
            // Only page targets supply a URL and root view; other targets are skipped.
            if(target instanceof H5Page){
                H5Page h5Page = (H5Page) target;
                String currentURL = h5Page.getUrl();
                // The root view is cast to ViewGroup and the inner context to Activity. These
                // casts run before the try below, which covers only building and queuing the task.
                ViewGroup vg = (ViewGroup) h5Page.getRootView();
                Activity activity = (Activity) h5Page.getContext().getContext();
                AdLogger.info("AdH5Plugin interceptEvent action:"+action+ " url:"+currentURL + " rootView:"+vg+" activity:"+activity);

                AdvertisementService advertisementService = ServiceLocator.getExtService(AdvertisementService.class);
                if (advertisementService == null) {
                    AdLogger.error("advertisementService == null");
                    // Without the service there is nothing to check, so the event passes on after
                    // the error is logged.
                    return false;
                }
                try {
                    AdExecutor executor = AdExecutor.getInstance();
                    CheckAndShowAdTask checkAndShowAdtask = new CheckAndShowAdTask(this, advertisementService, activity, vg, currentURL);
                    executor.submitOrdered(checkAndShowAdtask);
                } catch (Exception e) {
                    // A failure to build or queue the task is logged as a warning, and the event
                    // still passes on.
                    AdLogger.warn(e);
                }
            }
        }

		// Returns false in every case, so page events always continue to other plugins.
		return false;

	}

	@Override
	public void onInitialize(H5CoreNode node) {

	}

	@Override
	public void onRelease() {

	}

}
