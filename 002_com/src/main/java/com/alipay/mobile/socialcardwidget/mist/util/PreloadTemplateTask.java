/*
 * A Callable run on the processor's IO executor. It reads the user's saved template list, has
 * MistCore check the local copies, and returns that list as the Future's value, or null when
 * nothing is saved.
 */
package com.alipay.mobile.socialcardwidget.mist.util;

import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;
import java.util.concurrent.Callable;

final class PreloadTemplateTask implements Callable<List<TemplateModel>> {

    final MistTemplateProcessor processor;

    final String userId;

    PreloadTemplateTask(MistTemplateProcessor processor, String userId) {
        this.processor = processor;
        this.userId = userId;
    }

    @Override
    public List<TemplateModel> call() {
        List<TemplateModel> localTemplateModelList = processor.getLatestTemplateModelList(userId);
        processor.loadLocalTemplateModelList(localTemplateModelList);
        return localTemplateModelList;
    }

}
