// Stand-in for json-smart's field filter interface as shaded and shrunk inside an SDK (that copy
// is not available here).
package fh;

import java.lang.reflect.Method;

public interface h_2 {
    boolean a(Method method);
}
