/*
 * Supplies the cells of one page of the app grid: each page always has getGridViewNums() slots,
 * and a slot position is turned into an index into the owning view's appList by adding the page
 * offset. Slots past the end of the list become invisible, disabled cells, so the last page keeps
 * its full grid shape. Cell views are recycled through a ChatStageViewHolder kept in the view tag.
 * An app that is not available has the owning view registered as its observer, and its holder is
 * cached in holderMap by appId so that later install status updates reach the right cell.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;

import java.util.HashMap;

/**
 * 功能扩展区单页的应用网格适配器
 */
public class ChatStageView$ChatStageGridAdapter extends BaseAdapter {
    /**
     * Zero-based page index, set by the constructor; -1 only before that.
     */
    private int page = -1;
    final ChatStageView          chatStageView;

    public ChatStageView$ChatStageGridAdapter(ChatStageView chatstageview, int pageSelect) {
        super();
        chatStageView = chatstageview;
        page = pageSelect;
    }

    @Override
    public int getCount() {
        // Returns the fixed page size rather than the apps left on this page, so a short last page
        // is padded with empty slots that getItem maps to null.
        return chatStageView.getGridViewNums();
    }

    @Override
    public Object getItem(int position) {
        // Example: page 2, position 3, 8 per page gives index 19; with 18 apps that index is out
        // of range, so null is returned and the cell is hidden.
        int index = position + page * chatStageView.getGridViewNums();
        if (index < chatStageView.getTotleCount()) {
            return chatStageView.appList.get(index);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatStageViewHolder chatstageviewholder;
        // A new holder is built when there is no recycled view or it carries no tag; otherwise the
        // holder stored on the recycled view is reused.
        if (convertView == null || convertView.getTag() == null) {
            chatstageviewholder = new ChatStageViewHolder();
            convertView = LayoutInflater.from(chatStageView.getContext()).inflate(LayoutIds.chat_stage_grid_item, null);
            chatstageviewholder.root = convertView.findViewById(ViewIds.grid_item_root);
            chatstageviewholder.appItemView = convertView.findViewById(ViewIds.grid_item_rl);
            chatstageviewholder.appName = (APTextView) convertView.findViewById(ViewIds.appname_tv);
            chatstageviewholder.appIcon = (APImageView) convertView.findViewById(ViewIds.app_icon);
            chatstageviewholder.appNotEnableIv = (APImageView) convertView.findViewById(ViewIds.app_not_valid);
            chatstageviewholder.appNewIv = (APImageView) convertView.findViewById(ViewIds.app_new);
            chatstageviewholder.appInstallTv = (APTextView) convertView.findViewById(ViewIds.app_state_install_tv);
            chatstageviewholder.progressBar = (APProgressBar) convertView.findViewById(ViewIds.chat_stage_install_progressbar);
            // The click listener reads this tag back to find the holder of the clicked cell.
            convertView.setTag(chatstageviewholder);
        } else {
            chatstageviewholder = (ChatStageViewHolder) convertView.getTag();
        }

        App app = (App) getItem(position);
        if (app == null) {
            chatstageviewholder.root.setEnabled(false);
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining cells stay
            // in their columns.
            chatstageviewholder.root.setVisibility(View.INVISIBLE);
        } else {
            chatstageviewholder.root.setVisibility(View.VISIBLE);
            chatstageviewholder.root.setEnabled(true);
            chatstageviewholder.appItemView.setBackgroundResource(DrawableIds.chat_stage_app_item_selector);// 设置item背景
            chatstageviewholder.appName.setText(app.getName(chatStageView.getCurrentStageCode()));
            // 加载app图标
            Drawable defaultDrawable = null;
            // Looks for a bundled drawable named "app_pre_" plus the app id; getDrawableId gives 0
            // for an unknown name and -1 if the lookup throws, so both fall back to the default
            // icon.
            int appId = chatStageView.getDrawableId("app_pre_" + app.getAppId());
            if (appId > 0) {
                defaultDrawable = chatStageView.getContext().getResources().getDrawable(appId);
            } else {
                defaultDrawable = chatStageView.getContext().getResources().getDrawable(DrawableIds.app_default);
            }
            // The bundled or default drawable is passed as the placeholder, and the icon is
            // requested as a square of appIconSize pixels.
            chatStageView.imageService.loadImage(app.getIconUrl(chatStageView.getCurrentStageCode()),
                chatstageviewholder.appIcon, defaultDrawable, chatStageView.appIconSize, chatStageView.appIconSize,
                "public_platform");
            if (app.isAvailable()) {
                if (app.isNeedShowNewFlag(chatStageView.getCurrentStageCode())) {
                    chatstageviewholder.appNewIv.setVisibility(View.VISIBLE);
                } else {
                    chatstageviewholder.appNewIv.setVisibility(View.INVISIBLE);
                }
            } else {
                chatstageviewholder.appNewIv.setVisibility(View.INVISIBLE);
                // Only apps that are not available are observed; ChatStageView.update finds this
                // holder by appId to show install progress, and a later put for the same appId
                // replaces the earlier holder.
                app.addObserver(chatStageView);
                if (chatStageView.holderMap == null) {
                    chatStageView.holderMap = new HashMap();
                }
                chatStageView.holderMap.put(app.getAppId(), chatstageviewholder);
            }
            // The app is kept on the item view's tag; the click listener reads it from there
            // before calling the selection listener.
            chatstageviewholder.appItemView.setTag(app);
        }
        // The shared listener expects the clicked view's tag to be the holder set above.
        convertView.setOnClickListener(chatStageView.gridItemClickListener);
        return convertView;
    }
}
