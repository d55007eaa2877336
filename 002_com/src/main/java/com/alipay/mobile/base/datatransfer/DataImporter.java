/*
 * Pulls a fixed list of files from another package's export service and writes them into this
 * app's own data directory at the same relative paths. dataImport binds to that service and blocks
 * on this object's monitor for up to three seconds until onServiceConnected stores the proxy and
 * notifies. It then requests each path in turn and writes non-empty results through writeFile. The
 * service field is the state shared between the binding callback and the importing thread.
 */
package com.alipay.mobile.base.datatransfer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DataImporter implements ServiceConnection {
    private static final String TAG = DataImporter.class.getSimpleName();
    /**
     * Relative paths under the data directory, each starting with a separator; the same string is
     * sent to the exporter and used as the local destination.
     */
    private static final String[] exportPaths = new String[]{
        "/shared_prefs/AppHall.cache.xml",
        "/databases/alipayclient.db",
        "/shared_prefs/secuitySharedDataStore.xml",
        "/shared_prefs/virtualImeiAndImsi.xml",
        "/databases/msp.db"
    };
	/**
	 * Set by onServiceConnected and read by dataImport after its wait; null until connected or
	 * after a disconnect.
	 */
	private IDataExportService service;
	
    
    /**
     * 
     * <p>Writes a byte array to a File.</p> 
     * @param ctx
     * @param data
     * @param filename
     * @return
     */
    private static boolean writeFile(Context ctx, byte[] data, String filename) {
        // Missing parent directories such as databases are created first; write failures are only
        // logged, and true is returned either way.
        File destFile = new File(ctx.getApplicationInfo().dataDir + filename);
        File destFileDir = destFile.getParentFile();
        if (destFileDir != null && !destFileDir.exists()) {
            destFileDir.mkdirs();
        }
        
        FileOutputStream os = null;

        try {
            os = new FileOutputStream(destFile);
            os.write(data);
            os.flush();
        } catch (FileNotFoundException e) {
            LoggerFactory.getTraceLogger().warn(TAG, e.getMessage());
        } catch (IOException e) {
        	LoggerFactory.getTraceLogger().warn(TAG, e.getMessage());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                	//ignore, no need to do any special handling here
                }
            }
        }

        return true;
    }

    
	public boolean dataImport(Context ctx) {
		boolean result = false;
		LoggerFactory.getTraceLogger().info(TAG, "dataImport");
		
		Intent it = new Intent();
	    it.setClassName("com.eg.android.AlipayGphone", DataExportService.class.getName());
	    // If bindService returns false, no binding exists, so nothing is unbound and the result
	    // stays false.
	    if(ctx.bindService(it, DataImporter.this, Context.BIND_AUTO_CREATE)) {
	        synchronized(DataImporter.this) {
	            try {
	                // Waits at most 3000 ms for onServiceConnected to notify; after a timeout or
	                // an interrupt, service may still be null and the import is skipped.
	                DataImporter.this.wait(3000);
	            } catch (InterruptedException e) {
	                //ignore
	            }
	        }
	        
	        //do data import
	        if(service != null) {
                LoggerFactory.getTraceLogger().info(TAG, "do dataImport");
                
                for(String path : exportPaths) {
                    try {
                        // Each path is fetched on its own, so a failure on one is logged and the
                        // rest continue; a null or empty reply leaves the local file untouched.
                        byte[] data = service.dataExport(path);
                        if(data != null && data.length > 0) {
                            writeFile(ctx, data, path);
                        }
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error("StackTrace", e);
                    }
                }
            }
	        
	        ctx.unbindService(this);
	        // True reports that the bind succeeded, not that any file was imported.
	        result = true;
	    }
		
		return result;
	}

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // asInterface returns the local object when in the same process, or a proxy when across
        // processes.
        service = IDataExportService$Stub.asInterface(binder);
        LoggerFactory.getTraceLogger().info(TAG, "bindDataExportService success");
        
        synchronized(DataImporter.this) {
            // Wakes the thread waiting in dataImport.
            DataImporter.this.notifyAll();
        }
    }


    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

}
