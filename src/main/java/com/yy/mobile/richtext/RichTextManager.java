/*
 * A static rich-text cache keyed by string; release() drops every entry at once.
 */
package com.yy.mobile.richtext;

import java.util.HashMap;
import java.util.Map;

public class RichTextManager {

    public static final Map<String, CharSequence> RICH_TEXT_CACHE = new HashMap<>();

    public static void release() {
        RICH_TEXT_CACHE.clear();
    }
}
