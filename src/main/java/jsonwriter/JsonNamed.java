/*
 * Supplies a name for an object; JsonEncoder extends this interface.
 */
package jsonwriter;

public interface JsonNamed {
    String name();
}
