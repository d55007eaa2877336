/*
 * Exposes files from the app's private data directory to another app over a binder, returning each
 * file's bytes. onBind hands out the binder only when the running package has a fixed name and
 * export is switched on, either by the config service or by a switch file. Each dataExport call
 * then goes through exportData, which checks the calling uid against a fixed package name and
 * signing certificate and confines the requested path to the data directory before reading it.
 */
package com.alipay.mobile.base.datatransfer;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.IBinder;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;


public class DataExportService extends Service {
    private static final String TAG = DataExportService.class.getSimpleName();

	/**
	 * Binder handed to bound clients; each incoming dataExport transaction lands here and is
	 * delegated to exportData, which still runs inside the binder call, so the calling uid is
	 * available to it.
	 */
	private final IDataExportService$Stub binder = new IDataExportService$Stub() {
		@Override
		public byte[] dataExport(String path) {
		    return exportData(path);
		}
	};

	/**
	 * Returns true as soon as the config service reports DATAEXPORT_ENABLE as YES, in any case;
	 * otherwise it falls back to the switch file in the files directory.
	 */
	private boolean isDataExportEnabled() {
	    ConfigService configService = (ConfigService)AlipayApplication.getInstance()
	            .getMicroApplicationContext()
	            .findServiceByInterface(ConfigService.class.getName());

        if(configService !=null && "YES".equalsIgnoreCase(configService.getConfig("DATAEXPORT_ENABLE"))) {
            return true;
        }

	    // The file's first line must equal the marker exactly before the second line is read;
	    // enable stays empty, and export false, if the file is missing, the marker differs or
	    // reading fails.
	    File config = new File(getFilesDir().getAbsolutePath() + File.separatorChar + "switchconfig");
	    //config file: 
	    //123456789 //flag
	    //true or false //enable
	    
	    boolean export = false;
	    
	    String check = "";
	    String enable = "";
	    BufferedReader reader = null;
	    
	    try {
	        reader = new BufferedReader(new FileReader(config));
	        check = reader.readLine();
	        if(check.equals("123456789")) {
	            enable = reader.readLine();
	        }
	    } catch (Exception e) {
	        LoggerFactory.getTraceLogger().error("StackTrace", e);
	    } finally {
	        try {
	            if(reader != null) {
	                reader.close();
	            }
	        } catch(Exception e) {
	        }
	       
	        // Decided in finally so that a failed read still yields false; only a second line of
	        // true, in any case, enables export.
	        if("true".equalsIgnoreCase(enable)){
	            export = true;
	        }
	    }
	    
	    return export;
	}

	/**
	 * Resolves the uid to a package name and loads that package's signatures; a failed lookup
	 * yields false.
	 */
	private boolean checkCallerSignature(int uid) {
	    PackageInfo info = null;
	    try {
	        PackageManager pm = getPackageManager();
	        info = pm.getPackageInfo(pm.getNameForUid(uid), PackageManager.GET_SIGNATURES);

	    } catch (PackageManager.NameNotFoundException e) {
	        LoggerFactory.getTraceLogger().error(TAG, "obtain signature fail");
	        return false;
	    }

	    // The caller must have signatures and a fixed package name, compared ignoring case, before
	    // any certificate is checked.
	    if(info == null || info.signatures == null || !"com.alipay.android.wallet".equalsIgnoreCase(info.packageName)) {
	        return false;
	    }

	    // the caller must carry this exact signing certificate
	    for(Signature sig : info.signatures) {
	        // One matching certificate is enough; toCharsString gives the hex encoding of the
	        // signature, compared here ignoring case.
	        if("30820249308201b2a0030201020204537afbdb300d06092a864886f70d01010505003068310b300906035504061302636e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310f300d060355040a1306616c69706179310f300d060355040b1306616c69706179311330110603550403130a73686971756e2e7368693020170d3134303532303036353331355a180f32313134303432363036353331355a3068310b300906035504061302636e3110300e060355040813076265696a696e673110300e060355040713076265696a696e67310f300d060355040a1306616c69706179310f300d060355040b1306616c69706179311330110603550403130a73686971756e2e73686930819f300d06092a864886f70d010101050003818d003081890281810091394e92a3049fe381bf49e7df284f22699b1baa17787c294b82d22a9ba73777613a3c02b84b81ad43740f65a4183b7fa9ba7d4447cdd17d9c84f3098d5044d34ccc473874ae81f6e3d6e56932a7dd0c61203d496ef55e8d3698181555784cae4395bb7e005fe88d716755a8f060603dc1ca0a2749e5bfd9ffdb1ac7cdc2bc9d0203010001300d06092a864886f70d010105050003818100118e0cf5a141a612ca9f56585a02a315afb669cad38739e9acc7cda882ad4cd3fd2a750394c53385665d54a85158beb632b8376d0c2ec07fc4424fc65d7f1fa39e366fd3d8ed13d3830a2e01b2f5546ba415859542f8629f0fb9d79d3761f82c5d4a2fafef8e30eca751dbfcb760ceab4fc9c6100fc513095a8f9045f076dc00".equalsIgnoreCase(sig.toCharsString())) {
	            LoggerFactory.getTraceLogger().error(TAG, "validate signature success for: " + info.packageName);
	            return true;
	        }
	    }

		return false;
	}

	/**
	 * Returns null when the caller check fails, when the path leaves the data directory, or on any
	 * exception while reading.
	 */
	public final byte[] exportData(String path) {
        LoggerFactory.getTraceLogger().debug(TAG, "dataExport:" + path);

        // check caller
        if(!checkCallerSignature(Binder.getCallingUid())) {
            return null;
        }

        try {
            File baseDir = new File(getApplicationInfo().dataDir);
            // The path is appended as given, so it is expected to start with a separator:
            // /databases/msp.db becomes dataDir/databases/msp.db.
            File target = new File(getApplicationInfo().dataDir + path);
            // Stops paths such as /../other that resolve to a location outside the data directory.
            if (!isInsideDir(baseDir, target)) {
                LoggerFactory.getTraceLogger().error(TAG, "dataExport fail:" + path);
                return null;
            }
            byte[] dataByte = IOUtil.fileToByte(target);
            LoggerFactory.getTraceLogger().debug(TAG, "dataExport success:" + path + "," + (dataByte == null ? "null" : dataByte.length));
            return dataByte;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "dataExport fail:" + path);
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        return null;
	}

	/**
	 * Canonical paths resolve .. and symlinks first; the trailing separator on the prefix keeps a
	 * sibling such as /data/app2 from matching /data/app, and the directory itself never matches
	 * because its canonical path lacks that separator.
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
	    String dirPath = dir.getCanonicalPath();
	    String filePath = file.getCanonicalPath();
	    String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
	    return filePath.startsWith(prefix);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		LoggerFactory.getTraceLogger().debug(TAG, "onBind");

		// Returning null gives the client no service unless this process runs as the fixed package
		// and export is enabled.
		if (!"com.eg.android.AlipayGphone".equals(getPackageName()) || !isDataExportEnabled()) {
			//donot support yet.
			return null;
		}

		return binder;
	}

}
