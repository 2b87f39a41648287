// Stand-in for json-smart's JsonWriter as shaded and shrunk inside an SDK (that copy is not
// available here): its writer table (a by exact class, b by assignable type, a(writer, class) to
// remember a choice) and the fallback writers: j writes a value's text as a JSON string, k writes
// an array element by element.
package jh;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jsonwriter.JsonObjectWriter;

public class l_2 {
    public final Map<Class<?>, n_2> a = new ConcurrentHashMap<>();
    public final List<i_2> b = new ArrayList<>();

    public static final n_2 j = (value, out, appender) -> appender.appendString(out, value.toString());

    public static final n_2 k = (value, out, appender) -> {
        out.append('[');
        for (int i = 0; i < Array.getLength(value); i++) {
            if (i > 0) {
                out.append(',');
            }
            JsonObjectWriter.appendValue(Array.get(value, i), out, appender);
        }
        out.append(']');
    };

    public void a(n_2 writer, Class<?> type) {
        a.put(type, writer);
    }

    public static final class i_2 {
        public final Class<?> a;
        public final n_2 b;

        public i_2(Class<?> type, n_2 writer) {
            this.a = type;
            this.b = writer;
        }
    }
}
