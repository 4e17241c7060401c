/*
 * Bundles three parallel lists of Sura (translation, transliteration and Arabic), each indexed by
 * sura number minus one. getSuraName picks the Arabic list or the translation list and returns
 * that sura's name. equals and hashCode combine all three lists.
 */
package quran.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Quran {

    /**
     * These are raw lists; getSuraName casts their elements to Sura, so anything else stored in
     * them fails with ClassCastException there.
     */
    public final List translations;
    public final List arabics;
    public final List transliterations;

    public Quran(List translation, List transliteration, List arabic) {
        Intrinsics.checkNotNullParameter(translation, "translation");
        Intrinsics.checkNotNullParameter(transliteration, "transliteration");
        Intrinsics.checkNotNullParameter(arabic, "arabic");
        this.translations = translation;
        this.transliterations = transliteration;
        this.arabics = arabic;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Quran)) {
            return false;
        }
        Quran quran = (Quran) other;
        if (!Intrinsics.areEqual(translations, quran.translations)) {
            return false;
        }
        if (!Intrinsics.areEqual(transliterations, quran.transliterations)) {
            return false;
        }
        return Intrinsics.areEqual(arabics, quran.arabics);
    }

    @Override
    public final int hashCode() {
        return arabics.hashCode() + ((transliterations.hashCode() + (translations.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Quran(translation="
               + translations
               + ", transliteration="
               + transliterations
               + ", arabic="
               + arabics
               + ")";
    }

    /**
     * suraId is 1-based, so suraId 1 reads index 0. A suraId of 0 or above the list size makes
     * List.get throw IndexOutOfBoundsException. Passing false reads the translation list; the
     * transliteration list is never consulted here.
     */
    public final String getSuraName(int suraId, boolean arabic) {
        return arabic ? ((Sura) arabics.get(suraId - 1)).getName() : ((Sura) translations.get(suraId - 1)).getName();
    }
}
