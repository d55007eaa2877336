/*
 * Renders the default result row: an icon, an HTML name and an optional HTML description, with a
 * divider kept by the holder. createItemView inflates the row and stores its child views in a
 * ViewHolder tag. bindModel reads that holder back, so it only works on views built here.
 * FlyBirdItem also calls createItemView and bindModel directly to build its fallback row.
 */
package com.alipay.android.phone.globalsearch.item;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class SearchResultItem extends SearchResultClickHandler { // 单个搜索结果
    /**
     * The pixel size passed to loadImage. Both entries come from the Icon_Height dimension, so
     * icons are requested square.
     */
    private int[] iconSize = new int[2];

    public SearchResultItem(Activity p_activity) {
        super(p_activity);
        iconSize[0] = p_activity.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
        iconSize[1] = p_activity.getResources().getDimensionPixelSize(DimenResources.Icon_Height);
    }

    @Override
    public final View createItemView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_default, parent, false);

            // The holder is created and tagged only when a view is inflated. Recycled views keep
            // their holder and its child view references.
            ViewHolder holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);

            holder.icon = (APImageView) convertView.findViewById(IdIds.icon);
            holder.name = (APTextView) convertView.findViewById(IdIds.name);
            holder.desc = (APTextView) convertView.findViewById(IdIds.desc);
        }

        return convertView;
    }

    @Override
    public final void bindView(View convertView, SearchResultAdapter adapter, Object p_obj, int p_index) {
        GlobalSearchModel p_gsModel = (GlobalSearchModel) p_obj;
        bindModel(convertView, p_gsModel);
    }

    public final void bindModel(View convertView, GlobalSearchModel p_gsModel) {

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // set divider
        holder.updateDivider(p_gsModel);

        /**
         * 设标题
         **/
        Spanned spanName = null;
        // If HTML parsing throws, spanName stays null and the raw name is shown as plain text.
        try {
            spanName = Html.fromHtml(p_gsModel.name);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        if (spanName != null) {
            holder.name.setText(spanName);
        } else {
            holder.name.setText(p_gsModel.name);
        }

        /**
         * 设描述
         **/
        if (TextUtils.isEmpty(p_gsModel.desc)) {
            // An empty or null description collapses the view. The other branch sets VISIBLE
            // again, because a recycled row may have been hidden.
            holder.desc.setVisibility(View.GONE);
        } else {
            Spanned spanDesc = null;
            try {
                spanDesc = Html.fromHtml(p_gsModel.desc);
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            if (spanDesc != null) {
                holder.desc.setText(spanDesc);
            } else {
                holder.desc.setText(p_gsModel.desc);
            }
            holder.desc.setVisibility(View.VISIBLE);
        }

        /**
         * 设图标
         **/

        // 联系人、群聊和聊天消息使用默认联系人图标
        int defaultIcon = DrawableIds.default_icon;
        // The constant names are compared first, so a null groupId just falls through to the
        // generic default icon.
        if (SearchCategory.Contacts.getName().equals(p_gsModel.groupId) ||
                SearchCategory.ChatGroup.getName().equals(p_gsModel.groupId) ||
                SearchCategory.ChatMessage.getName().equals(p_gsModel.groupId)) {
            defaultIcon = DrawableIds.default_contact;
        }

        // loadImage is inherited. It gets the model's icon, the target size and the default
        // drawable picked above.
        loadImage(holder.icon, p_gsModel.icon, iconSize, defaultIcon);
    }

}
