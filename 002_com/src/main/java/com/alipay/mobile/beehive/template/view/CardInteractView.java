package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

/**
 * 卡片互动按钮行：每个 Interaction 一个按钮，按钮之间有分隔线，点击交给 OnItemClickListener。
 */
public class CardInteractView extends APLinearLayout {
    private static final String TAG = "CardInteractView";
    OnItemClickListener onItemClickListener;

    public CardInteractView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CardInteractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Rebuilds the row: one item per interaction, in list order; the first item has no line
     * before it.
     */
    public void setInteractions(List<Interaction> interactions) {
        removeAllViews();
        if (interactions == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < interactions.size(); i++) {
            Interaction interaction = interactions.get(i);
            View itemView = inflater.inflate(R.layout.card_interact_item, this, false);
            TextView textView = (TextView) itemView.findViewById(R.id.interact_text);
            ImageView iconView = (ImageView) itemView.findViewById(R.id.interact_icon);
            View lineView = itemView.findViewById(R.id.interact_line);
            textView.setText(interaction.text);
            if (TextUtils.isEmpty(interaction.icon)) {
                iconView.setVisibility(GONE);
            } else {
                iconView.setVisibility(VISIBLE);
                getImageService().loadImage(interaction.icon, iconView, null, TAG);
            }
            lineView.setVisibility(i == 0 ? GONE : VISIBLE);
            itemView.setOnClickListener(new InteractClickListener(this, interaction, i));
            addView(itemView, new LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.card_interact_item_height), 1.0f));
        }
    }

    private static MultimediaImageService getImageService() {
        return (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    /**
     * One button: type tells the caller how to use schema (e.g. "phone" takes a number); icon is an
     * image path or url, shown before the text when set.
     */
    public static class Interaction {
        public String type;
        public String text;
        public String schema;
        public String icon;
        public String colorStyle;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Interaction interaction, int position);
    }
}
