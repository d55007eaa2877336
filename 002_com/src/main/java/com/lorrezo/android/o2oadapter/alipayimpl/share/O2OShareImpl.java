/*
 * Adapts this module's share API to the host framework's CommonShareService. Each ShareConfig is
 * copied field by field into a ShareContent, and the content map is rebuilt with the same keys.
 * The service is looked up from the micro-application context, and each selected item is relayed
 * to the caller's listener. The overload taking an anchor view discards the anchor and delegates
 * to the other one.
 */
package com.lorrezo.android.o2oadapter.alipayimpl.share;

import android.content.Context;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.lorrezo.android.o2oadapter.api.share.IShare.ShareConfig;
import com.lorrezo.android.o2oadapter.api.share.IShare.ShareListener;
import com.lorrezo.android.o2oadapter.api.share.O2OShare;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class O2OShareImpl extends O2OShare {
    public O2OShareImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * A null config gives null; otherwise every field is copied as-is into a new ShareContent.
     */
    private ShareContent converter2ShareContent(ShareConfig config) {
        if (config == null) {
            return null;
        }
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(config.title);
        shareContent.setExtraInfo(config.extraInfo);
        shareContent.setImage(config.image);
        shareContent.setContent(config.content);
        shareContent.setContentType(config.contentType);
        shareContent.setIconUrl(config.iconUrl);
        shareContent.setExtData(config.extData);
        shareContent.setImgUrl(config.imgUrl);
        shareContent.setUrl(config.url);
        shareContent.setLocalImageUrl(config.localImageUrl);
        return shareContent;
    }

    /**
     * Expects a raw map whose values are ShareConfig; a value of another type fails with
     * ClassCastException during conversion. Keys are kept unchanged and null values map to null. A
     * new map is returned, and the input is left unmodified.
     */
    private HashMap converter2ShareContentMap(HashMap Configs) {
        if (Configs == null) {
            return null;
        }
        HashMap<Object, ShareContent> ret = new HashMap<Object, ShareContent>();
        Iterator<Map.Entry<Object, ShareConfig>> iter = Configs.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Object, ShareConfig> entry = iter.next();
            Object key = entry.getKey();
            ShareContent value = converter2ShareContent(entry.getValue());
            ret.put(key, value);
        }
        return ret;
    }

    @Override
    public void share(Context activity, View popOverlayView, View anchorView, String title, HashMap contentList,
            ShareConfig defConfig, String contentTitle, HashMap channelIcons, ShareListener shareListener) {
        // The anchor view is not passed on, so both overloads reach the service the same way.
        share(activity, popOverlayView, title, contentList, defConfig, contentTitle, channelIcons, shareListener);
    }

    @Override
    public void share(Context activity, View popOverlayView, String title, HashMap contentList, ShareConfig defConfig,
            String contentTitle, HashMap channelIcons, final ShareListener listener) {
        // The service is found by its interface's class name, and the result is used without a
        // null check.
        CommonShareService service = (CommonShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(CommonShareService.class.getName());
        HashMap shareContentMap = converter2ShareContentMap(contentList);
        // A null defConfig passes a null default content through to the service.
        ShareContent defShareContent = converter2ShareContent(defConfig);
        service.share(activity, popOverlayView, title, shareContentMap, defShareContent, contentTitle, channelIcons,
                new CommonShareService.ShareItemSelectListener() {

                    @Override
                    public void onShareItemSelected(int index, String channelKey) {
                        // A null listener is allowed; the selection is then ignored. The listener
                        // is final so the anonymous class can capture it.
                        if (listener != null) {
                            listener.onShareItemSelected(index, channelKey);
                        }

                    }
                });
    }
}
