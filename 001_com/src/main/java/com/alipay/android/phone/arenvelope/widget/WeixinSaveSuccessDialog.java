package com.alipay.android.phone.arenvelope.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;

/**
 * Told after the share picture is saved: offers to send it to a friend. Type 0 sends through
 * Weixin and type 1 through QQ; the send button's text follows the type.
 */
public class WeixinSaveSuccessDialog extends Dialog {
    WeixinListener weixinListener;
    private int type;
    private TextView sendToFriendView;

    public interface WeixinListener {
        void onClickSendToFriend();
    }

    public WeixinSaveSuccessDialog(Context context) {
        super(context, R.style.NoTitleDialogTheme);
        init();
    }

    private void init() {
        setContentView(R.layout.weixin_save_success_dialog);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.btn_close).setOnClickListener(new WeixinSaveSuccessCloseClickListener(this));
        findViewById(R.id.btn_tips).setOnClickListener(new WeixinSaveSuccessOkClickListener(this));
        this.sendToFriendView = (TextView) findViewById(R.id.btn_send_to_friend);
        this.sendToFriendView.setOnClickListener(new WeixinSendToFriendClickListener(this));
    }

    public void setWeixinListener(WeixinListener listener) {
        this.weixinListener = listener;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
        this.sendToFriendView.setText(type == 0 ? R.string.share_weixin_send_to_friend : R.string.share_qq_send_to_friend);
    }
}
