package jsonwriter;

import java.io.IOException;

/**
 * This is a utility class for determining whether certain strings need to be escaped/quoted when
 * encoded into JSON. It is used by {@link JsonStringAppender}.
 */
public final class JsonSupport {

    private final static StrictQuotingChecker STRICT_QUOTING = new StrictQuotingChecker();
    public final static AlwaysQuoteChecker ALWAYS_QUOTE = new AlwaysQuoteChecker();
    private final static LenientQuotingChecker LENIENT_QUOTING = new LenientQuotingChecker();

    private final static PlainStringEscaper PLAIN_ESCAPER = new PlainStringEscaper();
    public final static SlashEscapingStringEscaper SLASH_ESCAPER = new SlashEscapingStringEscaper();

    /**
     * Interface for an object that can escape JSON strings.
     */
    public interface StringEscaper {

        /**
         * Escape the specified string.
         *
         * @param builder the {@link StringBuilder} target
         * @param str     the string to escape
         */
        void escape(final StringBuilder builder, final String str);

    }

    /**
     * Interface for an object that can tell if an object needs to be escaped or not.
     *
     * <p>This also applies for strings to determine whether those need to be enclosed in double
     * quotes.</p>
     */
    public interface QuotingChecker {

        /**
         * Checks whether a string needs to be escaped.
         *
         * <p>This may be also used for checking whether a string needs to be enclosed in quotes or
         * not.</p>
         *
         * @param str the string to check
         * @return {@code true} if it needs to be escaped, {@code false otherwise}
         */
        boolean needsQuotes(final String str);
    }

    @SuppressWarnings("CharUsedInArithmeticContext")
    public static boolean isDelimiter(final char c) {
        // Single and double quotes count as delimiters as well as JSON punctuation.
        return c == '{' || c == '[' ||
                c == ',' ||
                c == '}' || c == ']' ||
                c == ':' ||
                c == '\'' || c == '"';
    }

    // control characters, C1 controls and the U+2000..U+20FF block
    @SuppressWarnings("CharUsedInArithmeticContext")
    public static boolean isUnsafeChar(final char c) {
        // All ranges are inclusive. For example, U+2028 falls in the third range.
        return (c >= 0x0000 && c <= 0x001f) ||
                (c >= 0x007F && c <= 0x009F) ||
                (c >= 0x2000 && c <= 0x20FF);
    }

    public static boolean isLiteral(final String str) {
        // "NaN" is the shortest keyword, so strings under three chars can never match. Matching is
        // case-sensitive, so "Null" gives false. Callers must reject null beforehand.
        if (str.length() < 3) {
            return false;
        }

        final char first = str.charAt(0);
        if (first == 'n') {
            return str.equals("null");
        } else if (first == 't') {
            return str.equals("true");
        } else if (first == 'f') {
            return str.equals("false");
        } else if (first == 'N') {
            return str.equals("NaN");
        }

        return false;
    }

    /**
     * These characters will always require the value to be enclosed in quotes, regardless of context.
     *
     * <ul>
     * <li>'{' and '}'</li>
     * <li>'[' and ']'</li>
     * <li>':' and ','</li>
     * <li>'\r', '\n', '\t', ' '</li>
     * <li>unsafe characters</li>
     * </ul>
     */
    public static final class StrictQuotingChecker implements QuotingChecker {

