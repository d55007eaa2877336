/*
 * Turns a fastjson tree into template nodes: objects become TemplateObject and arrays become
 * TemplateObjectArray. A string either stays plain, becomes one parsed expression, or becomes a
 * HybridExpressionStringNode that mixes text and expressions. Recursion runs through
 * parseTemplateElement, and each node's expression flag is built bottom-up as its children are
 * inserted.
 */
package com.lorrezo.android.mist.flex.template;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.core.expression.ExpressionParser;
import com.lorrezo.android.mist.core.expression.HybridExpressionStringNode;
import com.lorrezo.android.mist.core.expression.regex.ExpressionRegex;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public class TemplateParser {

    public TemplateObject parse(JSONObject json, TemplateElement root, boolean isTopLevel) {
        TemplateObject template;
        // A null or empty object yields null; otherwise the cast holds because a JSONObject always
        // maps to a TemplateObject.
        if (json != null && !json.isEmpty()) {
            template = (TemplateObject) parseTemplateElement(json);
        } else {
            template = null;
        }
        return template;
    }

    Object parseExpression(String expression) {
        Object result = expression;
        // dynamic expression
        if (expression.startsWith("$:") && expression.length() > 2) {
            result = ExpressionParser.parse(expression.substring(2));
        } else {
            // static expression
            Matcher m = ExpressionRegex.getInstance().regex.matcher(expression);
            if (m.find()) {
                // A single match that spans the whole string loses its first two characters and
                // its last character before parsing. The result is then the expression itself
                // rather than a string.
                if (m.start() == 0 && m.end() == expression.length()) {
                    result = ExpressionParser.parse(expression.substring(2, expression.length() - 1));
                } else {
                    HybridExpressionStringNode node = new HybridExpressionStringNode();
                    int lastEnd = 0;
                    int end;
                    do {
                        MatchResult mr = m.toMatchResult();
                        int start = mr.start();
                        end = mr.end();
                        // 表达式之前的普通文本
                        if (start > lastEnd) {
                            node.appendStringSection(expression.substring(lastEnd, start));
                        }

                        // Worked example: a match at start 2, end 7 in a 10-character string
                        // appends text [0,2), parses the expression from substring(4, 6) and sets
                        // lastEnd to 7. The text [7,10) is appended after the loop.
                        node.appendExpresionNode(ExpressionParser.parse(expression.substring(start + 2, end - 1)));
                        lastEnd = end;
                    } while (m.find());

                    if (end < expression.length()) {
                        node.appendStringSection(expression.substring(end));
                    }

                    result = node;
                }
            }
        }

        return result;
    }

    public Object parseTemplateElement(Object object) {
        // Values other than strings, arrays and objects, such as numbers, booleans or null, are
        // returned unchanged; a string with no match also stays as it is.
        Object result = object;
        if (object instanceof String) {
            result = parseExpression((String) object);
        } else if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            TemplateObjectArray node = new TemplateObjectArray();
            for (Object elem : array) {
                node.add(parseTemplateElement(elem));
            }
            result = node;
        } else if (object instanceof JSONObject) {
            JSONObject json = (JSONObject) object;
            TemplateObject node = new TemplateObject();
            Set entries = json.entrySet();
            for (Iterator entry = entries.iterator(); entry.hasNext(); ) {
                Map.Entry me = (Map.Entry) entry.next();
                String key = (String) me.getKey();
                node.put(key, parseTemplateElement(me.getValue()));
            }

            result = node;
        }

        return result;
    }

}
