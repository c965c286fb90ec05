/*
 * Gathers unrelated app helpers in one singleton: status bar visibility, image size query
 * parameters on URLs, relative time labels, cache folder lookup, copying content URIs into that
 * folder, Firebase setup, network checks and link opening. Most methods stand alone.
 * copyUriToCache relies on getCacheFolder for its target directory, and openLink simply forwards
 * to openUrl. appendSizeParams writes the w and h query parameters that parseImageSize reads back.
 * The object's public vars are its only mutable state, and none of the methods shown here read or
 * write them.
 */
package app.common2

import app.album.data.MediaItem
import app.logging.CodecAdapterFactory
import app.profile.menu.MenuItems

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.garlavio.DonnerApplication
import com.garlavio.R
import com.garlavio.base.page.WebViewActivity3
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tencent.mmkv.MMKV

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object AppUtils2 {
    /**
     * Indexed by Calendar.MONTH, which is zero-based, so January maps to index 0 and December to
     * 11.
     */
    val monthNames = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

    @JvmStatic
    fun setStatusBarVisible(activity: Activity, visible: Boolean) {
        // From API 30 the decor view's insets controller shows or hides the status bar. Older
        // releases toggle the window's fullscreen flag instead. A missing window or controller
        // makes the call do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = activity.window?.decorView?.windowInsetsController
            insetsController?.run {
                if (visible) {
                    // 显示状态栏
                    show(WindowInsets.Type.statusBars())
                } else {
                    // 隐藏状态栏
                    hide(WindowInsets.Type.statusBars())
                }
            }
        } else {
            activity.window?.run {
                if (visible) {
                    clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                } else {
                    addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
            }
        }
    }

    /**
     * Returns null only for a null url. Empty urls, urls that already carry both w and h, and
     * items with no image size come back unchanged. Otherwise w and h are appended: a.jpg with
     * size 640x480 becomes a.jpg?w=640&h=480, and a.jpg?id=3 becomes a.jpg?id=3&w=640&h=480.
     */
    fun appendSizeParams(url: String?, mediaItem: MediaItem?): String? {
        var url = url ?: return null
        if (TextUtils.isEmpty(url)) {
            return url
        }
        val uri = Uri.parse(url)
        uri ?: return url
        // Counts how many of the names w and h are present in the query name set; the url skips
        // rewriting only when both are there.
        val uriArgCount =
            uri.queryParameterNames?.count { it == "w" || it == "h" } ?: 0
        if (uriArgCount == 2) {
            return url
        }
        try {
            val imageSize: Pair<Int, Int> = mediaItem?.getImageSize() ?: return url
            val width: Int = imageSize.component1().toInt()
            val height: Int = imageSize.component2().toInt()
            val sb = StringBuffer()
            sb.append(url)
            if (uri.queryParameterNames.isNullOrEmpty()) {
                sb.append("?")
            } else {
                sb.append("&")
            }
            // Only a positive width triggers the rewrite; with width 0 the buffer is dropped and
            // the original url is returned.
            if (width > 0) {
                sb.append("w=").append(width).append("&").append("h=").append(height)
                url = sb.toString()
            }
        } catch (e: Exception) {
            CodecAdapterFactory.logException(e)
        }
        return url
    }

    @JvmStatic
    fun formatTimeAgo(context: Context, time: Long): String {
        // A zero time, or a time that is not in the past, yields an empty string.
        if (time == 0L) {
            return ""
        }
        val currentTimeMillis = System.currentTimeMillis()
        val diff = currentTimeMillis - time
        if (diff <= 0) {
            return ""
        }

        // Each unit is floored from the one before, so a 150-minute gap gives hours 2 and a
        // 30-hour gap gives days 1.
        val seconds = diff / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = (hours / 24).toInt()
        // All gaps under two minutes are formatted with 1, so gaps of 30 seconds and 119 seconds
        // give the same text.
        if (minutes < 2) {
            return String.format(context.getString(R.string.donner_minute_ago), 1)
        }
        if (minutes < 60) {
            return String.format(context.getString(R.string.donner_minute_ago), minutes)
        }
        if (hours < 24) {
            return String.format(context.getString(R.string.donner_hour_ago), hours)
        }

        // This point is reached only once hours is at least 24, so days is at least 1 here. Day 1
        // uses the yesterday string, day 2 fills the two-days string with 2, and any older time
        // gets an absolute date.
        var dateText: String
        if (days == 1) {
            dateText = context.getString(R.string.donner_yesterday)
        } else if (days == 2) {
            dateText = context.getString(R.string.donner_two_days_ago)
            dateText = String.format(dateText, 2)
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val timeYear = calendar.get(Calendar.YEAR)
            val currentCalendar = Calendar.getInstance()
            currentCalendar.timeInMillis = System.currentTimeMillis()
            val currentYeay = currentCalendar.get(Calendar.YEAR)
            // Dates in the current year leave out the year. Region CN uses the Chinese month-day
            // pattern. Elsewhere the text is the month abbreviation, a space and the day of month,
            // and for other years a comma and the year follow with no space.
            if (timeYear == currentYeay) {
                dateText = if (MenuItems.region == "CN") {
                    val format = SimpleDateFormat("M月d日", Locale.CHINA)
                    format.format(Date(time))
                } else {
                    monthNames[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.DATE)
                }
            } else {
                dateText = if (MenuItems.region == "CN") {
                    val format = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
                    format.format(Date(time))
                } else {
                    monthNames[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.DATE) + "," + calendar.get(Calendar.YEAR)
                }
            }
        }
        return dateText
    }

    @JvmStatic
    fun getDefaultMmkv(): MMKV {
        // Each call asks MMKV for its default instance with mode 2 and a null second argument; the
        // result is not cached here.
        var defaultMMKV = MMKV.defaultMMKV(2, null)
        return defaultMMKV
    }

    /**
     * 获取应用的cache目录(外部缓存目录下的cache子目录). 外部存储未挂载时返回null.
     */
    @JvmStatic
    fun getCacheFolder(context: Context): File? {
        // When external storage is mounted, the base falls back from the external cache dir to the
        // external files dir and then to the internal cache dir, and the cache subfolder is
        // appended to whichever one is found.
        var cacheDir: File? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            cacheDir = context.externalCacheDir
            if (cacheDir == null) {
                cacheDir = context.getExternalFilesDir(null)
                if (cacheDir == null) {
                    cacheDir = context.cacheDir
                }
            }
            cacheDir = cacheDir?.let { File(it, "cache") }
        }
        // Creates the folder when it is missing before returning it.
        cacheDir?.run {
            if (!exists()) {
                mkdirs()
            }
        }
        return cacheDir
    }

    @JvmStatic
     fun parseImageSize(url: String?): Pair<Int, Int>? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        val uri = Uri.parse(url)
        var width = 0
        var height = 0
        uri?.run {
            queryParameterNames?.forEach {
                when (it) {
                    "w" -> {
                        width = getQueryParameter(it)?.toFloatOrNull()?.toInt() ?: 0
                    }

                    "h" -> {
                        height = getQueryParameter(it)?.toFloatOrNull()?.toInt() ?: 0
                    }
                }
            }
        }
        return Pair(width, height)
    }

    /**
     * Returns the text after the last dot, so a.tar.gz gives gz. A null path, a path with no dot,
     * or a path ending in a dot gives null.
     */
    fun getFileExtension(path: String?): String? {
        path?.run {
            val lastDotInx = path.lastIndexOf(".")
            if (lastDotInx != -1) {
                if (lastDotInx != path.length - 1) {
                    val extension = substring(lastDotInx + 1)
                    return extension
                }
            }
        }
        return null
    }

    @JvmStatic
    fun initFirebase(application: Application) {
        // FirebaseApp.getInstance throws when no default app exists, and that throw is what starts
        // initialization. Crashlytics collection is enabled only on this first-initialization
        // path.
        try{
            com.google.firebase.FirebaseApp.getInstance()
            CodecAdapterFactory.logTrace("FirebaseApp已经存在,不能再次初始化")
        } catch (e: Throwable) {
            com.google.firebase.FirebaseApp.initializeApp(application, com.google.firebase.FirebaseOptions.Builder()
                .setApplicationId("YOUR_FIREBASE_APP_ID")
                .setApiKey("YOUR_FIREBASE_API_KEY")
                .setStorageBucket("YOUR_STORAGE_BUCKET")
                .setProjectId("YOUR_PROJECT_ID")
                .build())

            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCrashlyticsCollectionEnabled(true)
        }
    }

    var counter = 0

    @JvmField
    var app: Application? = null
    var initialized: Boolean = false

    @JvmStatic
    fun copyUriToCache(context: Context, contentURI: Uri): String {
        try {
            val inputStream = context.contentResolver?.openInputStream(contentURI) ?: return ""
            var cursor: Cursor? = null
            val (outFile, outStream) = try {
                cursor =
                    context.contentResolver?.query(contentURI, null, null, null, null).apply {
                        // The cursor is moved to its first row so that the display name column can
                        // be read from it.
                        this?.moveToFirst()
                    }
                val index = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME) ?: -1
                val filename: String = cursor?.run {
                    if (!isNull(index)) {
                        getString(index)
                    } else {
                        ""
                    }
                } ?: ""
                cursor?.close()

                // 只取文件名部分, 防止名称中的路径跳出缓存目录
                val file = File(getCacheFolder(context), File(filename).name)
                Pair(file, FileOutputStream(file))
            } catch (e: Throwable) {
                cursor?.close()
                inputStream.close()
                throw e
            }

            return try {
                // Copies in 1024-byte chunks until read signals the end of the stream.
                val bytes = ByteArray(1024)
                var len: Int
                while ((inputStream.read(bytes).also { len = it }) > 0) {
                    outStream.write(bytes, 0, len)
                }
                inputStream.close()
                outStream.close()
                outFile.absolutePath
            } catch (e: Exception) {
                inputStream.close()
                outStream.close()
                return ""
            }
        } catch (t: Throwable) {
            CodecAdapterFactory.logError(t, "boltbolt...copyFile error")
        }
        return ""
    }

    @JvmStatic
    fun isNetworkAvailable(application: Context?): Boolean {
        // A null context or no active network gives false; otherwise the active network's
        // isAvailable flag decides.
        var active = false
        if (application != null) {
            val con = application.getSystemService(Context.CONNECTIVITY_SERVICE)
            val info = (con as ConnectivityManager).activeNetworkInfo
            if (info != null) {
                active = info.isAvailable
            } else {
                active = false
            }
        }
        return active
    }

    @JvmStatic
    fun openLink(url: String?, externalOpen: Boolean) = openUrl(url, externalOpen)

    @JvmStatic
    fun openUrl(listeningCourseId: String?, external_open: Boolean) {
        // External links go to whichever app handles ACTION_VIEW. The new-task flag is needed
        // because the application context, not an activity, starts it. A missing handler is
        // silently ignored.
        if (external_open) {
            val action = Intent()
            action.setAction("android.intent.action.VIEW")
            val url = Uri.parse(listeningCourseId)
            action.setData(url)
            action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                DonnerApplication.instance.startActivity(action)
            } catch (e: ActivityNotFoundException) {
                // 没有可打开该链接的应用, 忽略
            }
        } else {
            // Otherwise the url opens in WebViewActivity3 through its getSmartCourseIntent
            // builder. It is again started from the application context, so it also needs the
            // new-task flag.
            val intent: Intent = WebViewActivity3.getSmartCourseIntent(DonnerApplication.instance,
                    null,
                    listeningCourseId,
                    "coursepage",
                    false,
                    false,
                    true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            DonnerApplication.instance.startActivity(intent)
        }
    }


    @JvmStatic
    fun getGlideManager(view: View): RequestManager {
        // Glide ties the returned manager's requests to the lifecycle of the fragment or activity
        // that hosts the view.
        val manager: RequestManager = Glide.with(view)
        return manager
    }


}