        /**
         * {@inheritDoc}
         * @param str {@inheritDoc}
         * @return {@inheritDoc}
         */
        @SuppressWarnings("CharUsedInArithmeticContext") // for <= '9'
        @Override
        public final boolean needsQuotes(final String str) {
            // null is always valid
            if (str == null) {
                return false;
            }

            final int len = str.length();

            // an empty string must always be enclosed in quotes
            if (len == 0) {
                return true;
            }

            // String.trim() returns the same instance when nothing is removed. The identity test
            // therefore catches any leading or trailing char at or below a space.
            if (str.trim() != str) {
                return true;
            }

            final char firstChar = str.charAt(0);

            // a leading digit or minus sign always needs quotes
            if ((firstChar >= '0' && firstChar <= '9') || firstChar == '-') {
                return true;
            }

            // any control character or reserved delimiter characters (at any position) make the string not safe
            for (int i = 0; i < len; i += 1) {
                final char c = str.charAt(i);

                // check whitespace
                if (c == '\r' || c == '\n' || c == '\t' || c == ' ') {
                    return true;
                }

                // delimiter => needs quotes!
                if (isDelimiter(c)) {
                    return true;
                }

                // check for backspace (which is not whitespace)
                if (c == '\b' || c == '\f' || c == '\n') {
                    return true;
                }

                // unsafe characters need to be escaped
                if (isUnsafeChar(c)) {
                    return true;
                }
            }

            // check for constants and keywords
            if (isLiteral(str)) {
                return true;
            }

            return false;
        }
    }

    /**
     * Reports that every value needs to be quoted.
     */
    public static final class AlwaysQuoteChecker implements QuotingChecker {

        /**
         * {@inheritDoc}
         *
         * @param str This argument is ignored.
         * @return {@code true} is always returned.
         */
        @Override
        public final boolean needsQuotes(final String str) {
            return true;
        }
    }

    /**
     * Quotes values that start with a delimiter or unsafe character, contain a closing delimiter
     * or unsafe character, are literals, or can be read as numbers.
     */
    public static final class LenientQuotingChecker implements QuotingChecker {

        @SuppressWarnings("CharUsedInArithmeticContext") // for <= '9'
        @Override
        public final boolean needsQuotes(final String str) {
            // null is always valid
            if (str == null) {
                return false;
            }

            final int len = str.length();

            // an empty string must always be enclosed in quotes
            if (len == 0) {
                return true;
            }

            // string cannot start or end with whitespace
            if (str.trim() != str) {
                return true;
            }

            final char firstChar = str.charAt(0);

            // a leading delimiter or unsafe character needs quotes
            if (isDelimiter(firstChar) || isUnsafeChar(firstChar)) {
                return true;
            }

            // reserved delimiters and unsafe unicode characters require always a string
            for (int i = 1; i < len; i += 1) {
                final char c = str.charAt(i);

                // ']', '}', ':', ',' cannot appear anywhere in the string
                final boolean notQuotation = c == '}' || c == ']' || c == ',' || c == ':';
                if (notQuotation || isUnsafeChar(c)) {
                    return true;
                }
            }

            // check for constants and keywords
            if (isLiteral(str)) {
                return true;
            }

            // Below, true means the whole string reads as a number: "42" gives true and "12a"
            // gives false.
            int i = 0;
            char c = str.charAt(i);

            // only a value that starts like a number can still be ambiguous
            if (!((c >= '0' && c <= '9') || c == '-')) {
                return false;
            }

            // ambiguity of number format (collect all digits at the beginning)
            for (i = 1; i < len; i += 1) {
                c = str.charAt(i);
                if (c < '0' || c > '9') {
                    break;
                }
            }

            // we must have processed all chars => string needs to be quoted
            if (i == len) {
                return true;
            }

            // optional .[digits]
            if (c == '.') {
                // A dot with nothing after it still counts as a number, so "1." gives true.
                i += 1;
            }

            // zero or more digits
            for (; i < len; i += 1) {
                c = str.charAt(i);
                if (c < '0' || c > '9') {
                    break;
                }
            }

            // we must have processed all chars => string needs to be quoted
            if (i == len) {
                // For example, "1.5" ends here with true.
                return true;
            }

            // optional Exponent
            if (c == 'E' || c == 'e') {
                i += 1;
                // A trailing exponent marker with no digits, as in "1e", is not a number.
                if (i == len) {
                    return false;
                }

                c = str.charAt(i);
                if (c == '+' || c == '-') {
                    i += 1;
                }
            }

            // nothing left for the exponent digits
            if (i == len) {
                return false;
            }

            // exponent contains digits
            for (; i < len; i += 1) {
                c = str.charAt(i);
                if (c < '0' || c > '9') {
                    break;
                }
            }

            // we must have processed all chars (otherwise string needs quotes)
            return i == len;
        }
    }

