/*
 * Background thread that deletes one file at the given path when a splash image cannot be decoded;
 * it skips empty paths, missing files and directories, and swallows any failure.
 */
package com.alipay.mobile.quinox.splash;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;

class DeleteThread extends Thread
{
  String path = null;

  DeleteThread(String path)
  {
    this.path = path; }

  public void run() {
    super.run();
    if (!TextUtils.isEmpty(this.path))
      try {
        File file = new File(this.path);

        if ((!file.exists()) || (file.isDirectory()))
          return;
        file.delete();
        LoggerFactory.getTraceLogger().debug("welcome", "delete path = " + this.path);
      }
      catch (Throwable e)
      {
      }
  }
}
