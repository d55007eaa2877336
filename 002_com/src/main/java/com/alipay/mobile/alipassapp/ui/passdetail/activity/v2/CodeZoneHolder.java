/*
 * Caches the four views of a code zone, looked up once from a container, so later updates can
 * reach the code image, code text and failure hint without searching the view tree again.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;

final class CodeZoneHolder {
    View codeZone;
    ImageView codeImage;
    TextView codeText;
    TextView failedHint;

    /**
     * Each lookup returns null if the container's layout lacks that id, and the casts fail if a
     * view has a different type.
     */
    public CodeZoneHolder(View container) {
        this.codeZone = container.findViewById(R.id.ll_code_zone);
        this.codeImage = (ImageView) container.findViewById(R.id.iv_card_code_img);
        this.codeText = (TextView) container.findViewById(R.id.tv_code_text);
        this.failedHint = (TextView) container.findViewById(R.id.tv_failed_hint);
    }
}
