package com.alipay.mobile.beehive.plugins;

import android.os.Bundle;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * Base of the beehive H5 plugins. A plugin names its bridge actions once in registerAction, and
 * each call of one of them reaches onActionCalled with the page's start parameters (null when the
 * event has no page).
 */
public abstract class BaseBeehivePlugin extends H5SimplePlugin {

    /**
     * The bridge actions this plugin answers.
     */
    protected abstract String[] registerAction();

    /**
     * Handles one call of a registered action; true when the event is taken.
     */
    protected abstract boolean onActionCalled(String action, H5Event event, H5BridgeContext h5BridgeContext, Bundle bundle);

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        String[] actions = registerAction();
        if (actions != null) {
            for (String action : actions) {
                filter.addAction(action);
            }
        }
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        H5Page page = event.getH5page();
        Bundle bundle = page != null ? page.getParams() : null;
        return onActionCalled(event.getAction(), event, context, bundle);
    }
}
