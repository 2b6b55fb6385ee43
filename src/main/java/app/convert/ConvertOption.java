/*
 * Common contract: each conversion option supplies the text shown to the user.
 */
package app.convert;

public interface ConvertOption {
    String label();
}
