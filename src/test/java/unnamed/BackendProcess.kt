package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File

/**
 * The program's backend stand-in (stubs/backend/BackendServer.java) run as its own process on a free
 * port, over its data set (or another data file). ProviderConfigs.baseUrl is fixed when that class loads (once in the test JVM), so [client]
 * sends the program's requests to this process's port.
 */
class BackendProcess(dataFile: String = "stubs/backend/backend-data.json") : AutoCloseable {
    private val process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path, "stubs/backend/BackendServer.java", "0", dataFile
    ).redirectErrorStream(true).start()

    val port: Int = process.inputStream.bufferedReader().readLine().substringAfterLast(':').toInt()

    val client = HttpClient(OkHttp) {
        engine {
            addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(request.newBuilder().url(request.url.newBuilder().host("127.0.0.1").port(port).build()).build())
            }
        }
    }

    override fun close() {
        client.close()
        process.destroy()
    }
}
