package player;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.internal.ads.qm0;
import com.sylalor.expert.app.MuslimApp;

import m7.l_2;

import nd.o_2;

import playback.PlayerManager;

import quran.model.Speaker;
import quran.model.SuraInfo;

import t6.t1_2;

import app.quran.view.QuranUtilsKt;

/**
 * Builds notification content from the current ayah. playerManager must be a QuranAudioPlayer,
 * because every getter casts it.
 */
public final class MediaNotificationProvider implements l_2 {

    public final PlayerManager playerManager;
    public final Context context;

    public MediaNotificationProvider(PlayerManager playerManager, MuslimApp context) {
        o_2.z(playerManager, "playerManager");
        o_2.z(context, "context");
        this.playerManager = playerManager;
        this.context = context;
    }

    @Override
    public final PendingIntent a(t1_2 player) {
        o_2.z(player, "player");
        return s8.a_2.B(this.context);
    }

    @Override
    public final Bitmap b(t1_2 player, qm0 callback) {
        o_2.z(player, "player");
        SuraInfo suraInfo = ((QuranAudioPlayer) this.playerManager).getCurrentAyah();
        Bitmap bitmapDecodeResource = null;
        if (suraInfo != null) {
            Speaker speaker = suraInfo.sura;
            Context context = this.context;
            int imamDrawableId = QuranUtilsKt.getImamDrawableId(speaker, context);
            bitmapDecodeResource = BitmapFactory.decodeResource(context.getResources(), imamDrawableId);
            o_2.y(bitmapDecodeResource, "decodeResource(...)");
        }
        return bitmapDecodeResource;
    }

    @Override
    public final CharSequence c(t1_2 player) {
        String str;
        o_2.z(player, "player");
        SuraInfo suraInfo = ((QuranAudioPlayer) this.playerManager).getCurrentAyah();
        // The title has the form name (index:ayaCount). For example, Al-Baqarah, 2 and 286 give
        // "Al-Baqarah (2:286)". It is empty when no ayah is current.
        if (suraInfo != null) {
            str = suraInfo.suraName + " (" + suraInfo.index + ":" + suraInfo.ayaCount + ")";
        } else {
            str = "";
        }
        return str;
    }

    @Override
    public final CharSequence d(t1_2 player) {
        o_2.z(player, "player");
        // Falls back to an empty string when there is no ayah, no speaker, or no localized name.
        SuraInfo suraInfo = ((QuranAudioPlayer) this.playerManager).getCurrentAyah();
        String localizedName = null;
        if (suraInfo != null) {
            Speaker speaker = suraInfo.sura;
            if (speaker != null) {
                localizedName = QuranUtilsKt.getLocalizedName(speaker, this.context);
            }
        }
        return localizedName != null ? localizedName : "";
    }
}
