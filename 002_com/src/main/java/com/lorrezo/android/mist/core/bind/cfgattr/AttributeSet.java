/*
 * Turns configuration maps into a list of entries whose string values are already parsed into
 * expression nodes or mixed text and expression sequences, then evaluates them against an
 * ExpressionContext. Construction runs parseMap, which walks nested maps and sends each string
 * through parseExpressions. compute later runs computeEntries over the stored entries in list
 * order. Each resolved value is pushed into the context under its key, so entries later in the
 * order can read earlier ones, and each pushed key is popped once its level is done.
 */
package com.lorrezo.android.mist.core.bind.cfgattr;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.ExpressionParser;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.core.expression.regex.ExpressionRegex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

/**
 * 解析引擎中，配置属性和表达式的解析器
 */
public class AttributeSet extends ArrayList<Map.Entry> {

    public AttributeSet() {}

    public AttributeSet(Map map) {
        map = parseMap(map);
        Set<Map.Entry> entrySet = map.entrySet();
        for (Map.Entry entry : entrySet) {
            add(entry);
        }
    }

    /**
     * Only Map items are read and other items are skipped. Keys repeated across maps become
     * separate entries, and in compute the later one overwrites the earlier in the result map.
     */
    public AttributeSet(List list) {
        for (Object item : list) {
            if (item instanceof Map) {
                addParsedEntries((Map) item);
            }
        }
    }

    /**
     * Returns a single ExpressionNode when the whole string is one match, a list of text pieces
     * and nodes when text and expressions mix, and the original string when nothing matches.
     */
    private static Object parseExpressions(String expressionString) {
        Object expressionObjects;
        Matcher m = ExpressionRegex.getInstance().regex.matcher(expressionString);
        if (m.find()) {
            // check is full @{}
            if (m.start() == 0 && m.end() == expressionString.length()) {
                // The first two characters and the last character of the match are the delimiters,
                // so they are stripped before parsing.
                expressionObjects = ExpressionParser.parse(expressionString.substring(2, expressionString.length() - 1));
            } else {
                // 文本与表达式混合，按顺序拆分
                expressionObjects = new ArrayList();
                // Tracks where the last match ended, so the literal text between matches can be
                // cut out; for example, "Hi @{name}!" yields ["Hi ", node(name), "!"].
                int previousEndIndex = 0;
                MatchResult matchResult;
                do {
                    matchResult = m.toMatchResult();
                    int startIndex = matchResult.start();
                    int endIndex = matchResult.end();
                    // Two adjacent expressions leave no text between them, so no empty string is
                    // added.
                    if (startIndex > previousEndIndex) {
                        ((ArrayList) expressionObjects).add(expressionString.substring(previousEndIndex, startIndex));
                    }
                    ((ArrayList) expressionObjects).add(ExpressionParser.parse(expressionString.substring(startIndex + 2, endIndex - 1)));
                    previousEndIndex = endIndex;
                } while (m.find());

                // Keeps any text after the last expression.
                if (previousEndIndex < expressionString.length()) {
                    ((ArrayList) expressionObjects).add(expressionString.substring(previousEndIndex));
                }
            }
        } else {
            expressionObjects = expressionString;
        }
        return expressionObjects;
    }

    /**
     * Builds a new map of computed values. A List value is joined into one string, where elements
     * that are neither String nor ExpressionNode are dropped. A Map value is computed recursively,
     * and a single node is evaluated with its type rules. Anything else is copied as it is.
     */
    private Map computeEntries(ExpressionContext ec, List entries) {
        Map convertedMap = new HashMap();
        for (Object item : entries) {
            Map.Entry e = (Map.Entry) item;
            if (e.getValue() instanceof List) {
                StringBuilder sb = new StringBuilder();
                for (Object part : ((List) e.getValue())) {
                    if (part instanceof String) {
                        sb.append(part);
                    } else if (part instanceof ExpressionNode) {
                        Value v = ((ExpressionNode) part).compute(ec);
                        // A missing result or a null value adds nothing to the joined text.
                        sb.append(v != null && v.value != null ? v.value : "");
                    }
                }
                String value = sb.toString();
                convertedMap.put(e.getKey(), value);
                // Pushing right away lets later entries in this loop refer to this key.
                ec.pushVariableWithKey((String) e.getKey(), value);
            } else if (e.getValue() instanceof Map) {
                List valueEntries = new ArrayList(((Map) e.getValue()).entrySet());
                // The recursive call pushes and pops the inner keys itself, so after it returns
                // only the outer key is added here.
                Map valueMap = computeEntries(ec, valueEntries);
                convertedMap.put(e.getKey(), valueMap);
                ec.pushVariableWithKey((String) e.getKey(), valueMap);
            } else if (e.getValue() instanceof ExpressionNode) {
                Value ev = ((ExpressionNode) e.getValue()).compute(ec);
                Object value;
                // Primitive and boxed number, character and boolean results keep their own value.
                // Any other type becomes its String.valueOf form, and a null result becomes "".
                if (ev != null && ev.value != null) {
                    // 基本类型保持原值
                    if (ev.type == int.class || ev.type == long.class
                            || ev.type == short.class || ev.type == byte.class
                            || ev.type == char.class || ev.type == double.class
                            || ev.type == float.class || ev.type == boolean.class) {
                        value = ev.value;
                    }
                    // 非包装类型转成String
                    else if (ev.type != Integer.class && ev.type != Long.class
                            && ev.type != Short.class && ev.type != Byte.class
                            && ev.type != Character.class && ev.type != Double.class
                            && ev.type != Float.class && ev.type != Boolean.class) {
                        value = String.valueOf(ev.value);
                    } else {
                        value = ev.value;
                    }
                } else {
                    value = "";
                }
                convertedMap.put(e.getKey(), value);
                ec.pushVariableWithKey((String) e.getKey(), value);
            } else {
                convertedMap.put(e.getKey(), e.getValue());
                ec.pushVariableWithKey((String) e.getKey(), e.getValue());
            }
        }
        // The keys are popped only after the loop, so each key stays visible to every entry after
        // it at this level.
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            Map.Entry e = (Map.Entry) item;
            ec.popVariableWithKey((String) e.getKey());
        }

        return convertedMap;
    }

    private void addParsedEntries(Map map) {
        map = parseMap(map);
        Set<Map.Entry> entrySet = map.entrySet();
        for (Map.Entry entry : entrySet) {
            add(entry);
        }
    }

    /**
     * Keys are cast to String. Nested maps are converted recursively, strings are parsed for
     * expressions, and all other values, including lists, are kept unchanged.
     */
    private Map parseMap(Map map) {
        Map convertedMap = new HashMap();
        Set<Map.Entry> entrySet = map.entrySet();
        for (Map.Entry entry : entrySet) {
            if (entry.getValue() instanceof Map) {
                Map v = parseMap((Map) entry.getValue());
                convertedMap.put((String) entry.getKey(), v);
            } else if (entry.getValue() instanceof String) {
                Object v = parseExpressions((String)entry.getValue());
                convertedMap.put((String) entry.getKey(), v);
            } else {
                convertedMap.put((String) entry.getKey(), entry.getValue());
            }
        }
        return convertedMap;
    }

    /**
     * Evaluates the stored entries in list order, and the context's variables are restored once
     * the result is built.
     */
    public Map compute(ExpressionContext ec) {
        return computeEntries(ec, this);
    }
}
