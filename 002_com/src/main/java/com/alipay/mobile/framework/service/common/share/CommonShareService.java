package com.alipay.mobile.framework.service.common.share;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The common share panel: shows the channels configured for a biz, tells the caller which one was
 * picked and shares the content there through ShareService.
 */
public abstract class CommonShareService extends ExternalService {

    /**
     * Told which channel the user picked on the panel, with the biz that opened it.
     */
    public interface ShareItemSelectListener {
        void onShareItemSelected(int shareType, String bizName);
    }

    public abstract void setShareActionListener(CommonShareActionListener listener);

    public abstract void share(Context ctx, View anchor, String title, ShareContent shareContent, int[] bizShareList, String bizName, HashMap extraMap, ShareItemSelectListener listener);

    public abstract void share(Context ctx, View anchor, String title, HashMap contentMap, ShareContent shareContent, String bizName, HashMap extraMap);

    public abstract void share(Context ctx, View anchor, String title, HashMap contentMap, ShareContent shareContent, String bizName, HashMap extraMap, ShareItemSelectListener listener);

    public abstract void share(Context ctx, View anchor, String title, ShareContent shareContent, String bizName, HashMap extraMap);

    public abstract void unRegisterShareItemSelectListener();

    public abstract ArrayList getSharePopMenuItem(Context ctx, ArrayList shareKinds);

    public abstract ArrayList getShareTypeList(Context ctx, String bizName);
}
