package com.alipay.android.phone.mobilesdk.cmd.type;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.phone.mobilesdk.cmd.BaseCommand;
import com.alipay.android.phone.mobilesdk.cmd.CmdAdapter;
import com.alipay.android.phone.mobilesdk.cmd.CmdReporter;
import com.alipay.android.phone.mobilesdk.cmd.apkcmdtools.CommandConfig;
import com.alipay.android.phone.mobilesdk.cmd.apkcmdtools.CommandUtil;
import com.alipay.android.phone.mobilesdk.cmd.apkcmdtools.SignVerifyTool;
import com.alipay.android.phone.mobilesdk.cmd.apkcmdtools.WrapBaseCommand;
import com.alipay.android.phone.mobilesdk.cmd.util.DownloadUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApkCmd extends CmdAdapter implements Serializable {

    public String apkName;
    public String apkMd5;
    public String apkUrl;
    public List args = new ArrayList();
    @Override
    public boolean needReportBySelf() {
        return true;
    }
    

    public boolean downloadApk(Context context, String path) {
        return DownloadUtil.downloadUrlSync(context, false, path, apkUrl, apkMd5);
    }
    
    public boolean deleteApk(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            return new File(path).delete();
        }
    }
    public boolean loadApk(Context context, String busiPath) {
      
      boolean ret = false ;
    
      String installerCommandApkOptimizedDirectoryPath = context.getDir("installCmdApkOtpCache", Context.MODE_PRIVATE).getAbsolutePath();
      
      File apkfile =  new File(busiPath);
      if (apkfile.exists()) {
          // the apk must carry the host package's signature before its code is loaded
          String certsSignatures = SignVerifyTool.getPackageSignatures(context, context.getPackageName());
          boolean sigedResult = SignVerifyTool.verifyApk(certsSignatures, apkfile.getAbsolutePath(), "classes.dex");
          
          if (sigedResult) {
              try {	
                  String libString =	CommandUtil.fetchCommandClassPath(context, apkfile.getAbsolutePath());
                  DexClassLoader dcl = new DexClassLoader(apkfile.getAbsolutePath(), installerCommandApkOptimizedDirectoryPath, null, ApkCmd.class.getClassLoader());
                  Class localClass = dcl.loadClass(libString);
                  BaseCommand appCommand = (BaseCommand) localClass.newInstance();
                  WrapBaseCommand wrapBaseCommand = new WrapBaseCommand(dcl, appCommand,  apkName);
                  boolean appResult = wrapBaseCommand.getCommand().doProcess(apkMd5, (String[]) args.toArray(new String[args.size()]));
                  LoggerFactory.getTraceLogger().debug("Cmd", "ApkCmd loadApk ret: " + appResult);
                  ret = true ;
              } catch (Exception e) {
                 CmdReporter.reportExecStatus(this, "4", "ApkCmd loadApk error: " + Log.getStackTraceString(e));
              }	
          } else {
              CmdReporter.reportExecStatus(this, "3", "ApkCmd loadApk sign failed");
          }
      }
      return ret;
    }
    @Override
    public boolean exec(Context context) {
        boolean ret = false;
        CommandConfig.initial(context);
        File destDir = new File(Environment.getDataDirectory().getAbsolutePath(), "/dynamicrelease/cmd/");

        boolean withorder = destDir.mkdirs();
        
        boolean isSdFit = withorder ||destDir.isDirectory();
        
        String busiPath = null;
        if (isSdFit) {
            busiPath = new File(destDir.getAbsolutePath(), apkName).getAbsolutePath();
        } else {
            CmdReporter.reportExecStatus(this, "5", "ApkCmd busiPath is null");
            LoggerFactory.getTraceLogger().debug("Cmd", "ApkCmd busiPath is null");
        }
        if (!TextUtils.isEmpty(busiPath)) {
          //download file ----
          if (downloadApk(context, busiPath)) {
              ret= loadApk(context, busiPath) ;
              deleteApk(busiPath);
          }
        }
        return ret ;
    }

}
