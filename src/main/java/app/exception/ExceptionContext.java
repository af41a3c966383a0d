/*
 * Collects key/value pairs that describe the circumstances of an error and renders them after a
 * message as a numbered block. Callers add pairs to the public entries list, then call format to
 * get the combined text.
 */
package app.exception;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.pair.Pair;

public class ExceptionContext implements ContextFormatter, Serializable {

    private static final long serialVersionUID = 20110706L;
    public final List<Pair<String,Object>> entries = new ArrayList<>();


    @Override
    public String format(String message) {
        final StringBuilder buffer = new StringBuilder(256);
        if (message != null) {
            buffer.append(message);
        }

        // With no entries the result is just the message, or an empty string for a null message;
        // for message "Bad input" and one entry ("id", 7) the block holds the header line, then
        // "\t[1:id=7]", then a dashed line.
        if (entries.size() > 0) {
            // The newline is added only when the message left text in the buffer, so a null or
            // empty message does not start with a blank line.
            if (buffer.length() > 0) {
                buffer.append('\n');
            }
            buffer.append("Exception Context:\n");

            int i = 0;
            for (final Pair<String, Object> pair : entries) {
                buffer.append("\t[");
                buffer.append(++i);
                buffer.append(':');
                buffer.append(pair.getKey());
                buffer.append("=");
                final Object value = pair.getValue();
                if (value == null) {
                    buffer.append("null");
                } else {
                    String valueStr;
                    // A value whose toString throws does not stop formatting; its stack trace is
                    // written in place of the value.
                    try {
                        valueStr = value.toString();
                    } catch (final Exception e) {
                        valueStr = "Exception thrown on toString(): " + StackTraces.stackTraceToString(e);
                    }
                    buffer.append(valueStr);
                }
                buffer.append("]\n");
            }
            buffer.append("---------------------------------");
        }
        return buffer.toString();
    }
}
