package player;

import android.content.Context;
import android.os.Handler;

import t6.f_2;
import t6.y1_2;
import t6.y_2;

import v6.j0_2;

public final class PlayerRendererFactory implements y1_2 {

    public final Context context;

    public PlayerRendererFactory(Context context) {
        this.context = context;
    }

    /**
     * Builds only one renderer, fed by audioListener. The video, second audio and metadata
     * listeners are ignored.
     */
    public final f_2[] a(Handler handler, y_2 videoListener, y_2 audioListener, y_2 audioListener2, y_2 metadataOutput) {
        return new f_2[]{new j0_2(this.context, handler, audioListener)};
    }
}
