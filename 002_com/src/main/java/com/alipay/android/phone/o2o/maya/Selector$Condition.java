/*
 * Turns one segment of a selector key into a condition and tests views against it. build stores
 * the class name as a property named class, then each name=value pair from the brackets, and flags
 * the condition as a target when the segment is wrapped in parentheses. A segment it cannot parse
 * yields the shared MATCH_NONE, and matches needs every non-null value to equal what
 * ViewUtil.getProperty reads from the view.
 */
package com.alipay.android.phone.o2o.maya;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.maya.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Selector$Condition {
    /**
     * Group 1 is an optional '(', group 2 the dotted class name, group 3 the bracket body of
     * name=value pairs whose values cannot hold ';', group 4 an optional ')'.
     */
    private static final Pattern ConditionPattern = Pattern.compile("(\\()?([\\w\\.]+)(?:\\[((?:\\w+=[^;]+;?)+)\\])?(\\))?");
    private static final int GROUP_BRACKET_END = 4;
    private static final int GROUP_BRACKET_START = 1;
    private static final int GROUP_CLASS_NAME = 2;
    private static final int GROUP_PROPERTIES = 3;
    static Selector$Condition MATCH_ALL = new MatchAllCondition(null, false);
    static Selector$Condition MATCH_NONE = new MatchNoneCondition(null, false);

    private static final String PROP_SEPARATOR = ";";

    List mProps;
    boolean mTarget;

    Selector$Condition(List props, boolean target) {
        mProps = props;
        mTarget = target;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    static Selector$Condition build(String expr) {
        Selector$Condition result = MATCH_NONE;
        Matcher matcher = ConditionPattern.matcher(expr);
        if (matcher.matches()) {
            String start = matcher.group(GROUP_BRACKET_START);
            String end = matcher.group(GROUP_BRACKET_END);
            // Parentheses must be both present or both absent; "(TextView" matches the pattern but
            // still returns MATCH_NONE.
            if ((start == null && end == null) || (start != null && end != null)) {
                String className = matcher.group(GROUP_CLASS_NAME);
                if (!TextUtils.isEmpty(className)) {
                    List props = new ArrayList();
                    props.add(new Selector$Condition$Prop("class", className));
                    String allProps = matcher.group(GROUP_PROPERTIES);
                    if (allProps != null) {
                        String[] separatedProps = allProps.split(PROP_SEPARATOR);
                        for (String prop : separatedProps) {
                            if (!TextUtils.isEmpty(prop)) {
                                int index = prop.indexOf("=");
                                // Splits at the first '=' only, so "text=a=b" gives name text and
                                // value a=b; a piece without text on both sides is dropped, not
                                // fatal.
                                if (index > 0 && index < prop.length() - 1) {
                                    props.add(new Selector$Condition$Prop(prop.substring(0, index), prop.substring(index + 1)));
                                }
                            }
                        }

                    }
                    // Example: "(Button[id=ok])" yields props class=Button and id=ok with mTarget
                    // true.
                    result = new Selector$Condition(props, start != null);
                }
            }
        }
        return result;
    }

    boolean matches(View view) {
        for (Object item : mProps) {
            Selector$Condition$Prop prop = (Selector$Condition$Prop) item;
            if (prop.value != null && !prop.value.equals(ViewUtil.getProperty(view, prop.name))) {
                return false;
            }
        }
        return true;
    }
}
