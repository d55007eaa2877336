/*
 * Parses a brace-delimited attribute string into a map of keys to values, resolving variables,
 * ternaries, string concatenation and arithmetic or logical expressions against a data object
 * through Expression. parseContent cuts the content into top-level segments, and parseAttributes
 * splits each into key=value pairs or a nested key={...} map. Values starting with '^' or '$' go
 * through resolveConcat, resolveValue, resolveTernary and evaluateExpression. For expressions,
 * findOperator lists the operators, appendVariable substitutes each operand's value, and the
 * rebuilt string goes to Expression.evaluate.
 */
package com.lorrezo.android.mist.core.bind;

import android.text.TextUtils;

import com.lorrezo.android.mist.core.internal.Expression;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 数据计算封装
 */
public class XmlAttributeParser {

    /**
     * Filled by parseContent and never cleared, so repeated calls add to or overwrite earlier
     * keys; values are Strings, Booleans, resolved objects or nested HashMaps.
     */
    private HashMap bindAttributeMap = new HashMap();

    private Object target;

    public XmlAttributeParser(Object dataSetting) {
        this.target = dataSetting;
    }

    /**
     * 查找运算符；比较/逻辑运算符按两个字符处理，算术运算符按一个字符处理
     */
    private static OperatorBlock nextOperatorBlock(String s, int start) {
        OperatorBlock block = null;
        int index = start;
        boolean singleOp = false;
        int sLength = s.length();
        // A negative start scans from 0: an arithmetic character returns at once as a
        // one-character, non-boolean block, a comparison or logical character stops the scan, and
        // none yields null. The first operator of either kind wins, so a '-' before a number also
        // counts.
        if (index < 0) {
            index = 0;
            char ch;
            while (true) {
                ch = s.charAt(index);
                switch (ch) {
                    case '>':
                    case '<':
                    case '=':
                    case '&':
                    case '|':
                    case '!':
                        break;
                    case '+':
                    case '-':
                    case '*':
                    case '/':
                    case '%':
                        return new OperatorBlock(String.valueOf(ch), index, false);
                    default:
                        if (++index < sLength)
                            continue;
                        return null;
                }
                break;
            }
        }
        // A character must follow the operator; it decides the length: '&&' and '||' are boolean
        // pairs, pairs ending in > < = ! such as '>=' or '!=' are not, and a lone '!' is boolean
        // while a lone '>' is not.
        char operatorChar2 = s.charAt(index + 1);
        char operatorChar1 = s.charAt(index);
        switch (operatorChar2) {
            case '&':
            case '|':
                singleOp = true;
                // fall through
            case '>':
            case '<':
            case '=':
            case '!':
                block = new OperatorBlock(String.valueOf(operatorChar1) + operatorChar2, index, singleOp);
                break;
            default:
                singleOp = operatorChar1 == '!';
                block = new OperatorBlock(String.valueOf(operatorChar1), index, singleOp);
        }
        return block;
    }

    /**
     * Only Integer is compared with zero, so a Long 0, whose text is "0", counts as set, while
     * Double 0.0 counts as empty through its text.
     */
    private static Boolean isEmptyValue(Object value) {
        if (value == null) {
            return true;
        } else if (value instanceof Boolean) {
            return !((Boolean) value);
        } else if (value instanceof Integer) {
            return ((Integer) value) == 0;
        } else {
            String strVal = value.toString();
            return TextUtils.isEmpty(strVal) || "0.0".equals(strVal);
        }
    }

    /**
     * Drops the leading '^'; text that does not then start with '$' is returned as the plain
     * remainder, '$!' returns the Boolean emptiness of the evaluated rest, and a '?' makes a
     * ternary with an evaluated condition.
     */
    private Object resolveValue(String strValue) {
        strValue = strValue.substring(1);
        Object result = strValue;
        if (strValue.startsWith(AttrBindConstant.VARIABLE_PREFIX)) {
            if (strValue.length() > 2 && strValue.charAt(1) == '!') {
                Object evaluateResult = evaluateExpression(strValue.substring(2));
                result = isEmptyValue(evaluateResult);
            } else {
                int qIndex = (strValue.length() > 3 ? strValue.indexOf('?') : -1);
                if (qIndex > 0) {
                    result = resolveTernary(strValue, qIndex, target, true);
                } else {
                    result = evaluateExpression(strValue);
                }
            }
        }
        return result;
    }

