/*
 * Singleton that accepts share lists and hands each one to a ShareDataTask on an IO executor from
 * TaskScheduleService. It lazily looks up and caches the executor, the card DB service and the
 * timeline service; the timeline service is filled in by ShareDataTask.
 */
package com.alipay.mobile.socialcardsdk.biz.service;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkTimeLineService;
import com.alipay.mobile.socialcardwidget.service.socialpersonal.SocialCardDBService;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class SocialCardShareDataManager {

    private static SocialCardShareDataManager instance;

    private SocialCardDBService dbService;
    /**
     * Package-private so ShareDataTask can cache the looked-up service here.
     */
    SocialSdkTimeLineService timeLineService;

    private ThreadPoolExecutor executor;

    /**
     * Looked up on first use and cached for later tasks.
     */
    final SocialCardDBService getDbService() {
        if (dbService == null) {
            dbService = (SocialCardDBService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SocialCardDBService.class.getName());
        }
        return dbService;
    }

    private SocialCardShareDataManager() {

    }

    /**
     * Creation happens under the class lock, so concurrent first callers get one instance.
     */
    public static final SocialCardShareDataManager getInstance() {
        synchronized (SocialCardShareDataManager.class) {
            if (instance == null) {
                instance = new SocialCardShareDataManager();
            }
            return instance;
        }
    }

    @SuppressWarnings("rawtypes")
    public void share2HomeAndProfile(final List cardshares) {
        try {
            if (executor == null) {
                executor = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(ScheduleType.IO);
            }
            executor.execute(new ShareDataTask(this,cardshares));
        }catch (Throwable t){
            SocialLogger.error("casdscsdm", t);
        }
    }
}
