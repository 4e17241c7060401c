/*
 * Gives the player a single audio renderer built from the stored context, so media is handled only
 * as audio.
 */
package player;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;

public final class PlayerRendererFactory implements RenderersFactory {

    public final Context context;

    public PlayerRendererFactory(Context context) {
        this.context = context;
    }

    /**
     * Builds only one renderer, fed by audioListener. The video, text and metadata
     * listeners are ignored.
     */
    public final Renderer[] createRenderers(Handler handler, VideoRendererEventListener videoListener, AudioRendererEventListener audioListener, TextOutput audioListener2, MetadataOutput metadataOutput) {
        // MediaCodecSelector.DEFAULT chooses the decoder, and handler is passed so that
        // audioListener's callbacks arrive on that handler's thread. Video or text tracks have no
        // renderer to play them.
        return new Renderer[]{new MediaCodecAudioRenderer(this.context, MediaCodecSelector.DEFAULT, handler, audioListener)};
    }
}
