package com.lorrezo.android.mist.core.eval;

/**
 * 表达式计算器
 * <p>
 * Evaluates the text that attribute binding builds from variable values and operators, such as
 * "1+2>1" or "(3-1)*2&&0". Operators, loosest first: || ; && ; == != ; > < >= <= ; + - ; * / % ;
 * unary ! and -. Operands are numbers, quoted text ('a' or "a") or bare text. The result is
 * text: a number as Double.toString gives it ("3.0"), a truth value as "1.0" or "0.0", and
 * text as it is. Bare text is compared and joined as text.
 */
public class Evaluator {

    public String evaluate(String expression) throws EvaluationException {
        if (expression == null) {
            throw new EvaluationException("Expression is null.");
        }
        Parser parser = new Parser(expression);
        Object value = parser.parseOr();
        parser.skipSpace();
        if (parser.pos < expression.length()) {
            throw new EvaluationException("Invalid expression: \"" + expression + "\" at " + parser.pos);
        }
        return toText(value);
    }

    private static String toText(Object value) {
        if (value instanceof Double) {
            return Double.toString((Double) value);
        }
        return String.valueOf(value);
    }

    private static boolean isTrue(Object value) {
        if (value instanceof Double) {
            return (Double) value != 0;
        }
        return String.valueOf(value).length() > 0;
    }

    private static Double toNumber(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        try {
            return Double.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Object truth(boolean b) {
        return b ? 1.0 : 0.0;
    }

    private static final class Parser {
        final String s;
        int pos;

        Parser(String s) {
            this.s = s;
        }

        void skipSpace() {
            while (pos < s.length() && EvaluationHelper.isSpace(s.charAt(pos))) {
                pos++;
            }
        }

        boolean take(String op) {
            skipSpace();
            if (s.startsWith(op, pos)) {
                pos += op.length();
                return true;
            }
            return false;
        }

        Object parseOr() throws EvaluationException {
            Object left = parseAnd();
            while (take("||")) {
                Object right = parseAnd();
                left = truth(isTrue(left) || isTrue(right));
            }
            return left;
        }

        Object parseAnd() throws EvaluationException {
            Object left = parseEquality();
            while (take("&&")) {
                Object right = parseEquality();
                left = truth(isTrue(left) && isTrue(right));
            }
            return left;
        }

        Object parseEquality() throws EvaluationException {
            Object left = parseRelation();
            while (true) {
                boolean equal;
                if (take("==")) {
                    equal = true;
                } else if (take("!=")) {
                    equal = false;
                } else {
                    return left;
                }
                Object right = parseRelation();
                Double a = toNumber(left);
                Double b = toNumber(right);
                boolean same = a != null && b != null ? a.doubleValue() == b.doubleValue() : toText(left).equals(toText(right));
                left = truth(equal == same);
            }
        }

        Object parseRelation() throws EvaluationException {
            Object left = parseAdditive();
            while (true) {
                String op;
                if (take(">=")) {
                    op = ">=";
                } else if (take("<=")) {
                    op = "<=";
                } else if (take(">")) {
                    op = ">";
                } else if (take("<")) {
                    op = "<";
                } else {
                    return left;
                }
                Object right = parseAdditive();
                Double a = toNumber(left);
                Double b = toNumber(right);
                int cmp = a != null && b != null ? Double.compare(a, b) : toText(left).compareTo(toText(right));
                boolean result = ">=".equals(op) ? cmp >= 0 : "<=".equals(op) ? cmp <= 0 : ">".equals(op) ? cmp > 0 : cmp < 0;
                left = truth(result);
            }
        }

        Object parseAdditive() throws EvaluationException {
            Object left = parseMultiplicative();
            while (true) {
                char op;
                if (take("+")) {
                    op = '+';
                } else if (peekMinus()) {
                    pos++;
                    op = '-';
                } else {
                    return left;
                }
                Object right = parseMultiplicative();
                Double a = toNumber(left);
                Double b = toNumber(right);
                if (a != null && b != null) {
                    left = op == '+' ? a + b : a - b;
                } else if (op == '+') {
                    left = toText(left) + toText(right);
                } else {
                    throw new EvaluationException("Invalid operands of '-': \"" + s + "\"");
                }
            }
        }

        private boolean peekMinus() {
            skipSpace();
            return pos < s.length() && s.charAt(pos) == '-';
        }

        Object parseMultiplicative() throws EvaluationException {
            Object left = parseUnary();
            while (true) {
                char op;
                if (take("*")) {
                    op = '*';
                } else if (take("/")) {
                    op = '/';
                } else if (take("%")) {
                    op = '%';
                } else {
                    return left;
                }
                Object right = parseUnary();
                Double a = toNumber(left);
                Double b = toNumber(right);
                if (a == null || b == null) {
                    throw new EvaluationException("Invalid operands of '" + op + "': \"" + s + "\"");
                }
                left = op == '*' ? a * b : op == '/' ? a / b : a % b;
            }
        }

        Object parseUnary() throws EvaluationException {
            skipSpace();
            if (pos < s.length() && s.charAt(pos) == '!' && !s.startsWith("!=", pos)) {
                pos++;
                return truth(!isTrue(parseUnary()));
            }
            if (pos < s.length() && s.charAt(pos) == '-') {
                pos++;
                Double value = toNumber(parseUnary());
                if (value == null) {
                    throw new EvaluationException("Invalid operand of '-': \"" + s + "\"");
                }
                return -value;
            }
            if (pos < s.length() && s.charAt(pos) == '+') {
                pos++;
                return parseUnary();
            }
            return parsePrimary();
        }

        Object parsePrimary() throws EvaluationException {
            skipSpace();
            if (pos >= s.length()) {
                throw new EvaluationException("Missing operand: \"" + s + "\"");
            }
            char ch = s.charAt(pos);
            if (ch == '(') {
                pos++;
                Object value = parseOr();
                if (!take(")")) {
                    throw new EvaluationException("Missing ')': \"" + s + "\"");
                }
                return value;
            }
            if (ch == '\'' || ch == '"') {
                int end = s.indexOf(ch, pos + 1);
                if (end < 0) {
                    throw new EvaluationException("Unclosed quote: \"" + s + "\"");
                }
                String text = s.substring(pos + 1, end);
                pos = end + 1;
                return text;
            }
            int start = pos;
            while (pos < s.length() && "+-*/%<>=!&|() \t\n\r\f".indexOf(s.charAt(pos)) < 0) {
                pos++;
            }
            // A number's exponent may carry a sign, as in 1.0E-5.
            while (pos < s.length() && (s.charAt(pos) == '-' || s.charAt(pos) == '+')
                    && pos > start && (s.charAt(pos - 1) == 'E' || s.charAt(pos - 1) == 'e')
                    && toNumber(s.substring(start, pos - 1)) != null) {
                pos++;
                while (pos < s.length() && Character.isDigit(s.charAt(pos))) {
                    pos++;
                }
            }
            if (start == pos) {
                throw new EvaluationException("Invalid expression: \"" + s + "\" at " + pos);
            }
            String token = s.substring(start, pos);
            Double number = toNumber(token);
            return number != null ? (Object) number : token;
        }
    }
}
