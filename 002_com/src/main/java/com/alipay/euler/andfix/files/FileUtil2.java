/*
 * Static file helpers for copying through channels, MD5 hex digests of file contents, closing
 * objects while ignoring close errors, and recursive deletion. getFileMd5 opens the stream and
 * closes it through closeQuietly, while computeMd5 only reads it.
 */
package com.alipay.euler.andfix.files;

import android.os.Build;

import com.alipay.euler.andfix.log.LogUtil2;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.zip.ZipFile;

public class FileUtil2 {

	/**
	 * Copies src to dest. On failure dest is deleted and the error is rethrown.
	 */
	public static void copyFile2(File src, File dest) throws IOException {
		FileChannel srcChannel = null, dstChannel = null;
		try {
		    if(!dest.exists()) {
                dest.createNewFile();
            }

	        srcChannel = new FileInputStream(src).getChannel();
	        dstChannel = new FileOutputStream(dest).getChannel();
	        srcChannel.transferTo(0, srcChannel.size(), dstChannel);
	        LogUtil2.info("FileUtil", "copyFile(src=" + src + ", dest=" + dest + ")");
	    } catch (IOException e) {
	        dest.delete();
	    	LogUtil2.error("FileUtil", e);
	    	throw e;
	    } catch (Throwable e) {
	    	dest.delete();
	    	LogUtil2.error("FileUtil", e);
	    	throw new IOException("Failed to copy file[src=" + src.getAbsolutePath()
	    			+ ", dest=" + dest.getAbsolutePath() + "]", e);
	    } finally {
	    	if (srcChannel != null) {
	    		srcChannel.close();
	    	}
	    	if (dstChannel != null) {
	    		dstChannel.close();
	    	}
	    }
	}
	
	
	/**
	 * Returns the lowercase hex MD5 of the file, or null when src is null or missing or when
	 * reading fails.
	 */
	public static String getFileMd5(File src) {
		if (src != null && src.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(src);
				return computeMd5(fis);
			} catch (Throwable t) {
				
			} finally {
				FileUtil2.closeQuietly(fis);
			}
		}
		
		return null;
	}
	
	private static String computeMd5(InputStream is) {
		
		String res = null;
		try {
	    	is = new BufferedInputStream(is);
	        MessageDigest digester = MessageDigest.getInstance("MD5");
	        StringBuilder md5 = new StringBuilder(32);
	        
	        // Reads in 100 KB chunks; the caller's stream is wrapped but not closed here.
	        byte[] bytes = new byte[1024*100];
	        int byteCount;
	        while ((byteCount = is.read(bytes)) != -1) {
	            digester.update(bytes, 0, byteCount);
	        }

	        byte[] digest = digester.digest();
	        for (int i = 0; i < digest.length; i++) {
	            // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair:
	            // byte 0x0A gives 266, "10a", then "0a"; the 0xFF mask stops sign extension, so
	            // byte -1 gives 511, "1ff", "ff".
	            md5.append(Integer.toString((digest[i] & 0xFF) + 0x100, 16).substring(1));
	        }
	        
	        res = md5.toString();
	    } catch (Throwable t) {
	    	
	    }
	    
	    return res;
	}
	
    /**
     * Closes obj and ignores any close error; null is ignored, but an object of none of the three
     * handled types raises IllegalArgumentException.
     */
    public static void closeQuietly(Object obj) {
        if (obj == null) {
            return;
        }
        
        if (obj instanceof Closeable) {
            try {
                ((Closeable)obj).close();
            } catch(Throwable t) {
                
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && obj instanceof AutoCloseable) {
            try {
                ((AutoCloseable)obj).close();
            } catch(Throwable t) {
                
            }
        } else if (obj instanceof ZipFile) {
            try {
                ((ZipFile) obj).close();
            } catch(Throwable t) {
                
            }
        } else {
            throw new IllegalArgumentException("obj: " + obj + " cannot be closed.");
        }
    }
	
	/**
	 * Deletes a file or directory tree depth first, since a directory must be empty before its own
	 * delete succeeds; results for children are ignored, only the top-level delete result is
	 * returned, and a path that does not exist yields true.
	 */
	public static boolean deleteFile(File file) {
        if(!file.exists()) {
           return true;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                   deleteFile(f);
                }
            }
        }
        return file.delete();
    }
}
