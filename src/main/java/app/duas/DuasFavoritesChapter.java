/*
 * Wraps one Chapter as a favourites list entry with value semantics: two wrappers are equal when
 * their chapters are equal, and the hash and text form come from the chapter.
 */
package app.duas;

import app.dua.Chapter;
import kotlin.jvm.internal.Intrinsics;

public final class DuasFavoritesChapter extends FavoritesItem {
    public final Chapter chapter;

    public DuasFavoritesChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DuasFavoritesChapter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapter, ((DuasFavoritesChapter) other).chapter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls chapter.hashCode() directly, so a null chapter throws here, even though equals
        // accepts it.
        return this.chapter.hashCode();
    }

    @Override
    public final String toString() {
        return "DuasFavoritesChapter(chapter=" + this.chapter + ")";
    }
}
