/*
 * Recursive-descent parser that turns expression text into a tree of ExpressionNode objects. parse
 * wraps the text in a Lexer and calls parseExpression, which descends through the precedence
 * levels from loosest to tightest: conditional, logical or, logical and, equality, relational,
 * additive, multiplicative, unary, postfix and primary. Each binary level parses one operand from
 * the next tighter level, then hands it to its underscore helper, which folds further operators in
 * from the left by recursion. All methods share the lexer's position and consume tokens only on a
 * match, so the order of the checks decides the grammar. A failure travels up as a null return,
 * and some methods also record a message in mError.
 */
package com.lorrezo.android.mist.core.expression;

import android.text.TextUtils;

import java.util.Collections;

/**
 * Holds the lexer whose read position every parse method advances, and mError, which keeps the
 * last message written by a failing rule.
 */
public class ExpressionParser {
    /**
     * lexer
     */
    Lexer mLexer;
    /**
     * error info
     */
    String mError;

    /**
     * Returns the tree only if the whole text was used and no error was recorded by either the
     * lexer or the parser; otherwise it returns null.
     */
    public static ExpressionNode parse(String expressionText){
        if (TextUtils.isEmpty(expressionText)) {
            throw new IllegalArgumentException("empty expression.");
        }
        ExpressionParser parser = new ExpressionParser().initWithCode(expressionText);
        ExpressionNode ret = parser.parseExpression();
        // A lexer error wins over any tree that was built, because the tokens that tree came from
        // cannot be relied on.
        if (parser.mLexer.error != null) {
            ret = null;
            parser.mError = parser.mLexer.error;
        }
        // A token that is still waiting means the input was not fully consumed. For example, "1 2"
        // parses to the literal 1 and leaves "2", which is reported as a redundant token even
        // though ret is not null. Either message here replaces any earlier mError.
        if (parser.mLexer.lookAhead() != null) {
            String tokenName = parser.getTokenName(parser.mLexer.lookAhead());
            if (ret != null) {
                parser.mError = String.format("parse expression failure with redundant token '%s'", tokenName);
            } else {
                parser.mError = String.format("unexpected token '%s'", tokenName);
            }
        }
        // A rule returned null without saying why, so a generic message is built from the next
        // token or, at end of input, from the last token read.
        if (parser.mError == null && ret == null) {
            Token token = parser.mLexer.lookAhead() != null ? parser.mLexer.lookAhead() : parser.mLexer.lastToken;
            parser.mError = String.format("expression failure near token '%s'", parser.getTokenName(token));
        }
        if (parser.mError != null) {
            return null;
        } else {
            return ret;
        }
    }
    /**
     * Cuts the token's text out of the lexer source using the token's range. A null token gives
     * null, which String.format then prints as "null".
     */
    String getTokenName(Token token) {
        return (token != null ? (mLexer.source.substring(token.range.index, token.range.index + token.range.length)) : null);
    }
    /**
     * The lexer is created only on the first call, so a later call with other code is ignored and
     * each instance parses one text. Returning this allows the chained use seen in parse.
     */
    public ExpressionParser initWithCode(String code) {
        if (mLexer == null) {
            mLexer = new Lexer(code);
        }
        return this;
    }
    /**
     * Check if the first token is an operator and the same content.
     *
     */
    boolean lookOperator(String op) {
        return lookOperator(op, 0);
    }
    /**
     * Check if the token at subscript pos is operator and the same as the parameter.
     *
     */
    boolean lookOperator(String op, int pos) {
        // Peeks without consuming. A missing token, or one that is not an operator, counts as no
        // match. The comparison is on whole token strings, so "<" never matches a "<=" token.
        Token t = mLexer.lookAhead(pos);
        if (t != null) {
            if (t.type == Token.TokenType.OPERATOR && op.equals(t.token)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Parse token as identifier.
     *
     */
    IdentifierNode parseIdentifier() {
        Token t = mLexer.lookAhead();
        IdentifierNode ret = null;
        // true and false are left for parseLiteral so that they become boolean literals and not
        // names. The token is consumed only when it is accepted.
        if (t != null && t.type == Token.TokenType.ID && !"true".equals(t.token) && !"false".equals(t.token)) {
            ret = new IdentifierNode(mLexer.nextToken().token);
        }
        return ret;
    }
    /**
     * Parsing token as operator.
     *
     */
    OperatorNode parseOperator(String op) {
        OperatorNode ret = null;
        // Consumes the operator only on a match, so a failed check leaves the lexer where it was
        // and the caller can try another operator.
        if (lookOperator(op)) {
            ret = new OperatorNode(mLexer.nextToken().token);
        }
        return ret;
    }
    /**
     * conditional expression = logical or expression ['?' [expression] ':' conditional expression]
     *
     */
    ExpressionNode parseConditionalExpression() {
        // The middle part is optional: when ':' comes straight after '?', right stays null. The
        // else part recurses into this same method, so "a ? b : c ? d : e" groups as a ? b : (c ?
        // d : e).
        ExpressionNode left = parseLogicalOrExpression();
        if (left != null && parseOperator("?") != null) {
            ExpressionNode right = null;
            if (parseOperator(":") == null) {
                right = parseExpression();
                // A missing middle expression or a missing ':' returns null without a message, and
                // parse then supplies the generic "near token" message.
                if (right == null || parseOperator(":") == null) {
                    return null;
                }
            }
            ExpressionNode right2 = parseConditionalExpression();
            if (right2 == null) {
                return null;
            }
            return new ConditionalExpressionNode(left, right, right2);
        }
        return left;
    }
    /**
     * lambda expression = identifier('->') expression
     * example: arg0 -> arg0 + 1
     *
     */
    LambdaExpressionNode parseLambdaExpression() {
        // Takes exactly one parameter name. It is reached from parsePrimaryExpression when the
        // second token ahead is "->". Each failure sets its own message before returning null.
        IdentifierNode idNode = parseIdentifier();
        if (idNode == null) {
            mError = "identifier is required before '->'";
            return null;
        }
        if (parseOperator("->") == null) {
            mError = "error '->'";
            return null;
        }
        // The body is a full expression, so in "x -> x + 1" everything after the arrow up to the
        // next unmatched token becomes the body.
        ExpressionNode expr = parseExpression();
        if (expr == null) {
            mError = "expression is required after '->'";
            return null;
        }
        return new LambdaExpressionNode(Collections.singletonList(idNode.identifier), expr);
    }
    /**
     * expression = conditional expression
     * example: arg > 0 ? 1 : -1
     *
     */
    ExpressionNode parseExpression() {
        return parseConditionalExpression();
    }
    /**
     * Expression list = [expression[, expression[, expression...]]]
     *
     */
    ExpressionListNode parseExpressionList() {
        // An empty list is valid: for "[]" no expression is found, no comma follows, and an empty
        // node is returned.
        ExpressionListNode node = new ExpressionListNode();
        ExpressionNode expr = parseExpression();
        if (expr != null) {
            node.add(expr);
        }
        return _parseExpressionList(node);
    }
    /**
     * Each comma must be followed by an expression. A trailing comma, as in "1, 2,", makes the
     * whole list null.
     */
    ExpressionListNode _parseExpressionList(ExpressionListNode node) {
        if (parseOperator(",") != null) {
            ExpressionNode expr = parseExpression();
            if (expr != null) {
                node.add(expr);
            } else {
                return null;
            }
            return _parseExpressionList(node);
        }
        return node;
    }
    /**
     * Key-value pair list = [expression ':' expression [',' expression ':' expression ...]]
     *
     */
    KeyValueListNode parseKeyValueList() {
        // Keys are full expressions, not only names, and each key must be followed by ':' and a
        // value. An empty body such as "{}" gives an empty node.
        KeyValueListNode node = new KeyValueListNode();
        ExpressionNode key = parseExpression();
        if (key != null) {
            if (parseOperator(":") == null) {
                mError = "error ':'";
                return null;
            }
            ExpressionNode val = parseExpression();
            if (val == null) {
                return null;
            }
            node.map.put(key, val);
            return _parseKeyValueList(node);
        }
        return node;
    }
    /**
     * Additional part of key-value pair list parsing
     *
     */
    KeyValueListNode _parseKeyValueList(KeyValueListNode node) {
        // A comma followed by no key returns the node built so far, so "{a: 1,}" is accepted here
        // even though a trailing comma fails in an expression list.
        if (parseOperator(",") != null) {
            ExpressionNode key = parseExpression();
            if (key != null) {
                if (parseOperator(":") == null) {
                    mError = "error ':'";
                    return null;
                }
                ExpressionNode val = parseExpression();
                if (val == null) {
                    return null;
                }
                node.map.put(key, val);
                return _parseKeyValueList(node);
            }
        }
        return node;
    }
    /**
     * Parse literal_, supporting nil/null value, Boolean type, Numeric type, String type
     *
     */
    LiteralNode parseLiteral() {
        // Returns null without consuming anything when the next token is not a literal, which lets
        // parsePrimaryExpression try its other forms.
        LiteralNode ret = null;
        Token t = mLexer.lookAhead();
        if (t != null) {
            switch (t.type) {
                // The type comes from the token's form. "1.5f" drops the suffix and becomes the
                // float 1.5, "2d" becomes the double 2.0, "3.0" becomes a double because of the
                // dot, and "42" becomes an int. Text that fails to parse, such as "3000000000",
                // which is too large for an int, quietly becomes zero of the chosen type.
                case NUMBER: {
                    String orig = mLexer.nextToken().token;
                    Value val;
                    if (TextUtils.isEmpty(orig)) {
                        val = new Value(0, int.class);
                    } else if (orig.endsWith("f")) {
                        double temp = 0.0d;
                        try {
                            temp = Float.parseFloat(orig.substring(0, orig.length() - 1));
                            val = new Value(temp, float.class);
                        } catch (Throwable e) {
                            val = new Value(0.0f, float.class);
                        }
                    } else if (orig.endsWith("d")) {
                        double temp = 0.0d;
                        try {
                            temp = Double.parseDouble(orig.substring(0, orig.length() - 1));
                            val = new Value(temp, double.class);
                        } catch (Throwable e) {
                            val = new Value(0.0d, double.class);
                        }
                    } else if (orig.contains(".")) {
                        try {
                            double d = Double.parseDouble(orig);
                            val = new Value(d, double.class);
                        } catch (Throwable e) {
                            val = new Value(0.0d, double.class);
                        }
                    } else {
                        try {
                            int i = Integer.parseInt(orig);
                            val = new Value(i, int.class);
                        } catch (Throwable e) {
                            val = new Value(0, int.class);
                        }
                    }
                    ret = new LiteralNode(val);
                    break;
                }
                // The token text is passed on unchanged as a string value.
                case STRING: {
                    String orig = mLexer.nextToken().token;
                    ret = new LiteralNode(new Value(orig));
                    break;
                }
                // Only nil, null, true and false are consumed here. Any other name is left in
                // place and ret stays null, so the caller can parse it as an identifier.
                case ID:
                    String orig = t.token;
                    if ("nil".equals(orig) || "null".equals(orig)) {
                        mLexer.nextToken();
                        ret = new LiteralNode(new Value());
                    } else if ("true".equals(orig)) {
                        mLexer.nextToken();
                        ret = new LiteralNode(new Value(true, boolean.class));
                    } else if ("false".equals(orig)) {
                        mLexer.nextToken();
                        ret = new LiteralNode(new Value(false, boolean.class));
                    }
                    break;
            }
        }
        return ret;
    }
    /**
     * Parse primary expressions: literal, parenthesized expression, array declaration '[' ... ']',
     * object declaration '{' ... '}', lambda expression, identifier or function call 'name(...)'
     *
     */
    ExpressionNode parsePrimaryExpression() {
        // Literals are tried first, so keywords such as null become values before the identifier
        // branch can claim them.
        ExpressionNode node = parseLiteral();
        if (node == null) {
            if (parseOperator("(") != null) {
                // If the inner expression is null but the ')' is present, node ends up null
                // without a message.
                node = parseExpression();
                if (parseOperator(")") == null) {
                    mError = "error ')'";
                    node = null;
                }
            } else if (parseOperator("[") != null) {
                ExpressionListNode listNode = parseExpressionList();
                if (listNode == null) {
                    node = null;
                } else if (parseOperator("]") == null) {
                    mError = "error ']'";
                    node = null;
                } else {
                    node = new ArrayExpressionNode(listNode);
                }
            } else if (parseOperator("{") != null) {
                KeyValueListNode keyValueNode = parseKeyValueList();
                if (keyValueNode == null) {
                    node = null;
                } else if (parseOperator("}") == null) {
                    mError = "error '}'";
                    node = null;
                } else {
                    node = new ObjectExpressionNode(keyValueNode);
                }
            } else if (lookOperator("->", 1)) {
                node = parseLambdaExpression();
            } else {
                // A name followed by '(' becomes a call with no target. For example, "max(a, b)"
                // gives FunctionExpressionNode(null, max, [a, b]), with the arguments wrapped in
                // an ArrayExpressionNode here, unlike the member call below.
                node = parseIdentifier();
                if (node != null && parseOperator("(") != null) {
                    ExpressionListNode rightNode = parseExpressionList();
                    if (rightNode == null) {
                        node = null;
                    } else if (parseOperator(")") == null) {
                        mError = "error ')'";
                        node = null;
                    } else {
                        ArrayExpressionNode arguments = new ArrayExpressionNode(rightNode);
                        node = new FunctionExpressionNode(null, (IdentifierNode) node, arguments);
                    }
                }
            }
        }
        return node;
    }
    /**
     * Parse postfix operators: index access '[' expression ']' and
     * member access '.' identifier ['(' expression list ')']
     *
     */
    ExpressionNode parsePostfixExpression2(ExpressionNode left) {
        // Applies postfix operators from left to right by recursing on the node built so far. For
        // example, "a[0].b(1).c" becomes index(a, 0), then a call of b on that with [1], then
        // member c on the result.
        ExpressionNode ret = null;
        OperatorNode opNode = parseOperator("[");
        if (opNode != null) {
            ExpressionNode exprNode = parseExpression();
            if (exprNode == null) {
                ret = null;
            } else if (parseOperator("]") == null) {
                mError = "error ']'";
                ret = null;
            } else {
                // Indexing is stored as a binary node whose operator is "[", with the indexed
                // value on the left and the index on the right.
                ExpressionNode temp = new BinaryExpressionNode(opNode.operator, left, exprNode);
                ret = parsePostfixExpression2(temp);
            }
        } else {
            opNode = parseOperator(".");
            if (opNode != null) {
                // A '.' that is not followed by a name leaves ret null without setting a message.
                IdentifierNode idNode = parseIdentifier();
                if (idNode != null) {
                    if (parseOperator("(") != null) {
                        ExpressionListNode arguments = parseExpressionList();
                        if (arguments == null) {
                            ret = null;
                        } else if (parseOperator(")") == null) {
                            mError = "error ')'";
                            ret = null;
                        } else {
                            ret = new FunctionExpressionNode(left, idNode, arguments);
                            return parsePostfixExpression2(ret);
                        }
                    } else {
                        // Member access without parentheses uses the constructor that takes no
                        // arguments.
                        ret = new FunctionExpressionNode(left, idNode);
                        return parsePostfixExpression2(ret);
                    }
                }
            } else {
                // No '[' or '.' follows, so left is returned unchanged; this is the case that ends
                // the recursion.
                ret = left;
            }
        }
        return ret;
    }
    ExpressionNode parsePostfixExpression() {
        ExpressionNode node = parsePrimaryExpression();
        return node == null ? null : parsePostfixExpression2(node);
    }
    /**
     * Parse unary operator: '!' or '-'
     *
     */
    OperatorNode parseUnaryOperator() {
        // Only '!' and '-' are unary operators. A leading '+' is not, so "+1" fails to parse.
        OperatorNode ret = parseOperator("!");
        if (ret == null) {
            ret = parseOperator("-");
        }
        return ret;
    }
    /**
     * Parsing unary expressions: post_fix operators or unary operator post expressions.
     *
     */
    ExpressionNode parseUnaryExpression() {
        // Recursion allows stacked operators: "!-x" becomes !( -x ). Postfix binds tighter, so
        // "-a.b" is -(a.b).
        OperatorNode op = parseUnaryOperator();
        if (op != null) {
            ExpressionNode node = parseUnaryExpression();
            return node == null ? null : new UnaryExpressionNode(op.operator, node);
        } else {
            ExpressionNode node = parsePostfixExpression();
            return node;
        }
    }
    /**
     * Folds from the left: "8 / 4 / 2" builds (8 / 4) first and then divides that by 2. An
     * operator with no right operand makes the whole result null.
     */
    ExpressionNode _parseMultiplicativeExpression(ExpressionNode left) {
        OperatorNode opNode = parseOperator("*");
        if (opNode == null) {
            opNode = parseOperator("/");
            if (opNode == null) {
                opNode = parseOperator("%");
                if (opNode == null) {
                    return left;
                }
            }
        }
        ExpressionNode right = parseUnaryExpression();
        if (right == null) {
            return null;
        }
        ExpressionNode node = new BinaryExpressionNode(opNode.operator, left, right);
        return _parseMultiplicativeExpression(node);
    }
    /**
     * Parse multiplicative expression: unary expression [('*' | '/' | '%') unary expression ...]
     *
     */
    ExpressionNode parseMultiplicativeExpression() {
        ExpressionNode node = parseUnaryExpression();
        return node == null ? null : _parseMultiplicativeExpression(node);
    }
    /**
     * A '-' seen here, after a complete left operand, is binary. In "a - -b" the second '-' is
     * read as unary by parseMultiplicativeExpression.
     */
    ExpressionNode _parseAdditiveExpression(ExpressionNode left) {
        OperatorNode opNode = parseOperator("+");
        if (opNode == null) {
            opNode = parseOperator("-");
            if (opNode == null) {
                return left;
            }
        }
        ExpressionNode right = parseMultiplicativeExpression();
        if (right == null) {
            return null;
        }
        ExpressionNode node = new BinaryExpressionNode(opNode.operator, left, right);
        return _parseAdditiveExpression(node);
    }
    /**
     * Parse additive expression: expression ('+' | '-') expression
     *
     */
    ExpressionNode parseAdditiveExpression() {
        ExpressionNode node = parseMultiplicativeExpression();
        return node == null ? null : _parseAdditiveExpression(node);
    }
    /**
     * Chains fold from the left, so "a < b < c" compares the result of a < b with c.
     */
    ExpressionNode _parseRelationalExpression(ExpressionNode left) {
        OperatorNode opNode = parseOperator("<");
        if (opNode == null) {
            opNode = parseOperator(">");
            if (opNode == null) {
                opNode = parseOperator("<=");
                if (opNode == null) {
                    opNode = parseOperator(">=");
                    if (opNode == null) {
                        return left;
                    }
                }
            }
        }
        ExpressionNode right = parseAdditiveExpression();
        if (right == null) {
            return null;
        }
        ExpressionNode node = new BinaryExpressionNode(opNode.operator, left, right);
        return _parseRelationalExpression(node);
    }
    /**
     * Parsing relational expressions: additive expression relational op additive expression
     * Relational op = '<'| '>' | '<=' | '>='
     *
     */
    ExpressionNode parseRelationalExpression() {
        ExpressionNode node = parseAdditiveExpression();
        return node == null ? null : _parseRelationalExpression(node);
    }
    /**
     * Equality binds more loosely than relational, so "a < b == c > d" groups as (a < b) == (c >
     * d).
     */
    ExpressionNode _parseEqualityExpression(ExpressionNode left) {
        OperatorNode opNode = parseOperator("==");
        if (opNode == null) {
            opNode = parseOperator("!=");
            if (opNode == null) {
                return left;
            }
        }
        ExpressionNode right = parseRelationalExpression();
        if (right == null) {
            return null;
        }
        ExpressionNode node = new BinaryExpressionNode(opNode.operator, left, right);
        return _parseEqualityExpression(node);
    }
    /**
     * Equality expression: equality expression check equality operator equality expression
     *
     */
    ExpressionNode parseEqualityExpression() {
        ExpressionNode node = parseRelationalExpression();
        return node == null ? null : _parseEqualityExpression(node);
    }
    /**
     * Each '&&' takes an equality expression on its right. The left-folding recursion stops at the
     * first token that is not '&&'.
     */
    ExpressionNode _parseLogicalAndExpression(ExpressionNode left) {
        OperatorNode opNode = parseOperator("&&");
        if (opNode != null) {
            ExpressionNode right = parseEqualityExpression();
            if (right == null) {
                return null;
            } else {
                ExpressionNode node = new BinaryExpressionNode(opNode.operator, left, right);
                return _parseLogicalAndExpression(node);
            }
        } else {
            return left;
        }
    }
    /**
     * Logical and expression: equality expression logical and operator logical and expression
     *
     */
    ExpressionNode parseLogicalAndExpression() {
        ExpressionNode node = parseEqualityExpression();
        return node == null ? null : _parseLogicalAndExpression(node);
    }
    /**
     * '||' is the loosest binary level, so "a || b && c" groups as a || (b && c).
     */
    ExpressionNode _parseLogicalOrExpression(ExpressionNode left) {
        OperatorNode opNode = parseOperator("||");
        if (opNode != null) {
            ExpressionNode right = parseLogicalAndExpression();
            if (right == null) {
                return null;
            } else {
                ExpressionNode node = new BinaryExpressionNode(opNode.operator, left, right);
                return _parseLogicalOrExpression(node);
            }
        } else {
            return left;
        }
    }
    /**
     * Logical OR expression: logical with expression logical OR operator logical OR expression
     *
     */
    ExpressionNode parseLogicalOrExpression() {
        // Entry point for the binary levels, and the first step of parseConditionalExpression.
        ExpressionNode node = parseLogicalAndExpression();
        return node == null ? null : _parseLogicalOrExpression(node);
    }

}
