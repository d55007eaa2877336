package com.lorrezo.android.block;

import com.lorrezo.android.mist.api.TemplateModel;

/**
 * Called from parseInWorker. Returning null keeps the block's previous node info.
 */
public interface TemplateBlock$BlockInfoAdapter {
    Object adapt(TemplateBlock templateBlock, TemplateModel model, Object modelData);
}
