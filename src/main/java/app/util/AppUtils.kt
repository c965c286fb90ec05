/*
 * Signs, encrypts and decrypts JSON API traffic for an OkHttp client, and also holds small
 * unrelated helpers for index checks, number conversion, threading and text. `signRequest` is the
 * main path. It sets headers with `addHeaders`, pulls the `data` object out of the existing body
 * with `decryptContent`, and adds device, locale and token fields with `addCommonParams`, which
 * signs them. It then wraps everything with `encryptPayload` into a POST body. The signing and
 * both cipher directions read the same `app_secret`, `app_key` and `access_token` entries from the
 * multi-process default MMKV store, so what is stored there decides whether requests are signed
 * and encrypted at all.
 */
package app.util


import com.garlavio.R
import analytics.AnalyticsLogger
import okio.Buffer
import app.util.DensityUtils
import com.tencent.mmkv.MMKV
import errors.EmptySignException
import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Response
import okhttp3.TlsVersion
import loader.LoaderConfig
import okhttp3.Request
import androidx.fragment.app.Fragment
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.View
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONException
import org.json.JSONObject

/**
 * 应用通用工具类
 */
object AppUtils {

    // 活跃请求计数
    @JvmField
    var activeRequests = 0

    /**
     * 给URI添加通用参数
     * @param params 参数对象
     * @param uri 请求URI
     */
    @JvmStatic
    fun addCommonParams(params: JSONObject, uri: String) {
        params.toString()

        // Each call adds a new `requestId` and timestamp, so two calls with the same input never
        // produce the same signature.
        params.put("requestId", UUID.randomUUID().toString())
        params.put("platform", "ANDROID")
        params.put("deviceId", AnalyticsLogger.deviceId)
        params.put("timestamp", System.currentTimeMillis().toString())

        // 安全获取 MMKV 值，避免 NPE
        val smartDeviceType = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("smart_device_type", null)
        // `instrumentCode` is only present when the device type has been stored; otherwise the key
        // is left out rather than written as null.
        if (smartDeviceType != null) {
            params.put("instrumentCode", smartDeviceType)
        }

        val context = AnalyticsLogger.context
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 1)
        params.put("version", packageInfo.versionName)

        val appLocales = androidx.appcompat.app.AppCompatDelegate.getApplicationLocales()
        // Uses the first per-app locale if one was set through AppCompat, otherwise the JVM
        // default, for example "en-US".
        val langTag = if (appLocales.size() == 0) {
            Locale.getDefault().toLanguageTag()
        } else {
            appLocales.get(0)!!.toLanguageTag()
        }
        params.put("lang", langTag)
        params.put("timezone", java.util.TimeZone.getDefault().id)

        // 安全获取 MMKV 值
        val accessToken = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("access_token", null)
        if (accessToken != null) {
            params.put("accessToken", accessToken)
        }

        // 构建查询字符串
        val paramPairs = ArrayList<Pair<String, Any?>>()
        // Fields of nested objects are lifted to the top level, so `data.page` is signed under the
        // plain key `page`.
        flattenParams(paramPairs, params)
        // Sorting by key makes the string independent of JSON key order; for example, keys
        // timestamp, deviceId and lang become deviceId, lang, timestamp.
        val sortedPairs = if (paramPairs.size > 1) {
            paramPairs.sortedWith(compareBy { it.first })
        } else {
            paramPairs
        }

        val queryBuilder = StringBuilder()
        var isFirst = true
        for (pair in sortedPairs) {
            if (!isFirst) queryBuilder.append("&")
            // Values are appended through their string form, so numbers, arrays and
            // JSONObject.NULL appear as their text, and the pairs are joined as `k1=v1&k2=v2`.
            queryBuilder.append(pair.first).append("=").append(pair.second)
            isFirst = false
        }
        // Every backslash is removed before signing, including escape characters that appear in
        // the text form of nested arrays.
        val queryString = queryBuilder.toString().replace("\\", "")

