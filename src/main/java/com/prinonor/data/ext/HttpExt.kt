@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.prinonor.data.ext

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Enqueues the call and suspends until OkHttp answers; cancelling the coroutine cancels the call.
 * ContinuationCallCallback takes the coroutine's continuation as the implementation class, which
 * is internal to kotlinx.coroutines, hence the suppression above.
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    val callback = ContinuationCallCallback(this, continuation as CancellableContinuationImpl<*>, 0)
    enqueue(callback)
    continuation.invokeOnCancellation { callback.invoke(it) }
}

/**
 * Reads and closes the body; relative links in the document resolve against the request URL.
 */
fun Response.parseHtml(): Document = use { Jsoup.parse(it.body!!.string(), it.request.url.toString()) }

fun Response.parseJson(): JSONObject = use { JSONObject(it.body!!.string()) }

fun Response.parseJsonArray(): JSONArray = use { JSONArray(it.body!!.string()) }

/**
 * The array's objects for which the predicate holds, in order.
 */
inline fun JSONArray.filter(predicate: (JSONObject) -> Boolean): List<JSONObject> =
    (0 until length()).map { getJSONObject(it) }.filter(predicate)

fun JSONArray.toIntSet(): Set<Int> = (0 until length()).mapTo(HashSet()) { getInt(it) }
