package app.alarm.sound;

import android.content.Context;

import common.AppUtils;

/**
 * Sound located by file name rather than resource id, with titles chosen per locale like RawSound.
 */
public final class AdhanSound extends SoundType {
   public final String title;
   public final String titleAlt;
   public final boolean isFree;
   public final String fileName;

   public AdhanSound(String key, String title, String titleAlt, String fileName) {
      super(key);
      this.title = title;
      this.titleAlt = titleAlt;
      this.fileName = fileName;
      // No adhan is free, because this final field is only set here: each needs its unlock.
      this.isFree = false;
   }

   @Override
   public final String getDisplayName(Context context) {
      return AppUtils.isArabic(context) ? this.titleAlt : this.title;
   }

   @Override
   public final AlarmType getType() {
      return AlarmType.ALARM;
   }
}
