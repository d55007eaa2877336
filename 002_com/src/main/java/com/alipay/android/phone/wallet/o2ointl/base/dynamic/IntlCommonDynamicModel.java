package com.alipay.android.phone.wallet.o2ointl.base.dynamic;

import com.lorrezo.android.block.DynamicModel;

/** 出境动态模板容器公共实体 */
public class IntlCommonDynamicModel extends DynamicModel {
}
