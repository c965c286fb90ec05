/*
 * Adds the signed-in user's profile fields to an analytics Bundle as fixed label strings, then,
 * unless the CN privacy gate stops it, flattens the bundle into one text line and writes it
 * through CodecAdapterFactory.logWarning. track forwards to logEvent unchanged. The shared
 * appOpenTime field is stamped on the first call that finds it at zero and reused afterwards, so
 * last_open_time stays fixed while the process runs unless callers assign the field. The caller's
 * bundle is changed in place, and these keys overwrite any values the caller already put there.
 */
package app.analytics

import android.os.Bundle
import app.common2.UserSession
import app.profile.menu.MenuItems
import app.logging.CodecAdapterFactory
import logs.LogBuffer
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Locale

object EventParamCollector {

    /**
     * Adds the current user's profile parameters to [param] and logs the event.
     */
    @JvmStatic
    fun logEvent(param: Bundle, key: String) {

        for (k in param.keySet()) {
            param.get(k)
        }
        // Zero means not yet stamped, so the first logEvent records the current time unless a
        // caller set appOpenTime earlier.
        val app_open_time = if (appOpenTime == 0L) {
            appOpenTime = System.currentTimeMillis()
            appOpenTime
        } else {
            appOpenTime
        }

        // SimpleDateFormat renders the epoch milliseconds in the device's default time zone, and
        // Locale.US keeps the digits ASCII.
        param.putString(
            "last_open_time", SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss", Locale.US
            ).format(app_open_time)
        )

        // This branch does not check login state, and a missing user or an unknown identityType
        // maps to an empty string.
        param.putString(
            "user_identity",
            when (UserSession.userInfo?.identityType ?: "") {
                "NORMAL" -> "ordinary_user"
                "PUPPET" -> "robot"
                "OFFICIAL" -> "official"
                "CERTIFIED" -> "creator"
                else -> ""
            }
        )

        param.putString(
            "register_time",
            if (UserSession.isLoggedIn()) {
                // If the user is logged in but userInfo or registerTime is null, 0L is formatted,
                // which gives the epoch start in local time.
                SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss", Locale.US
                ).format(UserSession.userInfo?.registerTime ?: 0L)
            } else ""
        )
        param.putString(
            "gender",
            if (UserSession.isLoggedIn()) {
                when (UserSession.userInfo?.gender) {
                    "N" -> "非二元性别"
                    "F" -> "女性"
                    "M" -> "男性"
                    "I" -> "我不想说"
                    "O" -> "其它"
                    else -> ""
                }
            } else ""
        )
        // A missing userInfo also yields 0 and an empty label. For example, 17 falls in the first
        // bucket and 18 in the next, while 70 and above, and negative ages, reach the else branch.
        val age = UserSession.userInfo?.age ?: 0
        param.putString(
            "user_age_interval",
            when (age) {
                0 -> ""
                in 1..17 -> "18岁以下"
                in 18..24 -> "18-25岁"
                in 25..29 -> "25-30岁"
                in 30..39 -> "30-40岁"
                in 40..49 -> "40-50岁"
                in 50..59 -> "50-60岁"
                in 60..69 -> "60-70岁"
                else -> "70岁以上"
            }
        )

        param.putString(
            "if_real",
            if (UserSession.isLoggedIn()) {
                if (UserSession.isCertified(UserSession.userInfo?.identityType)) "认证" else "未认证"
            } else ""
        )
        param.putString(
            "user_play_level",
            if (UserSession.isLoggedIn()) {
                UserSession.userInfo?.playLevel ?: ""
            } else ""
        )
        param.putString(
            "if_Donnerinstrument",
            if (UserSession.isLoggedIn()) {
                UserSession.userInfo?.donnerInstrumentOwn ?: ""
            } else ""
        )
        param.putString(
            "user_like_learn",
            if (UserSession.isLoggedIn()) {
                UserSession.userInfo?.favoriteLearnType ?: ""
            } else ""
        )
        param.putString(
            "user_like_musicgenre",
            if (UserSession.isLoggedIn()) {
                UserSession.userInfo?.favoriteMusicGenre ?: ""
            } else ""
        )

        // In the CN region nothing is logged until the privacy policy has been agreed to
        if (MenuItems.region == "CN") {
            // MMKV decodeBool returns false for an absent key, so nothing is logged until the flag
            // has been written. The bundle has already been filled by this point.
            val mmkv = MMKV.defaultMMKV(2, null)
            val isPrivacyPolicyAgreed = mmkv.decodeBool("privacy_policy_agreed_cn")
            if (!isPrivacyPolicyAgreed) return
        }
        LogBuffer.logs
        // Each entry becomes "key:value" followed by four spaces. For example, a=1 and b=[x, 2]
        // give "a:1    b:x,2,    ". Null values print as null, and list items other than String,
        // Int or Float are dropped.
        val buffer = StringBuffer()
        param.keySet().forEach {
            buffer.append(it).append(":")
            if(param.get(it) is ArrayList<*>) {
                (param.get(it) as ArrayList<*>).forEach { item ->
                    if(item is String || item is Int || item is Float) {
                        buffer.append(item.toString()).append(",")
                    }
                }
            } else {
                buffer.append(param.get(it).toString())
            }
            buffer.append("    ")
        }
        CodecAdapterFactory.logWarning("logEvent key:" + key + "----param:" + buffer.toString())
    }



    /**
     * Process-wide open timestamp that logEvent reads and lazily initialises.
     */
    @JvmField
    var appOpenTime: Long = 0

    /**
     * Alias that Java callers can invoke statically.
     */
    @JvmStatic
    fun track(param: Bundle, key: String) = logEvent(param, key)
}
