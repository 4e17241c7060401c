package app.adhan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.alarm.sound.AdhanSound;
import app.alarm.sound.RawSound;
import app.alarm.sound.SoundType;
import app.audio.AdhanSoundWatcher;
import app.audio.VolumeController;
import app.holder.DeleteReceiver;
import app.prayer.util.AppHelpers;
import app.provider.AdhanProvider;
import app.storage.PrefserStore;
import u8.DateFormats;
import app.ui.util.DateUtils;
import util.IntentsKt;
import util.ResourceUrisKt;
import app.widget.AppContainer;

import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;
import com.sylalor.expert.prayer.data.Prayer;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posts the adhan notification. When sound is enabled, it also plays the prayer's chosen sound on
 * the alarm stream.
 */
public final class PrayerNotifier {
    public final Context context;
    public final NotificationManagerCompat notificationManager;
    public final boolean soundEnabled;
    public final DeleteReceiver deleteReceiver;
    public final VolumeController volumeController;
    /**
     * As a vibration pattern, this waits 2000 ms and then vibrates for 500 ms.
     */
    public static final long[] vibrationPattern = {2000L, 500L};

    public PrayerNotifier(Context context, boolean soundEnabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.soundEnabled = soundEnabled;
        this.notificationManager = NotificationManagerCompat.from(this.context);
        this.volumeController = new VolumeController(this.context);
        this.deleteReceiver = new DeleteReceiver(this);
    }

    /**
     * Every call makes a new channel under a fresh random id and saves that id under
     * "prayer_notifications_channel_id_v3".
     */
    public final String createChannel() {
        String name = this.context.getString(R.string.prayer_notification_channel_name);
        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
        String description = this.context.getString(R.string.prayer_notification_channel_description);
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        String channelId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(channelId, "toString(...)");
        PrefserStore prefserStore = AppContainer.preferences;
        if (prefserStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        prefserStore.putValue(channelId, "prayer_notifications_channel_id_v3");
        // The channel makes no sound of its own: the adhan is played by showAdhanNotification,
        // and a silent prayer must stay silent.
        NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(null, null);
        channel.setVibrationPattern(vibrationPattern);
        channel.setDescription(description);
        NotificationManagerCompat notificationManager = this.notificationManager;
        // Channels exist only from API 26. Below that, nothing is created, but the id is still
        // saved and returned.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager.getClass();
        }
        return channelId;
    }

