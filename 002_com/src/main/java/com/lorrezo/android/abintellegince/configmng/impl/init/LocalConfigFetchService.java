/*
 * Seeds the page-router configuration from a bundled asset on first run. run() asks the config
 * manager whether local configuration already exists, and only when it does not is the
 * page_router.cfg asset read as text, parsed as a JSON array of PageConfigDO and handed to
 * mergeConfig. When data already exists, or reading or parsing throws, getLocalConfigs returns
 * null and run merges nothing.
 */
package com.lorrezo.android.abintellegince.configmng.impl.init;

import android.content.res.AssetManager;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.abintellegince.configmng.ConfigManageService;
import com.lorrezo.android.abintellegince.model.PageConfigDO;
import com.lorrezo.android.abintellegince.utillhelp.PageRouterLogUtil;
import com.lorrezo.android.abintellegince.utillhelp.StreamUtil;

import java.io.InputStream;
import java.util.List;

public class LocalConfigFetchService implements Runnable {
    private static final String TAG="LocalConfigFetchService";
    public static final String PAGE_ROUTER_CFG = "page_router.cfg";

    public LocalConfigFetchService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        // currentThreadTimeMillis counts this thread's CPU time, so the logged cost leaves out
        // time spent waiting, such as on blocked asset reads.
        long startTime=SystemClock.currentThreadTimeMillis();
        List<PageConfigDO> pageConfigDOList = getLocalConfigs();
        if (pageConfigDOList != null) {
            ConfigManageService.Impl.getInstance().mergeConfig(pageConfigDOList);
            long endTime =  SystemClock.currentThreadTimeMillis();
            PageRouterLogUtil.info(TAG, "save Config end time cost"+(endTime-startTime));
        }
    }

    private List<PageConfigDO> getLocalConfigs() {
        List<PageConfigDO> pageConfigs = null;
        boolean isLocalConfigExist = ConfigManageService.Impl.getInstance().isLocalConfigExist();
        if (!isLocalConfigExist) {
            PageRouterLogUtil.info(TAG, "start init database...");
            InputStream in = null;
            try {

                final AssetManager assets = LauncherApplicationAgent.getInstance().getBaseContext()
                        .getAssets();
                in = assets.open(PAGE_ROUTER_CFG);
                String configJsonStr = StreamUtil.streamToString(in);
                PageRouterLogUtil.debug(TAG, "config json =" + configJsonStr);
                // Any exception from opening the asset, reading it, parsing malformed JSON or the
                // size call below lands in the catch and leaves pageConfigs null.
                pageConfigs = JSON.parseArray(configJsonStr, PageConfigDO.class);
                PageRouterLogUtil.info(TAG, "init database done! config number =" + pageConfigs.size());
            } catch (Exception e) {
                PageRouterLogUtil.error(TAG, e);
            } finally {
                // in stays null when the asset fails to open, so there is nothing to close then.
                if (in != null) {
                    StreamUtil.closeSafely(in);
                }
            }
        } else {
            PageRouterLogUtil.info(TAG, "dabase already inited");
        }

        return pageConfigs;
    }
}
