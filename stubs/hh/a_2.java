// Stand-in for json-smart's JsonIgnore annotation as shaded and shrunk inside an SDK (that copy is
// not available here).
package hh;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
    boolean value() default true;
}
