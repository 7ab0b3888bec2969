/*
 * Handles Firebase Cloud Messaging events: a new registration token goes to
 * UpdatePushTokenUseCase, and each incoming message becomes a system notification. Fields come
 * from the message's notification part when it exists and otherwise from its data map, and are
 * gathered into PushData. A deeplink, if any, becomes a PendingIntent that opens SplashActivity
 * with that URI, and image URLs are downloaded through Glide before building. The push is posted
 * under a shared group key together with a summary notification, on a channel that is created
 * first on Android O and later.
 */
package pl.draribex.foapp.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Random

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.ext.getFullName

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.draribex.foapp.view.mobile.gui.screen.main.SplashActivity

import se.mtg.freetv.tv3_lt.R

import timber.log.Timber

class FMService : FirebaseMessagingService() {

    /**
     * Koin's inject resolves the use case lazily, on first access in onNewToken.
     */
    private val updatePushToken : UpdatePushTokenUseCase by inject()

    override fun onNewToken(token: String) {

        Timber.d("onNewToken")

        updatePushToken.invoke(token).fireAndForget()
    }

    /**
     * Blocks until Glide delivers the bitmap. Any failure is logged and gives null, so the
     * notification is still built, just without that image.
     */
    private fun downloadBitmap(url: String): Bitmap? {
        return kotlin.runCatching {
            // SIZE_ORIGINAL asks for the image at its source dimensions, with no scaling.
            val targetSize = Target.SIZE_ORIGINAL
            Glide
                .with(this@FMService)
                .asBitmap()
                .load(url)
                .submit(targetSize, targetSize)
                .get()
        }.onFailure { Timber.e(it) }.getOrNull()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification

        val data = message.data
        // A numeric "id" such as "42" gives notification id 42, so a later push with the same id
        // replaces it. A missing or non-numeric id gets a random int instead.
        val remoteId: Int = data["id"]?.toIntOrNull() ?: RANDOM.nextInt()
        val pushData = if (notification != null) {

            // The deeplink is taken from the notification's click action, then the data
            // "click_action", then "click_event" inside the JSON held in "mobileParam".
            // runCatching turns malformed JSON or a missing key into null rather than a crash.
            val deeplink = notification.clickAction
                ?: data["click_action"]
                ?: kotlin.runCatching {
                    data["mobileParam"]?.let {
                        JSONObject(it).getString("click_event")
                    }
                }.getOrNull()

            // Title and body fall back to data entries, then to an empty string. The icon falls
            // back to the expanded image URL. expandable is true only for a "true" value, ignoring
            // case, and a missing value gives false.
            PushData(
                id = remoteId,
                title = notification.title ?: data["title"] ?: "",
                body = notification.body ?: data["body"] ?: "",
                deeplink = deeplink,
                icon = data["iconUrl"] ?: data["expandedImageUrl"],
                expandedImage = data["expandedImageUrl"],
                expandable = data["expandable"].toBoolean(),
                externalMonitoringLink = data["externalMonitoringLink"]
            )
        } else {
            // Data-only messages take the deeplink from "click_action" alone, with no
            // "mobileParam" fallback.
            data.run {
                PushData(
                    id = remoteId,
                    title = data["title"] ?: "",
                    body = data["body"] ?: "",
                    deeplink = data["click_action"],
                    icon = data["iconUrl"] ?: data["expandedImageUrl"],
                    expandedImage = data["expandedImageUrl"],
                    expandable = data["expandable"].toBoolean(),
                    externalMonitoringLink = data["externalMonitoringLink"]
                )
            }
        }

        // With no deeplink there is no content intent. The request code is the push id, so pushes
        // with different ids keep separate PendingIntents.
        val deeplinkPendingIntent: PendingIntent? = pushData.deeplink?.let {
            val notificationIntent = Intent(applicationContext, SplashActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                setData(Uri.parse(it))
                // A start from a service needs NEW_TASK, and CLEAR_TASK drops any existing task so
                // the splash screen starts fresh.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // From API 23 the intent is immutable, and Android 12 and later require a mutability
            // flag. Older versions instead update a matching PendingIntent in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    this,
                    pushData.id,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    pushData.id,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }
        val largeIconBitmap = pushData.icon?.let { downloadBitmap(it) }
        // The expanded image is downloaded only when a URL is present and expandable is true,
        // which skips a download that would never be shown.
        val expandedImageBitmap = when (pushData.expandedImage) {
            null -> null
            else -> if (!pushData.expandable) null else pushData.expandedImage
        }?.let { downloadBitmap(it) }

        val builder = NotificationCompat.Builder(applicationContext, PUSH_CHANNEL_ID).apply {
            setGroup(GROUP_KEY)
            setSmallIcon(R.drawable.ic_notification)
            setLargeIcon(largeIconBitmap)
            color = ContextCompat.getColor(this@FMService, R.color.__notifications_icon_color)
            setContentTitle(pushData.title)
            setContentText(pushData.body)
            setSound(DEFAULT_SOUND_URI)
            setContentIntent(deeplinkPendingIntent)
            setAutoCancel(true)
            // If the expanded image is missing or failed to load, the notification falls back to
            // big text showing the full body. Passing null to bigLargeIcon hides the large icon
            // while the picture is expanded.
            if (pushData.expandable && expandedImageBitmap != null) {
                setStyle(
                    NotificationCompat.BigPictureStyle().also {
                        it.bigPicture(expandedImageBitmap)
                        it.bigLargeIcon(null as Bitmap?)
                    }
                )
            } else {
                setStyle(
                    NotificationCompat.BigTextStyle().also {
                        it.bigText(pushData.body)
                        it.setBigContentTitle(pushData.title)
                    }
                )
            }
        }.build()

        val appName = getString(R.string.app_name)
        with(NotificationManagerCompat.from(this@FMService)) {
            // Once a channel exists, creating it again does not change its sound, light or
            // vibration settings, so the values below only apply on the first creation.
            val mChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel(
                    PUSH_CHANNEL_ID,
                    appName,
                    NotificationManager.IMPORTANCE_DEFAULT,
                ).apply {
                    description = null
                    group = null
                    setShowBadge(true)
                    setSound(
                        Settings.System.DEFAULT_NOTIFICATION_URI,
                        Notification.AUDIO_ATTRIBUTES_DEFAULT
                    )
                    enableLights(false)
                    lightColor = Color.TRANSPARENT
                    vibrationPattern = null
                    enableVibration(false)
                }
            } else {
                null
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(mChannel!!)
            }
            // Summary notification that groups all pushes of this app
            val groupNotification = NotificationCompat.Builder(applicationContext, PUSH_CHANNEL_ID).apply {
                setContentTitle(appName)
                setSmallIcon(R.drawable.ic_notification)
                color = ContextCompat.getColor(this@FMService, R.color.__notifications_icon_color)
                setGroup(GROUP_KEY)
                setGroupSummary(true)
            }.build()
            // The push uses its own id, while the summary always uses id 0, so each post replaces
            // the previous summary.
            notify(remoteId, builder)
            notify(0, groupNotification)
        }
    }

    companion object {
        private const val PUSH_CHANNEL_ID = "firebase_push_notif_channel"
        /**
         * Inside the companion, this::class refers to the companion class, so the key is that
         * class's full name plus a fixed suffix.
         */
        val GROUP_KEY = "${this::class.getFullName()}_release_lithuania"
        private val RANDOM = Random()
        /**
         * With LazyThreadSafetyMode.NONE there is no locking: the URI is looked up once, on first
         * access.
         */
        private val DEFAULT_SOUND_URI: Uri by lazy(LazyThreadSafetyMode.NONE) { RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) }
    }

    /**
     * The fields of one push after merging its notification and data parts. The URL fields are
     * null when the message omits them.
     */
    private data class PushData constructor(
        val id: Int,
        val title: String,
        val body: String,
        val deeplink: String?,
        val expandable: Boolean,
        val icon: String?,
        val expandedImage: String?,
        val externalMonitoringLink: String?,
    )
}
