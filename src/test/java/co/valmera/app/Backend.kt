/*
 * Runs the backend as a child python3 process for tests and gives them ways to use it. start()
 * launches it and reads the port it reports, and connect() writes that URL into the app's
 * preferences. login() performs the two-step OTP sign-in over plain HTTP, and awaitMain() pumps
 * the main looper while a test waits. The process's stderr goes to a temp file that log() reads
 * back.
 */
package co.valmera.app

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/**
 * The backend stand-in (stubs/backend/server.py) on a free loopback port, with the sample data,
 * and the app's base-URL setting pointed at it.
 */
class Backend private constructor(private val process: Process, val url: String, private val logFile: File) {

    /** Points the running app at this backend. */
    fun connect(): ValmeraApplication {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        app.getApplicationComponent().appPreferences().setBaseUrl(url)
        return app
    }

    /** Signs in through the OTP endpoints as the user with this mobile number; returns the token. */
    fun login(mobile: String, orgId: Int = 1): String {
        val contact = JsonObject().apply { addProperty("countryExt", "91"); addProperty("mobile", mobile) }
        // The first step asks for an OTP session for the mobile number; the second verifies it
        // with that session id and a fixed OTP and returns the token.
        val session = post("v2/otp/generate", JsonObject().apply {
            addProperty("type", 1); add("contact", contact); addProperty("orgId", orgId)
        }).getAsJsonObject("data").get("sessionId").asLong
        return post("v2/users/verify", JsonObject().apply {
            addProperty("sessionId", session); addProperty("otp", "1234"); addProperty("orgId", orgId)
            addProperty("countryExt", "91"); addProperty("mobile", mobile)
        }).getAsJsonObject("data").get("token").asString
    }

    private fun post(path: String, body: JsonObject): JsonObject {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        // The body is read only on success: a status of 400 or above makes getInputStream throw an
        // IOException.
        return connection.inputStream.use { JsonParser.parseReader(InputStreamReader(it)).asJsonObject }
    }

    /** The stand-in's request log so far (one line per request, with its answer's status). */
    fun log(): String = logFile.readText()

    fun stop() = process.destroy()

    companion object {
        fun start(data: String = "stubs/backend/sample-data.json"): Backend {
            // The file is deleted when the JVM exits, not when stop() is called.
            val log = File.createTempFile("backend", ".log").apply { deleteOnExit() }
            // Port 0 lets the server pick any free port; it must print that port as its first
            // stdout line, in the form "PORT <n>".
            val process = ProcessBuilder("python3", "stubs/backend/server.py", "--data", data, "--port", "0")
                .directory(File(System.getProperty("user.dir")))
                .redirectError(log)
                .start()
            // Blocks until that first line arrives; end of stream means the process exited before
            // it reported a port.
            val line = BufferedReader(InputStreamReader(process.inputStream)).readLine()
                ?: error("the backend stand-in did not start")
            return Backend(process, "http://127.0.0.1:${line.removePrefix("PORT ").trim()}/", log)
        }

        /** Runs the main looper until [done] holds (answers come back on the main thread). */
        fun awaitMain(timeoutMs: Long = 30_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done()) {
                // done() is tried at least once before the deadline is checked, so even a zero
                // timeout succeeds if the condition already holds.
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                // The short sleep lets network threads post their answers before the next idle.
                Thread.sleep(10)
            }
        }
    }
}