    /**
     * Returns null for a null source or empty string. The text after '?' is split on ':', so
     * neither branch may contain ':' and the false branch must be non-empty, since split drops
     * trailing empty strings; with '$x ? yes : no' and x resolving to Integer 0 the result is
     * 'no'.
     */
    private Object resolveTernary(String strValue, int qIndex, Object source, boolean propertyExpr) {
        Object result = null;
        if (source != null && !TextUtils.isEmpty(strValue)) {
            Object valueEvaluate = null;
            if (propertyExpr) {
                valueEvaluate = evaluateExpression(strValue.substring(0, qIndex));
            } else {
                valueEvaluate = Expression.getValue(source, strValue.substring(0, qIndex));
            }
            String[] resultArr = strValue.substring(qIndex + 1).split(":");
            result = (!isEmptyValue(valueEvaluate)) ? resultArr[0] : resultArr[1];
            // The chosen branch is trimmed, then evaluated when it starts with '^', looked up when
            // it contains '$', and otherwise returned as literal text.
            if (!TextUtils.isEmpty((String) result)) {
                result = ((String) result).trim();
                if (((String) result).length() > 1 && ((String) result).charAt(0) == '^') {
                    result = evaluateExpression(((String) result).substring(1));
                } else if (((String) result).contains(AttrBindConstant.VARIABLE_PREFIX)) {
                    result = Expression.getValue(source, (String) result);
                }
            }
        }
        return result;
    }

    /**
     * Copies text before the first '$' unchanged and replaces only that one variable; a ')' ends
     * the variable and everything from it follows the value, so '$b)' becomes the value of $b then
     * ')'.
     */
    private void appendVariable(String component, StringBuilder builder, boolean isBooleanOperation) {
        int vIndex = component.indexOf('$');
        if (vIndex < 0) {
            builder.append(component);
        } else {
            builder.append(component.substring(0, vIndex));
            String variable = component.substring(vIndex);
            int idx = variable.indexOf(')');
            if (idx < 0) {
                Object eval = Expression.getValue(target, variable);
                // In boolean positions the value becomes 1 or 0 by emptiness; elsewhere null or
                // the text null becomes 0 so the rebuilt expression stays numeric.
                if (isBooleanOperation) {
                    builder.append(!isEmptyValue(eval) ? "1" : "0");
                } else {
                    if (eval == null || "null".equals(eval)) {
                        eval = 0;
                    }
                    builder.append(eval);
                }
            } else {
                Object eval = Expression.getValue(target, variable.substring(0, idx));
                if (isBooleanOperation) {
                    builder.append(!isEmptyValue(eval) ? "1" : "0");
                } else {
                    if (eval == null || "null".equals(eval)) {
                        eval = 0;
                    }
                    builder.append(eval);
                }
                builder.append(variable.substring(idx));
            }
        }
    }

    /**
     * A line with '{' is one nested entry: the key drops the character just before '{', so
     * 's={b=2}' gives key 's', and the text between '{' and the last character fills a child map.
     */
    @SuppressWarnings("unchecked")
    private void parseAttributes(String line, HashMap parent) {
        int lProtocol = line.indexOf('{');
        if (lProtocol > 0) {
            HashMap child = new HashMap();
            parseAttributes(line.substring(lProtocol + 1, line.length() - 1), child);
            parent.put(line.substring(0, lProtocol - 1).trim(), child);
        } else {
            // Splitting on ',' means values cannot contain commas; pairs with no '=' after the
            // first character or with an empty value are skipped, and a repeated key keeps its
            // last value.
            String[] pairArr = line.split(",");
            Object result = null;
            for (String pair : pairArr) {
                int eIndex = pair.indexOf('=');
                if (eIndex > 0) {
                    result = pair.substring(eIndex + 1).trim();
                    if (!TextUtils.isEmpty((String) result)) {
                        String key = pair.substring(0, eIndex).trim();
                        if (((String) result).charAt(0) == '^') {
                            result = resolveConcat((String) result);
                        } else if (((String) result).startsWith(AttrBindConstant.VARIABLE_PREFIX)) {
                            // Both '$' and '!' are dropped before the lookup, and true is stored
                            // when the value is empty.
                            if (((String) result).length() > 2 && ((String) result).charAt(1) == '!') {
                                result = Expression.getValue(target, ((String) result).substring(2));
                                result = isEmptyValue(result);
                            } else {
                                // Unlike the '^' path, the ternary condition here is looked up
                                // directly rather than evaluated.
                                int qIndex = (((String) result).length() > 3 ? ((String) result).indexOf('?') : -1);
                                if (qIndex > 0) {
                                    result = resolveTernary((String) result, qIndex, target, false);
                                } else {
                                    result = Expression.getValue(target, (String) result);
                                }
                            }
                        }
                        parent.put(key, result);
                    }
                }
            }
        }
    }

