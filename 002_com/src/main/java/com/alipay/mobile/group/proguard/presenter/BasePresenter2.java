/*
 * Base for the group presenters: it keeps the view, the activity owner and the app, and fetches
 * the shared platform services once in the constructor. Subclasses and their RPC callbacks reach
 * the IO executor, image service and disk cache through the final getters. They also read the view
 * directly after a request returns, so detachView nulls it and callers test it before use.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.f.GroupBaseView;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class BasePresenter2 {
    public final ActivityResponsable responsable;
    private GroupApp app;
    private MultimediaImageService imageService;
    /**
     * Protected and mutable: setView replaces it and detachView clears it, while callbacks in this
     * package read it directly and cast it to the concrete view type.
     */
    protected GroupBaseView view;
    SocialSdkTimelinePublishService timelinePublishService;
    private DiskLruCacheService cacheService;
    private ThreadPoolExecutor executor;
    private TaskScheduleService taskScheduleService;
    private AuthService authService;
    MultimediaVideoService videoService;
    public BasePresenter2(GroupBaseView groupBaseView, ActivityResponsable responsable, GroupApp app) {
        this.view = groupBaseView;
        this.app = app;
        this.responsable = responsable;
        initServices(app);
    }
    /**
     * Fills every service field in one pass: the executor is the IO pool from the task schedule
     * service, the disk cache comes from the app rather than the context, and the auth service is
     * fetched as an extension service.
     */
    private void initServices(GroupApp app){
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        taskScheduleService = (TaskScheduleService) context.findServiceByInterface(TaskScheduleService.class.getName());
        this.executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        this.imageService = (MultimediaImageService) context.findServiceByInterface(MultimediaImageService.class.getName());
        this.timelinePublishService = (SocialSdkTimelinePublishService) context.findServiceByInterface(SocialSdkTimelinePublishService.class.getName());
        this.cacheService = app.getDiskCache();
        this.authService = (AuthService) context.getExtServiceByInterface(AuthService.class.getName());
        this.videoService = (MultimediaVideoService) context.findServiceByInterface(MultimediaVideoService.class.getName());
    }
    public final ThreadPoolExecutor getExecutor() {
        // A null executor reruns the whole lookup, which also reassigns every other service field.
        if ( executor == null )initServices(app);
        return executor;
    }
    public final void setView(GroupBaseView groupBaseView) {
        this.view = groupBaseView;
    }
    public final MultimediaImageService getImageService(){
        if ( imageService == null )initServices(app);
        return imageService;
    }
    public final DiskLruCacheService getCacheService() {
        if ( cacheService == null )initServices(app);
        return cacheService;
    }
    public void detachView() {
        view = null;
    }
}
