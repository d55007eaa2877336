package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.mist.api.TemplateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A block that comes without block data (no "data" in the page's response) still gets the title
 * its template's titleConfig names.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWithSubTemplatesBlockTest {
    @Test
    public void aBlockWithoutDataTakesTheConfiguredTitle() {
        final JSONObject config = JSONObject.parseObject("{\"titleConfig\":{\"title\":\"Nearby\"}}");
        DynamicModel model = new DynamicModel();
        model.templateModel = new TemplateModel("intl_block", "", null) {
            @Override
            public JSONObject getTemplateConfig() {
                return config;
            }
        };
        CommonWithSubTemplatesBlock block = new CommonWithSubTemplatesBlock(model);
        block.processOtherItems();
        assertEquals("Nearby", block.mTitleData.title);
    }
}
