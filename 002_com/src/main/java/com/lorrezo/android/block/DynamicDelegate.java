/*
 * Base for list delegates tied to one template. An item matches when it is an instance of the
 * class the subclass names and, if both sides carry keys, its unique key equals the template's
 * block unique key.
 */
package com.lorrezo.android.block;

import android.text.TextUtils;

import com.lorrezo.android.block.delegate.DynamicAdapterDelegate;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public abstract class DynamicDelegate<T> extends DynamicAdapterDelegate<T> {
    public TemplateModel model;

    public DynamicDelegate(TemplateModel model, int viewType) {
        super(viewType);
        this.model = model;
    }

    public abstract Class getVerifiedClass();

    @Override
    public boolean isForViewType(T items, int position) {
        boolean isVerifiedClass = false;
        // Items must implement IDelegateData, or the cast throws.
        IDelegateData target = (IDelegateData) ((List) items).get(position);
        if (getVerifiedClass().isInstance(target)) {
            isVerifiedClass = true;
            if (model != null) {
                // Items with an empty key match any delegate of their class.
                if (!TextUtils.isEmpty(target.uniqueKey())) {
                    isVerifiedClass = TextUtils.equals(model.blockUniqueKey,
                            target.uniqueKey());
                }
            }
        }
        return isVerifiedClass;
    }

    public String getTemplateKey() {
        // Empty without a model; BlockFactory pairs this with the class name to avoid adding a
        // delegate twice.
        return model != null ? model.blockUniqueKey : "";
    }

    @Override
    public String toString() {
        return super.toString() + "[" + getTemplateKey() + "]";
    }
}