    /**
     * With a quote present, the text after '^' is split on '+': '$' items are looked up without
     * the '$', with null giving empty text, and quoted items lose their outer quotes, so ^'Hi
     * '+$name with name Bob gives 'Hi Bob'. Without a quote the value is evaluated through
     * resolveValue.
     */
    private Object resolveConcat(String strValue) {
        Object result = null;
        if (strValue.contains("'")) {
            String[] items = strValue.substring(1).split("\\+");
            StringBuilder builder = new StringBuilder();
            String value = null;
            for (String item : items) {
                value = item.trim();
                if (value.startsWith(AttrBindConstant.VARIABLE_PREFIX)) {
                    Object v = Expression.getValue(target, value.substring(1));
                    builder.append(v != null ? String.valueOf(v) : "");
                } else if (value.startsWith("'")) {
                    builder.append(value.substring(1, value.length() - 1));
                } else {
                    builder.append(value);
                }
            }
            result = builder.toString();
        } else {
            result = resolveValue(strValue);
        }
        return result;
    }

    /**
     * An operand becomes 1 or 0 only when its operator and the previous one are both boolean:
     * '$a&&$b>1' rebuilds as, for example, '1&&5>1', since '>' is not boolean and $b keeps its
     * value.
     */
    private Object evaluateExpression(String strValue) {
        Object result = null;
        OperatorBlock[] blocks = findOperator(strValue);
        if (blocks == null || blocks.length <= 0) {
            result = Expression.getValue(target, strValue);
        } else {
            StringBuilder builder = new StringBuilder();
            int startIndex = 0;
            boolean prevBoolean = true;
            for (OperatorBlock block : blocks) {
                int index = block.operatorIndex;
                appendVariable(strValue.substring(startIndex, index), builder, block.isBooleanOperator && prevBoolean);
                prevBoolean = block.isBooleanOperator;
                builder.append(block.operator);
                // Block indexes count from just after the previous operator, so the string is cut
                // there and startIndex returns to 0.
                startIndex = index + block.operator.length();
                strValue = strValue.substring(startIndex);
                startIndex = 0;
            }
            appendVariable(strValue, builder, blocks[blocks.length - 1].isBooleanOperator);
            result = Expression.evaluate(builder.toString());
        }
        return result;
    }

    /**
     * Returns null, not an empty array, when no operator is found; in 'a+b*c' both '+' and '*'
     * have operatorIndex 1 because each counts from the previous operator.
     */
    public static OperatorBlock[] findOperator(String sExpression) {
        OperatorBlock[] results = null;
        OperatorBlock first;
        int startIndex = -1;
        first = nextOperatorBlock(sExpression, startIndex);
        if (first != null) {
            ArrayList<OperatorBlock> list = new ArrayList<OperatorBlock>();
            OperatorBlock block = first;
            do {
                list.add(block);
                startIndex = block.operatorIndex;
                sExpression = sExpression.substring(startIndex + block.operator.length());
                block = nextOperatorBlock(sExpression, -2);
            } while (block != null);
            results = list.toArray(new OperatorBlock[list.size()]);
        }
        return results;
    }

    public HashMap getBindAttributeMap() {
        return bindAttributeMap;
    }

    public boolean isEmpty() {
        return bindAttributeMap.isEmpty();
    }

    /**
     * Expects one outer pair of wrapping characters, skipped by starting at 1 and stopping before
     * the last character. Each '{' splits off the plain pairs before its preceding comma, then the
     * text up to the first following '}', so '{a=1,s={b=2},c=3}' yields 'a=1', 's={b=2}' and
     * 'c=3'.
     */
    public void parseContent(String content) {
        int start = 1;
        int end = 0;
        int cIndex = 0;
        int rIndex = 0;
        ArrayList<String> childList = new ArrayList<String>();
        do {
            end = content.indexOf('{', end + 1);
            if (end > 0) {
                cIndex = content.lastIndexOf(',', end);

                if (cIndex > start) {
                    childList.add(content.substring(start, cIndex));
                    start = cIndex + 1;
                }
                rIndex = content.indexOf('}', end + 1);
                if (rIndex > 0) {
                    childList.add(content.substring(start, rIndex + 1));
                    // Steps past the '}' and the comma after it.
                    start = rIndex + 2;
                }
            }
        } while (end > 0);

        end = content.length() - 1;
        if (start < end) {
            childList.add(content.substring(start, end));
        }
        for (String line : childList) {
            parseAttributes(line, bindAttributeMap);
        }
    }

    /**
     * 运算符及其在表达式中的位置
     */
    static class OperatorBlock {
        /**
         * operatorIndex is relative to the string the block was found in; isBooleanOperator is set
         * for pairs ending in '&' or '|' and for a lone '!'.
         */
        String operator = null;
        int operatorIndex = -1;
        boolean isBooleanOperator = false;

        OperatorBlock(String sOp, int nIndex, boolean isBooleanOperator) {
            this.operator = sOp;
            this.operatorIndex = nIndex;
            this.isBooleanOperator = isBooleanOperator;
        }
    }
}
