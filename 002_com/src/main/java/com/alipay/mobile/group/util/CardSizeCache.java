/*
 * An LRU for cards whose capacity of 3145728 (3 × 1024 × 1024) is counted in bytes: the card's
 * templateData plus its ext, plus one.
 */
package com.alipay.mobile.group.util;

import android.support.v4.util.LruCache;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

final class CardSizeCache extends LruCache {
    CardSizeCache() {
        super(3145728);
    }

    private static int estimateCardSize(BaseCard card) {
        // Starts at 1 so a card with no text still counts; for templateData "abc" and ext "de" the
        // size is 3 + 1 + 2 = 6. Bytes use the platform default charset, and on an error the size
        // reached so far is returned.
        int i = 1;
        if (card != null) {
            try {
                if (card.templateData != null) {
                    i = card.templateData.getBytes().length + 1;
                } else {
                    i = 1;
                }
                if (card.ext != null) {
                    return card.ext.getBytes().length + i;
                }
                return i;
            } catch (Throwable th) {
                LogCatLog.e("DataToSync", th);
                return i;
            }
        } else {
            return 1;
        }
    }

    @Override
    protected final int sizeOf(Object obj, Object obj2) {
        return estimateCardSize((BaseCard) obj2);
    }
}
