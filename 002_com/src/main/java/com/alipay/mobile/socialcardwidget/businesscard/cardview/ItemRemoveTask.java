package com.alipay.mobile.socialcardwidget.businesscard.cardview;

/**
 * Background report of an item the user removed from a BuyRecommend card.
 */
final class ItemRemoveTask implements Runnable {
    final BuyRecommend recommend;
    final int position;
    final BuyItem item;

    ItemRemoveTask(BuyRecommend buyRecommend, int position, BuyItem buyItem) {
        this.recommend = buyRecommend;
        this.position = position;
        this.item = buyItem;
    }

    @Override
    public final void run() {
        BuyRecommend.sendOperationSync(this.recommend, this.item, "delete");
    }
}
