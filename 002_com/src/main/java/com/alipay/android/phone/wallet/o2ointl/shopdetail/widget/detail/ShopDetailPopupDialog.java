/*
 * Builds and shows a drop-down pop menu for the shop detail page, with up to three entries that
 * the callback switches on. show builds a menu through prepareMenu only when none is open. A click
 * listener records a tracking click with the entry's SPM id and passes the entry's type to the
 * callback. A dismiss listener clears popMenu so the next show builds a new menu, and applySpmTags
 * then tags each item view with its SPM id.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * popMenu is non-null only while a menu built by prepareMenu is still open.
 */
public class ShopDetailPopupDialog {
  Context       context;
  IntlSpmHandler spmHandler;
  APPopMenu     popMenu;
  OnPopupMenuCallback callback;

  public interface OnPopupMenuCallback {
    void onPopMenuItemClicked(View popView, Type type);
    boolean hasShareItem();
    boolean hasReportErrorItem();
    boolean hasQrCodeItem();
  }

  public ShopDetailPopupDialog(Context context, IntlSpmHandler spmHandler, OnPopupMenuCallback callback) {
    this.context = context;
    this.spmHandler = spmHandler;
    this.callback = callback;
  }

  /**
   * Pairs APPopMenu's item views with itemMenuList by order. Only children of the list view whose
   * id is item_bg count, and the j-th such view gets the j-th entry's SPM id. If the counts
   * differ, the surplus entries or views are left untagged. prepareMenu catches any exception from
   * here, so the menu still opens.
   */
  private void applySpmTags(List itemMenuList) {
      // apply the spmTag for the popup view
      List popMenuItemViews = new ArrayList();
      final ViewGroup popContentLayout = (ViewGroup) popMenu.getPopWindow().getContentView();
      final ViewGroup listViewParent = (ViewGroup) popContentLayout.findViewById(R.id.listView);
      for (int i = 0; i < listViewParent.getChildCount(); i++) {
        View listViewChild = listViewParent.getChildAt(i);
        if (listViewChild.getId() == R.id.item_bg) {
          popMenuItemViews.add(listViewChild);
        }
      }
      int popMenuItemViewsSize = popMenuItemViews.size();
      int listMenuSize = itemMenuList.size();
      for (int j = 0; j < Math.min(popMenuItemViewsSize, listMenuSize); j++) {
        ShopMenuItem item = (ShopMenuItem) itemMenuList.get(j);
        final String spmTag = item.mSpmId;
        IntlSpmTracker.setViewSpmTag((View) popMenuItemViews.get(j), spmTag);
      }
  }

  /**
   * Returns false without building a menu when the callback enables no entry; otherwise stores the
   * new menu in popMenu. rightView is kept by the click listener and passed to the callback.
   */
  private boolean prepareMenu(final View rightView) {
    // 此dialog的添加顺序为=》 分享=》 问题反馈 =》 商家二维码
    final ArrayList itemMenuList = new ArrayList();

    if (callback.hasShareItem())
      itemMenuList.add(new ShopMenuItem(Type.Share,
          context.getString(com.alipay.android.phone.wallet.o2ointl.R.string.share),
          R.drawable.float_share, "a108.b1606.c2899.d8966"));

    if (callback.hasReportErrorItem())
      itemMenuList.add(new ShopMenuItem(Type.ReportError, context
          .getString(com.alipay.android.phone.wallet.o2ointl.R.string.report_error),
          R.drawable.float_report, "a108.b1606.c2899.d8967"));

    if (callback.hasQrCodeItem())
      itemMenuList.add(new ShopMenuItem(Type.ShopQrCode, context
          .getString(com.alipay.android.phone.wallet.o2ointl.R.string.shop_qrcode),
          R.drawable.float_qrcode, "a108.b1606.c2899.d8968"));

    // With no entries, show returns early and popMenu stays null.
    if (itemMenuList.isEmpty()) {
      return false;
    }

    popMenu = new APPopMenu(context, itemMenuList);

    popMenu.setOnDismissListener(new APPopMenu.DismissListener() {
      @Override
      public void onDismiss() {
        popMenu = null;
      }
    });

    popMenu.setOnItemClickListener(new APPopMenu.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        if (position < 0 || position > itemMenuList.size()) {
          return;
        }
        ShopMenuItem item = (ShopMenuItem) itemMenuList.get(position);
        // The click is recorded through spmHandler before the callback runs.
        IntlSpmTracker.newInstance(spmHandler, item.mSpmId).click(context);

        callback.onPopMenuItemClicked(rightView, item.mMenuType);
      }
    });
    // apply spmTag
    try {
      applySpmTags(itemMenuList);
    } catch(Exception e) {
      LogCatLog.e("ShopDetailPopupDialog", e);
    }

    return true;
  }

  /**
   * popMenu is cleared here as well, so a later show builds a new menu even if the dismiss
   * listener has not run yet.
   */
  public void dismiss() {
    if (popMenu != null) {
      popMenu.dismiss();
      popMenu = null;
    }
  }

  public void show(View rightView) {
    // A show while a menu is open does nothing. The callback is asked again each time a menu is
    // built, so the entries follow its current answers.
    if (popMenu != null || !prepareMenu(rightView)) {
      return;
    }
    popMenu.showAsDropDownRight(rightView);
  }

  /**
   * Adds to PopMenuItem the entry type passed to the callback and the SPM id used for view tagging
   * and click tracking.
   */
  static class ShopMenuItem extends PopMenuItem {
    public Type mMenuType;
    public String mSpmId;

    public ShopMenuItem(Type menuType, CharSequence title, int iconResId, String spmId) {
      super(title, iconResId);
      mMenuType = menuType;
      mSpmId = spmId;
    }
  }

  /**
   * The entries of the shop's pop menu.
   */
  public enum Type {
    Share,
    ReportError,
    ShopQrCode
  }
}
