package com.alipay.mobile.emotion.model;

/**
 * 表情文件文件类型</br>
 * 
 *
 */
public enum EmotionFileStruct$EmotionSuffix {
	/**
	 * zip has no folder, so getFolder() and folderName() return null for it.
	 */
	zip(null,".zip"),//表情包
	icon(EmotionFileStruct$EmotionFolder.unzip,"icon.png"),//图标
	/**
	 * The suffix text is empty, so the file name is only the emotionId.
	 */
	img(EmotionFileStruct$EmotionFolder.unzip,""),//表情
	info(EmotionFileStruct$EmotionFolder.unzip,"info.json");//表情包中json文件部分
	
	private String suffix;
	EmotionFileStruct$EmotionFolder folder = null;
	private EmotionFileStruct$EmotionSuffix(EmotionFileStruct$EmotionFolder folder,String suffix){
		this.suffix = suffix;
		this.folder = folder;
	}
	
	public final String suffix(){
		return this.suffix;
	}
	
	public final EmotionFileStruct$EmotionFolder getFolder(){
		return this.folder;
	}
	
	public final String folderName(){
		if(this.folder != null){
			return this.folder.folder();
		}
		return null;
	}
}
