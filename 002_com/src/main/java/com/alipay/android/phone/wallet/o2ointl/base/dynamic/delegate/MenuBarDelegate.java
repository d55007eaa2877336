/*
 * Builds menu bar cells. createView makes a MenuBarView and gives it the SPM handler taken from
 * the template environment. bindView fills the bar from MenuBarData, stops the bar from changing
 * its own look on selection, and forwards menu selections and radio button changes to the
 * MenuInterface found through the interface manager. The untyped bindView overload casts its data
 * and routes it to the typed one.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.MenuBarData;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.MenuInterface;
import com.alipay.android.phone.wallet.o2ointl.base.widget.menu.MenuBarView;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

/**
 * 可以动态添加菜单的菜单条
 */
public class MenuBarDelegate extends IntlDynamicDelegate  {

    public MenuBarDelegate(TemplateModel templateModel, int dataType) {
        // Fixes MenuBarData as the data class this delegate accepts.
        super(templateModel, dataType, MenuBarData.class);
    }

    @Override
    public View createView(ViewGroup parent) {
        MenuBarView menuBarView = new MenuBarView(parent.getContext());

        // Looked up once per created view; it is null when the template environment holds no
        // interface manager.
        menuBarView.setSpmHandler(getSpmHandler());

        return menuBarView;
    }

    protected void bindView(View viewHolder, MenuBarData itemData) {
        MenuBarView menuBarView = (MenuBarView) viewHolder;
        itemData.bindMenuView(menuBarView);
        // 不改变UI变化
        menuBarView.setChangeUIOnSelect(false);

        // A listener is set on every bind, so a recycled bar gets one built for its new binding.
        menuBarView.setOnMenuSelectedListener(new MenuBarView.OnMenuSelectedListener() {
            @Override
            public void onMenuSelect(int newIndex) {
                // The manager is looked up when the event fires, not at bind time; a missing
                // manager means the event is dropped.
                DynamicInterfaceManager interfaceManager = getInterfaceManager();
                if (interfaceManager != null) {
                    MenuInterface cinemaMenuInterface = (MenuInterface) interfaceManager
                            .queryInterface(MenuInterface.class);
                    cinemaMenuInterface.onSelectMenu(newIndex);
                }
            }

            @Override
            public void onRadioButtonCheck(boolean isCheck) {
                DynamicInterfaceManager interfaceManager = getInterfaceManager();
                if (interfaceManager != null) {
                    MenuInterface cinemaMenuInterface = (MenuInterface) interfaceManager
                            .queryInterface(MenuInterface.class);
                    cinemaMenuInterface.onCheckRadioButton(isCheck);
                }

            }
        });
    }

    @Override
    public void bindView(View viewHolder, IDelegateData data) {
        // The parent is used as a raw type, so this is the override it calls; the data must be a
        // MenuBarData or the cast fails.
        bindView(viewHolder, (MenuBarData) data);
    }

}