    /**
     * Escaper that leaves '/' as it is and writes control and unsafe characters as their
     * Unicode code point.
     */
    public static final class PlainStringEscaper implements StringEscaper {

        @Override
        public final void escape(final StringBuilder builder, final String str) {
            // Going through Appendable forces the IOException catch, but StringBuilder never
            // throws it.
            final Appendable out = builder;
            try {
                final int len = str.length();
                for (int i = 0; i < len; i += 1) {
                    final char c = str.charAt(i);
                    // The short forms take precedence because their cases come before the default
                    // range check. Unlike SLASH_ESCAPER, '/' is left as it is.
                    switch (c) {
                        case '"':
                            out.append("\\\"");
                            break;
                        case '\\':
                            out.append("\\\\");
                            break;
                        case '\b':
                            out.append("\\b");
                            break;
                        case '\f':
                            out.append("\\f");
                            break;
                        case '\r':
                            out.append("\\r");
                            break;
                        case '\n':
                            out.append("\\n");
                            break;
                        case '\t':
                            out.append("\\t");
                            break;

                        default: {
                            // check for CTLs and Unicode
                            if ((c >= 0x0000 && c <= 0x001F) ||
                                    (c >= 0x007F && c <= 0x009F) ||
                                    (c >= 0x2000 && c <= 0x20FF)) {

                                // write as unicode code point
                                out.append("\\u");

                                final String hex = "0123456789ABCDEF";
                                out.append(hex.charAt((c >> 12) & 0xF))
                                       .append(hex.charAt((c >> 8)  & 0xF))
                                       .append(hex.charAt((c >> 4)  & 0xF))
                                       .append(hex.charAt((c >> 0)  & 0xF));

                            } else {
                                out.append(c);
                            }
                            break;
                        }
                    }
                }
            } catch (final IOException e) {
                throw new RuntimeException("Impossible Exception");
            }
        }
    }

    /**
     * Escaper implementation that replaces a given set or reserved characters with their escaped
     * version (such as '\n' by "\\n", '"' by "\"" or '/' by "\/").
     */
    public static final class SlashEscapingStringEscaper implements StringEscaper {

        @Override
        public final void escape(final StringBuilder builder, final String str) {
            final Appendable out = builder;
            try {
                final int len = str.length();
                for (int i = 0; i < len; i += 1) {
                    final char c = str.charAt(i);
                    // Same as PlainStringEscaper, except that '/' becomes \/.
                    switch (c) {
                        case '"':
                            out.append("\\\"");
                            break;
                        case '\\':
                            out.append("\\\\");
                            break;
                        case '/':
                            out.append("\\/");
                            break;
                        case '\b':
                            out.append("\\b");
                            break;
                        case '\f':
                            out.append("\\f");
                            break;
                        case '\r':
                            out.append("\\r");
                            break;
                        case '\n':
                            out.append("\\n");
                            break;
                        case '\t':
                            out.append("\\t");
                            break;

                        default: {
                            if ((c >= 0x0000 && c <= 0x001F) ||
                                    (c >= 0x007F && c <= 0x009F) ||
                                    (c >= 0x2000 && c <= 0x20FF)) {

                                // write as unicode code point
                                out.append("\\u");

                                final String hex = "0123456789ABCDEF";
                                out.append(hex.charAt((c >> 12) & 0xF))
                                       .append(hex.charAt((c >> 8)  & 0xF))
                                       .append(hex.charAt((c >> 4)  & 0xF))
                                       .append(hex.charAt((c >> 0)  & 0xF));

                            } else {
                                out.append(c);
                            }
                            break;
                        }
                    }
                }
            } catch (final IOException e) {
                throw new RuntimeException("Impossible Error");
            }
        }
    }
}
