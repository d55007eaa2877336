/*
 * Caches the child views of one change-card list row so the adapter can rebind a recycled row
 * without repeated id lookups. The adapter builds one holder per inflated row and stores it as
 * that row's tag. On each bind it sets texts, glyphs and visibility on these fields by row type.
 * Two title layouts sit in the same row, and the adapter shows one and hides the other.
 */
package com.alipay.android.phone.wallet.buscode.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.wallet.buscode.resources.ColorResources;
import com.alipay.android.phone.wallet.buscode.resources.IdResources;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.antui.utils.DensityUtil;

public final class CardViewHolder {
            public View       rootView;
            public AUImageView        cardIcon;
            /**
             * Shown for type 2 and type 3 rows.
             */
            public LinearLayout       titleType1Layout;
            public AUTextView         titleType1Text;
            public AUTextView         titleType1Promotion;
            /**
             * Shown for type 1 and any unlisted type, together with the tip below.
             */
            public LinearLayout       titleType2Layout;
            public AUTextView         titleType2Text;
            public AUTextView         titleType2Promotion;
            public AUTextView         titleType2Tip;
            /**
             * Visible only on type 1 and unlisted-type rows, where it holds the claim label.
             */
            public AUTextView         statusText;
            /**
             * Its glyph and color are set on each bind: a blue check for selected rows, a gray
             * right arrow for the type 3 row.
             */
            public AUIconView         statusIcon;
            AUIconView         iconPlus;

            /**
             * Each child is found by id in the inflated row, and the casts assume the layout
             * declares these view types. A missing status or plus icon id gives null, and the
             * setup calls below would then throw.
             */
            public CardViewHolder(View itemView) {
        this.rootView = itemView;
        this.cardIcon = (AUImageView)itemView.findViewById(IdResources.iv_item_activity_passenger_code_change_card_dialog_card_icon);
        this.titleType1Layout = (LinearLayout)itemView.findViewById(IdResources.ll_item_activity_passenger_code_change_card_dialog_card_title_type_1);
        this.titleType1Text = (AUTextView)itemView.findViewById(IdResources.tv_item_activity_passenger_code_change_card_dialog_card_title_type_1_text);
        this.titleType1Promotion = (AUTextView)itemView.findViewById(IdResources.tv_item_activity_passenger_code_change_card_dialog_card_title_type_1_promotion);
        this.titleType2Layout = (LinearLayout)itemView.findViewById(IdResources.ll_item_activity_passenger_code_change_card_dialog_card_title_type_2);
        this.titleType2Text = (AUTextView)itemView.findViewById(IdResources.tv_item_activity_passenger_code_change_card_dialog_card_title_type_2_text);
        this.titleType2Promotion = (AUTextView)itemView.findViewById(IdResources.tv_item_activity_passenger_code_change_card_dialog_card_title_type_2_promotion);
        this.titleType2Tip = (AUTextView)itemView.findViewById(IdResources.tv_item_activity_passenger_code_change_card_dialog_card_title_type_2_tip);
        this.statusText = (AUTextView)itemView.findViewById(IdResources.tv_item_activity_passenger_code_change_card_dialog_card_status_text);
        this.statusIcon = (AUIconView)itemView.findViewById(IdResources.iv_item_activity_passenger_code_change_card_dialog_card_status_icon);
        // Converts 16 dp to pixels for the device density.
        this.statusIcon.setIconfontSize(DensityUtil.dip2px(itemView.getContext(), 16f));
        this.iconPlus = (AUIconView)itemView.findViewById(IdResources.iv_item_activity_passenger_code_change_card_dialog_card_icon_plus);
        // The plus icon's size, blue color and add glyph are fixed here once, because the adapter
        // only toggles its visibility.
        this.iconPlus.setIconfontSize(DensityUtil.dip2px(itemView.getContext(), 16f));
        this.iconPlus.setIconfontColor(itemView.getResources().getColor(ColorResources.color_passenger_code_blue_dialog_btn_text));
        this.iconPlus.setIconfontUnicode(itemView.getResources().getString(R.string.iconfont_add));
    }
}
