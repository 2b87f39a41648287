package jsonwriter;

import java.io.IOException;

/**
 * A {@link JsonAppendable} that can also append itself using a given {@link JsonStringAppender}.
 */
public interface JsonAppender extends JsonAppendable {

    /**
     * Appends the JSON representation of this object directly to the specified builder.
     *
     * @param builder  the target to append to.
     * @param appender the string appender to use.
     */
    void append(final StringBuilder builder, final JsonStringAppender appender) throws IOException;

}
