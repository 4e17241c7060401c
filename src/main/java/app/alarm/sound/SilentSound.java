/*
 * Shared sound keyed SILENT whose display name is read from a string resource. It is the only
 * shown sound whose type is AlarmType.SILENT, which sets it apart from NONE and ALARM.
 */
package app.alarm.sound;

import android.content.Context;

import com.sylalor.expert.R;

public final class SilentSound extends SoundType {
   public static final SilentSound INSTANCE = new SilentSound();

   public SilentSound() {
      super("SILENT");
   }

   @Override
   public final String getDisplayName(Context context) {
      String string = context.getString(R.string.prayer_notification_type_silent);
      return string;
   }

   @Override
   public final AlarmType getType() {
      return AlarmType.SILENT;
   }
}
