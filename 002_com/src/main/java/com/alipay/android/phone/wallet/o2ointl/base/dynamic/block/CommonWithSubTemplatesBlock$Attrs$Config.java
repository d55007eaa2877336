/*
 * Holds the key names read from a block's template config: the title config object, the item
 * template id, the key lists copied into each item's data, and an spm id.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

public class CommonWithSubTemplatesBlock$Attrs$Config {
    public static final String titleConfig = "titleConfig";
    public static final String itemTemplateId = "itemTemplateId";
    public static final String bindConfigKeysForItem = "bindConfigKeysForItem";
    public static final String bindBlockKeysForItem = "bindBlockKeysForItem";
    public static final String viewMoreSpmId = "viewMoreSpmId";
}
