/*
 * Loads a native library by copying it out of the APK into the app's files directory and calling
 * System.load on the copy. loadSo fixes the target as files/<name>_BK/lib<name>.so and calls
 * copyLib. copyLib either reuses an existing copy, or deletes old entries with that directory
 * prefix, recreates the directory and streams the ABI-matched APK entry into it through saveSo and
 * saveFile. The library is loaded only when the copy step reports success. I/O and link errors are
 * caught and reported as false.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.jni;

import android.content.Context;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * add a new method to load SO. 
 */
public class SoLoaderEx {
    private static final String TAG = SoLoaderEx.class.getSimpleName();
	/**
	 * Static, so every instance shares the context from the most recent constructor call.
	 */
	private static Context mContext = null;
	
	/**
	 * @param conext context
	 */
	public SoLoaderEx(final Context conext){
		mContext   = conext;
	}
	
	/**
	 * 拷贝资源文件
	 * @param path
	 * @param dirName
	 * @param soName
	 * @return
	 */
    private boolean copyLib(String path,String dirName, String soName){
        boolean result = false;
        String cpu = Build.CPU_ABI;
        String soName2 = "lib" + soName + ".so";
        String zipEntryName = null;
		// x86 maps to lib/x86, and any ABI starting with armeabi, such as armeabi-v7a, maps to
		// lib/armeabi. Other ABIs leave the entry null, so saveSo finds nothing and the copy
		// fails.
		if ("x86".equals(cpu)) {
			zipEntryName = "lib/x86/" + soName2;
		}
		else if (cpu.startsWith("armeabi")) {
			zipEntryName = "lib/armeabi/" + soName2;
		} 

        File dir  = null;
        File plugin1 = null;
        try {
            dir = new File(path + File.separator + dirName);
            plugin1 = new File(dir.toString() + File.separator + soName2);
            new StringBuilder().append("lib:").append(plugin1.toString());
        } catch (Exception e) {
        	e.toString();
        }

        if(plugin1 != null){
            // An existing file is accepted as it is, without checking its contents.
            if(plugin1.exists()){
                result = true;
                new StringBuilder().append("file ").append(plugin1.toString()).append(" is exist");
            }
            else{
                // Removes earlier copy directories sharing the prefix before recreating the
                // directory and copying.
                deleteSoFiles(path,dirName);

                dir.mkdirs();
                
                result = saveSo(path, zipEntryName, soName2, plugin1);
            }
        }
        return result;
    }
    
	/**
	 * 删除改文件夹下的所有文件
	 * @param file
	 */
	private void deleteFile(File file){
		
		// Deletes depth first, since a directory can only be removed once it is empty.
		if(file.exists()){
			if(file.isFile()){
				 file.delete();
			}else if(file.isDirectory()){
				final File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
                }
				file.delete();
			}
		}
	}
	
	/**
	 * 删除lib 目录所有文件
	 * @param path
	 * @param dirName
	 */
	private void deleteSoFiles(final String path,final String dirName){
        try {
            final File dir = new File(path);
            // Matches by prefix, so for dirName alipay_iot_auth_BK any entry in the files
            // directory whose name begins with that string is removed.
            final File[] dirs = dir.listFiles(new DelFileFilter(this,dirName));
            for (final File dirToDelete : dirs) {
                deleteFile(dirToDelete);
            }
        } catch (Exception e) {
        	e.toString();
        }
    }
    
    /** 
     * 获取 files 目录 
     * @return 
     */  
    private File getFile(){  
        return mContext.getFilesDir();
    }  
      
    /** 
     * 保存文件到指定目录  
     * @param is  
     * @param dstFile 
     * @return 
     */  
    private boolean saveFile(final InputStream is, final File dstFile){  
        BufferedInputStream bis = null;  
        BufferedOutputStream bos = null;  
        FileOutputStream out = null;  
        boolean result = false;
        try {    
            // Replaces any earlier file and copies the stream in 512-byte chunks.
            if(dstFile.exists()){
                dstFile.delete();
            }
            dstFile.createNewFile();

            bis = new BufferedInputStream(is);  
            out = new FileOutputStream(dstFile);  
            bos = new BufferedOutputStream(out);  
            final byte[] buf = new byte[512];  
            int len = 0;  
            while((len = bis.read(buf)) != -1){  
                bos.write(buf,0,len);  
            }  
            bos.flush();  
            out.flush();  
            result = true;  
        } catch (final FileNotFoundException e1) {
        	e1.toString();
        } catch (final IOException e2) {
        	e2.toString();
        }finally{  
            try {
                if (out != null){  
                    out.close();  
                }  
                if(bis != null){  
                    bis.close();  
                }  
                if(bos != null){  
                    bos.close();  
                }  
            } catch (final IOException e) {
            	result = false;
            	e.toString();
            }  
        }  
        // A partial file is removed on failure, because copyLib would otherwise accept it on the
        // next run.
        if(!result){
            deleteFile(dstFile);
        }
        return result;  
    }  
      
    /** 
     * 从 apk 中读取 so 保存到指定文件  
     * @param path
     * @param zipEntryName
     * @param soName
     * @param dstFile
     * @return 
     */  
    private boolean saveSo(final String path,final String zipEntryName,final String soName,final File dstFile){  
    	// The APK entry is read as a class loader resource; a null entry name skips the lookup.
    	final InputStream inpuStream = zipEntryName == null ? null : SoLoaderEx.class.getClassLoader().getResourceAsStream(zipEntryName);
    	boolean result = false;
        if(inpuStream != null){
            result = saveFile(inpuStream, dstFile);
            try {
                inpuStream.close();
            } catch (final IOException e) {
            	e.toString();
            }
        }else{
        	new StringBuilder().append("error: can't find ").append(soName).append(" in apk");
        }
        return result;
    }
    
    /**
     * 加载SO
     * @param soName
     * @return
     */
    public boolean loadSo(final String soName){
    	boolean result = false;
    	
    	// For soName alipay_iot_auth this resolves to
    	// files/alipay_iot_auth_BK/libalipay_iot_auth.so.
    	final String dirName = soName+"_BK";
		final File file = getFile();
		result = copyLib(file.toString(), dirName, soName);
        
        if(result){
        	String soName2 = "lib" + soName + ".so";
        	String entry = dirName + File.separator + soName2;
            final File plugin1 = new File(file.toString() + File.separator + entry);
            if (plugin1.exists()) {
            	try{
	                // getFilesDir gives an absolute path, which System.load requires; a link
	                // failure is caught and reported as false.
	                System.load(plugin1.toString());
	                result = true;
            	}catch(final UnsatisfiedLinkError e){
            		result = false;
            		e.toString();
            	}
            }else{
            	result = false;
            	final String error = String.format(Locale.ENGLISH, "error can't find %1$s lib in plugins_lib", soName);
            }
        }else{
        	result = false;
        	final String error = String.format(Locale.ENGLISH,"error copy %1$s lib fail", soName);
        }

        return result;
    }
    
}
