/*
 * Supplies the media notification's tap intent, large icon, title and text. Each is read afresh
 * from the current ayah of the player manager, which is cast to QuranAudioPlayer on every call.
 * The player argument is only null-checked, and none of the returned content depends on it. When
 * there is no current ayah, the icon is null and both texts are empty.
 */
package player;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.media3.ui.PlayerNotificationManager;
import com.sylalor.expert.app.MuslimApp;

import kotlin.jvm.internal.Intrinsics;

import quran.model.Speaker;
import quran.model.SuraInfo;

import androidx.media3.common.Player;

import app.quran.view.QuranUtilsKt;

public final class MediaNotificationProvider implements PlayerNotificationManager.MediaDescriptionAdapter {

    public final PlayerManager playerManager;
    public final Context context;

    public MediaNotificationProvider(PlayerManager playerManager, MuslimApp context) {
        Intrinsics.checkNotNullParameter(playerManager, "playerManager");
        Intrinsics.checkNotNullParameter(context, "context");
        this.playerManager = playerManager;
        this.context = context;
    }

    @Override
    public final PendingIntent createCurrentContentIntent(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        // Request code 0 with FLAG_IMMUTABLE gives a PendingIntent that opens the app's launch
        // activity, and whoever fires it cannot alter the intent.
        return PendingIntent.getActivity(this.context, 0, this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public final Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        Intrinsics.checkNotNullParameter(player, "player");
        SuraInfo suraInfo = ((QuranAudioPlayer) this.playerManager).getCurrentAyah();
        Bitmap bitmapDecodeResource = null;
        if (suraInfo != null) {
            Speaker speaker = suraInfo.sura;
            Context context = this.context;
            int imamDrawableId = QuranUtilsKt.getImamDrawableId(speaker, context);
            // decodeResource returns null when the drawable cannot be decoded as a bitmap, and the
            // check below then throws instead of returning a null icon.
            bitmapDecodeResource = BitmapFactory.decodeResource(context.getResources(), imamDrawableId);
            Intrinsics.checkNotNullExpressionValue(bitmapDecodeResource, "decodeResource(...)");
        }
        return bitmapDecodeResource;
    }

    @Override
    public final CharSequence getCurrentContentTitle(Player player) {
        String str;
        Intrinsics.checkNotNullParameter(player, "player");
        SuraInfo suraInfo = ((QuranAudioPlayer) this.playerManager).getCurrentAyah();
        if (suraInfo != null) {
            // Example: suraName N, index 2 and ayaCount 7 give the title N (2:7).
            str = suraInfo.suraName + " (" + suraInfo.index + ":" + suraInfo.ayaCount + ")";
        } else {
            str = "";
        }
        return str;
    }

    @Override
    public final CharSequence getCurrentContentText(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        SuraInfo suraInfo = ((QuranAudioPlayer) this.playerManager).getCurrentAyah();
        String localizedName = null;
        if (suraInfo != null) {
            Speaker speaker = suraInfo.sura;
            if (speaker != null) {
                localizedName = QuranUtilsKt.getLocalizedName(speaker, this.context);
            }
        }
        // A missing ayah and a null speaker both fall back to an empty string, so the text is
        // never null.
        return localizedName != null ? localizedName : "";
    }
}
