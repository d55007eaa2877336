/*
 * Click handler shared by all grid cells: it takes the holder from the clicked view's tag and the
 * App from the holder's item view tag, then passes both to the owning view's selection listener. A
 * view without a holder tag, an item without an App, or a missing listener makes the click do
 * nothing.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;

/**
 * 选择聊天功能扩展区的某个应用事件
 */
class ChatStageView$GridItemClickListener implements OnClickListener {
    final ChatStageView chatStageView;

    ChatStageView$GridItemClickListener(ChatStageView chatstageview) {
        super();
        chatStageView = chatstageview;
    }

    public void onClick(View view) {
        if (view != null && (view.getTag() instanceof ChatStageViewHolder)) {
            ChatStageViewHolder holder = (ChatStageViewHolder) view.getTag();
            if (chatStageView.appSelectListener != null && (holder.appItemView.getTag() instanceof App)) {
                App app = ((App) holder.appItemView.getTag());
                chatStageView.appSelectListener.onChatStageAppSelected(app, holder);
            }
        }
    }
}
