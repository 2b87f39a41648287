package jsonwriter;

import java.io.IOException;

/**
 * An object that can be encoded as JSON, by appending those characters to
 * a {@link StringBuilder}, in any form that it wants.
 */
public interface JsonAppendable {

    /**
     * Appends the JSON representation of this object directly to the specified builder.
     *
     * @param builder the target to append to.
     */
    void appendTo(final StringBuilder builder) throws IOException;

}
