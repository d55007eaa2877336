package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.block;

import static org.junit.Assert.assertTrue;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeDynamicModel;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PageBlockTest {
    @Test
    public void aBlockWithoutBizDataParsesToNoRows() {
        HomeDynamicModel model = new HomeDynamicModel();
        model.templateModel = new TemplateModel();
        PageBlock block = new PageBlock(model);
        block.preProcessInWorker(false);

        List<IDelegateData> rows = new ArrayList<>();
        block.parse(rows);
        assertTrue(rows.isEmpty());
    }
}
