/*
 * Opens the portfolio pop-up menu below the tapped view. On the first click it builds the menu and
 * caches it in MainActivity.portfolioPopMenu, so later clicks skip straight to resetting and
 * showing it. The build reads which users have already seen the import red point, creates the edit
 * and import models, and wires them to a PopupItemClickListener and a list adapter. It then wraps
 * the content in a full-screen transparent PopupWindow. Every click also hides a visible
 * more-button badge and calls saveMoreRedPointRead.
 */
package com.belrovia.wealth.stock;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.belrovia.wealth.stock.common.Utils.SPSaveObjectUtil;
import com.belrovia.wealth.stock.common.Utils.ThemeUtils;
import com.belrovia.wealth.stock.titlebar.PopupModel;
import com.belrovia.wealth.stock.titlebar.PortfolioPopMenu;
import com.belrovia.wealth.stock.titlebar.adapter.PortfolioPopMenuAdapter;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

final class PortfolioMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    PortfolioMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        SpmTracker.click(this, "SJS64.b1908.c3890.d22034", Constants.MONITOR_BIZ_CODE);
        if (this.activity.portfolioPopMenu == null) {
            this.activity.portfolioPopMenu = new PortfolioPopMenu(this.activity);
            PopupModel editModel = new PopupModel(R.drawable.stock_more_icon, "自选编辑", false);
            // The stored set under bar_ocr_red_point is read through SPSaveObjectUtil only when
            // the activity does not hold one yet; if that still gives null, the next check falls
            // back to an empty set.
            if (this.activity.barOcrRedPointSet == null) {
                this.activity.barOcrRedPointSet = (HashSet) SPSaveObjectUtil.readObject(this.activity, "bar_ocr_red_point");
            }
            if (this.activity.barOcrRedPointSet == null) {
                this.activity.barOcrRedPointSet = new HashSet();
            }
            // The import red point shows only for a logged-in user whose id is non-empty and not
            // yet in the set; a null user info, an empty id or an id already listed all give
            // false.
            boolean hasShownShowImportRedPoint = true;
            UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
            if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId()) || this.activity.barOcrRedPointSet.contains(userInfo.getUserId()))
                hasShownShowImportRedPoint = false;
            PopupModel importModel = new PopupModel(R.drawable.portfolio_import, "导入自选", hasShownShowImportRedPoint);
            List<PopupModel> popupModels = new ArrayList();
            popupModels.add(editModel);
            popupModels.add(importModel);
            final PortfolioPopMenu popMenu = this.activity.portfolioPopMenu;
            PopupItemClickListener itemListener = new PopupItemClickListener(this, popupModels);
            View contentView = LayoutInflater.from(popMenu.context).inflate(R.layout.portfolio_popup_menu_layout, null);
            popMenu.listView = (ListView) contentView.findViewById(R.id.pop_list);
            ((ImageView) contentView.findViewById(R.id.popup_arrow))
                    .setBackgroundResource(ThemeUtils.getNightResourceId(popMenu.context, R.drawable.stockdetail_popup_arrow_up_bg));
            popMenu.adapter = new PortfolioPopMenuAdapter(popMenu.context, itemListener);
            popMenu.listView.setAdapter(popMenu.adapter);
            PortfolioPopMenuAdapter adapter = popMenu.adapter;
            // Fills the adapter with the edit and import models in that order;
            // PopupItemClickListener relies on this, treating position 0 as edit and 1 as import.
            adapter.items.clear();
            adapter.items.addAll(popupModels);
            adapter.notifyDataSetChanged();
            // -1 is MATCH_PARENT for both sizes, so the window covers the screen, and its
            // transparent background keeps what lies behind it visible.
            popMenu.popupWindow = new PopupWindow(contentView, -1, -1);
            popMenu.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popMenu.popupWindow.setOutsideTouchable(true);
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch anywhere on the content view closes a showing window; returning
                    // false leaves the event unconsumed.
                    if (popMenu.popupWindow != null && popMenu.popupWindow.isShowing()) {
                        popMenu.popupWindow.dismiss();
                    }
                    return false;
                }
            });
            contentView.setFocusableInTouchMode(true);
        }

        PortfolioPopMenu menu = this.activity.portfolioPopMenu;
        if (menu.popupWindow != null) {
            if (menu.adapter != null) {
                menu.adapter.selectedItems.clear();
            }
            if (menu.popupWindow != null) {
                view.getLocationOnScreen(new int[2]);
                // A y offset of minus the anchor's height lifts the window so its top lines up
                // with the anchor's top instead of its bottom.
                menu.popupWindow.showAsDropDown(view, 0, -view.getHeight());
            }
        }
        if (this.activity.moreRedPointBadge != null && this.activity.moreRedPointBadge.getVisibility() == View.VISIBLE) {
            this.activity.moreRedPointBadge.setVisibility(View.GONE);
            MainActivity.saveMoreRedPointRead(this.activity);
        }
    }
}
