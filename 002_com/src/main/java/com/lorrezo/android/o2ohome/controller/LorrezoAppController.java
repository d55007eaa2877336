/*
 * Decides whether the home page shows the app entry, and lets the user hide it. On init, a stored
 * close flag and close time are read from shared preferences. The entry is shown only when the
 * user has not closed it within the window and the app is not installed. Expired or missing close
 * records are deleted. The close action writes both values and hides the entry at once.
 */
package com.lorrezo.android.o2ohome.controller;

import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OItemController;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;
import com.lorrezo.android.o2ohome.util.O2OHomeHelper;

import java.util.Collections;

/**
 * Controls the "show" state of the Lorrezo app entry, which the user can dismiss for 30 days.
 */
public class LorrezoAppController extends O2OItemController {

    public LorrezoAppController(MistItem mistItem) {
        super(mistItem);
        registerAction(new CloseLorrezoAppAction());
    }

    /**
     * Returns 0 for null or non-numeric input; a zero close time always falls outside the 30-day
     * window.
     */
    private static final long parseLongOrZero(String value) {
        long l;
        try {
            l = Long.parseLong(value);
        } catch (Exception e) {
            O2OLog.getInstance().error("longValue", e);
            l = 0;
        }
        return l;
    }

    @Override
    public void initialState(TemplateObject initialDataTemplateObject) {
        super.initialState(initialDataTemplateObject);

        boolean isClosed = Boolean.parseBoolean(O2OHomeHelper.getSpValue("kO2OIndexStoreKeyClose"));
        long closeTime = parseLongOrZero(O2OHomeHelper.getSpValue("kO2OIndexStoreKeyCloseTime"));

        long now = System.currentTimeMillis();
        // 30 days in milliseconds is 2,592,000,000; the long suffix keeps the product from
        // overflowing int.
        long interval = 30 * 24 * 60 * 60 * 1000l;
        boolean isClosedByUser = isClosed && now - closeTime < interval;
        boolean isLorrezoInstalled = O2OHomeHelper.isLorrezoAppInstalled();

        // Stale records are cleared so a later read starts from a clean state.
        if (!isClosedByUser) {
            O2OHomeHelper.removeSpValue("kO2OIndexStoreKeyClose");
            O2OHomeHelper.removeSpValue("kO2OIndexStoreKeyCloseTime");
        }

        initialDataTemplateObject.put("show", !isClosedByUser && !isLorrezoInstalled);
    }

    public class CloseLorrezoAppAction implements NodeAction {

        public CloseLorrezoAppAction() {
        }

        final LorrezoAppController controller = LorrezoAppController.this;

        @Override
        public void invoke(NodeEvent nodeEvent, String s, Object o) {
            // The flag and the timestamp are stored together; initialState needs both to keep the
            // entry hidden.
            O2OHomeHelper.setSpValue("kO2OIndexStoreKeyClose", "true");
            O2OHomeHelper.setSpValue("kO2OIndexStoreKeyCloseTime", String.valueOf(System.currentTimeMillis()));
            controller.updateState(Collections.singletonMap("show", false));
        }

        @Override
        public String name() {
            return "closeLorrezoApp";
        }
    }
}
