package com.alipay.android.phone.wallet.buscode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.wallet.buscode.dao.VirtualCardInfo;

/**
 * "放到桌面" menu item: installs a shortcut for the card, with the card logo shown in the header as
 * its icon when that logo has loaded.
 */
final class DesktopShortcutClickListener implements View.OnClickListener {

    final VirtualCardInfo cardModel;
    final BusCodePresenter presenter;

    DesktopShortcutClickListener(BusCodePresenter busCodePresenter, VirtualCardInfo cardModel) {
        this.presenter = busCodePresenter;
        this.cardModel = cardModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bitmap iconBitmap = null;
        Drawable drawable = this.presenter.activity.cardIcon.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            iconBitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        this.presenter.installShortcut(this.cardModel.cardType, this.cardModel.cardTitle, iconBitmap);
    }
}