        // 安全获取 app_secret
        val appSecret = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("app_secret", null)
        // Without a stored secret no `sign` field is added, and the params go out unsigned.
        if (appSecret != null) {
            // The signed text has the form `uri=/api/x?a=1&deviceId=...&appSecret=S`, and the same
            // secret is also the HMAC key.
            val signSource = "uri=" + uri + "&" + queryString + "&appSecret=" + appSecret
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(appSecret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            // NO_WRAP keeps the Base64 signature on one line; URL-encoding then turns its `+`, `/`
            // and `=` into percent escapes.
            val signature = Base64.encodeToString(mac.doFinal(signSource.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
            if (!TextUtils.isEmpty(signature)) {
                params.put("sign", java.net.URLEncoder.encode(signature, "UTF-8"))
            } else {
                throw EmptySignException()
            }
        }
    }

    /**
     * 根据资源ID获取资源名称
     */
    @JvmStatic
    fun getResourceName(context: Context, res: Int): String {
        // 不大于 0xFFFFFF 的值不是真实的资源ID
        if (res <= 0xFFFFFF)
            return res.toString()
        try {
            // Returns the full `package:type/entry` name; an ID with no matching resource falls
            // back to its decimal text.
            return context.resources.getResourceName(res)
        } catch (e: Resources.NotFoundException) {
            return res.toString()
        }
    }

    @JvmStatic
    fun orderTypeLabel(context: Context, orderType: String): String {
        // Any order type other than the two time orders, including an empty string, maps to the
        // score-order label.
        val resId = when {
            "COMMENT_TIME_DESC" == orderType -> R.string.course_comment_time_order_desc
            "COMMENT_TIME_ASC" == orderType -> R.string.course_comment_time_order_asc
            else -> R.string.course_comment_score_order
        }
        return context.getString(resId)
    }

    @JvmStatic
    fun toBackoffPolicy(type: Int): Int {
        // Each accepted code maps to the next integer up (0 to 1, 1 to 2); any other value throws.
        return when (type) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert $type to BackoffPolicy")
        }
    }

    @JvmStatic
    fun toNetworkType(type: Int): Int {
        return when (type) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && type == 5) 6 else throw IllegalArgumentException("Could not convert $type to NetworkType")
        }
    }

    @JvmStatic
    fun toOutOfQuotaPolicy(policy: Int): Int {
        return when (policy) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert $policy to OutOfQuotaPolicy")
        }
    }

    @JvmStatic
    fun toWorkState(type: Int): Int {
        return when (type) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            else -> throw IllegalArgumentException("Could not convert $type to State")
        }
    }

    /**
     * 记录一条错误日志
     */
    @JvmStatic
    fun logE(message: String) {
        // The first argument to the logger is always passed as null.
        logs.LogBuffer.logger.error(null, message)
    }

    /**
     * 检查当前线程是否为主线程
     */
    @JvmStatic
    fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

    @JvmStatic
    fun isPrintableText(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // Looks at no more than the first 64 bytes and 16 code points. `copyTo` reads into a
            // separate buffer, so the caller's buffer is left unconsumed for later reads.
            val byteCount = if (buffer.size > 64L) 64L else buffer.size
            buffer.copyTo(prefix, 0L, byteCount)
            var i = 0
            while (i < 16) {
                if (prefix.exhausted()) {
                    return true
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Control characters such as NUL mark the content as binary, while tab, newline
                // and carriage return count as text.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }
            return true
        } catch (_: EOFException) {
            // A multi-byte character cut off by the 64-byte limit ends the read early and makes
            // the content count as not text.
            return false
            // Truncated UTF-8 sequence.
        }
    }

    @JvmStatic
    fun toLongArray(array: Serializable): LongArray? {
        // An IntArray is widened element by element into a new array, a LongArray is returned as
        // the same instance, and any other Serializable gives null.
        return when (array) {
            is IntArray -> {
                LongArray(array.size) { array[it].toLong() }
            }

            is LongArray -> {
                array
            }

            else -> {
                null
            }
        }
    }

    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        val v1 = java.lang.Float.floatToIntBits(val1).toLong()
        val v2 = java.lang.Float.floatToIntBits(val2).toLong()
        // The first float's bits fill the high 32 bits and the second's the low 32. The mask stops
        // a negative second value from sign-extending over the first; for example, (1f, 0f) packs
        // to 0x3F80000000000000.
        return v1 shl 32 or (v2 and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun getElementOrNull(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
        if (element.key == key) element else null

    @JvmStatic
    inline fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    @JvmStatic
    fun rangeEquals(offsetA: Int, offsetB: Int, byteCountInt: Int, arrayA: ByteArray, arrayB: ByteArray): Boolean {
        // Offsets are not checked here, so callers must validate the range first, for example with
        // `checkOffsetCount`; a byte count of zero returns true.
        var i = 0
        while (i < byteCountInt) {
            if (arrayA[i + offsetA] != arrayB[i + offsetB]) {
                return false
            }
            i++
        }
        return true

    }

    @JvmStatic
    fun checkOffsetCount(size: Long, offset: Long, byteCount: Long) {
        // OR-ing offset and byteCount is negative if either one is negative. Comparing `size -
        // offset` avoids overflow in `offset + byteCount`; for example, size 10, offset 8 and
        // count 3 throws because 2 < 3.
        if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    @JvmStatic
    fun roundToInt(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else {
            // Rounds halves up: 2.5 gives 3 and -2.5 gives -2.
            return Math.round(value)
        }
    }

    @JvmStatic
    fun newLoaderConfig(context: Context): LoaderConfig {
        val config = LoaderConfig(context, 4)
        return config
    }

    @JvmStatic
    fun toHexString(data: ByteArray): String {
        val hexString = StringBuilder(data.size * 2)
        for (b in data) {
            // With `%02x` a byte prints as two unsigned hex digits, so -1 becomes "ff" and 10
            // becomes "0a".
            hexString.append(String.format("%02x", b))
        }
        return hexString.toString()
    }

    @JvmStatic
    fun postToMainThread(runnable: Runnable) {
        // Off the main thread, the runnable is posted through a new main-looper Handler and the
        // result of `post` goes to `DensityUtils.checkState`. On the main thread it runs at once,
        // before this method returns.
        if (!AppUtils.isMainThread()) {
            val mHandler = Handler(Looper.getMainLooper())
            DensityUtils.checkState("Unable to post to main thread", mHandler.post(runnable))
        } else {
            runnable.run()
        }
    }

    @JvmStatic
    fun checkMainThread() {
        DensityUtils.checkState("Not in application's main thread", AppUtils.isMainThread())
    }

    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
        // A toIndex equal to size is allowed, since it is an exclusive end.
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    @JvmStatic
    fun decrementActiveRequests() {
        // The counter is kept at zero or above, so an extra decrement has no effect.
        if (activeRequests > 0) {
            activeRequests--
        }
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (rethrown: RuntimeException) {
                throw rethrown
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 将嵌套参数展开为key-value对
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun flattenParams(keyValuePairs: ArrayList<Pair<String, Any?>>, json: JSONObject) {
        // The outer loop makes a single pass and returns once the keys run out. Duplicate keys
        // coming from different nesting levels are all kept as separate pairs.
        val keys = json.keys()

        while (true) {
            while (keys.hasNext()) {
                val key = keys.next() as String
                val value = json.get(key)
                if (value is String) {
                    keyValuePairs.add(Pair(key, value))
                } else if (value is JSONObject) {
                    flattenParams(keyValuePairs, value)
                } else {
                    keyValuePairs.add(Pair<String, Any?>(key, value))
                }
            }

            return
        }
    }

    /**
     * 对请求体进行sign处理
     */
    @JvmStatic
    fun signRequest(
        request: Request,
        content: String?
    ): Request {
        // 为请求添加通用头
        val newRequest = addHeaders(request)

        // 处理JSON参数
        val requestJson = JSONObject()
        val requestBody = newRequest.body
        if (requestBody != null) {
            val buffer = Buffer()
            // The body is copied into a buffer so it can be inspected as text before being
            // rebuilt.
            requestBody.writeTo(buffer)

            val mediaType = requestBody.contentType()
            // The charset is taken from the body's content type, defaulting to UTF-8 when none is
            // declared.
            val charset = mediaType?.charset(StandardCharsets.UTF_8)
                ?: StandardCharsets.UTF_8
            // A body that is not text contributes nothing, so the new payload has no `data` field.
            if (isPrintableText(buffer)) {
                val jsonContent = buffer.readString(buffer.size, charset)
                // Here `content` is used as the key: when it is null the body text is used as is.
                // Only the `data` object is kept, and other top-level fields are dropped.
                val decryptedContent = decryptContent(jsonContent, content)
                if (!TextUtils.isEmpty(decryptedContent)) {
                    val jsonObject = JSONObject(decryptedContent)
                    if (jsonObject.has("data")) {
                        requestJson.put("data", jsonObject.getJSONObject("data"))
                    }
                }

            }
        }

        // 获取请求URL
        val requestUrl = newRequest.url.toString()
        val url: URL
        try {
            // A malformed URL is rethrown unchecked, so callers do not have to handle
            // MalformedURLException.
            url = URL(requestUrl)
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }

        val file = url.file

        // 添加通用参数
        addCommonParams(requestJson, file)

        // 创建加密请求体
        requestJson.toString()
        // Encryption happens after signing, so the `sign` field travels inside the encrypted
        // content.
        val encryptedRequest = encryptPayload(requestJson)

        // 构建最终请求
        val builder = newRequest.newBuilder()
        // The rebuilt request is always a POST, whatever its original method; the content type
        // comes from the header set in `addHeaders`.
        builder.method("POST", encryptedRequest.toRequestBody())

        return builder.build()
    }

    /**
     * 添加通用请求头
     */
    @JvmStatic
    fun addHeaders(request: Request): Request {
        val headerBuilder = request.newBuilder()
        // `header` replaces any existing value instead of adding a second one.
        headerBuilder.header("Content-Type", "application/json;charset=UTF-8")

        val appKey = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("app_key", null)
        if (appKey != null) {
            headerBuilder.header("appKey", appKey)
        }

        return headerBuilder.build()
    }

    /**
     * 加密请求体
     */
    @JvmStatic
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun encryptPayload(jsonParams: JSONObject): String {
        val appSecret = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("app_secret", null)
        // Without a stored secret the params are sent as plain JSON instead of the `content`
        // wrapper.
        if (appSecret == null) {
            return jsonParams.toString()
        }

        // The IV is the first 16 characters of the secret, so the secret must be at least 16
        // characters long or `substring` throws before encryption starts.
        val ivParameter = appSecret.substring(0, 16)
        val jsonString = jsonParams.toString()

        // AES加密
        var encryptedData: String? = null
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val blockSize = cipher.blockSize

            val plainText = jsonString.toByteArray(Charsets.UTF_8)
            val plainTextLength = plainText.size
            // Pads with zero bytes up to a multiple of the block size, for example 20 bytes to 32.
            // The cipher then adds its own PKCS5 padding, so 32 input bytes encrypt to 48.
            val paddedLength = if (plainTextLength % blockSize != 0)
                plainTextLength + (blockSize - plainTextLength % blockSize)
            else
                plainTextLength
            val paddedText = ByteArray(paddedLength)
            System.arraycopy(plainText, 0, paddedText, 0, plainText.size)

            // The raw UTF-8 bytes of the secret are the AES key. A length other than 16, 24 or 32
            // bytes makes `init` fail, and that failure is rethrown as IllegalStateException.
            val keySpec = SecretKeySpec(appSecret.toByteArray(Charsets.UTF_8), "AES")
            val ivSpec = IvParameterSpec(ivParameter.toByteArray(Charsets.UTF_8))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

            val encrypted = cipher.doFinal(paddedText)
            encryptedData =
                Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            throw IllegalStateException("AES encryption failed", e)
        }

        // URL编码加密内容
        val encUri = java.net.URLEncoder.encode(encryptedData, "UTF-8")

        // 构建最终JSON
        val finalJson = JSONObject()
        // The output is always a single-field object of the form {"content":"<url-encoded
        // base64>"}.
        finalJson.put("content", encUri)

        return finalJson.toString()
    }

    /**
     * 对响应体进行解密
     */
    @JvmStatic
    fun decryptResponseBody(response: Response) {
        // `peekBody` reads a copy of the body, so the response can still be consumed normally
        // afterwards.
        val body = response.peekBody(Long.MAX_VALUE).string()
        decryptWithAppSecret(body)
    }

    /**
     * 使用MMKV中存储的app_secret解密内容
     */
    @JvmStatic
    fun decryptWithAppSecret(content: String): String {
        val appSecret = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("app_secret", null)
        return decryptContent(content, appSecret)
    }

    /**
     * 使用app_secret解密加密内容
     */
    @JvmStatic
    fun decryptContent(content: String, key: String?): String {
        // With no key the content is returned unchanged, matching `encryptPayload`, which skips
        // encryption when no secret is stored.
        if (key == null) {
            return content
        } else {
            return try {
                val contentObj = JSONObject(content)
                // Expects the {"content": ...} wrapper; when the field is missing or empty the
                // original text is returned.
                val encryptedContent = contentObj.optString("content")
                if (TextUtils.isEmpty(encryptedContent)) {
                    return content
                }

                val decodedContent = URLDecoder.decode(encryptedContent, "UTF-8")
                val iv: String = key.substring(0, 16)
                // Uses the same 16-character IV rule as encryption, and falls back to the original
                // text when `ContentCipher` returns null.
                app.util.ContentCipher.decrypt(key, iv, decodedContent) ?: content
            } catch (_: Throwable) {
                content
            }
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun appendWithTransform(
        builder: StringBuilder,
        element: Any?,
        transform: ((Any?) -> CharSequence)?
    ) {
        // A transform, when given, takes priority. Otherwise CharSequences and null are appended
        // directly, a Char as a single character, and anything else through `toString`.
        if (transform != null) {
            builder.append(transform.invoke(element))
        } else if (element == null || element is CharSequence) {
            builder.append(element as CharSequence?)
        } else if (element is Char) {
            builder.append(element)
        } else {
            builder.append(element.toString())
        }
    }

    /**
     * 将Java协议名转换为TLS版本
     */
    @JvmStatic
    fun tlsVersionOf(javaName: String): TlsVersion {
        // Maps JSSE protocol names such as "TLSv1.2" to OkHttp's TlsVersion; any name not listed
        // throws.
        return when (javaName) {
            "TLSv1.3" -> TlsVersion.TLS_1_3
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1" -> TlsVersion.TLS_1_0
            "SSLv3" -> TlsVersion.SSL_3_0
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }
    }

    /**
     * 格式化JSON字符串为漂亮打印格式
     */
    @JvmStatic
    fun prettyPrintJson(json: String) {
        // Parse failures are swallowed, so invalid JSON never throws from here.
        try {
            val jsonObject = JSONObject(json)
            jsonObject.toString(4)
        } catch (t: Throwable) {
            // 忽略格式化错误
        }
    }

    @JvmStatic
    fun errorResponse(
        err: Throwable,
        request: Request?,
        invokeId: String?,
        where: String?
    ): Response {
        val json = JSONObject()
        // An unknown host is reported as "error". When the message is null, org.json's `put`
        // leaves `msg` out entirely.
        val msg = if (err is UnknownHostException) "error" else err.message
        json.put("msg", msg)
        // The error is carried in the body through `rc` and `msg`, while the HTTP status stays
        // 200.
        json.put("rc", -100001)
        json.put("requestId", invokeId)
        json.put("where", where)

        val body = json.toString().toResponseBody("application/json;charset=UTF-8".toMediaType())

        // Builds a synthetic response so callers can handle failures like normal replies; a null
        // request throws here because of `!!`.
        return Response.Builder()
            .request(request!!)
            .protocol(Protocol.HTTP_1_0)
            .message("Error from Me")
            .code(200)
            .headers(Headers.headersOf())
            .body(body)
            .build()
    }

}
