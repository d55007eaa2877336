/*
 * Renders the sample chat messages on the font size screen and keeps their text sized to the
 * slider's gear. The constructor connects a GearChangedListener to the slider and fetches the
 * user's avatar URL. getView inflates a left or right row for each message, scales the content
 * text from a base size of 16 and remembers the content views of rows 0 to 2. GearChangedListener
 * and TextSizeUpdater read those three views and titleView to resize them live when the gear
 * moves.
 */
package com.alipay.android.phone.businesscommon.fontsize;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonbiz.image.ImageWorker;
import com.alipay.mobile.commonui.widget.FontSizeSlider;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.List;

/**
 * 用于文字大小设置页面的聊天消息适配器
 *
 */
public class ChatMsgViewAdapter extends BaseAdapter {
    private String logTag = "ChatMsgViewAdapter";
    public TextView firstTextView;
    public TextView secondTextView;
    public TextView thirdTextView;
    private AuthService authService;
    private ImageWorker imageWorker;
    /**
     * Gear last read from the slider, refreshed on every bind. Live slider changes go through
     * GearChangedListener instead.
     */
    private int gearPos = 1;
    private FontSizeSlider fontSizeSlider;
    private List entities;
    private LayoutInflater inflater;
    private String headUrl = null;
    TextView titleView;

    /**
     * The avatar URL is read only once, here. If AuthService returns no user, headUrl stays null
     * and right rows show the placeholder icon.
     */
    public ChatMsgViewAdapter(Context context, List list, FontSizeSlider fontSizeSlider, TextView textView) {
        entities = list;
        inflater = LayoutInflater.from(context);
        this.fontSizeSlider = fontSizeSlider;
        titleView = textView;
        fontSizeSlider.setOnGearChangedListener(new GearChangedListener(this));
        // 获取用户头像
        authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        UserInfo userInfo = authService.getUserInfo();
        if (null != userInfo) {
            headUrl = userInfo.getUserAvatar();
        }
        imageWorker = new ImageWorker(context, R.drawable.contact_account_icon);
        gearPos = this.fontSizeSlider.getGearPos();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns type 0 for left and 1 for right, which match the two types from getViewTypeCount.
     * ListView therefore hands back a recycled convertView only from the same side, with the
     * layout this message needs.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMsgEntity entity = (ChatMsgEntity) entities.get(position);
        if (entity.isLeft) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMsgEntity entity = (ChatMsgEntity) entities.get(position);

        boolean isLeft = entity.isLeft;

        ViewHolder viewHolder = null;
        // New rows cache their child views in a ViewHolder tag, and recycled rows reuse that tag.
        // This relies on getItemViewType keeping left and right layouts apart.
        if (convertView == null) {
            if (isLeft) {
                convertView = inflater.inflate(R.layout.chatting_item_msg_text_left, null);
            } else {
                convertView = inflater.inflate(R.layout.chatting_item_msg_text_right, null);
            }
            viewHolder = new ViewHolder();

            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.chat_msg_avatar);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_sendtime);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_username);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            viewHolder.isLeft = isLeft;
            // 日期框
            viewHolder.timeLayout = (RelativeLayout) convertView.findViewById(R.id.chat_msg_time_layout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Right rows are the user's own messages: they get white text and the account avatar, or
        // the contact icon plus a warning when there is no URL. Left rows get the default app
        // icon.
        if (!isLeft) {
            viewHolder.contentView.setTextColor(Color.rgb(255, 255, 255));
            if (!TextUtils.isEmpty(headUrl)) {
                imageWorker.loadImage(headUrl, viewHolder.avatarView);
            } else {
                viewHolder.avatarView.setImageResource(R.drawable.contact_account_icon);
                LoggerFactory.getTraceLogger().warn(logTag, "mHeadUrl is null");
            }
        } else {
            viewHolder.avatarView.setImageResource(R.drawable.default_app_icon);
        }

        // The gear is read again on every bind, so rows recycled after the slider moves get the
        // current size rather than the size from construction.
        gearPos = fontSizeSlider.getGearPos();
        viewHolder.contentView.setTextSize(DensityUtil.getTextSize(16.0f, gearPos));

        // Only the content views at positions 0 to 2 are kept for the live resize. Rows past that
        // are resized only when they are next bound.
        switch (position) {
            case 0:
                firstTextView = viewHolder.contentView;
                break;
            case 1:
                secondTextView = viewHolder.contentView;
                break;
            case 2:
                thirdTextView = viewHolder.contentView;
                break;
            default:
                break;
        }

        // 设置内容
        viewHolder.timeView.setText(entity.sendTime);
        // The per-message time is always hidden. Only the date strip above row 0 is shown, and it
        // is hidden on every other row, recycled ones included.
        viewHolder.timeView.setVisibility(View.GONE);
        viewHolder.nameView.setText(entity.userName);
        viewHolder.contentView.setText(entity.content);
        // 时间框的日期
        if (viewHolder.timeLayout != null && position == 0) {
            viewHolder.timeLayout.setVisibility(View.VISIBLE);
        } else if (viewHolder.timeLayout != null) {
            viewHolder.timeLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
}
