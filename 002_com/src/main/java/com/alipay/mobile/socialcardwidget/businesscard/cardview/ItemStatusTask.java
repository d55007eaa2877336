package com.alipay.mobile.socialcardwidget.businesscard.cardview;

/**
 * Background report of a changed recommend button: status 1 (recommended) is sent as
 * "recommend", status 2 (not recommended) as "unrecommend".
 */
final class ItemStatusTask implements Runnable {
    final BuyRecommend recommend;
    final int position;
    final int status;
    final BuyItem item;

    ItemStatusTask(BuyRecommend buyRecommend, int position, int status, BuyItem buyItem) {
        this.recommend = buyRecommend;
        this.position = position;
        this.status = status;
        this.item = buyItem;
    }

    @Override
    public final void run() {
        BuyRecommend.sendOperationSync(this.recommend, this.item, this.status == 1 ? "recommend" : "unrecommend");
    }
}
