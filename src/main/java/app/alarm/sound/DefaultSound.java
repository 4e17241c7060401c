/*
 * Shared default alarm sound with key DEFAULT. Its display name is read from a string resource
 * through the given context, and its type is always ALARM.
 */
package app.alarm.sound;

import android.content.Context;

import com.sylalor.expert.R;

public final class DefaultSound extends SoundType {
   public static final DefaultSound INSTANCE = new DefaultSound();

   public DefaultSound() {
      super("DEFAULT");
   }

   @Override
   public final String getDisplayName(Context context) {
      String string = context.getString(R.string.prayer_notification_type_alarm_default);
      return string;
   }

   @Override
   public final AlarmType getType() {
      return AlarmType.ALARM;
   }
}
