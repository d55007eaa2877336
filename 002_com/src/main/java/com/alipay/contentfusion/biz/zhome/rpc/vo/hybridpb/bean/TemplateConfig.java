/*
 * Wire message with five String fields describing a template. Fields start null, are set by the
 * copy constructor or by tag through fillTagValue with tags 1 to 5 in declaration order, and all
 * five feed equals and the cached hashCode.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean;

import com.squareup.wire.Message;

public final class TemplateConfig  extends Message {

	public static final String DEFAULT_TEMPLATEID = "";
	public static final String DEFAULT_TYPE = "";
	public static final String DEFAULT_DESCINFOS = "";
	public static final String DEFAULT_VERSIONINFOS = "";
	public static final String DEFAULT_BIRDNESTID = "";

	public static final int TAG_TEMPLATEID = 1;
	public static final int TAG_TYPE = 2;
	public static final int TAG_DESCINFOS = 3;
	public static final int TAG_VERSIONINFOS = 4;
	public static final int TAG_BIRDNESTID = 5;

	public TemplateConfig() {
	}

	/**
	 * Shallow copy of the five references; null input gives an all-null instance.
	 */
	public TemplateConfig(TemplateConfig paramTemplateConfig) {
		super();
		if (paramTemplateConfig == null)
			return;
		this.templateId = paramTemplateConfig.templateId;
		this.type = paramTemplateConfig.type;
		this.descInfos = paramTemplateConfig.descInfos;
		this.versionInfos = paramTemplateConfig.versionInfos;
		this.birdNestId = paramTemplateConfig.birdNestId;
	}

	public final boolean equals(Object paramObject) {
		if (paramObject == this)
			return true;
		if (!(paramObject instanceof TemplateConfig))
			return false;
		TemplateConfig localTemplateConfig = (TemplateConfig)paramObject;
		// True only when each of the five fields matches, null equal only to null.
		return (equals(this.templateId, localTemplateConfig.templateId)) && (equals(this.type, localTemplateConfig.type)) && (equals(this.descInfos, localTemplateConfig.descInfos)) && (equals(this.versionInfos, localTemplateConfig.versionInfos)) && (equals(this.birdNestId, localTemplateConfig.birdNestId));
	}

	/**
	 * Every tag expects a String, so another type throws ClassCastException; unknown tags are
	 * ignored and this is returned for chaining.
	 */
	public final TemplateConfig fillTagValue(int paramInt, Object paramObject) {
		switch (paramInt) {
			case 1:
				this.templateId = ((String)paramObject);

				break;
			case 2:
				this.type = ((String)paramObject);

				break;
			case 3:
				this.descInfos = ((String)paramObject);

				break;
			case 4:
				this.versionInfos = ((String)paramObject);

				break;
			case 5:
				this.birdNestId = ((String)paramObject);

				break;
		}

		return this;
	}


	/**
	 * Example: all fields empty or null gives 0, which is never cached and is recomputed each
	 * call; otherwise the first result is kept, so set fields before hashing.
	 */
	public final int hashCode() {
		int i = this.hashCode;
		if (i == 0) {
			i = this.templateId != null ? this.templateId.hashCode() : 0;
			i = i * 37 + (this.type != null ? this.type.hashCode() : 0);
			i = i * 37 + (this.descInfos != null ? this.descInfos.hashCode() : 0);
			i = i * 37 + (this.versionInfos != null ? this.versionInfos.hashCode() : 0);
			i = i * 37 + (this.birdNestId != null ? this.birdNestId.hashCode() : 0);

			this.hashCode = i;
		}
		return i;
	}



	public String templateId;
	public String type;
	public String descInfos;
	public String versionInfos;
	public String birdNestId;

}
