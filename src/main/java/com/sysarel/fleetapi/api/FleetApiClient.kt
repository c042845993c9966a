package com.sysarel.fleetapi.api

import android.os.Handler
import android.os.Looper
import com.sysarel.common.extension.getJsonString
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.configuration.ApiConfiguration
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

/** An error status from the fleet backend, with the body it answered. */
class ApiException(val code: Int, val body: String) : IOException("HTTP $code: $body")

/** Calls the fleet backend over HTTP with the credentials that ApiConfiguration holds. */
object FleetApiClient {

    private val executor = Executors.newCachedThreadPool()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Blocks until the backend answers; an error status throws ApiException. */
    fun call(method: String, path: String, body: JSONObject? = null): String {
        val url = URL(UrlChangeHandler.getV3Url(ApiConfiguration.getBaseUrl()) + "/" + path)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Accept", "application/json")
        ApiConfiguration.getAuthentication(ApiConfiguration.ApiVersion.VERSION_3)?.let {
            connection.setRequestProperty("Authorization", it.header())
        }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val code = connection.responseCode
        val text = (if (code >= 400) connection.errorStream else connection.inputStream)
            ?.getJsonString() ?: ""
        if (code >= 400) throw ApiException(code, text)
        return text
    }

    /** Calls and parses off the main thread, then answers on the main thread. */
    fun <T> request(
        method: String,
        path: String,
        body: JSONObject?,
        parse: (String) -> T,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        executor.execute {
            val result = runCatching { parse(call(method, path, body)) }
            mainHandler.post { result.fold(onSuccess, onError) }
        }
    }
}
