/*
 * Queued add request, carrying whether the new cards go to the head of the list and whether to
 * refresh after adding.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

final class AddTask extends PendingTask {
    boolean refreshAfterAdd;
    boolean addToHead;

    private AddTask(CardListManager paramCardListManager) {
        super(paramCardListManager, (byte) 0);
    }

    AddTask(CardListManager paramCardListManager, byte paramByte) {
        this(paramCardListManager);
    }

}
