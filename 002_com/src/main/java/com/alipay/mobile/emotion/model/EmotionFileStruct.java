/*
 * Builds absolute paths for a package on disk. The archive goes at base/packageId/packageId plus
 * the zip suffix. Extracted files go under base/packageId/unzip-folder/, optionally inside one
 * more subfolder. Each enum value supplies its own suffix and folder. A null base path, or a null
 * packageId or folder on the folder path, yields null.
 */
package com.alipay.mobile.emotion.model;

import java.io.File;

/**
 * 用来生成表情包的路径及文件名称
 */
public class EmotionFileStruct {
	/**
	 * 生成一个指定后缀的文件全名
	 * @param url
	 * @param emotionSuffix
	 * @return
	 */
	public static final String appendSuffixToUrl(String url, EmotionSuffix emotionSuffix) {
		return url + emotionSuffix.suffix();
	}
	
	/**
	 * 获取表情包的zip包 路径 包含两级目录
	 * @param baseDir 绝对路径
	 * @return <b>有</b>子目录的绝对路径 baseDir/packageId/packageId.zip
	 */
	public static final String emotionZipFilePath(String baseDir, String packageId) {
		// The zip branch ignores the file name, so null is passed.
		return getEmotionFilePath(baseDir, packageId, null, EmotionSuffix.zip);
	}
	
	/**
	 * 获取表情单个的文件路径
	 * @param filePath 绝对路径
	 * @param fileName 注意：文件名，不带后缀
	 * @param emotionSuffix 文件后缀及所在目录
	 * @return <b>有</b>子目录的绝对路径 filePath/packageId/unzip/(folder/)fileName+suffix
	 */
	public static final String getEmotionFilePath(String filePath, String packageId, String fileName, EmotionSuffix emotionSuffix) {
		if (filePath != null) {
			StringBuilder sb = new StringBuilder();
			if (emotionSuffix == EmotionSuffix.zip) {
				sb.append(filePath);
				// A separator is added only when missing, so "/a" and "/a/" both give "/a/pkg/pkg"
				// plus the suffix.
				if (!filePath.endsWith(File.separator)) {
					sb.append(File.separator);
				}
				//加packageId的目录下
				sb.append(packageId).append(File.separator);
				sb.append(packageId).append(emotionSuffix.suffix());
				
				return sb.toString();
			} else {
				String parentPath = getEmotionFolderPath(filePath, packageId, emotionSuffix.folder);
				//拼完整路径
				if (parentPath != null) {
					sb.append(parentPath);
					// For info and icon the name is fixed: the folder path followed by the suffix,
					// with fileName ignored.
					if (emotionSuffix == EmotionSuffix.info || emotionSuffix == EmotionSuffix.icon) {
						sb.append(emotionSuffix.suffix());
					} else {
						sb.append(fileName).append(emotionSuffix.suffix());
					}
					return sb.toString();
				}
			}
		}
		return null;
	}
	
	public static final String getEmotionFolderPath(String filePath, String packageId, EmotionFolder folder) {
		// Any null argument returns null, and getEmotionFilePath passes that null on.
		if (filePath != null && packageId != null && folder != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(filePath);
			
			if (!filePath.endsWith(File.separator)) {
				sb.append(File.separator);
			}
			//加packageId的目录下
			sb.append(packageId).append(File.separator);
			
			//加unzip的目录下
			sb.append(EmotionFolder.unzip.folder()).append(File.separator);
			
			// The unzip folder is not added twice. With unzip you get ".../pkg/unzip/", and with
			// any other folder ".../pkg/unzip/folder/". Both end in a separator, so callers can
			// append a name directly.
			if (folder != EmotionFolder.unzip) {
				sb.append(folder.folder()).append(File.separator);
			}
			
			return sb.toString();
		}
		return null;
	}
	
	/**
	 * 在字符串左侧添加填充字符.
	 * 
	 * like " 1"
	 * @param str
	 * @param len
	 * @param pad
	 * @return
	 */
	public static String padStart(String str, int len, char pad) {
		// Example: padStart("7", 3, '0') gives "007". A null string, or one already at least len
		// long, comes back unchanged and is never cut.
		if (str != null && str.length() < len) {
			int padLen = len - str.length();
			StringBuilder sb = new StringBuilder(len);
			for (int i = 0; i < padLen; i++) {
				sb.append(pad);
			}
			sb.append(str);
			str = sb.toString();
		}
		return str;
	}
}
