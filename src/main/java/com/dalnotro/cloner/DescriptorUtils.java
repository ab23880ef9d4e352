package com.dalnotro.cloner;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class DescriptorUtils {

    /**
     * True when current equals expected, or wraps it in one outer pair of parentheses, trimmed
     * inside. "( abc )" matches "abc", but "(a)(b)" does not because the depth reaches zero early.
     */
    public static final boolean matchesNested(String current, String expected) {
        Intrinsics.checkNotNullParameter(current, "current");
        if (Intrinsics.areEqual(current, expected)) {
            return true;
        }
        // An empty string cannot be wrapped, and this check avoids reading charAt(0).
        if (current.length() == 0) {
            return false;
        }
        // The whole string must be wrapped in a single outer pair of parentheses.
        int iLength = current.length();
        int depth = 0;
        for (int i = 0; i < iLength; i++) {
            char cCharAt = current.charAt(i);
            if (i == 0 && cCharAt != '(') {
                return false;
            }
            if (cCharAt == '(') {
                depth++;
            } else if (cCharAt == ')') {
                depth--;
                if (depth == 0 && i != iLength - 1) {
                    return false;
                }
            }
        }
        // A leftover open parenthesis, as in "((a)", fails here.
        if (depth != 0) {
            return false;
        }
        String strSubstring = current.substring(1, current.length() - 1);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
        return Intrinsics.areEqual(StringsKt.trim((CharSequence) strSubstring).toString(), expected);
    }

    /**
     * An empty collection gives " }". Otherwise the elements are joined by comma and newline,
     * formatted, and closed with "},".
     */
    public static final String describe(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        if (!collection.isEmpty()) {
            return StringsKt.prependIndent(CollectionsKt.joinToString(collection, ",\n", "\n", "\n", -1, "...", null), "    ") + "},";
        }
        return " }";
    }
}
