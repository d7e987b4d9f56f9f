/*
 * Turns each incoming OneSignal push into a customized system notification.
 * remoteNotificationReceived copies the push title and body into instance fields, resolves an
 * image URL, loads it as a bitmap and installs an extender on a mutable copy. When the extender
 * runs, buildNotification reads those fields and applies icon, text, max priority, default sound
 * and channel, plus a big-picture style if a bitmap exists, before the event is completed.
 */
package com.hello.callerid.application.notification

import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.getBitmapFromURL
import com.onesignal.OSNotification
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {

    /**
     * Written by remoteNotificationReceived and read by buildNotification through the extender, so
     * both hold the values of the latest received notification.
     */
    private var message: String? = null
    private var title: String? = null

    companion object {
        private const val VERSION = "version"
        private const val TYPE = "type"
        const val IMAGE = "image"

        private fun buildNotification(
            extension: NotificationServiceExtension, soundUri: Uri?, bitmap: Bitmap?, builder: NotificationCompat.Builder
        ): NotificationCompat.Builder {
                builder.setSmallIcon(R.drawable.ic_stat_onesignal_default) // change to your icon
                    .setContentTitle(extension.title) // change to your title
                    .setContentText(extension.message) // change to your content
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setAutoCancel(true)
                    .setSound(soundUri).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setChannelId("hello_caller_id_notification")

                // With an image, it becomes the large icon and the expanded picture;
                // bigLargeIcon(null) hides the large icon while expanded.
                if (bitmap != null) {
                    builder.setLargeIcon(bitmap)
                    builder.setStyle(
                        NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null)
                    )
                }
                return builder
        }
    }

    /**
     * Prefers the image key from additional data, else the push's big picture: data {image: "a"}
     * gives "a", data without image gives bigPicture, and null data also falls through to
     * bigPicture.
     */
    private fun imageNotificationUrl(notification: OSNotification?): String? {
        val additionalData = notification?.additionalData
        return if( additionalData != null && !additionalData.has(IMAGE)) {
            notification?.bigPicture
        }else {
            additionalData?.getString(IMAGE) ?: notification?.bigPicture
        }
    }

    override fun remoteNotificationReceived(context: Context, notificationReceivedEvent: OSNotificationReceivedEvent) {

        val notification = notificationReceivedEvent.notification

        title = notification?.title
        message = notification?.body

        val bitmap = getBitmapFromURL(imageNotificationUrl(notification))
        val mutableNotification = notification.mutableCopy()
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        mutableNotification.setExtender { builder ->
            buildNotification(this, soundUri, bitmap, builder)
        }
        // Hands the extended copy back to OneSignal for display.
        notificationReceivedEvent.complete(mutableNotification)

    }

}
