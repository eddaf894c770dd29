/*
 * One check treats null and anything with a size of zero as empty, trying CharSequence,
 * Collection, Map and array in that order. Any other object, such as the number 0 or false, counts
 * as not empty.
 */
package com.braritec.android.basic.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks.
 */
public class PreconditionsUtil {

    /**
     * false for null, an empty CharSequence, Collection, Map or array; true otherwise.
     */
    public static boolean isNotEmpty(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() > 0;
        }
        if (o instanceof Collection) {
            return !((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return !((Map<?, ?>) o).isEmpty();
        }
        if (o.getClass().isArray()) {
            // Array.getLength also handles primitive arrays such as int[], which a cast to
            // Object[] would not.
            return Array.getLength(o) > 0;
        }
        return true;
    }
}
