package com.belrovia.wealth.transformer.model.template;

/**
 * Immutable holder of a template's id, UT name and scm. Values are stored as given, null included.
 */
public class TemplateInfo {
    /**
     * 模板唯一id
     */
    private final String templateId;
    /**
     * 模板的UTName
     */
    private final String templateUTName;
    /**
     * 模板的scm信息
     */
    private final String templateScm;

    public TemplateInfo(String templateId, String templateUTName, String templateScm) {
        this.templateId = templateId;
        this.templateUTName = templateUTName;
        this.templateScm = templateScm;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateScm() {
        return templateScm;
    }

    public String getTemplateUTName() {
        return templateUTName;
    }
}
