package jsonwriter;

/**
 * DEFAULT quotes every string and uses SLASH_ESCAPER, so the string a/b is written as "a\/b"
 * including the quotes.
 */
public final class JsonStringAppender {

    public final static JsonStringAppender DEFAULT = new JsonStringAppender();

    public final boolean htmlSafe;
    public final JsonSupport.QuotingChecker quoteChecker;
    public final JsonSupport.QuotingChecker escapeChecker;
    public final JsonSupport.StringEscaper escaper;

    public JsonStringAppender() {
        this.htmlSafe = false;
        this.quoteChecker = JsonSupport.ALWAYS_QUOTE;
        this.escapeChecker = this.quoteChecker;
        this.escaper = JsonSupport.SLASH_ESCAPER;
    }

    /**
     * Appends the given string to the provided {@link StringBuilder}, quoted and escaped when needed.
     *
     * @param builder the target {@link StringBuilder}
     * @param str the string to append
     */
    public final void appendString(final StringBuilder builder, final String str) {
        if (quoteChecker.needsQuotes(str)) {
            builder.append('"');
            // reading the field makes sure JsonObjectWriter is initialized
            final JsonStringAppender defaultAppender = JsonObjectWriter.DEFAULT_ESCAPER;
            // When quoting applies to a null string, only the two quotes are written. A checker
            // that returns false for null sends null to the else branch, which appends the text
            // null.
            if (str != null) {
                escaper.escape(builder, str);
            }
            builder.append('"');
        } else {
            // Unquoted strings are appended verbatim, without any escaping.
            builder.append(str);
        }
    }
}
