package com.dalnotro.cloner;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class DescriptorUtils {

    /**
     * True when str equals str2, or when str wraps str2 in one outer pair of parentheses, trimmed
     * inside. "( abc )" matches "abc", but "(a)(b)" does not because the depth reaches zero early.
     */
    public static final boolean matchesNested(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "current");
        if (Intrinsics.areEqual(str, str2)) {
            return true;
        }
        // An empty string cannot be wrapped, and this check avoids reading charAt(0).
        if (str.length() == 0) {
            return false;
        }
        // The whole string must be wrapped in a single outer pair of parentheses.
        int iLength = str.length();
        int i2 = 0;
        for (int i = 0; i < iLength; i++) {
            char cCharAt = str.charAt(i);
            if (i == 0 && cCharAt != '(') {
                return false;
            }
            if (cCharAt == '(') {
                i2++;
            } else if (cCharAt == ')') {
                i2--;
                if (i2 == 0 && i != iLength - 1) {
                    return false;
                }
            }
        }
        // A leftover open parenthesis, as in "((a)", fails here.
        if (i2 != 0) {
            return false;
        }
        String strSubstring = str.substring(1, str.length() - 1);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
        return Intrinsics.areEqual(StringsKt.trim((CharSequence) strSubstring).toString(), str2);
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
