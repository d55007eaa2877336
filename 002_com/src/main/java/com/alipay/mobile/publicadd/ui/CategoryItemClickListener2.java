/*
 * Turns a tap on a category row into a call to the fragment's CategoryClickListener with that
 * row's action code, type id, name and position. Rapidly repeated taps are dropped. So are rows
 * whose item is not an OfficialTypeInfo and taps after onDestroy has cleared the handler.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.SchemeUtils2;
import com.alipay.publicexprod.core.client.model.OfficialTypeInfo;

final class CategoryItemClickListener2 implements AdapterView.OnItemClickListener {
    final CategoryListFragment2 fragment;

    CategoryItemClickListener2(CategoryListFragment2 fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(SchemeUtils2.isRapidRepeat()) {
            return;
        }

        Object info = this.fragment.adapter2.getItem(position);
        if((info == null) || !(info instanceof OfficialTypeInfo)) {
            return;
        }

        OfficialTypeInfo typeInfo = (OfficialTypeInfo)info;
        String actionCode = typeInfo.actionCode;
        String officialTypeId = typeInfo.officialTypeId;
        String name = typeInfo.name;
        // clickHandler is read at tap time, so a handler assigned after the listener was attached
        // is still used.
        if(this.fragment.clickHandler == null) {
            return;
        }

        this.fragment.clickHandler.onCategoryClick(actionCode, officialTypeId, name, position);
    }
}
