package com.alipay.android.phone.wallet.profileapp.actions;

final class TitleBarStateTask implements Runnable {
    final int stateType;
    final ProfileListController owner;

    TitleBarStateTask(ProfileListController profileListController, int i) {
        this.owner = profileListController;
        this.stateType = i;
    }

    public final void run() {
        // Maps stateType to a footer state: 0 loading, 1 end of list, 2 stranger end, and 3 follows hasMore.
        // Other values do nothing.
        switch (this.stateType) {
            case 0:
                this.owner.footer.showLoading();
                return;
            case 1:
                this.owner.footer.showEndOfList();
                return;
            case 2:
                this.owner.footer.showStrangerEnd();
                return;
            case 3:
                this.owner.footer.showHasMore(this.owner.hasMore);
                return;
            default:
                return;
        }
    }
}
