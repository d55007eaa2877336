/*
 * Turns the multimedia service's download events for one ARResourceCenter into calls on its
 * callback. Start and progress events are only logged, and an error reports failure. A finished
 * download must carry a response, request and save path; the saved zip is then unpacked into the
 * center's unzipFileDir under the same string lock that doCheckResource uses, and isLocalDataReady
 * decides between ready and failure.
 */
package com.alipay.android.phone.arplatform;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.arplatform.util.FileUtil;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.common.helper.ZipHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;

/**
 * 资源包下载回调.
 */
final class ResourceDownloadCallback implements APFileDownCallback {
   final ARResourceCenter resourceCenter;

   ResourceDownloadCallback(ARResourceCenter aRResourceCenter) {
      this.resourceCenter = aRResourceCenter;
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onDownloadBatchProgress(APMultimediaTaskModel aPMultimediaTaskModel, int i, int i2, long j, long j2) {
      LoggerFactory.getTraceLogger().debug("ARResourceCenter", "onDownloadBatchProgress");
   }

   @Override
   public final void onDownloadError(APMultimediaTaskModel aPMultimediaTaskModel, APFileDownloadRsp aPFileDownloadRsp) {
      LoggerFactory.getTraceLogger().debug("ARResourceCenter", "onDownloadError");
      if (this.resourceCenter.callback != null) {
         this.resourceCenter.callback.resourceFailure();
      }
   }

   @Override
   public final void onDownloadFinished(APMultimediaTaskModel aPMultimediaTaskModel, APFileDownloadRsp aPFileDownloadRsp) {
      boolean isLocalDataReady;
      LoggerFactory.getTraceLogger().debug("ARResourceCenter", "onDownloadFinished");
      // A missing response, request or save path each ends with resourceFailure when a callback is
      // set.
      if (aPFileDownloadRsp == null) {
         if (this.resourceCenter.callback != null) {
            this.resourceCenter.callback.resourceFailure();
         }
         return;
      }
      synchronized ("lock") {
         APFileReq fileReq = aPFileDownloadRsp.getFileReq();
         if (fileReq == null) {
            if (this.resourceCenter.callback != null) {
               this.resourceCenter.callback.resourceFailure();
            }
            return;
         }
         String savePath = fileReq.getSavePath();
         if (savePath == null) {
            if (this.resourceCenter.callback != null) {
               this.resourceCenter.callback.resourceFailure();
            }
            return;
         }
         LoggerFactory.getTraceLogger().debug("ARResourceCenter", "preSavePath:" + savePath + "md5:" + this.resourceCenter.md5);
         // Runs FileUtil.deleteDir on the cloudId folder before unpacking into it; unzipFileDir
         // comes from the latest startDownload on this center.
         FileUtil.deleteDir(new File(this.resourceCenter.unzipFileDir), false);
         // The path passed ends in two separators, since unzipFileDir already ends with one.
         boolean unZip = ZipHelper.unZip(savePath, this.resourceCenter.unzipFileDir + File.separator);
         if (unZip) {
            LoggerFactory.getTraceLogger().debug("ARResourceCenter", "解压成功，保存md5至本地");
            // Success is judged on the whole extract directory, not the cloudId folder, so it
            // needs more than one entry there.
            isLocalDataReady = this.resourceCenter.isLocalDataReady();
            LoggerFactory.getTraceLogger().debug("ARResourceCenter", "解压成功 isLocalDataReady:" + isLocalDataReady);
         } else {
            // A failed unzip leaves isLocalDataReady false, which becomes resourceFailure below.
            isLocalDataReady = unZip;
         }
      }
      // The callback runs after the lock is released, so a callback that starts another check or
      // download does not hold it.
      if (this.resourceCenter.callback == null) {
         return;
      }
      if (isLocalDataReady) {
         this.resourceCenter.callback.resourceReady();
      } else {
         this.resourceCenter.callback.resourceFailure();
      }
   }

   @Override
   public final void onDownloadProgress(APMultimediaTaskModel aPMultimediaTaskModel, int i, long j, long j2) {
      LoggerFactory.getTraceLogger().debug("ARResourceCenter", "onDownloadProgress:" + i + "," + j + ",l1");
   }

   @Override
   public final void onDownloadStart(APMultimediaTaskModel aPMultimediaTaskModel) {
      LoggerFactory.getTraceLogger().debug("ARResourceCenter", "onDownloadStart");
   }
}
