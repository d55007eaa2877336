/*
 * Shows a text notice row for positions whose item is a TextItem. Binding loads the item's hrefUrl
 * as an image into the icon view and sets its content as the title. Unlike the other rows, this
 * one has no click handling and no tracking.
 */
package com.alipay.android.phone.o2o.comment.publish.delegate.adpterdelegate;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.publish.model.TextItem;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import android.app.Activity;

import java.util.List;

/**
 * Delegate for the 'Text Notice Module' of the comment result list
 */
public class TextAdapterDelegate extends AdapterDelegate {
    /**
     * Taken once from the activity. Unlike the other delegates, the activity itself is not kept.
     */
    private LayoutInflater     inflater;

    public TextAdapterDelegate(Activity activity, int viewType) {
        super(viewType);
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // Casts to a raw List, so the item collection must be a List.
        return isForViewType((List) items, position);
    }

    public boolean isForViewType(List items, int position) {
        return items.get(position) instanceof TextItem;
    }

    @Override
    public void onBindViewHolder(Object items, int position, ViewHolder holder) {
        onBindViewHolder((List) items, position, holder);
    }

    public void onBindViewHolder(List items, int position, ViewHolder holder) {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        // The cast relies on isForViewType having matched a TextItem.
        TextItem item = (TextItem) items.get(position);
        textViewHolder.bindData(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TextViewHolder(inflater.inflate(R.layout.list_item_comment_result_text, parent, false));
    }

    static class TextViewHolder extends ViewHolder {
        private APTextView title;
        private APImageView icon;

        public TextViewHolder(View itemView) {
            super(itemView);
            icon = (APImageView) itemView.findViewById(R.id.cdp_icon);
            // Views are looked up once per holder and reused on every bind.
            title = (APTextView) itemView.findViewById(R.id.cdp_title);
        }

        public void bindData(TextItem item) {
            // hrefUrl is used as the image source for the icon, not as a link. The image is loaded
            // under the business tag "O2O_comment_small".
            ImageBrowserHelper.getInstance().bindOriginalImage(icon, item.hrefUrl, 0,
                    "O2O_comment_small");
            // The title is overwritten on every bind, so a recycled row never keeps the previous
            // item's text.
            title.setText(item.content);
        }
    }

}
