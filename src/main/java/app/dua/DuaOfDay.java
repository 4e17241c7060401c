/*
 * Holds one dua chosen as a daily entry: three integer ids, the Category and Chapter objects when
 * available, and the text to show. It is a plain value class with no Gson or Parcelable support.
 * equals and hashCode treat category and chapter as nullable but text as required.
 */
package app.dua;

import text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.node.WakeLockIntentHelper;

public final class DuaOfDay {
    public final Category category;
    public final int categoryId;
    public final Chapter chapter;
    public final int chapterId;
    public final int duaId;
    public final String text;

    /**
     * Only text is null-checked, so category and chapter may be null.
     */
    public DuaOfDay(int categoryId, int chapterId, int duaId, Category category, Chapter chapter, String text) {
        Intrinsics.checkNotNull(text, "text");
        this.categoryId = categoryId;
        this.chapterId = chapterId;
        this.duaId = duaId;
        this.category = category;
        this.chapter = chapter;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DuaOfDay)) {
            return false;
        }
        // Compares the three ids first, then category and chapter with null-safe equality, and
        // finally text.
        DuaOfDay duaOfDay = (DuaOfDay) obj;
        int categoryId = this.categoryId;
        int otherCategoryId = duaOfDay.categoryId;
        if (categoryId != otherCategoryId) {
            return false;
        }
        if (this.chapterId != duaOfDay.chapterId) {
            return false;
        }
        if (this.duaId != duaOfDay.duaId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, duaOfDay.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapter, duaOfDay.chapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, duaOfDay.text);
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.categoryId) * 31;
        int chapterId = this.chapterId;
        int duaId = this.duaId;
        // A null category or chapter counts as 0. text is dereferenced directly, which relies on
        // the constructor's check.
        int partial = (WakeLockIntentHelper.mixHash(duaId, WakeLockIntentHelper.mixHash(chapterId, hashCode, 31), 31) + (this.category == null ? 0 : this.category.hashCode())) * 31;
        Chapter chapter = this.chapter;
        return this.text.hashCode() + ((partial + (chapter != null ? chapter.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("DuaOfDay(categoryId=").append(this.categoryId).append(", chapterId=").append(this.chapterId)
                .append(", duaId=").append(this.duaId).append(", category=").append(this.category).append(", chapter=").append(this.chapter)
                .append(", text="), this.text, ")");
    }
}
