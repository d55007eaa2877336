package com.alipay.mobile.h5plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * A location call of a page, behind the user's consent for the page's domain: a domain the user
 * allowed before (shared data "Y") or that the container permits goes on at once
 * (handleValidDomainEvent); any other domain first asks the user, who allows (doPositiveEvent) or
 * refuses (doNegativeEvent, which tells the page it has no right to the call); with no H5 service
 * the call is refused.
 */
public abstract class H5BaseLocationAction {
    protected String mTag = "H5BaseLocationAction";
    protected H5Event mH5Event;
    protected H5BridgeContext mH5BridgeContext;
    protected H5Location mH5Location;
    protected long mStartTime;
    protected H5Service mH5Service;
    protected String mUrl;
    protected String mFinalDomain;

    public H5BaseLocationAction(H5Event event, H5BridgeContext h5BridgeContext, H5Location location, long startTime) {
        this.mH5Event = event;
        this.mH5BridgeContext = h5BridgeContext;
        this.mH5Location = location;
        this.mStartTime = startTime;
        this.mH5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(H5Service.class.getName());
    }

    /** Runs the call for the page that sent the event; an event of no page is dropped. */
    public void handleEvent() {
        if (mH5Event == null || !(mH5Event.getTarget() instanceof H5Page)) {
            H5Log.d(mTag, "handleEvent, no page");
            return;
        }
        H5Page page = (H5Page) mH5Event.getTarget();
        mUrl = page.getUrl();
        Uri uri = H5UrlHelper.parseUrl(mUrl);
        mFinalDomain = uri == null || TextUtils.isEmpty(uri.getHost()) ? "" : uri.getHost();
        if (mH5Service == null) {
            doNegativeEvent();
        } else if (isDomainValid()) {
            handleValidDomainEvent();
        } else {
            showPermissionDialog(page);
        }
    }

    private boolean isDomainValid() {
        return "Y".equals(mH5Service.getSharedData(mFinalDomain)) || mH5Service.permitLocation(mUrl);
    }

    private void showPermissionDialog(final H5Page page) {
        H5Utils.runOnMain(new Runnable() {
            public void run() {
                Context context = page.getContext() == null ? null : page.getContext().getContext();
                if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                    doNegativeEvent();
                    return;
                }
                new AlertDialog.Builder(context)
                        .setMessage("\"" + mFinalDomain + "\" 想要使用您的当前位置")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                doPositiveEvent();
                            }
                        })
                        .setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                doNegativeEvent();
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });
    }

    /** The user allowed the domain. */
    protected void doPositiveEvent() {
        H5Log.d(mTag, "doPositiveEvent " + mFinalDomain);
    }

    /** The user refused the domain (or could not be asked). */
    protected void doNegativeEvent() {
        H5Log.d(mTag, "doNegativeEvent " + mFinalDomain);
        if (mH5BridgeContext != null) {
            mH5BridgeContext.sendNoRigHtToInvoke();
        }
    }

    /** The domain may read the location without asking. */
    protected void handleValidDomainEvent() {
        H5Log.d(mTag, "handleValidDomainEvent " + mFinalDomain);
    }
}
