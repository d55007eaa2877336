/*
 * Requests an ad space by code through AdvertisementService, keeps the returned SpaceInfo, and
 * builds H5 web views for banner entries whose content is a URL or inline HTML. startInitAdCode
 * starts the flow. Its result arrives in onSuccess or onFail, which store or clear spaceInfo and
 * then notify the listener. Callers can then read getSpaceInfo, check isWebView and ask getWebView
 * for a view. Pages are cached per key so repeat calls reuse one page, and onDestroy exits and
 * drops every cached page.
 */
package com.alipay.android.phone.o2o.comment.personal.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Page.H5PageHandler;
import com.alipay.mobile.h5container.service.H5Service;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class O2OBatchAdWidgetHelper implements IAdGetSingleSpaceInfoCallBack {
    private O2OBatchAdWidgetHelper$INotifyAdData adDataListener;
    /**
     * Created lazily, this maps each caller key to its H5 page. It is null before the first page
     * request and again after onDestroy.
     */
    private ConcurrentHashMap<String, H5Page> pages;
    private SpaceInfo spaceInfo;

    /**
     * A cached page is returned without applying the new bundle. Otherwise a page is created
     * through H5Service and cached. If the service is unavailable, the result is null and nothing
     * is cached.
     */
    private H5Page getOrCreatePage(Activity activity, String key, H5Bundle bundle) {
        if (this.pages == null) {
            this.pages = new ConcurrentHashMap<>();
        }
        H5Page h5Page = null;
        if (this.pages.containsKey(key)) {
            h5Page = this.pages.get(key);
        } else {
            H5Service service = (H5Service) AlipayUtils.getExtServiceByInterface(H5Service.class);
            if (service != null) {
                h5Page = service.createPage(activity, bundle);
                // Answering false to shouldExit stops the container from closing the page on its
                // own, so it remains available for reuse from the cache.
                h5Page.setHandler(new H5PageHandler() {
                    public boolean shouldExit() {
                        return false;
                    }
                });
                this.pages.put(key, h5Page);
            }
        }
        return h5Page;
    }

    public SpaceInfo getSpaceInfo() {
        return this.spaceInfo;
    }

    /**
     * For "URL" content the string goes into the page's "u" parameter, and for "HTML" it is loaded
     * as inline markup. Any other type, a null activity or content, a missing service or a thrown
     * exception yields null. A returned view gets layout params that match the parent's width and
     * use the given height.
     */
    public View getWebView(Activity act, String key, int height, SpaceObjectInfo spaceOj) {
        View view = null;
        View view2;
        if (TextUtils.equals(spaceOj.contentType, "URL")) {
            try {
                String component_url = spaceOj.content;
                if (!(act == null || component_url == null)) {
                    H5Bundle h5Bundle = new H5Bundle();
                    Bundle bundle = new Bundle();
                    bundle.putString("u", component_url);
                    h5Bundle.setParams(bundle);
                    // Pages are cached by key, so a later call with the same key but a different
                    // URL gets the first page back unchanged.
                    H5Page h5Page = getOrCreatePage(act, key, h5Bundle);
                    if (h5Page != null) {
                        view = h5Page.getContentView();
                    }
                }
                view2 = view;
            } catch (Exception e) {
                O2OLog.getInstance().debug("AdBufferHelper", e.toString());
                view2 = view;
            }
        } else {
            view2 = null;
        }
        // The two type checks exclude each other, so at most one branch sets view2. The HTML
        // branch starts from the null set by the URL check's else.
        if (TextUtils.equals(spaceOj.contentType, "HTML")) {
            try {
                String component_url2 = spaceOj.content;
                if (!(act == null || component_url2 == null)) {
                    // Creation with a null bundle gives a page that loadDataWithBaseURL fills. A
                    // cached page is reloaded with the new markup on each call.
                    H5Page h5Page2 = getOrCreatePage(act, key, null);
                    if (h5Page2 != null) {
                        h5Page2.loadDataWithBaseURL(null, component_url2, "text/html", "utf-8", null);
                        view2 = h5Page2.getContentView();
                    }
                }
            } catch (Exception e2) {
                O2OLog.getInstance().debug("AdBufferHelper", e2.toString());
            }
        }
        if (view2 != null) {
            view2.setLayoutParams(new RelativeLayout.LayoutParams(-1, height));
        }
        return view2;
    }

    /**
     * Returns true only when multiStyle is "BANNER" after trimming and the first list object is
     * URL or HTML content; later objects are not examined. Null fields or an empty list give
     * false. Only the argument is read, not the stored spaceInfo.
     */
    public boolean isWebView(SpaceInfo spaceInfo) {
        boolean flag = false;
        if (spaceInfo != null && spaceInfo.multiStyle != null && TextUtils.equals(spaceInfo.multiStyle.trim(), "BANNER")) {
            if (!(spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.isEmpty())) {
                SpaceObjectInfo spaceOj = spaceInfo.spaceObjectList.get(0);
                if (TextUtils.equals(spaceOj.contentType, "URL") || TextUtils.equals(spaceOj.contentType, "HTML")) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * On each page, the handler is cleared before exitPage and the entry is removed through the
     * iterator. The map is then set to null, so a later getWebView builds new pages.
     */
    public void onDestroy() {
        this.spaceInfo = null;
        if (this.pages != null) {
            Iterator<Map.Entry<String, H5Page>> entries = this.pages.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, H5Page> entry = entries.next();
                entry.getValue().setHandler(null);
                entry.getValue().exitPage();
                entries.remove();
            }
            this.pages = null;
        }
    }

    /**
     * Clearing the previous result means getSpaceInfo returns null by the time the listener is
     * notified.
     */
    public void onFail() {
        this.spaceInfo = null;
        if (this.adDataListener != null) {
            this.adDataListener.notifyAdData();
        }
    }

    public void onSuccess(SpaceInfo spaceInfo) {
        this.spaceInfo = spaceInfo;
        if (this.adDataListener != null) {
            this.adDataListener.notifyAdData();
        }
    }

    /**
     * The listener is stored before the request is sent, so a callback that arrives during
     * getSpaceInfoByCode still reaches it.
     */
    public void startInitAdCode(String spaceCode, Map extInfo, O2OBatchAdWidgetHelper$INotifyAdData adDataListener) {
        this.adDataListener = adDataListener;
        AdvertisementService adService = (AdvertisementService) AlipayUtils.getExtServiceByInterface(AdvertisementService.class);
        adService.getSpaceInfoByCode(spaceCode, extInfo, true, this);
    }
}
