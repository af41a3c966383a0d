package app.shell

import java.io.PrintWriter

interface CommandHandler {
    /**
     * The handler receives the writer and envp, and returns a Boolean result.
     */
    fun execute(line: String, writer: PrintWriter, envp: Array<String>): Boolean
    companion object Holder {
        /** The globally registered handler, if any. */
        var handler: CommandHandler? = null
    }
}
