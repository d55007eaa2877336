/*
 * Parses a slash-separated path string into a list of tokens, undoing the "~1" and "~0" escapes in
 * each segment. `evaluate` walks the tokens from a node downward. `parent`, `isRoot` and
 * `lastToken` let the operations split a path into the container to change and the final segment
 * naming the member.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.util.json.path;

import com.alipay.mobile.fortunealertsdk.dmanager.util.json.util.JsonPatchException;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.util.JsonPatchUtils;

import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A path made of tokens separated by "/"; the empty path is the root.
 */
public final class JsonPath {

    /**
     * The single shared root instance. Its empty list cannot be modified, so tokens are never
     * added to it.
     */
    private static final JsonPath ROOT
            = new JsonPath(Collections.<PathToken>emptyList());

    private final List<PathToken> tokens;

    public JsonPath() {
        this.tokens = new ArrayList<PathToken>();
    }

    /**
     * Stores the given list without copying, so paths built by `parent` share storage with their
     * source.
     */
    private JsonPath(final List<PathToken> tokens) {
        this.tokens = tokens;
    }

    public static JsonPath from(String tokens) {
        if (tokens == null) {
            throw new JsonPatchException("JsonPath.from,path is null");
        }

        // Only the empty string is the root. "/" becomes one token with an empty key.
        if (tokens.isEmpty()) {
            return ROOT;
        }

        if (!tokens.startsWith("/")) {
            throw new JsonPatchException("JsonPath.from,path invalid,not startsWith \"/\"");
        }

        final JsonPath instance = new JsonPath();

        // Limit -1 keeps trailing empty segments: "/a/" splits into "", "a", "", giving tokens "a"
        // and "".
        final String[] pathItems = tokens.split("/", -1);

        // Starts at 1 to skip the empty piece before the leading slash.
        for (int i = 1; i < pathItems.length; i++) {
            final String path = pathItems[i];
            if (path == null) {
                throw new JsonPatchException("asRaw exception,cooked is null");
            }

            // unescape: "~1" stands for '/', "~0" for '~'
            final StringBuilder raw = new StringBuilder(path.length());
            final CharBuffer buffer = CharBuffer.wrap(path);
            boolean inEscape = false;
            while (buffer.hasRemaining()) {
                final char c = buffer.get();
                // Only "~1" and "~0" are valid escapes. "a~1b" becomes "a/b" and "~2" throws.
                if (inEscape) {
                    if (c == '1') {
                        raw.append('/');
                    } else {
                        if (c != '0') {
                            throw new JsonPatchException("asRaw exception,illegalEscape");
                        }
                        raw.append('~');
                    }
                    inEscape = false;
                    continue;
                }
                if (c == '~') {
                    inEscape = true;
                    continue;
                }
                raw.append(c);
            }
            // A segment that ends in a lone "~", such as "a~", throws.
            if (inEscape) {
                throw new JsonPatchException("asRaw exception,emptyEscape");
            }

            PathToken node = JsonPatchUtils.createPathNode(raw.toString());
            instance.tokens.add(node);
        }

        return instance;
    }

    public JsonPath parent() {
        final int size = tokens.size();

        // A one-token path has the root as its parent. Longer paths take a subList view, which
        // depends on this list not being structurally changed afterwards.
        return size <= 1 ? ROOT
                : new JsonPath(tokens.subList(0, size - 1));
    }

    public Object evaluate(final Object node) {
        Object ret = node;

        for (final PathToken pathToken : tokens) {
            ret = pathToken.evaluate(ret);
            // Stops at the first missing step, so any absent intermediate node makes the whole
            // result null.
            if (ret == null) {
                break;
            }
        }

        return ret;
    }


    public boolean isRoot() {
        return tokens.isEmpty();
    }

    public PathToken lastToken() {
        // Null for the root, which is why callers handle the root before calling this.
        return tokens.isEmpty() ? null : tokens.get(tokens.size() - 1);
    }
}
