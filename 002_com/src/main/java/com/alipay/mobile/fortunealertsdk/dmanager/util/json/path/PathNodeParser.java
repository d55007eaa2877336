package com.alipay.mobile.fortunealertsdk.dmanager.util.json.path;

import android.text.TextUtils;

/**
 * Turns one unescaped path segment into its token. JsonPatchUtils.createPathNode tries the parsers
 * in this order and keeps the first token that is not null, so a query ("?id=5") and a number ("3")
 * are taken before the key parser, which accepts any segment.
 */
public enum PathNodeParser {
    QUERY {
        @Override
        public PathToken parse(String pathNode) {
            if (!pathNode.startsWith("?")) {
                return null;
            }
            QueryToken token = new QueryToken();
            token.setKey(pathNode);
            return token;
        }
    },
    ARRAY_INDEX {
        @Override
        public PathToken parse(String pathNode) {
            if (TextUtils.isEmpty(pathNode) || !TextUtils.isDigitsOnly(pathNode)) {
                return null;
            }
            ArrayIndexToken token = new ArrayIndexToken();
            token.setKey(pathNode);
            return token;
        }
    },
    KEY {
        @Override
        public PathToken parse(String pathNode) {
            KeyToken token = new KeyToken();
            token.setKey(pathNode);
            return token;
        }
    };

    public abstract PathToken parse(String pathNode);
}
