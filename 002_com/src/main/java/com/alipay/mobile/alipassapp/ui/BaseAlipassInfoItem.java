package com.alipay.mobile.alipassapp.ui;

import android.content.Context;
import android.view.View;

import com.alipay.kabaoprod.core.model.model.PassBaseInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.AliPassBaseInfo;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * One row of a merchant's pass list. The list adapters keep these rows, and each row gives its
 * view type and builds its own view.
 */
public abstract class BaseAlipassInfoItem {
    protected AliPassBaseInfo baseInfo;

    public AliPassBaseInfo getBaseInfo() {
        return baseInfo;
    }

    /**
     * The row's view type: 0 for a pass, 1 for a member card. The adapters report two view types,
     * so no other value is allowed.
     */
    public abstract int getType();

    public abstract View getView(Context context, int position, View convertView);

    /**
     * A row for one pass of the list query. The query gives only the pass id, type and partner.
     */
    public static class AlipassInfoItem extends BaseAlipassInfoItem {
        private boolean invalid;
        private int type;

        /**
         * Example: a member card list builds its rows as new AlipassInfoItem(info, false, 1), any
         * other list as new AlipassInfoItem(info, false, 0).
         */
        public AlipassInfoItem(PassBaseInfo passBaseInfo, boolean invalid, int type) {
            this.baseInfo = new AliPassBaseInfo(passBaseInfo);
            this.invalid = invalid;
            this.type = type;
        }

        public String getPassId() {
            return baseInfo.getPassId();
        }

        @Override
        public int getType() {
            return type;
        }

        /**
         * A recycled row is a text view of the same type, so it is reused; a new row is made
         * otherwise. The row shows the pass's logo text.
         */
        @Override
        public View getView(Context context, int position, View convertView) {
            APTextView textView;
            if (convertView instanceof APTextView) {
                textView = (APTextView) convertView;
            } else {
                textView = new APTextView(context);
            }
            textView.setText(baseInfo.getLogoText());
            return textView;
        }
    }
}
