/*
 * A static emoticon map shared by the whole process; release() drops every entry at once.
 */
package com.yy.mobile.richtext;

import java.util.HashMap;
import java.util.Map;

public class EmoticonFilter {

    public static final Map<String, Object> EMOTICON_CACHE = new HashMap<>();

    public static void release() {
        EMOTICON_CACHE.clear();
    }
}
