package com.alipay.android.phone.thirdparty.common.utils;

import com.alipay.android.phone.thirdparty.common.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;

/**
 * A simple utility class for file usage.
 */
public final class FileUtil {
	private static final String TAG = "FileUtil";
	
	private FileUtil() {
	}
	
	public static boolean copyFile(String source, String dest) {
		File sfile = new File(source);
		File dfile = new File(dest);
		return copyFile(sfile, dfile);
	}
	
	/**
	 * Copy file or dir to target dest file or dir.
	 * @param iRoot the root src file or dir. If it is a dir, then will copy every file or dir in it.
	 * @param oRoot the target root dir if iRoot is a dir, else the dest file.
	 * @return false if copying any file failed, else true.
	 */
	public static boolean copyFile(File iRoot, File oRoot) {
		// A null or missing source or a null target counts as success here, unlike copySingleFile,
		// which returns false for the same input.
		boolean result = true;
		if (null == iRoot || !iRoot.exists() || null == oRoot) {
            Log.d(TAG, "copyFile(File["+iRoot+"], File["+oRoot+"]): null == iRoot || !iRoot.exists() || null == oRoot");
            return result;
        }
		
		if (iRoot.isDirectory()) { // if it is dir
			/* Make sure target is exist and is not a File */
			boolean exists = false;
			if (oRoot.exists()) {
				if (oRoot.isDirectory()) {
					exists = true;
				} else {
					// A plain file at the target path is removed so mkdirs below can create the
					// directory; if the delete fails, mkdirs fails too and the copy stops.
					boolean deleted = oRoot.delete();
					Log.d(TAG, "copyFile(File["+iRoot+"], File["+oRoot+"]): oRoot exist, and is not a dir. try to delete it:"+deleted);
				}
			} else {
				Log.d(TAG, "copyFile(File["+iRoot+"], File["+oRoot+"]): oRoot don't not exist.");
			}
			
			boolean isTargetExist = exists;
			if (!isTargetExist) {
				isTargetExist = oRoot.mkdirs();
				if (!isTargetExist) {
					Log.d(TAG, "copyFile(File["+iRoot+"], File["+oRoot+"]): oRoot finally failed to make dirs.");
					// Returns true although nothing has been copied.
					return true; // no need to contine
				}
			} else {
				Log.d(TAG, "copyFile(File["+iRoot+"], File["+oRoot+"]): oRoot exist now.");
			}
			
			// list() gives null on an I/O error. Null and empty are both treated as nothing to
			// copy, so the result stays true.
			String[] files = iRoot.list();
			if (files != null && files.length > 0) {
				for (String file : files) {
					boolean success = copyFile(new File(iRoot, file), new File(oRoot, file));
					// Non-short-circuit '&' keeps copying the remaining entries after a failure,
					// and the result is false if any one failed.
					result = result & success;
				}
			} else {
				Log.d(TAG, "copyFile(File["+iRoot+"], File["+oRoot+"]): oRoot is an empty dir.");
			}
		} else {
			// A single source file skips the directory handling; an existing target of any kind
			// goes through doCopySingleFile's delete.
			return doCopySingleFile(iRoot, oRoot);
		}
		return result;
	}
	
	public static boolean copySingleFile(String source, String dest) {
		File sfile = new File(source);
		File dfile = new File(dest);
		return copySingleFile(sfile, dfile);
	}
	
	/**
	 * Copy the single src file to target dest file.
	 * @param iFile the src file.
	 * @param oFile the dest file.
	 * @return true if success, else false.
	 */
	public static boolean copySingleFile(File iFile, File oFile) {
		if (null == iFile || !iFile.exists() || null == oFile) {
            Log.d(TAG, "copySingleFile(File["+iFile+"], File["+oFile+"]): null == iFile || !iFile.exists() || null == oFile");
            return false;
        }
		return doCopySingleFile(iFile, oFile);
	}
	
	public static boolean deleteFile(String path) {
		File file = new File(path);
		return deleteFile(file);
	}

	/**
	 * Delete file. If it a dir, will delete all sub files and dirs.
	 * @param root the file or dir to be deleted.
	 * @return true if success, else false.
	 */
	public static boolean deleteFile(File root) {
		boolean result = true;
		// A null or missing root counts as already deleted.
		if (null == root || !root.exists()) {
			Log.d(TAG, "deleteFile(File["+root+"]): null == root || !root.exists()");
			return result;
		}
		
		// Children go first because File.delete cannot remove a non-empty directory.
		if (root.isDirectory()) {
			File[] files = root.listFiles();
			if (files != null && files.length > 0) {
				for (File file : files) {
					boolean success = deleteFile(file);
					// '&' keeps deleting the other entries after one fails.
					result = result & success;
				}
			} else {
				Log.d(TAG, "deleteFile(File["+root+"]): is an empty dir.");
			}
			
			// The directory delete is still attempted when a child failed, and then fails on its
			// own.
			result = result & root.delete();
		} else {
			result = root.delete();
		}
		return result;
	}
	
