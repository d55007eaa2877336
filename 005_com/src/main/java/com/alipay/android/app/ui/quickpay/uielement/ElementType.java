/*
 * Maps each UI element kind to the lowercase tag string that names it, and resolves a tag back to
 * its kind.
 */
package com.alipay.android.app.ui.quickpay.uielement;

/**
 * 标签类型
 * 
 */
public enum ElementType {
    Label("label"), RichText("richtext"), Input("input"), Password("password"), SimplePassword("spassword"), CheckBox("checkbox"), Radio(
            "radio"), Span("span"), Link("link"), Icon("icon"), Img("img"), Button("button"), Sbmit("submit"), Component(
            "component"), WebView("web"), Line("line"), Title("title"), Block("block"), Cell("cell"), IndexList(
            "indexlist"), Switch("switch"), RadioGroup("radiogroup"), RtLabel("rtlabel"), FingerPwd("fingerpwd");

    private String tag;

    private ElementType(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }

    public static ElementType fromTag(String tag) {
        for (ElementType type : values()) {
            // Matching ignores case, so "Label" and "LABEL" both give Label; an unknown tag or
            // null matches nothing, and the loop falls through to return null.
            if (type.tag.equalsIgnoreCase(tag)) {
                return type;
            }
        }
        return null;
    }

}
