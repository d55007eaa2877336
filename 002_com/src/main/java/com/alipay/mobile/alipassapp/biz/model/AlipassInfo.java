package com.alipay.mobile.alipassapp.biz.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.kabaoprod.core.model.model.PassBaseInfo;
import com.alipay.kabaoprod.core.model.model.PassInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 票详情：基本信息取自服务端的 PassInfo；字段、操作和附加信息起初为空，几个开关由调用方设置
 */
public class AlipassInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private AliPassBaseInfo passBaseInfo;
    private List<EinfoFields> primaryFields = new ArrayList<EinfoFields>();
    private List<EinfoFields> secondaryFields = new ArrayList<EinfoFields>();
    private List<EinfoFields> auxiliaryFields = new ArrayList<EinfoFields>();
    private List<EinfoFields> backFields = new ArrayList<EinfoFields>();
    public List<EinfoFields> customFields = new ArrayList<EinfoFields>();
    private List<Operation> operation = new ArrayList<Operation>();
    private String originalOperations;
    private List<String> useLimitDesc = new ArrayList<String>();
    private AppInfo appInfo;
    private FileInfo fileInfo;
    private String bizType;
    private String shareSuport;
    private String presentSuport;
    private String remindSupport;
    private String complaintSupport;
    private String complaintUrl;
    private String trendUrl;
    public String complainText;
    public boolean isSupportDelete;
    public String presentInfo; // 赠送人信息

    public AlipassInfo(PassInfo passInfo) {
        if (passInfo != null && passInfo.passBaseInfo != null) {
            this.passBaseInfo = new AliPassBaseInfo(passInfo.passBaseInfo);
        }
    }

    /**
     * 商户动码
     */
    public static boolean isMerchantDynamicCode(String format) {
        return StringUtils.equalsIgnoreCase("mdbarcode", format) || StringUtils.equalsIgnoreCase("mdqrcode", format);
    }

    /**
     * 双离线码
     */
    public static boolean isDoubleOfflineCode(String format) {
        return StringUtils.equalsIgnoreCase("offlinersaqrcode", format);
    }

    /**
     * 把 operations 的 JSON 数组按 format 解析为各类 Operation；不认识的 format 跳过，JSON 有误时返回已解析的部分
     */
    public static List<Operation> convertToOperation(String operations) {
        List<Operation> list = new ArrayList<Operation>();
        if (TextUtils.isEmpty(operations)) {
            return list;
        }
        try {
            JSONArray array = JSON.parseArray(operations);
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                if (object == null) {
                    continue;
                }
                Class<? extends Operation> type = operationClass(object.getString("format"));
                if (type != null) {
                    list.add(JSON.toJavaObject(object, type));
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AlipassInfo", e);
        }
        return list;
    }

    private static Class<? extends Operation> operationClass(String format) {
        if (TextUtils.isEmpty(format)) {
            return null;
        }
        if ("text".equals(format)) {
            return Operation.OperationText.class;
        }
        if ("app".equals(format)) {
            return Operation.OperationApp.class;
        }
        if ("img".equalsIgnoreCase(format)) {
            return Operation.OperationImg.class;
        }
        if (isMerchantDynamicCode(format)) {
            return Operation.MerchantDynamicCodeOperation.class;
        }
        if (isDoubleOfflineCode(format)) {
            return Operation.DoubleOfflineQRCode.class;
        }
        if ("barcode".equalsIgnoreCase(format) || "qrcode".equalsIgnoreCase(format) || "stamp".equalsIgnoreCase(format)
                || "url".equalsIgnoreCase(format) || "wave".equalsIgnoreCase(format) || "dbarcode".equalsIgnoreCase(format)
                || "dqrcode".equalsIgnoreCase(format) || "dwave".equalsIgnoreCase(format)) {
            return Operation.OperationString.class;
        }
        return null;
    }

    /**
     * operations 中第一个商户动码的码值，没有时为 null
     */
    public static String getMerchantDynamicCode(String operations) {
        for (Operation operation : convertToOperation(operations)) {
            if (operation instanceof Operation.MerchantDynamicCodeOperation) {
                Operation.MerchantDynamicCodeOperation.MDCode code = ((Operation.MerchantDynamicCodeOperation) operation).getMessage();
                if (code != null && !TextUtils.isEmpty(code.getCode())) {
                    return code.getCode();
                }
            }
        }
        return null;
    }

    public AliPassBaseInfo getPassBaseInfo() {
        return passBaseInfo;
    }

    public List<EinfoFields> getPrimaryFields() {
        return primaryFields;
    }

    public List<EinfoFields> getSecondaryFields() {
        return secondaryFields;
    }

    public List<EinfoFields> getAuxiliaryFields() {
        return auxiliaryFields;
    }

    public List<EinfoFields> getBackFields() {
        return backFields;
    }

    public List<Operation> getOperation() {
        return operation;
    }

    /**
     * 原始的 operations JSON
     */
    public String getOriginalOperations() {
        return originalOperations;
    }

    public List<String> getUseLimitDesc() {
        return useLimitDesc;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getShareSuport() {
        return shareSuport;
    }

    public void setShareSuport(String shareSuport) {
        this.shareSuport = shareSuport;
    }

    public String getPresentSuport() {
        return presentSuport;
    }

    public void setPresentSuport(String presentSuport) {
        this.presentSuport = presentSuport;
    }

    public void setRemindSupport(String remindSupport) {
        this.remindSupport = remindSupport;
    }

    public String getComplaintSupport() {
        return complaintSupport;
    }

    public String getComplaintUrl() {
        return complaintUrl;
    }

    public String getTrendUrl() {
        return trendUrl;
    }

    /**
     * 票的基本信息
     */
    public static class AliPassBaseInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String passId;
        private String type;
        private String childType;
        private String partnerId;
        private String status;
        private String presentStatus;
        private String formatVersion;
        private String logoText;
        private String secondLogoText;
        public String discountContent;
        public String useLimitDesc;
        public String displayTitle;
        private DisplayInfo displayInfo = new DisplayInfo();
        private List<EinfoFields> headFields = new ArrayList<EinfoFields>();
        private ExtendInfo extInfo;

        public AliPassBaseInfo(PassBaseInfo passBaseInfo) {
            if (passBaseInfo != null) {
                this.passId = passBaseInfo.passId;
                this.type = passBaseInfo.type;
                this.partnerId = passBaseInfo.partnerId;
            }
        }

        public boolean isDiscount() {
            return StringUtils.equalsIgnoreCase(type, "discount");
        }

        public boolean isMerchantDiscount() {
            return StringUtils.equalsIgnoreCase(type, "mdiscount");
        }

        public boolean isRedPacket() {
            return StringUtils.equalsIgnoreCase(type, "redPacket");
        }

        public boolean isLifeCoupon() {
            return StringUtils.equalsIgnoreCase(type, "lifeCoupon");
        }

        /**
         * 新版电影票：不是 1 版格式的电影票
         */
        public boolean isNewMovie() {
            return StringUtils.equalsIgnoreCase(type, "movie") && !StringUtils.equals("1", formatVersion);
        }

        public boolean isPresenting() {
            return StringUtils.equals("presenting", presentStatus);
        }

        public String getPassId() {
            return passId;
        }

        public String getType() {
            return type;
        }

        public String getChildType() {
            return childType;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getStatus() {
            return status;
        }

        public String getPresentStatus() {
            return presentStatus;
        }

        public void setPresentStatus(String presentStatus) {
            this.presentStatus = presentStatus;
        }

        public String getFormatVersion() {
            return formatVersion;
        }

        public String getLogoText() {
            return logoText;
        }

        public String getSecondLogoText() {
            return secondLogoText;
        }

        public String getDiscountContent() {
            return discountContent;
        }

        public DisplayInfo getDisplayInfo() {
            return displayInfo;
        }

        public List<EinfoFields> getHeadFields() {
            return headFields;
        }

        public ExtendInfo getExtInfo() {
            return extInfo;
        }

    }

    /**
     * 票面展示信息
     */
    public static class DisplayInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String logo;
        private String strip;
        private String exp;
        private String backgroundColor;

        public String getLogo() {
            return logo;
        }

        public String getStrip() {
            return strip;
        }

        public String getExp() {
            return exp;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * backgroundColor 为 "rgb(r,g,b)" 或 "#rrggbb"；为空或无法解析时返回 defaultColor
         */
        public int getResolveBackgroundColor(int defaultColor) {
            if (TextUtils.isEmpty(backgroundColor)) {
                return defaultColor;
            }
            String color = backgroundColor.trim();
            try {
                if (color.toLowerCase().startsWith("rgb(") && color.endsWith(")")) {
                    String[] rgb = color.substring(4, color.length() - 1).split(",");
                    return Color.rgb(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()),
                            Integer.parseInt(rgb[2].trim()));
                }
                return Color.parseColor(color);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("AlipassInfo", "bad backgroundColor: " + color);
                return defaultColor;
            }
        }
    }

    /**
     * 票面上的一项（标签、值、类型），可带扩展信息 more
     */
    public static class EinfoFields implements Serializable {
        private static final long serialVersionUID = 1L;

        private String key;
        private String label;
        private String value;
        private String type;
        private More more;

        public EinfoFields() {
        }

        public EinfoFields(String key, String label, String value, String type) {
            this.key = key;
            this.label = label;
            this.value = value;
            this.type = type;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public More getMore() {
            return more;
        }

        public void setMore(More more) {
            this.more = more;
        }
    }

    /**
     * 扩展信息：详情页的标题、链接、首项、次项列表、内容和操作
     */
    public static class More implements Serializable {
        private static final long serialVersionUID = 1L;

        private String title;
        private String url;
        private First first;
        private List<Second> second;
        public List<Content> contents;
        private List<Operation.OperationString> operation;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public First getFirst() {
            return first;
        }

        public void setFirst(First first) {
            this.first = first;
        }

        public List<Second> getSecond() {
            return second;
        }

        public void setSecond(List<Second> second) {
            this.second = second;
        }

        public List<Operation.OperationString> getOperation() {
            return operation;
        }

        public void setOperation(List<Operation.OperationString> operation) {
            this.operation = operation;
        }
    }

    public static class First implements Serializable {
        private static final long serialVersionUID = 1L;

        private String label;
        private String value;
        private String icon;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public static class Second implements Serializable {
        private static final long serialVersionUID = 1L;

        private String label;
        private List<String> list;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }

    public static class Content implements Serializable {
        private static final long serialVersionUID = 1L;

        public String label;
        public String value;
    }

    /**
     * 附件信息（打车）
     */
    public static class FileInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String supportTaxi;
        private String taxiSchemaUrl;

        public String getSupportTaxi() {
            return supportTaxi;
        }

        public String getTaxiSchemaUrl() {
            return taxiSchemaUrl;
        }

    }

    /**
     * 关联应用
     */
    public static class AppInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String label;
        private boolean needAuthorize;
        private App app;

        public String getLabel() {
            return label;
        }

        public boolean getNeedAuthorize() {
            return needAuthorize;
        }

        public App getApp() {
            return app;
        }

    }

    public static class App implements Serializable {
        private static final long serialVersionUID = 1L;

        private String android_appid;
        private String android_launch;
        private String android_download;
        private String publicId;
        private String targetType;

        public String getAndroid_appid() {
            return android_appid;
        }

        public String getAndroid_launch() {
            return android_launch;
        }

        public String getAndroid_download() {
            return android_download;
        }

        public String getPublicId() {
            return publicId;
        }

        public String getTargetType() {
            return targetType;
        }

    }

    /**
     * 票上的一个操作（码、链接、文本、应用、图片），按 format 区分
     */
    public static class Operation implements Serializable {
        private static final long serialVersionUID = 1L;

        private String format;
        private String messageEncoding;
        private String altText;

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getMessageEncoding() {
            return messageEncoding;
        }

        public void setMessageEncoding(String messageEncoding) {
            this.messageEncoding = messageEncoding;
        }

        public String getAltText() {
            return altText;
        }

        public void setAltText(String altText) {
            this.altText = altText;
        }

        /**
         * 码、链接、戳等以字符串为内容的操作
         */
        public static class OperationString extends Operation {
            private static final long serialVersionUID = 1L;

            private String message;

            public OperationString() {
            }

            public OperationString(String message, String format, String messageEncoding, String altText) {
                this.message = message;
                setFormat(format);
                setMessageEncoding(messageEncoding);
                setAltText(altText);
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        public static class OperationText extends Operation {
            private static final long serialVersionUID = 1L;

            private List<MessageText> message;

            public List<MessageText> getMessage() {
                return message;
            }

            public void setMessage(List<MessageText> message) {
                this.message = message;
            }

            public static class MessageText implements Serializable {
                private static final long serialVersionUID = 1L;

                private String label;
                private String value;

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        public static class OperationApp extends Operation {
            private static final long serialVersionUID = 1L;

            private MessageApp message;

            public MessageApp getMessage() {
                return message;
            }

            public void setMessage(MessageApp message) {
                this.message = message;
            }

            public static class MessageApp implements Serializable {
                private static final long serialVersionUID = 1L;

                private String android_appid;
                private String android_launch;
                private String android_download;

                public String getAndroid_appid() {
                    return android_appid;
                }

                public void setAndroid_appid(String android_appid) {
                    this.android_appid = android_appid;
                }

                public String getAndroid_launch() {
                    return android_launch;
                }

                public void setAndroid_launch(String android_launch) {
                    this.android_launch = android_launch;
                }

                public String getAndroid_download() {
                    return android_download;
                }

                public void setAndroid_download(String android_download) {
                    this.android_download = android_download;
                }
            }
        }

        public static class OperationImg extends Operation {
            private static final long serialVersionUID = 1L;

            private MessageImg message;

            public MessageImg getMessage() {
                return message;
            }

            public void setMessage(MessageImg message) {
                this.message = message;
            }

            public static class MessageImg implements Serializable {
                private static final long serialVersionUID = 1L;

                private String img;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }

        /**
         * Exchange operation: the pass is exchanged through the pass's own id, so it carries no
         * message of its own.
         */
        public static class OperationExchange extends Operation {
            private static final long serialVersionUID = 1L;
        }

        /**
         * 商户动码：码值和刷新间隔由服务端下发
         */
        public static class MerchantDynamicCodeOperation extends Operation {
            private static final long serialVersionUID = 1L;

            private MDCode message;

            public MDCode getMessage() {
                return message;
            }

            public void setMessage(MDCode message) {
                this.message = message;
            }

            public static class MDCode implements Serializable {
                private static final long serialVersionUID = 1L;

                private String code;
                private long interval;
                private boolean codeValid;
                private boolean failedRetry;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public long getInterval() {
                    return interval;
                }

                public void setInterval(long interval) {
                    this.interval = interval;
                }

                public boolean isCodeValid() {
                    return codeValid;
                }

                public void setCodeValid(boolean codeValid) {
                    this.codeValid = codeValid;
                }

                public boolean isFailedRetry() {
                    return failedRetry;
                }

                public void setFailedRetry(boolean failedRetry) {
                    this.failedRetry = failedRetry;
                }
            }
        }

        /**
         * 双离线码：message 为加密的种子
         */
        public static class DoubleOfflineQRCode extends Operation {
            private static final long serialVersionUID = 1L;

            private String message;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public static DoubleOfflineQRCode covert(com.alipay.kabaoprod.biz.mwallet.pass.model.Operation operation) {
                DoubleOfflineQRCode code = new DoubleOfflineQRCode();
                code.setMessage(operation.message);
                code.setFormat(operation.format);
                code.setMessageEncoding(operation.messageEncoding);
                code.setAltText(operation.altText);
                return code;
            }

            /**
             * 解密后的种子，含公钥
             */
            public static class Seed implements Serializable {
                private static final long serialVersionUID = 1L;

                private String sourceCode;
                private String publicKey;
                private String prefix;
                private String suffix;

                public String getSourceCode() {
                    return sourceCode;
                }

                public void setSourceCode(String sourceCode) {
                    this.sourceCode = sourceCode;
                }

                public String getPublicKey() {
                    return publicKey;
                }

                public void setPublicKey(String publicKey) {
                    this.publicKey = publicKey;
                }

                public String getPrefix() {
                    return prefix;
                }

                public void setPrefix(String prefix) {
                    this.prefix = prefix;
                }

                public String getSuffix() {
                    return suffix;
                }

                public void setSuffix(String suffix) {
                    this.suffix = suffix;
                }
            }
        }
    }
}
