/*
 * Checks and creates subscription payments on a billing HTTP API using basic auth, and keeps the
 * last known payment id in SharedPrefHelper. checkPayment first queries the stored payment id. If
 * that payment is not paid and still current, it pages through payments created in the last 30
 * days, looks for a paid one whose metadata matches the user, and stores its id. createPayment
 * posts a new payment with the user's id, email and creation time in its metadata, stores the
 * returned id, and passes the confirmation URL to a callback on the main thread. The time_stamp
 * that createPayment writes is what checkPayment uses to work out expiry.
 */
package com.prinonor.core.services.billing

import com.prinonor.core.services.auth.User
import com.prinonor.core.services.billing.model.YooKassaReceipt
import com.prinonor.core.services.billing.model.YooKassaRequestBody
import com.prinonor.data.ext.await
import com.prinonor.data.ext.parseJson
import com.prinonor.data.ext.toJson
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.preference.SharedPrefHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class YooKassaPayment(
    private val client: OkHttpClient,
    private val sharedPrefHelper: SharedPrefHelper
) {
    // The billing service's base URL: the setting "prinonor.billing.url" (a system property), else the
    // billing stand-in on this machine (stubs/backend).
    private val billingUrl = System.getProperty("prinonor.billing.url", "http://127.0.0.1:8765")

    /**
     * Holds the last user whose full payment listing found no match, so a repeat call for an equal
     * user skips the listing. It is volatile so writes made on one coroutine thread are seen on
     * others.
     */
    @Volatile
    private var localUser: User? = null

    private val credentials by lazy {
        Credentials.basic("SHOP_ID_PLACEHOLDER", "SECRET_KEY_PLACEHOLDER")
    }

    /**
     * 30 days in milliseconds. It sets how long a subscription lasts after its metadata time
     * stamp, and how far back the listing search reaches.
     */
    private val monthMillis by lazy { 2592000000L }

    /**
     * Computed once on first use, so the start of the search window stays fixed for the life of
     * this instance. It is formatted in the default time zone with a literal Z suffix.
     */
    private val createdSince by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(
            Date(System.currentTimeMillis() - monthMillis)
        )
    }

    /**
     * Returns whether the user has a paid, unexpired payment and, if so, its end date as
     * yyyy-MM-dd HH:mm. A null user gives false and null.
     */
    suspend fun checkPayment(user: User?): Pair<Boolean, String?> {
        if (user == null) return false to null
        // A blank email is replaced with the stored one, so the metadata email comparison in the
        // listing can succeed.
        val correctUser =
            if (user.email.isBlank()) user.copy(email = sharedPrefHelper.userEmail) else user

        val headers = Headers.headersOf("Authorization", credentials)
        val paymentId = sharedPrefHelper.paymentID
        try {
            if (paymentId != null) {
                val request = Request.Builder()
                    .url("$billingUrl/v3/payments/$paymentId")
                    .get()
                    .headers(headers)
                    .build()
                val response = client.newCall(request).await()
                val json = response.parseJson()
                val paid = json.optBoolean("paid")

                if (paid) {
                    // Missing metadata gives -1, which puts the end just before 30 days after the
                    // epoch, so the check below treats the payment as expired.
                    val timeStamp = json.optJSONObject("metadata")?.optLong("time_stamp") ?: -1
                    val dateEnd = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                        .format(Date(timeStamp + monthMillis))

                    // Example: a time_stamp of 1000 gives an end of 2592001000. Once the clock
                    // passes that, the stored id is cleared and false is returned.
                    if (System.currentTimeMillis() > timeStamp + monthMillis) {
                        sharedPrefHelper.paymentID = null
                        return false to null
                    }

                    return true to dateEnd
                }

                // Reached only for an unpaid stored payment: the id is dropped and execution falls
                // through to the listing search.
                sharedPrefHelper.paymentID = null
            }

            // This compares the caller's user, not the copy with the email filled in, against the
            // cached user.
            if (localUser == user) {
                return false to null
            } else {
                var cursor: String? = null
                while (true) {
                    val request = Request.Builder()
                        .url(
                            "$billingUrl/v3/payments?limit=100&created_at.gte=$createdSince${
                                if (cursor != null) {
                                    "&next_cursor=$cursor"
                                } else {
                                    ""
                                }
                            }"
                        )
                        .get()
                        .headers(headers)
                        .build()
                    val response = client.newCall(request).await()
                    val jsonObject = response.parseJson()
                    val size = jsonObject.length()
                    // An empty response object ends paging.
                    if (size < 1) break

                    val items = jsonObject.optJSONArray("items")

                    if (items != null) {
                        for (i in 0 until items.length()) {
                            val itemObject = items.getJSONObject(i)
                            val paid = itemObject.optBoolean("paid")
                            if (paid) {
                                val metaData = itemObject.optJSONObject("metadata")
                                val id = metaData?.optString("customer_id")
                                val email = metaData?.optString("customer_email")

                                // Both customer_id and customer_email must match, and a payment
                                // without metadata never matches.
                                if (id == correctUser.id && email == correctUser.email) {
                                    val timeStamp = metaData!!.optLong("time_stamp")
                                    val dateEnd = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                                        .format(Date(timeStamp + monthMillis))
                                    val itemPaymentId = itemObject.optString("id")

                                    // Storing the id lets the next call take the single-payment
                                    // path.
                                    sharedPrefHelper.paymentID = itemPaymentId

                                    return true to dateEnd
                                }
                            }
                        }
                    }

                    cursor = jsonObject.optString("next_cursor")
                    // optString returns the text null for a JSON null, so any cursor that contains
                    // null or is blank ends paging.
                    cursor = if (cursor.contains("null") || cursor.isNullOrBlank()) {
                        null
                    } else cursor
                    delay(50)
                    if (cursor == null) break
                }
                // The user is cached only after every page was scanned with no match.
                localUser = user
            }
            return false to null
        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception, including network and parse errors, the result is true only if a
            // payment id is still stored, and no end date is given.
            return (sharedPrefHelper.paymentID != null) to null
        }
    }

    /**
     * Posts a new payment and passes its confirmation_url to callback on the main dispatcher. The
     * callback gets null for a null user or a response with no confirmation. Exceptions from the
     * request reach the caller.
     */
    suspend fun createPayment(user: User?, callback: (String?) -> Unit) {
        if (user == null) {
            withContext(Dispatchers.Main) { callback(null) }
            return
        }
        val correctUser =
            if (user.email.isBlank()) user.copy(email = sharedPrefHelper.userEmail) else user
        val email = correctUser.email
        // A new random UUID is made on each call, so no two calls share an Idempotence-Key.
        val key: String = UUID.randomUUID().toString()
        val headers = Headers.headersOf(
            "Authorization",
            credentials,
            "Idempotence-Key",
            key,
            "Content-Type",
            "application/json"
        )
        // time_stamp is sent as a string of epoch milliseconds, and checkPayment reads it back
        // with optLong to compute the 30-day expiry.
        val body = YooKassaRequestBody(
            "Оплата подписки для ${correctUser.name}",
            mapOf(
                "customer_id" to correctUser.id,
                "customer_email" to email,
                "time_stamp" to System.currentTimeMillis().toString()
            ),
            YooKassaReceipt(mapOf("email" to email))
        ).toJson().toRequestBody(HttpHelper.MEDIA_TYPE)
        val request = Request.Builder()
            .url("$billingUrl/v3/payments")
            .method("POST", body)
            .headers(headers)
            .build()
        val response = client.newCall(request).await()
        val json = response.parseJson()
        val confirmation = json.optJSONObject("confirmation")
        val url = confirmation?.optString("confirmation_url")
        // The id is stored before the user pays, so the next checkPayment first queries this
        // payment. If id is absent, optString gives an empty string.
        sharedPrefHelper.paymentID = json.optString("id")

        withContext(Dispatchers.Main) { callback(url) }
    }
}
