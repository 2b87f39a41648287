package jsonwriter;

/**
 * Encoders return their JSON text rather than appending it to a builder.
 */
public interface JsonEncoder extends JsonNamed {
    /**
     * Encodes this object as JSON.
     *
     * @param appender the {@link JsonStringAppender} used for strings
     * @return the encoded object
     */
    String encode(final JsonStringAppender appender);
}
