/*
 * Plain holder for one biz entry's bundle, role and the raw text of each rule element. BizConfig
 * fills it, NormBizConfig patches overlay it field by field, and it is passed to PluginFactory for
 * the A/B check.
 */
package com.alipay.android.phone.easyab.core.config;

public class BizRule {


    public String bundle;

    public String role;

    public String walletRule;

    public String intervalRule;

    public String osRule;

    public String modelRule;

    public String manufacturerRule;

    public String whiteListRule;

    public String userRule;

    @Override
    public String toString() {
        // Feeds BizConfig.toString for logging; null fields print as "null".
        StringBuilder buffer = new StringBuilder("{");
        buffer.append("bundle : ").append(bundle).append(", ");
        buffer.append("role : ").append(role).append(", ");
        buffer.append("walletRule : ").append(walletRule).append(", ");
        buffer.append("intervalRule : ").append(intervalRule).append(", ");
        buffer.append("osRule : ").append(osRule).append(", ");
        buffer.append("modelRule : ").append(modelRule).append(", ");
        buffer.append("manufacturerRule : ").append(manufacturerRule).append(", ");
        buffer.append("whiteListRule : ").append(whiteListRule).append(", ");
        buffer.append("userRule : ").append(userRule).append("}");
        return buffer.toString();
    }
}
