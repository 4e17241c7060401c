/*
 * Lists every notification sound choice in one fixed array. The three shared singletons for none,
 * silent and default come first, then sounds bundled as raw resources, then adhan sounds that are
 * named by a file name. Each bundled or adhan entry carries a key, passed to SoundType, and two
 * titles: one returned when AppUtils.isArabic is true and one otherwise. The three singletons
 * instead read their names from string resources. Only the first two entries report a type other
 * than ALARM.
 */
package app.alarm.sound;

import com.sylalor.expert.R;

/**
 * Has only static members, and being abstract it cannot be created with new; callers reach the
 * sounds through the class name.
 */
public abstract class NotificationSounds {
   /**
    * These aliases are the same objects held in each class's INSTANCE field and stored in
    * ALL_SOUNDS, so an identity check such as sound == NotificationSounds.NONE matches the array
    * entry. The constructors are public, so a separately built NoneSound would fail ==, although
    * its key string would still be equal.
    */
   public static final NoneSound NONE = NoneSound.INSTANCE;
   /**
    * SILENT is the only entry here whose getType returns AlarmType.SILENT, so it can be told apart
    * from NONE and the alarm sounds by type alone.
    */
   public static final SilentSound SILENT = SilentSound.INSTANCE;
   /**
    * DEFAULT is the one ALARM entry whose display name comes from a resource string rather than
    * from stored titles.
    */
   public static final DefaultSound DEFAULT = DefaultSound.INSTANCE;
   /**
    * Array order is the listing order: index 0 is NONE, 1 is SILENT, 2 is DEFAULT, the RawSound
    * entries start at index 3, and the AdhanSound entries follow up to the long beep at the end.
    * Every key in the array is distinct and is separate from the titles, so a title can be edited
    * without touching the key. Renaming a key changes SoundType.key for that entry, and any copy
    * of the old string will no longer equal it.
    */
   public static final SoundType[] ALL_SOUNDS = {NotificationSounds.NONE, NotificationSounds.SILENT, NotificationSounds.DEFAULT,
         new RawSound("ADHAN_MADINA", R.raw.adhan_madina, "Adhan - Madina",
         "\u0622\u0630\u0627\u0646 - \u0627\u0644\u0645\u062f\u064a\u0646\u0629"),
         new RawSound("ADHAN_YUSUF_ISLAM", R.raw.adhan_yusuf_slam, "Adhan - Yusuf Islam",
         "\u0622\u0630\u0627\u0646 - \u064a\u0648\u0633\u0641 \u0625\u0633\u0644\u0627\u0645"),
         new RawSound("ADHAN_HAFIZ_MURAD", R.raw.adhan_hafiz_murad, "Adhan - Hafiz Murad",
         "\u0622\u0630\u0627\u0646 - \u062d\u0627\u0641\u0638 \u0645\u0631\u0627\u062f"),
         new AdhanSound("ADHAN_NASSER_AL_AATAMI", "Adhan - Nasser Al Aatami",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0646\u0627\u0635\u0631 \u0627\u0644\u0642\u0637\u0627\u0645\u064a",
         "adhan_nasser_al_qatami.mp3"),
         new AdhanSound("ADHAN_ABDUL_BASET", "Adhan - Abdul Baset",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0639\u0628\u062f \u0627\u0644\u0628\u0627\u0633\u0637",
         "adhan_abdul_baset.mp3"),
         new AdhanSound("ADHAN_AL_AFFASSI", "Adhan - Al Affassi",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0627\u0644\u0639\u0641\u0627\u0633\u064a",
         "adhan_al-affassi.mp3"),
         new AdhanSound("ADHAN_HALAB", "Adhan - Halab", "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u062d\u0644\u0628",
         "adhan_halab.mp3"),
         new AdhanSound("ADHAN_ABDELMAJID_SALAMA_SARIHI", "Adhan - Abdelmajid Salama Sarihi",
         "\u0623\u064e\u0630\u064e\u0627\u0646\u200e - \u0639\u0628\u062f\u0627\u0644\u0645\u062c\u064a\u062f \u0627\u0644\u0633\u0631\u064a\u062d\u064a",
         "adhan_abdelmajid_salama_sarihi.mp3"),
         new AdhanSound("ADHAN_YASSER_AL_DOSARI", "Adhan - Yasser Al-dosari",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u064a\u0627\u0633\u0631 \u0627\u0644\u062f\u0648\u0633\u0631\u064a",
         "adhan_yasser_aldosari.mp3"),
         new AdhanSound("ADHAN_SAYED_AL_NAKSHABANDI", "Adhan - Sayed Al Nakshabandi",
         "\u0623\u064e\u0630\u064e\u0627\u0646 - \u0627\u0644\u0634\u064a\u062e \u0633\u064a\u062f \u0627\u0644\u0646\u0642\u0634\u0628\u0646\u062f\u064a",
         "adhan_sayed_alnakshabandi.mp3"),
         new AdhanSound("ADHAN_YOUSSEF_MAATI", "Adhan - Youssef Maati",
         "\u0623\u064e\u0630\u064e\u0627\u0646\u200e - \u064a\u0648\u0633\u0641 \u0645\u0639\u0627\u0637\u064a",
         "adhan_youssef_maati.mp3"),
         new AdhanSound("ADHAN_MOHAMED_REFAAT", "Adhan - Mohamed Refaat",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0645\u062d\u0645\u062f \u0631\u0641\u0639\u062a",
         "adhan_mohamed_refaat.mp3"),
         new AdhanSound("ADHAN_MAKKAH", "Adhan - Makkah",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0645\u0643\u0629 \u0627\u0644\u0645\u0643\u0631\u0645\u0629",
         "adhan_makkah.mp3"),
         new AdhanSound("ADHAN_MADINA_1952", "Adhan - Madina 1952",
         "\u0623\u064e\u0630\u064e\u0627\u0646\u200e - \u0661\u0669\u0665\u0662 \u0671\u0644\u0652\u0645\u064e\u062f\u0650\u064a\u0652\u0646\u064e\u0629",
         "adhan_madina_1952.mp3"),
         new AdhanSound("ADHAN_EGYPT", "Adhan - Egypt", "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0645\u0635\u0631",
         "adhan_egypt.mp3"),
         new AdhanSound("ADHAN_MAGHREB", "Adhan - Maghreb",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0627\u0644\u0645\u063a\u0631\u0628", "adhan_maghreb.mp3"),
         new AdhanSound("ADHAN_FAJR_MANSOUR_ZAHRANI", "Adhan - Fajr Mansour Zahrani",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0641\u062c\u0631 \u0645\u0646\u0635\u0648\u0631 \u0632\u0647\u0631\u0627\u0646\u064a",
         "adhan_fajr_mansour_zahrani.mp3"),
         new AdhanSound("ADHAN_AL_ASQA", "Adhan - Al Aqsa",
         "\u0623\u064e\u0630\u064e\u0627\u0646\u200e - \u0627\u0644\u0652\u0627\u064e\u0642\u0652\u0640\u0635\u064e\u0649",
         "adhan_al-aqsa.mp3"),
         new AdhanSound("ADHAN_AHMAD_ALNAFES", "Adhan - Ahmad Alnafes",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0623\u062d\u0645\u062f \u0627\u0644\u0646\u0641\u064a\u0633",
         "adhan_ahmad_alnafes.mp3"),
         new AdhanSound("ADHAN_BOSNIA", "Adhan - Bosnia",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0627\u0644\u0628\u0648\u0633\u0646\u0629",
         "adhan_bosnia.mp3"),
         new AdhanSound("ADHAN_SALMAN_AL_OTAIBI", "Adhan - Salman Al-Otaibi",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0633\u0644\u0645\u0627\u0646 \u0627\u0644\u0639\u062a\u064a\u0628\u064a",
         "adhan_salman_ alotaibi.mp3"),
         new AdhanSound("ADHAN_HAZZA_AL_BALUCHI", "Adhan - Hazza Al-baluchi",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0647\u0632\u0627\u0639 \u0627\u0644\u0628\u0644\u0648\u0634\u064a",
         "adhan_hazza_albaluchi.mp3"),
         new AdhanSound("ADHAN_HAMAD_DEGHERI", "Adhan - Hamad Degheri",
         "\u0623\u064e\u0630\u064e\u0627\u0646\u200e - \u062d\u0627\u0645\u062f \u062f\u063a\u0631\u064a",
         "adhan_hamad_degheri.mp3"),
         new AdhanSound("ADHAN_FAKHRUL_UNIC", "Adhan - Fakhrul Unic",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0627\u0644\u0641\u062e\u0631 \u0627\u0644\u0641\u0631\u064a\u062f",
         "adhan_fakhrul_unic.mp3"),
         new AdhanSound("ADHAN_NASR_AL_DIN_TOBAR", "Adhan - Nasr Al-Din Tobar",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0646\u0635\u0631\u0627\u0644\u062f\u064a\u0646 \u0637\u0648\u0628\u0627\u0631",
         "adhan_nasr_aldin_tobar.mp3"),
         new AdhanSound("ADHAN_MUZAMMIL", "Adhan - Muzammil",
         "\u0623\u064e\u0630\u064e\u0627\u0646\u200e - \u0645\u0632\u0645\u0644", "adhan_muzammil.mp3"),
         new AdhanSound("ADHAN_ISSAM_BAYAN", "Adhan - Issam Bayan",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0625\u0633\u0645 \u0628\u064a\u0646",
         "adhan_issam_bayan.mp3"),
         new AdhanSound("ADHAN_FAJR_MALEK_CHEBAE", "Adhan - Fajr Malek Chebae",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0641\u062c\u0631 \u0645\u0644\u0643 \u0634\u0628",
         "adhan_fajr_malek_chebae.mp3"),
         new AdhanSound("ADHAN_FAJR_MUZAMMIL", "Adhan - Fajr Muzammil",
         "\u0623\u064e\u0630\u064e\u0627\u0646 \u200e- \u0641\u062c\u0631 \u0645\u0632\u0645\u0644",
         "adhan_fajr_muzammil.mp3"),
         new AdhanSound("ADHAN_WADII_HAMADI_AL_YAMANI", "Adhan - Wadii Hamadi Al Yamani",
         "\u0623\u064e\u0630\u064e\u0627\u0646\u200e - \u0648\u062f\u064a\u0639 \u062d\u0645\u0627\u062f\u064a \u0627\u0644\u064a\u0645\u0646\u064a",
         "adhan_wadii_hamadi_al_yamani.mp3"),
         new AdhanSound("LONG_BEEP", "Long beep", "\u0632\u0645\u0627\u0631\u0629 \u0637\u0648\u064a\u0644\u0629",
         "longbeep.mp3")};
}
