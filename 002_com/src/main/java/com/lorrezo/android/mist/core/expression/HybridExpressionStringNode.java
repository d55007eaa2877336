package com.lorrezo.android.mist.core.expression;

import com.lorrezo.android.mist.util.TemplateExpressionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Text with expressions inside it: plain sections and expressions in order, computed to one
 * string (an expression's value printed as TemplateExpressionUtil.valueToString does).
 */
public class HybridExpressionStringNode implements ExpressionNode {

    List sections = new ArrayList();

    public void appendStringSection(String section) {
        sections.add(section);
    }

    public void appendExpresionNode(ExpressionNode node) {
        sections.add(node);
    }

    @Override
    public Value compute(ExpressionContext context) {
        StringBuilder sb = new StringBuilder();
        for (Object section : sections) {
            if (section instanceof ExpressionNode) {
                sb.append(TemplateExpressionUtil.valueToString(((ExpressionNode) section).compute(context)));
            } else if (section != null) {
                sb.append(section);
            }
        }
        return new Value(sb.toString(), String.class);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Object section : sections) {
            if (section instanceof ExpressionNode) {
                sb.append("${").append(section).append("}");
            } else if (section != null) {
                sb.append(section);
            }
        }
        return sb.toString();
    }
}