    /**
     * On API 26+, this creates a channel when no id is saved, and recreates it when the saved
     * channel no longer exists.
     */
    public final void ensureChannel(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            NotificationManager notificationManager = ContextCompat.getSystemService(context, NotificationManager.class);
            String notificationChannelId = AppHelpers.getNotificationChannelId();
            if (notificationChannelId == null) {
                notificationChannelId = createChannel();
            }
            if (notificationManager.getNotificationChannel(notificationChannelId) == null) {
                NotificationManagerCompat notificationManagerCompat = this.notificationManager;
                if (sdkInt >= 26) {
                    notificationManagerCompat.deleteNotificationChannel(notificationChannelId);
                } else {
                    notificationManagerCompat.getClass();
                }
                // The new id is saved inside createChannel, so the return value is not needed
                // here.
                createChannel();
            }
        }
    }

    public final NotificationCompat.Action createQiblaAction() {
        Context context = this.context;
        Intent intent = new Intent(context, QiblaActionReceiver.class);
        intent.setAction("QIBLA_ACTION");
        // 67108864 is PendingIntent.FLAG_IMMUTABLE.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, 67108864);
        String string = context.getString(R.string.qible_title);
        return new NotificationCompat.Action((IconCompat) null, string, broadcast);
    }

    /**
     * Order: the channel must exist before its id is read, and sound setup runs before the
     * notification is built.
     */
    public final void showAdhanNotification(Prayer prayer, long time, String placeName) {
        Intrinsics.checkNotNullParameter(prayer, "prayer");
        Context context = this.context;
        ensureChannel(context);
        String notificationChannelId = AppHelpers.getNotificationChannelId();
        NotificationManagerCompat notificationManager = this.notificationManager;
        if (this.soundEnabled) {
            int sdkInt = Build.VERSION.SDK_INT;
            Ringtone ringtone = null;
            boolean notificationsEnabled;
            if (sdkInt >= 26) {
                // Sound is set up only when notifications count as enabled. On API 26+, that also
                // needs the channel to be above importance NONE.
                if (notificationManager.areNotificationsEnabled()) {
                    if (notificationChannelId != null) {
                        NotificationChannel channel;
                        if (sdkInt >= 26) {
                            channel = notificationManager.getNotificationChannel(notificationChannelId);
                        } else {
                            channel = null;
                        }
                        // a channel with importance NONE counts as disabled
                        if (channel != null && channel.getImportance() == 0) {
                            notificationsEnabled = false;
                        } else {
                            notificationsEnabled = true;
                        }
                    } else {
                        notificationsEnabled = true;
                    }
                } else {
                    notificationsEnabled = false;
                }
            } else {
                notificationsEnabled = notificationManager.areNotificationsEnabled();
            }
            if (notificationsEnabled) {
                IntentFilter intentFilter = new IntentFilter("ADHAN_DELETE_ACTION");
                // This listens for ADHAN_DELETE_ACTION, the broadcast the notification's delete
                // intent sends.
                ContextCompat.registerReceiver(context.getApplicationContext(), this.deleteReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                VolumeController volumeController = this.volumeController;
                volumeController.getClass();
                AudioManager audioManager = (AudioManager) volumeController.audioManager;
                // Stream 4 is AudioManager.STREAM_ALARM. Its current volume is saved before it is
                // changed.
                volumeController.savedVolume = audioManager.getStreamVolume(4);
                int loadSoundVolume = AppHelpers.loadSoundVolume(prayer);
                try {
                    // setStreamVolume can throw SecurityException under Do Not Disturb. The error
                    // is reported, the delayed task is then not posted, and the sound still plays
                    // at the current volume.
                    audioManager.setStreamVolume(4, loadSoundVolume, 0);
                    new Handler(Looper.getMainLooper()).postDelayed(new AdhanSoundWatcher(volumeController), 3000L);
                } catch (SecurityException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // Ordinals 0 and 1 play nothing, and only 2 resolves a sound. Any other ordinal
                // throws.
                int soundMode = AppHelpers.getAlarmType(prayer).ordinal();
                Context soundContext = volumeController.context;
                Uri uri;
                if (soundMode != 0 && soundMode != 1) {
                    if (soundMode != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SoundType loadPrayerSound = AppHelpers.loadPrayerSound(prayer);
                    if (loadPrayerSound instanceof RawSound) {
                        uri = ResourceUrisKt.asUri(((RawSound) loadPrayerSound).rawResId, soundContext);
                    } else if (loadPrayerSound instanceof AdhanSound) {
                        AdhanProvider adhanProvider;
                        try {
                            adhanProvider = (AdhanProvider) ((MuslimApp) soundContext.getApplicationContext()).getAdhanProvider().getValue();
                        } catch (Exception e1) {
                            throw new IllegalStateException(e1);
                        }
                        // The provider must be an AdhanUriResolver, or this cast throws.
                        uri = ((AdhanUriResolver) adhanProvider).getContentUri(((AdhanSound) loadPrayerSound).fileName);
                    } else {
                        // Sound types other than raw and adhan fall back to the system default
                        // notification sound.
                        uri = Settings.System.DEFAULT_NOTIFICATION_URI;
                    }
                } else {
                    uri = null;
                }
                if (uri != null) {
                    Ringtone playedRingtone = RingtoneManager.getRingtone(soundContext, uri);
                    // getRingtone can return null. Then nothing plays and the controller's
                    // ringtone is set to null.
                    if (playedRingtone != null) {
                        // Playing on the alarm stream makes the volume set above apply.
                        playedRingtone.setStreamType(4);
                        playedRingtone.play();
                        ringtone = playedRingtone;
                    }
                    volumeController.ringtone = ringtone;
                }
            }
        }
        DateTimeFormatter withLocale = DateFormats.localizedTime(context);
        Intrinsics.checkNotNullExpressionValue(withLocale, "ofLocalizedTime(...)");
        LocalDateTime localDateTime = DateUtils.localDateTimeFromMillis(time);
        PendingIntent buildContentIntent = IntentsKt.alarmShowIntent(context);
        NotificationCompat.Action qiblaAction = createQiblaAction();
        Object[] titleArgs = new Object[1];
        // The localized prayer name is the single format argument of the title string.
        Intrinsics.checkNotNullExpressionValue(titleArgs[0] = context.getString(prayer.getNameResId()), "getString(...)");
        String title = withLocale.format(localDateTime) + " - " + context.getString(R.string.prayer_notification_title, titleArgs);
        String string = context.getString(R.string.prayer_notification_view_prayer_times, placeName);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Below API 26 no channel id may be saved, and channels are ignored there, so an empty id
        // is passed.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationChannelId == null ? "" : notificationChannelId);
        builder.setContentTitle(title);
        builder.setContentText("\ud83d\udd52 " + string);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setContentIntent(buildContentIntent);
        // 335544320 is FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE, so each post replaces the previous
        // delete intent.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent("ADHAN_DELETE_ACTION"), 335544320);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        builder.setDeleteIntent(broadcast);
        builder.addAction(qiblaAction);
        // This is set on the notification as well, because below API 26 there is no channel to
        // carry the pattern.
        builder.setVibrate(vibrationPattern);
        Notification builtNotification = builder.build();
        Intrinsics.checkNotNullExpressionValue(builtNotification, "build(...)");
        notificationManager.notify(843743, builtNotification);
    }
}
