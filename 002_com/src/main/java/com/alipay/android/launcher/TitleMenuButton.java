/*
 * A title-bar button that builds its pop-up menu on the first tap and shows it below the button on
 * every tap. On that first tap it reads the asset "menu_config.json" into MenuInfo entries with
 * fastjson. Each entry's class is created by reflection with a Context constructor, and only
 * TitleMenuItem instances are kept. menuItems and popMenuItems are filled together, so a position
 * in the pop menu indexes the matching TitleMenuItem in menuItems. menuLoaded caches the built
 * popMenu for later taps. Each tap and each item click is logged as a click behaviour.
 */
package com.alipay.android.launcher;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alipay.android.launcher.beans.MenuInfo;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class TitleMenuButton extends APRelativeLayout {

    String logTag = "TitleMenuButton";
    APImageView button;
    private APRelativeLayout bgLayout;

    /**
     * Created on the first tap, so it is null until then; later taps reuse it.
     */
    APPopMenu popMenu;
    /**
     * Parallel to popMenuItems: entry i here supplies the title and icon of pop menu item i.
     */
    ArrayList menuItems;
    ArrayList popMenuItems;
    /**
     * Set once the menu has been built; it is never reset, so the config is read at most once per
     * instance.
     */
    boolean menuLoaded;

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public TitleMenuButton(Context context) {
        super(context);
        initViews(context);
    }

    public TitleMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TitleMenuButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Inflates the layout and puts the click listener on the background layout rather than on the
     * image, so a tap anywhere on the background opens the menu.
     */
    private void initViews(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.launcher_title_search_item, this, true);

        bgLayout = (APRelativeLayout) findViewById(R.id.launcher_title_search_item_bg);

        button = (APImageView) findViewById(R.id.launcher_title_search_item_button);

        bgLayout.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {

                if(!menuLoaded){
                    // If the asset is missing or the JSON cannot be parsed, loadMenuItems returns
                    // an empty list, and the menu is built with no items.
                    List menuInfoList = loadMenuItems(context);
                    popMenuItems = new ArrayList();
                    menuItems = new ArrayList();
                    for (int i = 0; i < menuInfoList.size(); i++) {
                        // The "voiceAssistant" entry is kept only when the micro application
                        // context and ConfigService are both found and
                        // "homeTitle_voiceAssistant_switch" equals exactly "true". In every other
                        // case continue skips it before the reflection step. All other entries
                        // bypass this check.
                        if (TextUtils.equals("voiceAssistant", ((MenuInfo) menuInfoList.get(i)).getName())) {
                            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                            if (microApplicationContext == null) {
                                LoggerFactory.getTraceLogger().info(logTag, "microApplicationContext not found");
                                continue;
                            }
                            ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
                            if (configService == null) {
                                LoggerFactory.getTraceLogger().info(logTag, "ConfigService not found");
                                continue;
                            }
                            String voiceAssistantSwitchOn = configService.getConfig("homeTitle_voiceAssistant_switch");
                            if (!TextUtils.equals("true", voiceAssistantSwitchOn)) {
                                continue;
                            } else {
                                LoggerFactory.getTraceLogger().info(logTag, "homeTitle_voiceAssistant_switch is open!");
                            }
                        }
                        // getConstructor finds only a public constructor taking exactly a Context.
                        // A missing class, a missing constructor or a failing constructor is
                        // logged, and the loop moves on to the next entry.
                        String className = ((MenuInfo) menuInfoList.get(i)).getClassName();
                        try {
                            Class clazz = Class.forName(className);
                            Constructor constructor = clazz.getConstructor(new Class[]{Context.class});
                            Object item = constructor.newInstance(new Object[]{context});
                            // Instances that are not TitleMenuItem are dropped from both lists.
                            // Example: entries A (class not found), B and C give menuItems [B, C],
                            // which are pop menu positions 0 and 1.
                            if (item instanceof TitleMenuItem) {
                                menuItems.add(item);

                                PopMenuItem popItem = new PopMenuItem(((TitleMenuItem) item).getTitle(),
                                        ((TitleMenuItem) item).getIcon());
                                popMenuItems.add(popItem);
                            }
                        } catch (Exception ex) {
                            LoggerFactory.getTraceLogger().error("TitleMenuButton", ex);
                        }
                    }

                    popMenu = new APPopMenu(getContext(), popMenuItems);
                    popMenu.setOnItemClickListener(new APPopMenu.OnItemClickListener() {

                                                       public void onItemClick(int position) {
                                                           // Ignores any position that has no matching entry in
                                                           // menuItems.
                                                           if (position < menuItems.size()) {
                                                               ((TitleMenuItem) menuItems.get(position)).onClick();
                                                               //添加菜单按钮点击日志
                                                               {
                                                                   Behavor behavor = new Behavor();
                                                                   behavor.setSeedID("ClickTitleMenu");
                                                                   behavor.setUserCaseID("UC-clicktitlemenu-1");
                                                                   behavor.setParam1(menuItems.get(position).getClass().getName());
                                                                   LoggerFactory.getBehavorLogger().click(behavor);
                                                               }
                                                               //日志构造
                                                               {
                                                                   Behavor behavor = new Behavor();
                                                                   behavor.setBehaviourPro("ALIPAYHOME");
                                                                   // The seed ID depends on the position from 0 to 3.
                                                                   // For position 4 or higher, the behaviour is logged
                                                                   // without setting a seed ID.
                                                                   if(position == 0){
                                                                       behavor.setSeedID("a14.b62.c4899.d7668");
                                                                   }
                                                                   else if(position == 1){
                                                                       behavor.setSeedID("a14.b62.c4899.d7669");
                                                                   }
                                                                   else if(position == 2){
                                                                       behavor.setSeedID("a14.b62.c4899.d7670");
                                                                   }
                                                                   else if (position == 3) {
                                                                       behavor.setSeedID("a14.b62.c4899.d7677");
                                                                   }

                                                                   LoggerFactory.getBehavorLogger().click(behavor);
                                                               }
                                                           }
                                                       }
                                                   }
                    );

                    // Set even when no item was built, so an empty menu stays empty for the life
                    // of this view.
                    menuLoaded = true;
                }

                // The x offset is half the button width plus 19dp minus the menu's widest width,
                // which moves the menu left. Example: a 96px button, 19dp = 57px at density 3, and
                // maxWidth 400 give 48 + 57 − 400 = −295.
                popMenu.showAsDropDown(button,(button.getWidth()/2) + DensityUtil.dip2px(getContext(), 19) - popMenu.getMaxWidth(), 0);

                //添加点击日志
                {
                    Behavor behavor = new Behavor();
                    behavor.setBehaviourPro("ALIPAYHOME");
                    behavor.setSeedID("a14.b62.c1248.d1980");

                    LoggerFactory.getBehavorLogger().click(behavor);
                }
            }
        });
    }
    /**
     * Copies the stream in 1024-byte chunks until read returns −1, then closes both streams. An
     * empty stream gives an empty array.
     */
    private static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        outSteam.close();
        inStream.close();
        return outSteam.toByteArray();
    }

    /**
     * Returns the parsed MenuInfo list in file order. Any exception while opening, reading or
     * parsing is logged, and the initial empty list is returned instead.
     */
    static List loadMenuItems(Context context) {
        List<MenuInfo> menuInfoList = new ArrayList<MenuInfo>();
        try {
            byte[] data;
            data = readStream(context.getResources().getAssets().open("menu_config.json"));

            // new String(byte[]) decodes with the platform default charset.
            String jsonlist = new String(data);
            menuInfoList = JSON.parseArray(jsonlist, MenuInfo.class);

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("TitleMenuButton", e);
        }
        return menuInfoList;
    }
}
