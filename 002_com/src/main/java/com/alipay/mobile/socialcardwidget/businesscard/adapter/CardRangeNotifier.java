/*
 * Range-change notifications for cards, expressed as a start position and an item count.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

interface CardRangeNotifier {

    void notifyCardSetChanged();

    void notifyCardRangeChanged(int source, int count);

    void notifyCardRangeInserted(int source, int count);

    void notifyCardRangeRemoved(int source, int removeCount);
}
