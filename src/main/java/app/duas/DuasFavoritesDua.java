/*
 * A favourites list entry for a single dua together with the id of its chapter; equality, hashing
 * and the text form all use both fields.
 */
package app.duas;

import app.dua.Dua;
import kotlin.jvm.internal.Intrinsics;

public final class DuasFavoritesDua extends FavoritesItem {
    public final int chapterId;
    public final Dua dua;

    public DuasFavoritesDua(int chapterId, Dua dua) {
        this.chapterId = chapterId;
        this.dua = dua;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DuasFavoritesDua)) {
            return false;
        }
        DuasFavoritesDua duasFavoritesDua = (DuasFavoritesDua) other;
        // The chapter id is compared first, so equal duas under different chapter ids are distinct
        // entries.
        if (this.chapterId != duasFavoritesDua.chapterId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dua, duasFavoritesDua.dua)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 31 times chapterId plus the dua's hash, e.g. chapterId 2 and a dua hash of 10
        // give 72.
        return this.dua.hashCode() + (Integer.hashCode(this.chapterId) * 31);
    }

    @Override
    public final String toString() {
        return "DuasFavoritesDua(chapterId=" + this.chapterId + ", dua=" + this.dua + ")";
    }
}
