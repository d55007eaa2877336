package com.alipay.mobile.publicsvc.ppchat.proguard.chatutil;

/**
 * Kinds of public-account chat messages. value is the type string that messages carry in mType;
 * toString gives it too. MultiImage, SingleImage and Text are display kinds that
 * ChatItemFactory derives from image-text messages.
 */
public enum MessageType {
    Bill("Bill"),
    ChatText("ChatText"),
    Image("Image"),
    ImageExt("ImageExt"),
    ImageHTable("ImageHTable"),
    ImageText("ImageText"),
    RichImageText("RichImageText"),
    MultiImage("MultiImage"),
    SingleImage("SingleImage"),
    Text("Text"),
    NotifyText("NotifyText"),
    ReCall("ReCall"),
    Record("Record"),
    Statist("Statist"),
    Template("Template"),
    S("S"),
    M("M"),
    UnKnow("UnKnow");

    public final String value;

    MessageType(String value) {
        this.value = value;
    }

    /**
     * The type whose value equals the given string; UnKnow for null or an unknown string.
     */
    public static MessageType fromValue(String value) {
        if (value != null) {
            for (MessageType type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
        }
        return UnKnow;
    }

    public static MessageType fromType(String type) {
        return fromValue(type);
    }

    public static MessageType fromString(String str) {
        return fromValue(str);
    }

    @Override
    public String toString() {
        return value;
    }
}
