/*
 * Shared sound keyed NONE whose display name comes from a string resource. It is the only shown
 * sound whose type is AlarmType.NONE.
 */
package app.alarm.sound;

import android.content.Context;

import com.sylalor.expert.R;

public final class NoneSound extends SoundType {
   public static final NoneSound INSTANCE = new NoneSound();

   public NoneSound() {
      super("NONE");
   }

   @Override
   public final String getDisplayName(Context context) {
      String string = context.getString(R.string.prayer_notification_type_none);
      return string;
   }

   @Override
   public final AlarmType getType() {
      return AlarmType.NONE;
   }
}
