/*
 * Rewrites OkHttp traffic in one of three ways chosen by the constructor mode: it decrypts the
 * response body, adds headers, or wraps the request body in a JSON envelope. That envelope gets
 * common parameters, is usually encrypted, and is sent as POST. Each branch catches Throwable
 * around chain.proceed and returns AppUtils.errorResponse instead of throwing. The envelope path
 * relies on flattenJson to collapse nameValuePairs wrappers before the paging keys are split out.
 */
package app.refresh

import android.text.TextUtils
import app.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets

// Mode 0 decrypts the response body, mode 1 adds headers, any other mode wraps and encrypts the request body
class RequestJsonInterceptor(val mode: Int) : Interceptor {

    override fun intercept(chain: Chain): Response {
        when (mode) {
            0 -> {
                return intercept0(chain)
            }

            1 -> {
                return intercept1(chain)
            }

            else -> {
                return intercept2(chain)
            }
        }
    }

    private fun intercept0(chain: Chain): Response {
        val request = chain.request()
        return try {
            val response = chain.proceed(request)
            // The whole body is read as one string and decrypted. A null body throws inside the
            // try, so it also ends in errorResponse.
            val decrypted = AppUtils.decryptWithAppSecret(response.body!!.string())
            val res = response.newBuilder()
            val body = decrypted.toResponseBody("application/json;charset=UTF-8".toMediaType())
            res.body(body)

            res.build()
        } catch (ex: Throwable) {
            AppUtils.errorResponse(ex, request, "don't know", null)
        }
    }

    private fun intercept1(chain: Chain): Response {
        val request = chain.request()
        val finalRequest = AppUtils.addHeaders(request)
        try {
            return chain.proceed(finalRequest)
        } catch (ex: Throwable) {
            // The error response is built from the request as it was before the headers were
            // added.
            return AppUtils.errorResponse(ex, request, "don't know", "headerInterceptor")
        }
    }

    private fun intercept2(chain: Chain): Response {
        val body = JSONObject()
        val oldRequest = chain.request()
        val oldBody = oldRequest.body
        // With no body, or with a body that is not printable text or is empty, the envelope stays
        // {} and still gets the common params and the encryption below.
        if(oldBody != null){
            val buffer = Buffer()
            oldBody.writeTo(buffer)
            val charset = oldBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            if (AppUtils.isPrintableText(buffer)) {
                val content = buffer.readString(buffer.size, charset)
                if(!TextUtils.isEmpty(content)){
                    // A non-empty body that is not a JSON object throws here, outside any try, so
                    // the interceptor throws instead of returning an error response.
                    val contentObject = JSONObject(content)
                    flattenJson(contentObject)
                    contentObject.toString()
                    // Paging keys are moved out of the payload into a separate "page" object
                    val pageInfo = JSONObject()
                    // Example: {"currentPage":1,"pageSize":20,"q":"x"} ends as data {"q":"x"} and
                    // page {"currentPage":1,"pageSize":20}. Keys are removed only after this loop,
                    // so the key iterator is never changed mid-walk.
                    val iterator = contentObject.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        if (key == "currentPage" || key == "pageSize" || key == "hasNextPage" || key == "hasPreviousPage" || key == "startCursor" || key == "endCursor") {
                            pageInfo.put(key, contentObject.opt(key))
                        }
                    }
                    if (pageInfo.length() != 0) {
                        contentObject.remove("currentPage")
                        contentObject.remove("pageSize")
                        contentObject.remove("hasNextPage")
                        contentObject.remove("hasPreviousPage")
                        contentObject.remove("startCursor")
                        contentObject.remove("endCursor")
                    }
                    body.put("data", contentObject)
                    // "page" is written even when it is empty, so any non-empty body yields both
                    // keys.
                    body.put("page", pageInfo)
                }
                body.toString()
            }
        }
        var url: URL
        try {
            url = URL(oldRequest.url.toString())
        } catch (exception: MalformedURLException) {
            throw RuntimeException(exception)
        }
        // URL.file is the path plus any query string, so only a request to exactly
        // /api/gateway/appKey with no query is sent unencrypted.
        val file = url.file
        AppUtils.addCommonParams(body, file)
        val entityText =
            if (file != "/api/gateway/appKey") AppUtils.encryptPayload(body) else body.toString()
        val newRequest = oldRequest.newBuilder()
        // The method becomes POST whatever the original was, and the new body carries no content
        // type.
        newRequest.method("POST", entityText.toRequestBody())

        val finalRequest = newRequest.build()
        return try {
            chain.proceed(finalRequest)
        } catch (ex: Throwable) {
            AppUtils.errorResponse(ex, finalRequest, "don't know", "parameterInterceptor")
        }
    }

    companion object {
        // Lifts the keys of "nameValuePairs" wrappers into their parent, recursing into nested objects
        @JvmStatic
        fun flattenJson(json: JSONObject) {
            // Keys are copied into a list first because the loop removes and adds keys on json.
            // For example, {"a":{"nameValuePairs":{"b":1}}} becomes {"a":{"b":1}}.
            val keys = json.keys().asSequence().toList().iterator()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = json[key]
                if (key == "nameValuePairs") {
                    val nestedJson = value as JSONObject
                    flattenJson(nestedJson)
                    json.remove("nameValuePairs")
                    val nestedKeys = nestedJson.keys()
                    while (nestedKeys.hasNext()) {
                        val nestedKey = nestedKeys.next()
                        // Lifted keys overwrite any parent key with the same name.
                        json.put(nestedKey, nestedJson[nestedKey])
                    }
                } else if (value is JSONObject) {
                    flattenJson(value)
                } else if (value is JSONArray) {
                    val length = value.length()
                    for (i in 0 until length) {
                        val element = value[i]
                        if (element is JSONObject) {
                            flattenJson(element)
                        }
                    }
                }
            }
        }
    }
}
