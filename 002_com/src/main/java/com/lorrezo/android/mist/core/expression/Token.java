package com.lorrezo.android.mist.core.expression;

/**
 * A token of expression source: its type, its text (a string's text without quotes, escapes
 * resolved) and where it stands in the source.
 */
public class Token {

    public enum TokenType {
        ID, NUMBER, STRING, OPERATOR
    }

    public static class Range {
        public int index;
        public int length;

        public Range(int index, int length) {
            this.index = index;
            this.length = length;
        }
    }

    public TokenType type;
    public String token;
    public Range range;

    public Token(TokenType type, String token, int index, int length) {
        this.type = type;
        this.token = token;
        this.range = new Range(index, length);
    }

    @Override
    public String toString() {
        return type + " '" + token + "'";
    }
}
