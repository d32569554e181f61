// Stand-in for the framework's hidden com.android.internal.util.Predicate, which newer Android
// versions no longer hold.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
