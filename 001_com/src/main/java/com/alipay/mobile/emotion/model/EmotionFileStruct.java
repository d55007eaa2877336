/*
 * Builds on-disk paths for emotion package files, all rooted at baseDir/packageId/. The
 * EmotionSuffix value picks the layout: zip sits directly in the package folder as packageId.zip,
 * while icon, info and img go through getEmotionFolderPath into the unzip folder named by
 * EmotionFolder. padStart is a separate helper that left-pads a string.
 */
package com.alipay.mobile.emotion.model;

import java.io.File;

/**
 * 表情文件结构定义。</br>
 * 
 *
 */
public class EmotionFileStruct {
	
	/**
	 * 获取拼接后缀后的表情文件路径</br>
	 * 
	 * @param baseName 基础名称
	 * @param suffix 文件后缀
	 */
	public final static String appendSuffixToUrl(String baseName, EmotionFileStruct.EmotionSuffix suffix) {
		return baseName+suffix.suffix();
	}
	
	/**
	 * 获取表情zip文件路径</br>
	 * 
	 * @param baseDir 根目录,存储最终目标文件路径path=baseDir/packageId/packageId.zip.
	 * @param packageId 表情包id
	 */
	public final static String emotionZipFilePath(String baseDir, String packageId){
		// Example: baseDir "/data/emo" and packageId "p1" give "/data/emo/p1/p1.zip"; a trailing
		// separator on baseDir is not doubled.
		return getEmotionFilePath(baseDir, packageId, null, EmotionFileStruct.EmotionSuffix.zip);
	}
	
	
	/**
	 * 获取表情压缩包解压后的文件路径</br>
	 * 
	 * @param baseDir 根目录,zip文件路径path=baseDir/packageId/packageId.zip.
	 * @param packageId 表情包id
	 * @param emotionId 表情id
	 * @param suffix 表情文件类型
	 */
	public final static String getEmotionFilePath(String baseDir,String packageId, String emotionId, EmotionFileStruct.EmotionSuffix suffix) {
			if(baseDir==null) return null;
			StringBuilder builder = new StringBuilder();
			
			// zip is handled first because its folder is null, and getEmotionFolderPath returns
			// null for a null folder; emotionId is ignored for zip.
			if(suffix == EmotionFileStruct.EmotionSuffix.zip){
				builder.append(baseDir);
				if (!baseDir.endsWith(File.separator)) {
				    builder.append(File.separator);
				}
				builder.append(packageId).append(File.separator);
				builder.append(packageId).append(suffix.suffix());
				return builder.toString();
			}	
			
			//获取表情文件夹根目录
			String _emotionFolderPath = getEmotionFolderPath(baseDir, packageId, suffix.getFolder());
			if(_emotionFolderPath==null) return null;
			builder.append(_emotionFolderPath);
			
			//调整表情文件路径
			if(suffix==EmotionFileStruct.EmotionSuffix.info ||suffix==EmotionFileStruct.EmotionSuffix.icon){
				builder.append(suffix.suffix());
			}else{
				builder.append(emotionId);
				builder.append(suffix.suffix());
			}
			
			return builder.toString();
	}
	
	/**
	 * 根据表情包id和文件类型获取对应表情文件夹路径</br>
	 * 
	 * @param baseDir 根目录
	 * @param packageId 表情包
	 * @param folder 表情文件夹
	 */
	public final static String getEmotionFolderPath(String baseDir,String packageId, EmotionFileStruct.EmotionFolder folder){
		// Any null argument gives null; otherwise the result always ends with a separator, so
		// callers can append a file name directly.
		if(baseDir==null || packageId ==null || folder==null) return null;
		StringBuilder builder = new StringBuilder();
		builder.append(baseDir);
		if (!baseDir.endsWith(File.separator)) {
		    builder.append(File.separator);
		}
		builder.append(packageId).append(File.separator);
		
		//固定都放到unzip目录下
		builder.append(EmotionFileStruct.EmotionFolder.unzip.folder()).append(File.separator);
		//拼接具体资源文件夹
		if(folder != EmotionFileStruct.EmotionFolder.unzip){
			builder.append(folder.folder()).append(File.separator);
		}
		return builder.toString();
	}
	
	/**
	 * 补零操作</br>
	 * 
	 * @param field 要补零的数据
	 * @param length 补零的长度
	 * @param fix 填充补零的字符
	 */
	public static String padStart(String field, int length, char fix) {
		// Null, or a field already at least length long, is returned unchanged, so the result is
		// never truncated.
		if(field==null||field.length()>=length) return field;
		
		int len = field.length();
		StringBuilder sb = new StringBuilder(length);
		// Adds (length minus current length) fill characters before the field: "7", 3 and '0' give
		// "007".
		for(;len <length;len++){
			sb.append(fix);
		}
		sb.append(field);
		return sb.toString();
	}

    /**
     * 表情文件文件夹结构</br>
     * 
     *
     */
    public enum EmotionFolder {
    	/**
    	 * Each constant maps to its directory name on disk; unzip maps to "magds", the folder
    	 * every other resource folder lives under.
    	 */
    	b("b"),
    	s("s"),
    	gif("gif"),
    	sound("sound"),
    	unzip("magds");

    	private String folder;
    	private EmotionFolder(String folder){
    		this.folder = folder;
    	}

    	public final String folder(){
    		return this.folder;
    	}
    }

    /**
     * 表情文件文件类型</br>
     * 
     *
     */
    public enum EmotionSuffix {
    	/**
    	 * zip has no folder, so getFolder and folderName return null for it; the other three
    	 * constants all point at the unzip folder.
    	 */
    	zip(null,".zip"),//表情包
    	icon(EmotionFileStruct.EmotionFolder.unzip,"icon.png"),//图标
    	img(EmotionFileStruct.EmotionFolder.unzip,""),//表情
    	info(EmotionFileStruct.EmotionFolder.unzip,"info.json");//表情包中json文件部分

    	private String suffix;
    	EmotionFileStruct.EmotionFolder folder = null;
    	private EmotionSuffix(EmotionFileStruct.EmotionFolder folder,String suffix){
    		this.suffix = suffix;
    		this.folder = folder;
    	}

    	public final String suffix(){
    		return this.suffix;
    	}

    	public final EmotionFileStruct.EmotionFolder getFolder(){
    		return this.folder;
    	}

    	public final String folderName(){
    		if(this.folder != null){
    			return this.folder.folder();
    		}
    		return null;
    	}
    }
}
