/*
 * Base queued card operation; type picks TaskRunner's action (0 add, 1 remove, 2 update or sort, 3
 * reset, 4 clear, 5 refresh all, 6 refresh one).
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import java.util.List;

class PendingTask {
    int type;
    List cards;
    private final CardListManager adapter;

    private PendingTask(CardListManager paramCardListManager) {
        this.adapter = paramCardListManager;
    }

    PendingTask(CardListManager paramCardListManager, byte paramByte) {
        this(paramCardListManager);
    }
}
