/*
 * Wraps one card's data together with its render type, a source string and its native template
 * meta. Identity comes from the card's unique ID, so wrappers for the same card compare and hash
 * alike.
 */
package com.alipay.mobile.recyclabilitylist.model;

import android.text.TextUtils;

import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;

public class BaseCardModelWrapper {


    public TypeHelper.TemplateType templateType;

    public String source;

    /**
     * 卡片数据
     */
    public ICard cardData;


    /***
     * native
     */
    public NativeTemplateMeta cardTemplateMeta;

    /**
     * 卡片数据的 uniqueId 相同即视为相等
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (object instanceof BaseCardModelWrapper
                && ((BaseCardModelWrapper) object).cardData != null
                && cardData != null) {
            // Wrappers are equal when both have cardData and TextUtils.equals matches their unique
            // IDs, which includes two null IDs. Otherwise plain object identity decides.
            return TextUtils.equals(cardData.getUniqueId(), ((BaseCardModelWrapper) object).cardData.getUniqueId());
        }
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        if (cardData != null) {
            CharSequence id = cardData.getUniqueId();
            // Hashes the ID's string form so it agrees with equals. A null ID hashes to 0,
            // matching two null IDs being equal.
            return id == null ? 0 : id.toString().hashCode();
        }
        return super.hashCode();
    }

    public int getItemViewType(){
        // cardTemplateMeta must be set or this throws. View type 28, the value of
        // SplitCardViewType.MIDDLE_CARD_CONTAINER, is reported as -1, and every other type passes
        // through unchanged.
        return (cardTemplateMeta.getCardViewType() == 28) ?
                -1
                : cardTemplateMeta.getCardViewType();
    }
}
