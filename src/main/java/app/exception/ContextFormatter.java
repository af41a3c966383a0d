/*
 * Declares a single operation that expands a base message into fuller text with added context.
 */
package app.exception;

public interface ContextFormatter {

    String format(String baseMessage);
}
