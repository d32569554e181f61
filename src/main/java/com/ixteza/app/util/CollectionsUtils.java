/*
 * Null-tolerant helpers that filter or map a collection into a new list, skipping null elements
 * and falling back to an empty list.
 */
package com.ixteza.app.util;

import com.android.internal.util.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Utility class for filtering and converting collections.
 */
public final class CollectionsUtils {
    private CollectionsUtils() {

    }

    public static <T> List<T> filter(final Collection<T> elements, final Predicate<T> predicate) {
        List<T> result;
        if (elements != null && predicate != null) {
            result = new ArrayList<T>();
            for (T element : elements) {
                // Nulls are dropped before the predicate sees them; for [a, null, b] with a
                // predicate true only for b, the result is [b].
                if (element != null && predicate.apply(element)) {
                    result.add(element);
                }
            }
        } else {
            // Collections.emptyList is immutable, so callers must not add to the result when
            // either argument was null.
            result = Collections.emptyList();
        }
        return result;
    }

    public static <T, G> List<G> convert(final Collection<T> elements,
                                         final Converter<T, G> converter) {
        List<G> result;
        if (elements != null && converter != null) {
            result = new ArrayList<G>();
            for (T element : elements) {
                if (element != null) {
                    // The converter's result is added as is, so it can put nulls in the list.
                    result.add(converter.convert(element));
                }
            }
        } else {
            result = Collections.emptyList();
        }
        return result;
    }

    public interface Converter<T, G> {
        G convert(T object);
    }
}
