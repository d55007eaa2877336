/*
 * Queued type 2 request that also carries the comparator TaskRunner passes to updateCard or
 * updateCards; a null comparator updates in place.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import java.util.Comparator;

final class SortTask extends PendingTask {
    private final CardListManager adapter;
    Comparator comparator;

    private SortTask(CardListManager paramCardListManager) {
        super(paramCardListManager, (byte) 0);
        this.adapter = paramCardListManager;
    }

    SortTask(CardListManager paramCardListManager, byte paramByte) {
        this(paramCardListManager);
    }

}
