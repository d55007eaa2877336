/*
 * Lets the user pick a font size gear on a slider while a sample chat list previews the result,
 * then saves the gear when the screen is left. onCreate sets the slider and the title size from
 * TextSizeService, builds the sample messages and hands the slider to ChatMsgViewAdapter, which
 * resizes the preview as the slider moves. onBackPressed is reached from both the back key and
 * BackClickListener. It stores the slider's gear and, when that differs from the saved one,
 * notifies listeners and refreshes the home screen before finishing.
 */
package com.alipay.android.phone.businesscommon.fontsize;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.android.phone.businesscommon.utils.DQMUtils;
import com.alipay.android.phone.businesscommon.utils.LocaleSeedUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.FontSizeSlider;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.locale.LocaleUtils;
import com.alipay.mobile.framework.service.textsize.TextSizeService;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字大小设置
 *
 */
public class FontSizeSettingActivity extends BaseActivity {
    private static String logTag = "FontSizeSettingActivity";
    private ImageButton backButton;
    private List messages = new ArrayList();
    /* 消息聊天适配器 */
    private ChatMsgViewAdapter adapter;
    /* 显示消息ListView */
    private ListView chatListView;
    /* 字体大小滑动条 */
    private FontSizeSlider sizeSlider;
    private TextSizeService textSizeService;
    private LocalBroadcastManager broadcastManager;
    private TextView titleView;

    @Override
    public void onBackPressed() {
        // Without the service nothing is saved or broadcast; the screen logs an error and closes.
        if (textSizeService != null) {
            // This branch runs before setSizeGear, so the behavior record below logs the previous
            // gear, not the new one. A LocalBroadcastManager broadcast is delivered later on the
            // main looper, after the new gear has been stored.
            if (textSizeService.getSizeGear() != sizeSlider.getGearPos()) {
                DQMUtils.startTiming(DQMUtils.fontSizeKey);
                if (null != broadcastManager) {
                    Intent intent = new Intent("com.alipay.android.phone.businesscommon.CHANGE_TEXT_SIZE");
                    broadcastManager.sendBroadcast(intent);
                }
                LocaleUtils.refreshHomeActivity(this, null, null);
                if (textSizeService != null) {
                    LocaleSeedUtils.recordBehavorClick("UC-fontzise-20150314", "fontzise-change", "" + textSizeService.getSizeGear());
                }
            }
            // The gear is saved even when it is unchanged, and in that case nothing else happens.
            textSizeService.setSizeGear(sizeSlider.getGearPos());
        } else {
            LoggerFactory.getTraceLogger().error(logTag, "textSizeService is null");
        }
        finish();
    }

    /**
     * 预览用的示例文字
     */
    private String[] sampleTexts = new String[] { "预览字体大小", "拖动下面的滑块，可设置字体大小", "设置后，会改变朋友消息列表和聊天会话页面字体大小。选择一个适合自己的字体大小吧" };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chat_mgs_demo_main);
        chatListView = (ListView) findViewById(R.id.listview);
        sizeSlider = (FontSizeSlider) findViewById(R.id.slider);
        titleView = (TextView) findViewById(R.id.title);
        backButton = (ImageButton) findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener(this));
        // 加载字号服务
        textSizeService = (TextSizeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(TextSizeService.class.getName());
        // The slider must hold the saved gear before the adapter is built, because the adapter
        // reads its starting gear from the slider.
        sizeSlider.setGearPos(textSizeService.getSizeGear());
        titleView.setTextSize(DensityUtil.getTextSize(17.3f, textSizeService.getSizeGear()));
        // 加载语言数据
        sampleTexts = getResources().getStringArray(R.array.font_size_sample);
        // 初始化数据
        initData();
        // The adapter is built after initData, which fills messages from the resource-loaded
        // sample texts rather than the inline defaults.
        adapter = new ChatMsgViewAdapter(this, messages, sizeSlider, titleView);
        chatListView.setAdapter(adapter);
        // 选中最下面的一条
        chatListView.setSelection(adapter.getCount() - 1);

        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    /** 初始化要显示的数据 */
    private void initData() {
        // The first sample text becomes a right-hand (own) message and every later one becomes a
        // left-hand message. An array of three texts gives one right row followed by two left
        // rows.
        ChatMsgEntity entity = null;
        for (int i = 0; i < sampleTexts.length; i++) {
            String aSampleText = sampleTexts[i];
            if (i == 0) {
                entity = new ChatMsgEntity();
                entity.userName = "美羊羊";
                entity.isLeft = false;
                entity.content = aSampleText;

                messages.add(entity);
            } else {
                entity = new ChatMsgEntity();
                entity.userName = "美羊羊";
                entity.isLeft = true;
                entity.content = aSampleText;

                messages.add(entity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