	/**
	 * Read bytes from an exist file.
	 * @param file the exist file.
	 * @return If file is not exist, or exception occur on reading, will return null. Else return the bytes in the file.
	 */
	public static byte[] readBytesFromFile(String file) {
		File afile = new File(file);
		return readBytesFromFile(afile);
	}
	
	public static byte[] readBytesFromFile(File file) {
		if (null == file || !file.exists()) {
			Log.d(TAG, "readBytesFromFile(File["+file+"]): null == file || !file.exists()");
			return null;
		}
		
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(file);
			return StreamUtil.streamToBytes(stream);
		} catch (Exception e) {
			// On failure the stream is closed here and null is returned, the same as for a missing
			// file.
			StreamUtil.closeSafely(stream);
			Log.w(TAG, "readBytesFromFile(File["+file+"]): Exception occur.", e);
			return null;
		}
	}
	
	public static String readStringFromFile(String file) {
		File afile = new File(file);
		return readStringFromFile(afile);
	}
	
	public static String readStringFromFile(File file) {
		if (null == file || !file.exists()) {
			Log.d(TAG, "readStringFromFile(File["+file+"]): null == file || !file.exists()");
			return null;
		}
		
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(file);
			return StreamUtil.streamToString(stream);
		} catch (Exception e) {
			StreamUtil.closeSafely(stream);
			Log.w(TAG, "readStringFromFile(File["+file+"]): Exception occur.", e);
			return null;
		}
	}
	
	public static boolean writeDateToFile(byte[] data, String file) {
		// The bytes are decoded with the platform default charset before being written. Null data
		// is not checked in this overload or the other one without append.
		return writeDateToFile(new String(data), new File(file), false);
	}
	
	public static boolean writeDateToFile(byte[] data, String file, boolean append) {
		// Null or empty data returns false and leaves the file untouched.
		if (null == data || data.length == 0) {
			return false;
		} else {
			return writeDateToFile(new String(data), new File(file), append);
		}
	}
	
	public static boolean writeDateToFile(byte[] data, File file) {
		return writeDateToFile(new String(data), file, false);
	}
	
	public static boolean writeDateToFile(byte[] data, File file, boolean append) {
		if (null == data || data.length == 0) {
			return false;
		} else {
			return writeDateToFile(new String(data), file, append);
		}
	}
	
	public static boolean writeDateToFile(String content, String file) {
		return writeDateToFile(content, new File(file), false);
	}
	
	public static boolean writeDateToFile(String content, String file, boolean append) {
		return writeDateToFile(content, new File(file), append);
	}
	
	public static boolean writeDateToFile(String content, File file) {
		return writeDateToFile(content, file, false);
	}
	
	/**
	 * Write string to file. Parent dir will be created if needed.
	 * @param content the content to be written out.
	 * @param file the dest file or dir. If it is a dir, will return false.
	 * @param append if append to file.
	 * @return true if success, else false.
	 */
	public static boolean writeDateToFile(String content, File file, boolean append) {
		FileWriter fileWriter = null;
        try {
        	// The result of mkdirs is ignored; a missing parent shows up as an exception from
        	// FileWriter.
        	File dir = file.getParentFile();
			if (dir != null) {
				dir.mkdirs();
			}
            // With append false, an existing file is truncated.
            fileWriter = new FileWriter(file, append);
            fileWriter.write(content);
            return true;
        } catch (Exception e) {
            // The whole content goes into the log.
            Log.w(TAG,"writeDateToFile(String["+content+"], String["+file+"]) Exception occur.", e);
            return false;
        } finally {
           // The writer is closed on every path, including after a failure.
           StreamUtil.closeSafely(fileWriter);
        }
	}
	
	/**
	 * do copy file truly, not checking params. 
	 */
	private static boolean doCopySingleFile(File iFile, File oFile) {
		// An existing target is deleted first. If that fails, false is returned and the source is
		// never opened.
		boolean isDelExist = false;
		if (oFile.exists()) {
			isDelExist = !oFile.delete();
		} else {
			Log.d(TAG, "doCopySingleFile(File["+iFile+"], File["+oFile+"]): target file don't exist, no need to delete it.");
		}
		if (isDelExist) {
			Log.d(TAG, "doCopySingleFile(File["+iFile+"], File["+oFile+"]): failed to delete exist file.");
			return false;
		}
		
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(iFile);
			return StreamUtil.streamToFile(fis, oFile);
		} catch (Exception e) {
			StreamUtil.closeSafely(fis);
			Log.w(TAG, "doCopySingleFile(File["+iFile+"], File["+oFile+"]): Exception occur.", e);
			return false;
		}
	}
}
