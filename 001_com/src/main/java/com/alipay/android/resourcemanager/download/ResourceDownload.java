package com.alipay.android.resourcemanager.download;

import com.alipay.android.resourcemanager.ResourceManager;
import com.alipay.android.resourcemanager.model.ResourceConfig;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.android.resourcemanager.predownload.PreDownloader;
import com.alipay.android.resourcemanager.predownload.PreDownloaderHolder;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Calendar;

/**
 * 资源下载入口：查询本地缓存、判断是否需要额外重试、交给多媒体服务下载（PreDownloader）。
 */
public class ResourceDownload {
    private static final ResourceDownload INSTANCE = new ResourceDownload();

    public static ResourceDownload g() {
        return INSTANCE;
    }

    /**
     * 本地缓存中已有该资源
     */
    public boolean isAlreadyInLocal(SyncMsgModel syncMsgModel) {
        return PreDownloaderHolder.getInstance().queryCachedPath(syncMsgModel) != null;
    }

    /**
     * 是否需要（额外）下载：本地已存在不下载；大文件下载过不再额外下载；小文件下载过后每天额外重试
     * MAX_EXTRA_RETRY_TIMES 次，跨天清零。
     */
    public boolean checkNeedExtra(SyncMsgModel syncMsgModel) {
        if (syncMsgModel == null) {
            return false;
        }
        //如果本地文件存在，不需要下载
        if (isAlreadyInLocal(syncMsgModel)) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "already in local. id = " + syncMsgModel.downloadUrl);
            return false;
        }
        if (!syncMsgModel.localStatus.hasDownload) {
            return true;
        }
        //大文件不额外下载
        if (syncMsgModel.large) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "disable extra download large file");
            return false;
        }
        //小文件重试额外增加一天
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (syncMsgModel.localStatus.extraRetryDay != day) {
            syncMsgModel.localStatus.extraRetryTimes = 0;
            syncMsgModel.localStatus.extraRetryDay = day;
            ResourceManager.updateTaskInMem(syncMsgModel.downloadUrl, syncMsgModel);
            ResourceManager.updateTaskInSp(PreDownloaderHolder.getInstance().multimediaImageService, syncMsgModel.downloadUrl, syncMsgModel);
            return true;
        }
        if (syncMsgModel.localStatus.extraRetryTimes >= ResourceConfig.MAX_EXTRA_RETRY_TIMES) {
            LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "no need download extraRetryTimes >= max id = " + syncMsgModel.downloadUrl
                    + " extraRetryTimes = " + syncMsgModel.localStatus.extraRetryTimes + " MAX_EXTRA_RETRY_TIMES = " + ResourceConfig.MAX_EXTRA_RETRY_TIMES);
            return false;
        }
        return true;
    }

    /**
     * 交给多媒体文件服务下载
     */
    public void download(SyncMsgModel syncMsgModel) {
        PreDownloader downloader = PreDownloaderHolder.getInstance();
        downloader.download(syncMsgModel);
    }
}
