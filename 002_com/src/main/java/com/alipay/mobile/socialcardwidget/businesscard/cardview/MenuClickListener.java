/*
 * Opens the TopBar's pop-up menu, or only shows an uploading toast while cardState is 1. Before
 * showing the menu, it rebuilds both menu lists from the "menus" array of the card's template
 * JSON, so the popup follows the current card data. If the card or its template JSON is null, the
 * lists already stored on TopBar are shown unchanged. The relation map comes from
 * mRelationProcessor, or null when there is none.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.businesscard.utils.MenuUtils;

import org.json.JSONArray;

/**
 * 菜单click事件
 */
 final class MenuClickListener implements View.OnClickListener {
    final TopBar topBar;

    MenuClickListener(TopBar topBar) {
        this.topBar = topBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.topBar.cardState == 1) {
            CommonUtil.showUploadingToast(this.topBar.mContext);
            return;
        }
        if (this.topBar.mCardData != null && this.topBar.mCardData.getTemplateDataJsonObj() != null) {
            JSONArray menusDataJsonArray = this.topBar.mCardData.getTemplateDataJsonObj().optJSONArray("menus");
            this.topBar.extraItems = MenuUtils.parseMenuList(this.topBar.mContext, menusDataJsonArray, this.topBar.mRelationProcessor != null ? this.topBar.mRelationProcessor.getRelationMap() : null);
            this.topBar.legacyItems = MenuUtils.parseMenuModelList(menusDataJsonArray);
        }
        MenuUtils.showMessagePopMenu(this.topBar.mContext, this.topBar.menuView, this.topBar.mCardData, this.topBar.legacyItems, this.topBar.extraItems, this.topBar.menuRouter);
    }
}
