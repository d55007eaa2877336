package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片操作栏（赞、打赏、评论、留言），每项一个图标加标题，点击交给 CardOptionClickListner。
 */
public class CardOptionView extends APLinearLayout {
    static final String TAG = "CardOptionView";
    private static final String TEXT_NOT_CHANGE = "text_not_change";

    CardOptionClickListner mListner;
    private final List<CardOptionItem> items = new ArrayList<CardOptionItem>();
    /**
     * When true a count above 0 replaces the option's name in its title.
     */
    private boolean changeText = true;

    public CardOptionView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CardOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setCardOptionListner(CardOptionClickListner listner) {
        this.mListner = listner;
    }

    /**
     * "text_not_change" keeps each title as the option's name; any other mode shows counts.
     */
    public void setViewInfo(List<CardOptionItem> optionItems, String textMode) {
        setViewInfo(optionItems, !TextUtils.equals(TEXT_NOT_CHANGE, textMode));
    }

    /**
     * Rebuilds one row per item, in list order.
     */
    public void setViewInfo(List<CardOptionItem> optionItems, boolean changeText) {
        this.changeText = changeText;
        items.clear();
        if (optionItems != null) {
            items.addAll(optionItems);
        }
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            CardOptionItem item = items.get(i);
            View itemView = inflater.inflate(R.layout.view_card_option_item, this, false);
            OptionViewHolder holder = new OptionViewHolder((byte) 0);
            holder.iconView = (ImageView) itemView.findViewById(R.id.card_option_item_icon);
            holder.titleView = (TextView) itemView.findViewById(R.id.card_option_item_title);
            holder.position = i;
            itemView.setTag(holder);
            itemView.setOnClickListener(new CardOptionClickListener(this, item, holder));
            addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
            bindItem(holder, item);
        }
    }

    /**
     * view is the clicked row: its count goes up by one and it shows as clicked; a praise plays
     * its animation.
     */
    public void unitIncrease(View view) {
        OptionViewHolder holder = (OptionViewHolder) view.getTag();
        CardOptionItem item = items.get(holder.position);
        item.count++;
        item.hasClicked = true;
        bindItem(holder, item);
        if (TextUtils.equals("praise", item.type)) {
            holder.iconView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.card_option_praise_anim));
        }
    }

    /**
     * view is the clicked row: its count goes down by one, not below 0, and it shows as not clicked.
     */
    public void unitDecrease(View view) {
        OptionViewHolder holder = (OptionViewHolder) view.getTag();
        CardOptionItem item = items.get(holder.position);
        if (item.count > 0) {
            item.count--;
        }
        item.hasClicked = false;
        bindItem(holder, item);
    }

    private void bindItem(OptionViewHolder holder, CardOptionItem item) {
        int iconId = 0;
        int nameId = 0;
        if (TextUtils.equals("praise", item.type)) {
            iconId = item.hasClicked ? R.drawable.praise_icon_selected : R.drawable.praise_icon;
            nameId = item.hasClicked ? R.string.has_praise : R.string.praise;
        } else if (TextUtils.equals("reward", item.type)) {
            iconId = item.hasClicked ? R.drawable.reward_icon_selected : R.drawable.reward_icon;
            nameId = R.string.reward;
        } else if (TextUtils.equals("comment", item.type)) {
            iconId = R.drawable.comment_icon;
            nameId = R.string.comment;
        }
        if (iconId != 0) {
            holder.iconView.setImageResource(iconId);
            holder.iconView.setVisibility(VISIBLE);
        } else {
            holder.iconView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(item.titleText)) {
            holder.titleView.setText(item.titleText);
        } else if (changeText && item.count > 0) {
            holder.titleView.setText(String.valueOf(item.count));
        } else if (nameId != 0) {
            holder.titleView.setText(nameId);
        } else {
            holder.titleView.setText("");
        }
        int colorId = item.official ? R.color.card_option_offical
                : (item.hasClicked ? R.color.card_option_clicked : R.color.card_option_normal);
        holder.titleView.setTextColor(getResources().getColor(colorId));
    }

    /**
     * One option: type is "praise", "reward", "comment" or "message"; titleText, when set, is shown
     * as it is.
     */
    public static class CardOptionItem {
        public String type;
        public int count;
        public boolean hasClicked;
        public boolean official;
        public String titleText;
    }

    public interface CardOptionClickListner {
        void onCardOptionClick(View view, CardOptionItem item, int position);
    }
}
