/*
 * Handles a choice in the switch menu. The chosen item's thirdAccountId is matched against the
 * account's third-party list, and the match becomes the activity's currentThirdAccount. The title,
 * menu and public params are then refreshed.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;
import com.alipay.mobile.pubsvc.ui.widget.ThirdPartySwitchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class MenuItemSelectListener implements ThirdPartySwitchListener {
    final MoreMenuClickListener owner;
    
    final ArrayList items;

    MenuItemSelectListener(MoreMenuClickListener moreMenuClickListener, ArrayList arrayList) {
        owner = moreMenuClickListener;
        items = arrayList;
    }

    public final void onAccountSelected(int pos) {
        // Positions outside the item list are ignored.
        if (pos >= 0 && pos < items.size()) {
            PopMenuItem selectedItem = (PopMenuItem) items.get(pos);
            HashMap<String, Object> externParams = selectedItem.getExternParam();
            if (externParams != null) {
                Object obj = externParams.get("thirdAccountId");
                // Only a String id is used; a missing or non-String value leaves everything
                // unchanged.
                if (obj instanceof String) {
                    String newThirdId = (String) obj;
                    PubSvcThirdAccountBean pubSvcThirdAccountBean = null;
                    // Linear search that skips null beans and stops at the first match. For
                    // example, an item carrying id "b" selects the first bean whose
                    // getmThirdAccountId() equals "b". mThirdPartyAccount must be non-null.
                    Iterator it = owner.account.mThirdPartyAccount.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        PubSvcThirdAccountBean bean = (PubSvcThirdAccountBean) it.next();
                        if (bean != null && StringUtils.equals(bean.getmThirdAccountId(), newThirdId)) {
                            pubSvcThirdAccountBean = bean;
                            break;
                        }
                    }

                    // If no bean matches, this stores null, and the title and menu are still
                    // updated with it.
                    owner.activity.currentThirdAccount = pubSvcThirdAccountBean;
                    owner.activity.updateTitle(owner.account, owner.activity.currentThirdAccount,
                            owner.account.mThirdPartyAccount.size());
                    owner.activity.updateMenu(owner.account, owner.activity.currentThirdAccount);
                    owner.activity.fillPublicParams(owner.account);
                }
            }
        }
    }
}
