// Stand-in for json-smart's JsonWriterI as shaded and shrunk inside an SDK (that copy is not
// available here): writes one value.
package jh;

import jsonwriter.JsonStringAppender;

public interface n_2 {
    void a(Object value, StringBuilder out, JsonStringAppender appender);
}
