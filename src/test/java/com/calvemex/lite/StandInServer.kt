package com.calvemex.lite

import android.content.Context
import android.os.Looper
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.network.data.User
import com.google.gson.Gson
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import java.net.URLEncoder

/**
 * The stand-in server (stubs/server) for tests and the start command: started once for the JVM on
 * the port of the app's server_url setting, unless one already answers there.
 */
object StandInServer {
    const val PORT = 8765
    private var process: Process? = null

    @Synchronized
    fun start() {
        if (answers()) {
            if (get("test/fingerprint").getString("data") == newestChange(File("stubs/server")).toString()) return
            post("test/stop", emptyMap())
            while (answers()) Thread.sleep(50)
        }
        File("target").mkdirs()
        process = ProcessBuilder("node", "stubs/server/server.js", PORT.toString())
            .redirectErrorStream(true)
            .redirectOutput(File("target/stand-in-server.log"))
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        repeat(100) {
            if (answers()) return
            Thread.sleep(100)
        }
        error("the stand-in server did not start: see target/stand-in-server.log")
    }

    private fun answers() = try {
        Socket("127.0.0.1", PORT).close()
        true
    } catch (e: IOException) {
        false
    }

    private fun newestChange(dir: File): Long = dir.listFiles()!!.filter { it.name != "node_modules" }
        .maxOf { if (it.isDirectory) newestChange(it) else it.lastModified() }

    /** A GET of the server (with a user's token for the app's endpoints); answers the JSON body. */
    fun get(path: String, token: String? = null) =
        JSONObject((URL("http://127.0.0.1:$PORT/$path").openConnection() as HttpURLConnection)
            .apply { token?.let { setRequestProperty("Authorization", "Bearer $it") } }
            .inputStream.bufferedReader().readText())

    /** A form POST to the server; answers the JSON body (also for an error status). */
    fun post(path: String, form: Map<String, Any?>, token: String? = null): JSONObject {
        val connection = URL("http://127.0.0.1:$PORT/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        val body = form.filterValues { it != null }
            .map { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }.joinToString("&")
        connection.outputStream.use { it.write(body.toByteArray()) }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JSONObject(stream.bufferedReader().readText())
    }

    /** A new user on the server (POST test/users), answered with its token. */
    fun newUser(vararg fields: Pair<String, Any?>): JSONObject =
        start().let { post("test/users", mapOf("name" to "Tester", "password" to "secret1") + fields) }

    /** SharedHelper keeps the first context's preferences in a static for the process; a test that
     *  needs a fresh start (no saved sign-in) drops it, as a new process would. */
    fun forgetPreferences() = SharedHelper::class.java.getDeclaredField("sharedPreferences")
        .run { isAccessible = true; set(null, null) }

    /** Stores the user's sign-in as the app does after a login. */
    fun signIn(context: Context, answer: JSONObject) {
        val token = answer.getJSONObject("meta").getString("token")
        SharedHelper.saveString(context, SharedHelper.TOKEN, "Bearer $token")
        SharedHelper.saveUser(context, Gson().fromJson(answer.getJSONObject("data").toString(), User::class.java))
    }
}

/** Runs the main looper until [done] holds, while background work (network, database) goes on. */
fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(20)
    }
}
