/*
 * Base for every sound option: a fixed key, a context-dependent display name and an AlarmType.
 */
package app.alarm.sound;

import android.content.Context;

public abstract class SoundType {
   public final String key;

   public SoundType(String key) {
      this.key = key;
   }

   public abstract String getDisplayName(Context context);

   public abstract AlarmType getType();
}
