/*
 * Plain holder of a Speaker, a sura's index, its verse count and its display name; only suraName
 * is null-checked.
 */
package quran.model;

import kotlin.jvm.internal.Intrinsics;

public final class SuraInfo {

    public final int ayaCount;
    public final int index;
    public final Speaker sura;
    public final String suraName;

    public SuraInfo(Speaker speaker, int index, int ayaCount, String suraName) {
        Intrinsics.checkNotNullParameter(suraName, "suraName");
        this.sura = speaker;
        this.index = index;
        this.ayaCount = ayaCount;
        this.suraName = suraName;
    }
}
