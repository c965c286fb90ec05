/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Injection is done by hand:
 * onCreate takes an entry point from the lazily built Hilt service component and reads the message
 * repository from it before super.onCreate. Each incoming message becomes an FcmMessage and is
 * shown at once as a high-priority notification on a shared channel. Tapping it opens
 * MessageTransferActivity with the message as JSON. When an image URL is present, the same builder
 * is also handed to a Glide image target. A refreshed token is uploaded through the repository on
 * an IO coroutine.
 */
package com.garlavio.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.garlavio.DonnerApplication
import com.garlavio.R
import com.garlavio.data.FcmMessage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import di.ServiceEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import logging.Logger

import app.common2.NotificationImageTarget

import app.remote.PaymentRepository as MessageRepository
import app.remote.uploadDeviceToken

class DonnerFirebaseMessagingService : FirebaseMessagingService(),
    GeneratedComponentManager<Any> {

    @Volatile
    private var hiltComponentManager: ServiceComponentManager? = null
    private val componentLock = Any()
    /**
     * Keeps injection to a single run per service instance.
     */
    private var injected = false

    @Inject
    lateinit var messageRepository: MessageRepository

    override fun generatedComponent(): Any {
        if (hiltComponentManager == null) {
            synchronized(componentLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = ServiceComponentManager(this)
                }
            }
        }
        return hiltComponentManager!!.generatedComponent()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        message.data.values.forEach {
            Logger.d("onMessageReceived:$it")
        }

        //get payload
        val pushData =
            if (message.data.values.isEmpty() || TextUtils.isEmpty(message.data.values.first())) {
                FcmMessage()
            } else {
                Gson().fromJson(message.data.values.first(), FcmMessage::class.java)
            }

        //title
        pushData.title = message.notification?.title

        //content
        pushData.content = message.notification?.body

        // A missing id becomes empty, whose hashCode is 0, so all such messages share request code
        // and notification id 0 and replace one another.
        val msgId = message.messageId ?: ""

        //init channel
        val app = DonnerApplication.instance
        // All messages share one channel.
        val channelId: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every message is harmless, since a channel that already
            // exists keeps the user's settings.
            val channel = NotificationChannel(PUSH_CHANNEL_ID, app.getString(R.string.notifications), NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.lightColor = ContextCompat.getColor(app, 2131100480)
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val notificationManager =
                app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            PUSH_CHANNEL_ID
        } else null

        val bigStyle = NotificationCompat.BigTextStyle()
        bigStyle.setBigContentTitle(pushData.title)

        val intent = Intent(app, MessageTransferActivity::class.java).apply {
            putExtra("data", Gson().toJson(pushData))
        }

        // Android 12 and later require an explicit mutability flag, and FLAG_UPDATE_CURRENT puts
        // the new extras into an equal PendingIntent that already exists.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        val requestCode = msgId.hashCode()
        // The analytics hooks get the same context, request code, intent and flags as getActivity,
        // one call before and one after the PendingIntent is created.
        PushAutoTrackHelper.hookIntentGetActivity(app, requestCode, intent, flags)
        // The request code follows the message id, so each notification keeps its own
        // PendingIntent and extras.
        val pendingIntent = PendingIntent.getActivity(app, requestCode, intent, flags)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, app, requestCode, intent, flags)

        // Channels only exist from Android O; older versions ignore the id
        val notificationBuilder = NotificationCompat.Builder(app, channelId ?: "")
        notificationBuilder.setStyle(bigStyle)
        notificationBuilder.setContentTitle(pushData.title)
        notificationBuilder.setContentText(pushData.content)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSmallIcon(R.drawable.ic_notify)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)

        //notify
        NotificationManagerCompat.from(app).notify(msgId.hashCode(), notificationBuilder.build())

        // The text notification is already posted; the image target gets the builder, intent and
        // message id to work with when Glide delivers the bitmap.
        if (!TextUtils.isEmpty(pushData.imageUrl)) {
            val requestBuilder = Glide
                .with(app)
                .asBitmap()
                .load(pushData.imageUrl)

            val target = NotificationImageTarget(
                notificationBuilder,
                pushData,
                pendingIntent,
                app,
                msgId
            )
            requestBuilder.into(target as com.bumptech.glide.request.target.Target<android.graphics.Bitmap>)
        }
    }

    override fun onMessageSent(msgId: String) {
    }

    /**
     * Each token starts a coroutine in a new scope with its own Job, so the upload runs off the
     * main thread and is not tied to this service's lifecycle.
     */
    override fun onNewToken(token: String) {
        Logger.d("fcm token is $token")
        CoroutineScope(Job() + Dispatchers.IO).launch {
            messageRepository.uploadDeviceToken(token)
        }
    }

    /**
     * Injection comes before super.onCreate so messageRepository is set before the service handles
     * any message or token.
     */
    override fun onCreate() {
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as ServiceEntryPoint
            messageRepository = entryPoint.getMessageRepository()
        }
        super.onCreate()
    }

    private companion object {
        const val PUSH_CHANNEL_ID = "push_messages"
    }
}
