/*
 * Builds one row per payment channel, showing each channel's name and amount, or a reward button
 * in place of the amount when the channel's extras mark chBizType as SV. Rows are recycled through
 * a ChannelViewHolder kept in the view tag. The reward button is wired lazily: getView posts a
 * RewardTouchDelegateRunnable, which enlarges the touch area and installs a RewardClickListener.
 * That listener starts the reward and passes the outcome to RewardResultHandler, which rebuilds
 * the rows with rewarded set.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.onsitepay.ColorResources;
import com.alipay.mobile.onsitepay.DimenResources;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

import java.util.List;

/**
 * 支付渠道列表适配器，带奖励按钮.
 */
public final class ChannelListAdapter extends BaseAdapter{

    private LayoutInflater inflater;

    /**
     * When true, every SV row shows a disabled button with the already-rewarded text and gets no
     * click wiring; getView reads it while binding, so it must be set before rows are built.
     */
    public boolean rewarded;

    /**
     * Raw list whose elements getView casts to PayChannel; any other element type fails with
     * ClassCastException at bind time.
     */
    List channels;

    Context context;

    /**
     * RewardClickListener reads this as the business number sent with a reward; a null value turns
     * every reward click into a logged no-op.
     */
    String bizNo;

    /**
     * 是否展示打赏按钮
     */
    boolean rewardEnabled = true;

    /**
     * When true, getView leaves the layout's own text sizes untouched.
     */
    boolean compactMode = false;



    public ChannelListAdapter(Context context, List channels, String bizNo, boolean compactMode){
        inflater = LayoutInflater.from(context);
        this.channels = channels;
        this.context = context;
        this.bizNo = bizNo;
        this.compactMode = compactMode;

        //打赏开关
        String disable = ServiceUtil2.getConfigService().getConfig("ONSITEPAY_REWARD_INVALID_SWITCH");
        // The match ignores case: "yes" or "Yes" uppercases to "YES" and turns rewards off, while
        // "Y", "true" or a missing key (null) keep them on.
        if(disable != null && TextUtils.equals(disable.toUpperCase(),"YES")){
            rewardEnabled = false;
        }
    }

    @Override
    public int getCount() {
        // channels must be non-null or this throws.
        return channels.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ChannelViewHolder holder;

        // A row is inflated only when no recycled view is offered; otherwise the holder saved in
        // the tag is reused, so the tag must always hold a ChannelViewHolder.
        if (view == null) {
            holder = new ChannelViewHolder(this);

            view = inflater.inflate(LayoutResources.pay_chanel_layout, null);
            holder.channelName = (APTextView) view.findViewById(IdResources.channel_name);
            holder.channelAmount = (APTextView) view.findViewById(IdResources.channel_amount);
            holder.reward = (APTextView) view.findViewById(IdResources.reward);
            view.setTag(holder);
        } else {
            holder = (ChannelViewHolder) view.getTag();
        }
        final PayChannel channel = (PayChannel) channels.get(i);
        holder.channelName.setText(channel.name);
        holder.channelAmount.setText(channel.amount);

        //非紧凑模式下设置字号
        if(!compactMode){
            holder.channelName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            holder.channelAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        }

        //SV渠道显示打赏按钮
        if (rewardEnabled) {
            // chBizType为SV时显示打赏按钮
            boolean isPSV=false;
            // When extras is null the row is treated as a normal channel. The value is cast to
            // CharSequence, so a non-string entry under chBizType throws.
            if(channel.extras != null && TextUtils.equals("SV",  (CharSequence)channel.extras.get("chBizType"))){
                isPSV = true;
            }
            // Both branches set the amount and reward visibility explicitly, because a recycled
            // row may still carry the previous row's state.
            if(isPSV){
                // 显示奖励按钮
                holder.channelAmount.setVisibility(View.GONE);
                holder.reward.setVisibility(View.VISIBLE);
                if (rewarded) {
                    holder.reward.setClickable(false);
                    holder.reward.setText(StringIds.already_rewarded);
                    holder.reward.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.reward_btn_bg_disabled));
                } else {
                    holder.reward.setClickable(true);
                    holder.reward.setText(StringIds.reward_txt);
                    holder.reward.setBackgroundDrawable(context.getResources().getDrawable(DrawableResources.reward_btn_bg));

                    //扩大点击区域并设置点击事件
                    view.post(new RewardTouchDelegateRunnable(this, holder, view, channel));
                }
            }else{
                holder.channelAmount.setVisibility(View.VISIBLE);
                holder.reward.setVisibility(View.GONE);
            }
        }else{
            holder.channelAmount.setVisibility(View.VISIBLE);
            holder.reward.setVisibility(View.GONE);
        }

        // 文字颜色
        Resources resources = context.getResources();
        // For cutOff channels the name and amount both take the cutoff colour.
        int color = resources.getColor(channel.cutOff ? ColorResources.cutoff_info_color : ColorResources.pay_info_color);
        holder.channelName.setTextColor(color);
        holder.channelAmount.setTextColor(color);

        // 非首条加顶部间距
        if(i != 0){
            // Row 0 also resets its padding, because a recycled view that once showed a later row
            // would otherwise keep the top gap.
            view.setPadding(0, context.getResources().getDimensionPixelOffset(DimenResources.channel_list_migration_top), 0,0);
        }else{
            view.setPadding(0, 0, 0, 0);
        }
        return view;
    }
}
