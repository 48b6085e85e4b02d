/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package cc.topop.oqishang.bean.responsebean;

public final class FilterConfigKt {
}
