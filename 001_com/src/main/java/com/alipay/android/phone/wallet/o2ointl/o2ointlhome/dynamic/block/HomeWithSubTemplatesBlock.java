/*
 * Ties the shared sub-template block to the home page model type and adds no behaviour, so home
 * blocks such as ShopRecommendBlock can extend it.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.block;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.HomeDynamicModel;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.block.CommonWithSubTemplatesBlock;

public class HomeWithSubTemplatesBlock extends CommonWithSubTemplatesBlock<HomeDynamicModel> {
    public HomeWithSubTemplatesBlock(HomeDynamicModel model) {
        super(model);
    }
}
