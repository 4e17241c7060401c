package model;

/** One favourite aya, stored as "sura:aya". */
public final class QuranFavorite {
    public final int sura;
    public final int aya;

    public QuranFavorite(int sura, int aya) {
        this.sura = sura;
        this.aya = aya;
    }
}
