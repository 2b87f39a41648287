package jsonwriter;

import java.lang.reflect.Method;

import fh.h_2;
import hh.a_2;

/**
 * Predefined method filters.
 */
public final class JsonFilters {

    /**
     * Excludes any method annotated with {@link a_2}, given
     * that its {@code value()} evaluates to true.
     */
    public static final ExcludeAnnotationFilter EXCLUDE_ANNOTATION = new ExcludeAnnotationFilter();

    public static final class ExcludeAnnotationFilter implements h_2 {

        @Override
        public final boolean a(final Method method) {
            final a_2 exclude = method.getAnnotation(a_2.class);
            // A method passes when it lacks the annotation or its value() is false. Returning true
            // keeps the method.
            return exclude == null || !exclude.value();
        }
    }
}
