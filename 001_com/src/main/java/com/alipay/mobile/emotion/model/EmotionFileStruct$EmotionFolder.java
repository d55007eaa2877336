package com.alipay.mobile.emotion.model;

/**
 * 表情文件文件夹结构</br>
 * 
 *
 */
public enum EmotionFileStruct$EmotionFolder {
	b("b"),
	s("s"),
	gif("gif"),
	sound("sound"),
	/**
	 * The unzip constant maps to the directory name "magds". Paths are built from folder(), never
	 * from the constant's name.
	 */
	unzip("magds");
	
	private String folder;
	private EmotionFileStruct$EmotionFolder(String folder){
		this.folder = folder;
	}
	
	public final String folder(){
		return this.folder;
	}
}
