package com.alipay.android.phone.o2o.comment.dynamic.delegate;

import com.alipay.android.phone.o2o.comment.dynamic.delegateData.ItemContentData;
import com.lorrezo.android.mist.api.TemplateModel;

/**
 * Draws one comment row with the list block's template, as CommentHeadDelegate draws the header.
 */
public class ItemContentDelegate extends CommentHeadDelegate {

    public ItemContentDelegate(TemplateModel model, int viewType) {
        super(model, viewType);
    }

    @Override
    public Class getVerifiedClass() {
        return ItemContentData.class;
    }
}
