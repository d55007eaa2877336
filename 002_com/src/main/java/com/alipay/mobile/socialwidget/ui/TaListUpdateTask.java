package com.alipay.mobile.socialwidget.ui;

import java.util.List;

final class TaListUpdateTask implements Runnable {
    final List datas;
    final List other;
    final TaSessionPage page;

    TaListUpdateTask(TaSessionPage taSessionPage, List list, List list2) {
        this.page = taSessionPage;
        this.datas = list;
        this.other = list2;
    }

    public final void run() {
        // A null or empty datas list goes to clearRecommends instead. Otherwise both lists are
        // passed, other first and then datas.
        if (this.datas == null || this.datas.size() <= 0) {
            TaSessionPage.clearRecommends(this.page);
            return;
        }
        TaSessionPage.applyRecommendChanges(this.page, this.other, this.datas);
    }
}
