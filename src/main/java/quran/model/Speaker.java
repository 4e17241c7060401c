package quran.model;

/**
 * The Quran reciters. The constant's name is what the "quran_audio_speaker" preference stores;
 * path is the reciter's folder under the audio server's mp3/ folder. A reciter that is not free is
 * locked until its unlockSku is unlocked (app.unlock.UnlockChecker).
 */
public enum Speaker {
    SAAD_AL_GHAMIDI("saad_al_ghamidi", true, "reciter_ghamidi", "ghamidi"),
    MISHARY_ALAFASY("mishary_alafasy", true, "reciter_alafasy", "alafasy"),
    ABDUL_RAHMAN_AL_SUDAIS("abdul_rahman_al_sudais", false, "reciter_sudais", "sudais"),
    MAHER_AL_MUAIQLY("maher_al_muaiqly", false, "reciter_muaiqly", "muaiqly");

    /** The reciter used when the stored name matches no constant. */
    public static final Speaker DEFAULT = SAAD_AL_GHAMIDI;

    public final String path;
    public final boolean isFree;
    public final String unlockSku;
    public final String analyticsName;

    Speaker(String path, boolean isFree, String unlockSku, String analyticsName) {
        this.path = path;
        this.isFree = isFree;
        this.unlockSku = unlockSku;
        this.analyticsName = analyticsName;
    }
}
