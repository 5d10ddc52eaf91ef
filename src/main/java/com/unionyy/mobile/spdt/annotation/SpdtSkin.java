/*
 * A marker annotation with no members; without @Retention it keeps the default class retention, so
 * reflection cannot see it at runtime.
 */
package com.unionyy.mobile.spdt.annotation;

public @interface SpdtSkin {
}
