/*
 * Runnable that refreshes the emoji package: on Wi-Fi only, it takes a cloud file id from
 * ConfigService or a built-in default, stops when that id equals the one cached under the AllUser
 * scope, and otherwise starts a download through MultimediaFileService. The emojiCloudId field is
 * the state shared with the download chain: after a successful unzip UnzipStepObserver calls
 * deleteOriginEmojiDir and stores that id in the cache, so the next run with the same id stops
 * early.
 */
package com.alipay.mobile.apiexecutor.app;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.util.SecurityCacheManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.io.File;

/**
 * 下载Emoji，解压
 *
 */
public class EmojiPipeTask implements Runnable {

  static final String TAG = EmojiPipeTask.class.getSimpleName();
  /**
   * Set by initEmojis before the download starts and read after unzipping; a failed download or
   * unzip leaves the cache untouched, so a later run tries the same id again.
   */
  String emojiCloudId;

  public EmojiPipeTask() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public void run() {
    initEmojis();
  }

  private void initEmojis() {
    try {
      //emoji只在wifi下解压
      if (!isWifi()) {
        return;
      }
      LoggerFactory.getTraceLogger().info(TAG, "initEmojis start");
      MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
      ConfigService configService = (ConfigService)microContext.findServiceByInterface(ConfigService.class.getName());
      if (configService == null) return;
      emojiCloudId = configService.getConfig("EMOJI_CLOUD_ID_10_1_12");
      // After this fallback the id is never empty, so the check below can only stop the task by
      // the id equalling the cached value.
      if (TextUtils.isEmpty(emojiCloudId)) emojiCloudId = "6gAEtjdpT8S33E4G5Y-AAgAAACMAAQQD";
      String emojiCloudIdCache = SecurityCacheManager.getInstance().getString("AllUser", "EMOJI_CLOUD_ID_10_1_12");
      if (TextUtils.isEmpty(emojiCloudId) || emojiCloudId.equals(emojiCloudIdCache)) {
        LoggerFactory.getTraceLogger().info(TAG, "EMOJIUnzip cancel:" + emojiCloudIdCache);
        return;
      }
      microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
      MultimediaFileService multimediaService = (MultimediaFileService)microContext.findServiceByInterface(MultimediaFileService.class.getName());
      multimediaService.downLoad(emojiCloudId, new DownloadCallback2(this), "emojis");
    } catch (Throwable e) {
      // Any failure here, including a missing MultimediaFileService, is logged and ends this run
      // without a retry.
      LoggerFactory.getTraceLogger().error(TAG, e);
    }
  }

  /**
   * No active network counts as not wifi.
   */
  private boolean isWifi() {
    ConnectivityManager cm = (ConnectivityManager)LauncherApplicationAgent.getInstance().getApplicationContext().getSystemService("connectivity");
    NetworkInfo info = cm.getActiveNetworkInfo();
    if ((info != null) && (info.getType() == ConnectivityManager.TYPE_WIFI)) {
      return true;
    }
    return false;
  }

  private boolean isCanUseSDCard() {
    return Environment.getExternalStorageState().equals("mounted");
  }

  /**
   * Called after a successful unzip; removes the emoji folder under the app's external files path,
   * and does nothing when external storage is not mounted.
   */
  final void deleteOriginEmojiDir() {
    if (isCanUseSDCard()) {
      File emojidir = new File(Environment.getExternalStorageDirectory(), 
        "/Android/data/" + LauncherApplicationAgent.getInstance().getApplicationContext().getApplicationInfo().packageName + "/files/emoji");
      if ((emojidir.exists()) && (emojidir.isDirectory()))
      {
        deleteDirWihtFile(emojidir);
      }
    }
  }

  private void deleteDirWihtFile(File dir) {
    File[] files = dir.listFiles();
    for (File file : files) {
      if (file.isFile())
        file.delete();
      else if (file.isDirectory()) {
        deleteDirWihtFile(file);
      }
    }
    dir.delete();
  }
}
