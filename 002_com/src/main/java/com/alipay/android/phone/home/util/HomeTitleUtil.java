/*
 * Builds the home title bar's pop-up menu from an asset JSON file that lists menu entries by name
 * and class name. Each entry's class is loaded by reflection and built with a Context constructor,
 * and only instances that are TitleMenuItem are kept; each kept item gives a pop-up item from its
 * title and icon. The kept items and the pop-up items are added together, so index i in one list
 * matches index i in the other, and the click listener receives the item list. The voiceAssistant
 * entry is added only when a remote switch is on.
 */
package com.alipay.android.phone.home.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.launcher.TitleMenuItem;
import com.alipay.android.launcher.beans.MenuInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class HomeTitleUtil {

    private static String logTag = "HomeTitleUtil";

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes both the output and
     * the input stream, so the caller must not use the stream afterwards.
     */
    private static byte[] readStreamToBytes(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int length = 0;
        while ((length = is.read(buff)) != -1) {
            out.write(buff, 0, length);
        }
        out.close();
        is.close();
        return out.toByteArray();
    }

    private static List<MenuInfo> loadMenuInfos(Context context) {
        String filename = "menu_config.json";
        List<MenuInfo> menuInfos = new ArrayList<MenuInfo>();

        try {
            byte[] buffer = readStreamToBytes(context.getResources().getAssets().open(filename));
            // Decoded with the platform default charset.
            String content = new String(buffer);
            menuInfos = JSON.parseArray(content, MenuInfo.class);
        } catch (Exception e) {
            // A missing or unparsable asset is logged and leaves the empty list, so the menu is
            // built with no items.
            LoggerFactory.getTraceLogger().error("TitleMenuButton", e);
        }

        return menuInfos;
    }

    public static APPopMenu buildTitleMenu(Context context) {
        List<MenuInfo> menuInfos = loadMenuInfos(context);
        ArrayList<PopMenuItem> titleMenuList = new ArrayList<PopMenuItem>();
        ArrayList<TitleMenuItem> titleMenuItemList = new ArrayList<TitleMenuItem>();
        Object classInstance = null;
        for (int i = 0; i < menuInfos.size(); i++) {
            // The voiceAssistant entry is skipped unless the context and the config service are
            // both found and the switch value is exactly "true"; any other value, including null,
            // drops it.
            if (TextUtils.equals("voiceAssistant", menuInfos.get(i).getName())) {
                MicroApplicationContext microApplicationContext =
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                if (microApplicationContext == null) {
                    LoggerFactory.getTraceLogger().info(logTag, "microApplicationContext not found");
                    continue;
                }
                ConfigService configService = (ConfigService) microApplicationContext
                        .findServiceByInterface(ConfigService.class.getName());
                if (configService == null) {
                    LoggerFactory.getTraceLogger().info(logTag, "ConfigService not found");
                    continue;
                }
                String config = configService.getConfig("homeTitle_voiceAssistant_switch");
                if (!TextUtils.equals("true", config)) {
                    continue;
                }
                LoggerFactory.getTraceLogger().info(logTag, "homeTitle_voiceAssistant_switch is open!");
            }
            String className = menuInfos.get(i).getClassName();
            try {
                Class<?> clazz = Class.forName(className);
                Constructor<?> constructor = clazz.getConstructor(Context.class);
                classInstance = constructor.newInstance(context);

                if (classInstance instanceof TitleMenuItem) {
                    TitleMenuItem titleMenuItem = (TitleMenuItem) classInstance;
                    titleMenuItemList.add(titleMenuItem);
                    PopMenuItem popMenuItem = new PopMenuItem(titleMenuItem.getTitle(), titleMenuItem.getIcon());
                    titleMenuList.add(popMenuItem);
                }
            } catch (Exception e) {
                // A class that is missing, lacks a public Context constructor or fails to
                // construct is logged and skipped, and the remaining entries are still processed.
                LoggerFactory.getTraceLogger().error("TitleMenuButton", e);
            }
        }
        APPopMenu popMenu = new APPopMenu(context, titleMenuList);
        popMenu.setOnItemClickListener(new TitleMenuClickListener(titleMenuItemList));
        return popMenu;
    }

    static void logMenuItemClick(int position) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        // Positions 0 to 3 each get their own seed ID; any other position is logged with no seed
        // ID set.
        if (position == 0) {
            behavor.setSeedID("a14.b62.c4899.d7668");
        } else if (position == 1) {
            behavor.setSeedID("a14.b62.c4899.d7669");
        } else if (position == 2) {
            behavor.setSeedID("a14.b62.c4899.d7670");
        } else if (position == 3) {
            behavor.setSeedID("a14.b62.c4899.d7677");
        }
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    static void logTitleMenuClick(String menuName) {
        Behavor behavor = new Behavor();
        behavor.setSeedID("ClickTitleMenu");
        behavor.setUserCaseID("UC-clicktitlemenu-1");
        behavor.setParam1(menuName);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

}
