/*
 * Caches the four child views of one code-zone layout, looked up once by id. Callers can then fill
 * in the code image, code text and failure hint without repeated findViewById calls.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;

final class CodeZoneViewHolder {

    public View zoneView;
    public ImageView codeImage;
    public TextView codeText;
    public TextView failedHint;

    public CodeZoneViewHolder(View view) {
        this.zoneView = view.findViewById(R.id.ll_code_zone);
        codeImage = (ImageView) view.findViewById(R.id.iv_card_code_img);
        codeText = (TextView) view.findViewById(R.id.tv_code_text);
        failedHint = (TextView) view.findViewById(R.id.tv_failed_hint);
    }
}
