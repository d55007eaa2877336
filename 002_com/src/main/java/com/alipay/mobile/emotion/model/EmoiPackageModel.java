/*
 * A mutable record for one emotion package, with public fields plus matching getters and setters.
 * Equality and hashing both use only id. Two models with the same id count as equal and hash alike
 * even when their name, icons, URL, type or price differ.
 */
package com.alipay.mobile.emotion.model;

/**
 * 表情大类
 */
public class EmoiPackageModel {
	/**
	 * 表情大类名称
	 */
	public String name;
	
	/**
	 * 表情大类ID
	 */
	public String id;

	/**
	 * 图标文件的FileId
	 */
	public  String bIconFid;

	/**
	 * 小图标文件的FileId
	 */
	public String sIconFid;

	/**
	 * 资源地址
	 */
	public String resUrl;
	
	/**
	 * 类型
	 */
	public int type;
	
	/**
	 * EmotionTabBarItemModel.makeEmotionTabModelList adds this count to the running page index, so
	 * it sets where the next package's tab starts.
	 */
	public int emotionPageNum;
	
	public int iconResourceId;
	
	public String price;
	
	public EmoiPackageModel() {
		
	}
	
	public EmoiPackageModel(String id) {
		this.id = id;
	}

	/**
	 * Only id is compared. Two null ids are equal because r keeps its initial true. A null id
	 * never equals a non-null one. Objects of a subclass never equal this class, because getClass
	 * must match exactly.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean r = true;
		if (this == obj) {
			r = true;
		} else if (obj == null) {
			r = false;
		} else if (getClass() != obj.getClass()) {
			r = false;
		} else {
			EmoiPackageModel other = (EmoiPackageModel) obj;
			if (this.id == null && other.id != null) {
				r = false;
			} else if (this.id != null && !this.id.equals(other.id)) {
				r = false;
			}
		}
		return r;
	}
	

	public int getEmotionPageNum() {
		return emotionPageNum;
	}

	public int getIconResourceId() {
		return iconResourceId;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
	
	public String getResUrl() {
		return resUrl;
	}
	
	public int getType() {
		return type;
	}

	public String getbIconFid() {
		return bIconFid;
	}

	public String getsIconFid() {
		return sIconFid;
	}

	/**
	 * Gives 31 for a null id, otherwise 31 plus the id's hash. This matches equals, which also
	 * looks at id alone.
	 */
	@Override
	public int hashCode() {
		int r = 0;
		r = 31 + ((id == null) ? 0 : id.hashCode());
		return r;
	}
	
	public void setEmotionPageNum(int emotionPageNum) {
		this.emotionPageNum = emotionPageNum;
	}

	public void setIconResourceId(int iconResourceId) {
		this.iconResourceId = iconResourceId;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setResUrl(String resUrl) {
		this.resUrl = resUrl;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setbIconFid(String bIconFid) {
		this.bIconFid = bIconFid;
	}

	public void setsIconFid(String sIconFid) {
		this.sIconFid = sIconFid;
	}
}
