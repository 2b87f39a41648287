/*
 * Writes any Java value as JSON text into a StringBuilder, choosing a writer from the value's
 * class. Null is written directly. Otherwise an exact-class lookup in TYPE_ADAPTERS comes first,
 * then, for non-arrays, a scan of its registered type list. Default writers cover plain objects
 * and arrays when nothing else matches. The chosen writer then receives the value, the builder and
 * the string escaper.
 */
package jsonwriter;

import gc.i_2;

import java.util.Iterator;

import jh.l_2;
import jh.n_2;

public final class JsonObjectWriter {

    /**
     * JsonStringAppender.DEFAULT always quotes and escapes with SLASH_ESCAPER, so '/' comes out as
     * \/.
     */
    public final static JsonStringAppender DEFAULT_ESCAPER = JsonStringAppender.DEFAULT;
    public final static l_2 TYPE_ADAPTERS = new l_2();

    public final static i_2 ADAPTER_FACTORY = new i_2();

    public static void appendValue(final Object o, final StringBuilder builder, final JsonStringAppender escaper) {
        if (o == null) {
            builder.append("null");
        } else {
            final Class<?> clazz = o.getClass();

            n_2 writer = TYPE_ADAPTERS.a.get(clazz);
            if (writer == null) {
                if (!clazz.isArray()) {
                    // first registered writer whose type accepts the class, else the default writer
                    final Iterator<l_2.i_2> iterator = TYPE_ADAPTERS.b.iterator();
                    while (iterator.hasNext()) {
                        final l_2.i_2 entry = iterator.next();
                        if (entry.a.isAssignableFrom(clazz)) {
                            writer = entry.b;
                            break;
                        }
                    }
                    if (writer == null) {
                        writer = l_2.j;
                    }
                } else {
                    writer = l_2.k;
                }
                TYPE_ADAPTERS.a(writer, clazz);
            }
            writer.a(o, builder, escaper);
        }
    }

}
