/*
 * Runnable that unpacks a zip from the app's assets into a target directory on a worker thread, as
 * scheduled by ResourceManager. It opens the asset through the application context and hands the
 * buffered stream to ZipHelper.
 */
package com.alipay.android.phone.arplatform;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.helper.ZipHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;

/**
 * 解压任务
 */
final class AssetUnzipTask implements Runnable {
   final ResourceManager resourceManager;
   final String assetsZip;
   final File targetDir;

   AssetUnzipTask(ResourceManager resourceManager, String assetsZip, File targetDir) {
      this.resourceManager = resourceManager;
      this.assetsZip = assetsZip;
      this.targetDir = targetDir;
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void run() {
      try {
         BufferedInputStream bufferedInputStream = new BufferedInputStream(AlipayApplication.getInstance().getApplicationContext().getAssets().open(this.assetsZip));
         String absolutePath = this.targetDir.getAbsolutePath();
         // ZipHelper gets a path ending in a slash, e.g. /x/falconassets/assets becomes
         // /x/falconassets/assets/.
         if (!absolutePath.endsWith("/")) {
            absolutePath = absolutePath + "/";
         }
         ZipHelper.unZip(bufferedInputStream, absolutePath);
      } catch (IOException e) {
         LoggerFactory.getTraceLogger().error("ResourceManager", e.getMessage(), e);
      }
   }
}
