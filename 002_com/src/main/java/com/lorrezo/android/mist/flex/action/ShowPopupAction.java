/*
 * Handles showPopup: reads template, data and an optional callback from a TemplateObject argument,
 * looks up that sub-template on the current item's model and opens it in a MistPopupDialog.
 */
package com.lorrezo.android.mist.flex.action;

import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.template.TemplateObject;

/**
 * Shows a sub template of the current item in a popup dialog.
 */
public class ShowPopupAction implements NodeAction {

    @Override
    public void invoke(NodeEvent event, String action, Object data) {
        MistContext mistContext = event.context;
        // Data of any other type is ignored and no dialog opens.
        if (data instanceof TemplateObject) {
            TemplateObject templateObject = (TemplateObject) data;
            String templateId = (String) templateObject.getValueAt("template");
            Object objData = templateObject.getValueAt("data");
            // data must be a TemplateObject or null, otherwise the cast throws ClassCastException.
            TemplateObject tData = (TemplateObject) objData;
            TemplateModel subTemplate = mistContext.item.getTemplateModel().getSubTemplate(templateId);
            LambdaExpressionNode callback = null;
            Object callbackNode = templateObject.getValueAt("callback");
            // callback stays null unless the value is a lambda expression node.
            if (callbackNode instanceof LambdaExpressionNode) {
                callback = (LambdaExpressionNode) callbackNode;
            }
            MistPopupDialog menuDialog = new MistPopupDialog(this, mistContext, subTemplate, tData, callback);
            menuDialog.show();
        }

    }

    @Override
    public String name() {
        // Key under which NodeActionManager registers and dispatches this action.
        return "showPopup";
    }
}
