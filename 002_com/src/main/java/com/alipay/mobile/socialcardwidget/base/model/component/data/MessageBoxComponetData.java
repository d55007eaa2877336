/*
 * Holds a raw, untyped list of items for a message box component. Each DataItem carries three
 * strings: LTitle, LDesc and RDesc.
 */
package com.alipay.mobile.socialcardwidget.base.model.component.data;

import java.util.List;

public class MessageBoxComponetData extends ComponentData {
    public List dataItems;

    public static class DataItem {
        public String LDesc;
        public String LTitle;
        public String RDesc;
    }
}
