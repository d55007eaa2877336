package com.lorrezo.android.mist.core.expression;

import com.lorrezo.android.mist.core.expression.regex.UnicodeRegex;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Splits expression source into tokens: identifiers, numbers (with an optional f or d suffix),
 * strings in single or double quotes, and operators. Reading stops at the first bad character,
 * whose message is left in error.
 */
public class Lexer {

    private static final String[] OPERATORS2 = {"->", "==", "!=", "<=", ">=", "&&", "||"};
    private static final String OPERATORS1 = "+-*/%<>!?:,.()[]{}";

    String source;
    String error;
    Token lastToken;

    private final List tokens = new ArrayList();
    private int current;

    public Lexer(String source) {
        this.source = source;
        tokenize();
    }

    public Token lookAhead() {
        return lookAhead(0);
    }

    public Token lookAhead(int pos) {
        int index = current + pos;
        return index < tokens.size() ? (Token) tokens.get(index) : null;
    }

    public Token nextToken() {
        Token token = lookAhead();
        if (token != null) {
            current++;
            lastToken = token;
        }
        return token;
    }

    private void tokenize() {
        int length = source.length();
        int i = 0;
        while (i < length) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (Character.isLetter(c) || c == '_' || c == '$') {
                int start = i;
                while (i < length && (Character.isLetterOrDigit(source.charAt(i)) || source.charAt(i) == '_' || source.charAt(i) == '$')) {
                    i++;
                }
                tokens.add(new Token(Token.TokenType.ID, source.substring(start, i), start, i - start));
            } else if (Character.isDigit(c)) {
                int start = i;
                while (i < length && Character.isDigit(source.charAt(i))) {
                    i++;
                }
                if (i + 1 < length && source.charAt(i) == '.' && Character.isDigit(source.charAt(i + 1))) {
                    i++;
                    while (i < length && Character.isDigit(source.charAt(i))) {
                        i++;
                    }
                }
                if (i < length && (source.charAt(i) == 'f' || source.charAt(i) == 'd')) {
                    i++;
                }
                tokens.add(new Token(Token.TokenType.NUMBER, source.substring(start, i), start, i - start));
            } else if (c == '\'' || c == '"') {
                int start = i;
                StringBuilder sb = new StringBuilder();
                i++;
                boolean closed = false;
                while (i < length) {
                    char ch = source.charAt(i);
                    if (ch == c) {
                        closed = true;
                        i++;
                        break;
                    }
                    if (ch == '\\' && i + 1 < length) {
                        char esc = source.charAt(i + 1);
                        i += 2;
                        switch (esc) {
                            case 'n': sb.append('\n'); break;
                            case 't': sb.append('\t'); break;
                            case 'r': sb.append('\r'); break;
                            case 'b': sb.append('\b'); break;
                            case 'f': sb.append('\f'); break;
                            case 'u': {
                                Matcher m = UnicodeRegex.getInstance().regex.matcher(source.substring(i));
                                if (m.find()) {
                                    sb.append((char) Integer.parseInt(m.group(), 16));
                                    i += 4;
                                } else {
                                    sb.append(esc);
                                }
                                break;
                            }
                            default: sb.append(esc); break;
                        }
                    } else {
                        sb.append(ch);
                        i++;
                    }
                }
                if (!closed) {
                    error = String.format("unterminated string at %d", start);
                    return;
                }
                tokens.add(new Token(Token.TokenType.STRING, sb.toString(), start, i - start));
            } else {
                String op = null;
                for (String o : OPERATORS2) {
                    if (source.startsWith(o, i)) {
                        op = o;
                        break;
                    }
                }
                if (op == null && OPERATORS1.indexOf(c) >= 0) {
                    op = String.valueOf(c);
                }
                if (op == null) {
                    error = String.format("unexpected character '%c' at %d", c, i);
                    return;
                }
                tokens.add(new Token(Token.TokenType.OPERATOR, op, i, op.length()));
                i += op.length();
            }
        }
    }
}
