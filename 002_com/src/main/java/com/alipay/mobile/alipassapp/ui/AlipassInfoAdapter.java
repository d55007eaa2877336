/*
 * List adapter that holds pass items in display order and renders each one by asking the item for
 * its own view, passing the owning list screen along; items can be removed by pass id.
 */
package com.alipay.mobile.alipassapp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

final class AlipassInfoAdapter extends BaseAdapter {
    final ArrayList items = new ArrayList();
    final BusinessAlipassList list;

    AlipassInfoAdapter(BusinessAlipassList businessAlipassList) {
        this.list = businessAlipassList;
    }

    public final BaseAlipassInfoItem getBaseItem(int i) {
        return (BaseAlipassInfoItem) this.items.get(i);
    }

    /**
     * Matches ids case-insensitively and removes only the first match. The loop breaks right after
     * the list removal, so the iterator is never advanced past the change. The adapter is notified
     * even when nothing matched.
     */
    public final void removePassById(String passId) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            BaseAlipassInfoItem item = (BaseAlipassInfoItem) it.next();
            if (StringUtils.equalsIgnoreCase(item.getBaseInfo().getPassId(), passId)) {
                this.items.remove(item);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return getBaseItem(i);
    }

    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Row creation is delegated to the item, which also receives the recycled view for reuse.
        return ((BaseAlipassInfoItem) this.items.get(i)).getView(this.list, i, view);
    }
}
