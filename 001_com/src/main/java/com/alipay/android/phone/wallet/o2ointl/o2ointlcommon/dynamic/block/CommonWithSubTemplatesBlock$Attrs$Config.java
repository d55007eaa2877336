/*
 * Holds the config key names a subtemplate block reads to choose each item's template and to pick
 * which keys are copied into every item.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.block;

public class CommonWithSubTemplatesBlock$Attrs$Config {

  /**
    * bindBlockKeysForItem：当前block绑定到sub-block中的key列表。此处格式是逗号分隔的key列表。
    */
  public static final String bindBlockKeysForItem = "bindBlockKeysForItem";

  /**
    * bindConfigKeysForItem：template pageConfig中绑定到sub-block中的key列表，格式同上。
    */
  public static final String bindConfigKeysForItem = "bindConfigKeysForItem";

  public static final String itemTemplateId = "itemTemplateId";
}
