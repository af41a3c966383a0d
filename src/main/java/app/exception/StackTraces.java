/*
 * Turns a throwable's printed stack trace, causes included, into a String by printing it into an
 * in-memory writer.
 */
package app.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraces {

    public static String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        e.printStackTrace(pw);
        return sw.getBuffer().toString();
    }
}
