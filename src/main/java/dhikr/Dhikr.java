/*
 * Holds one dhikr entry read from JSON, with each field mapped to its key by Gson's
 * SerializedName: an id, a default count of type CounterLimit, the content text and two
 * transliterations. Getters exist only for content, defaultCount and transliterationEn, while
 * equals, hashCode and toString cover all five fields.
 */
package dhikr;

import com.google.gson.annotations.SerializedName;

import model.CounterLimit;

import text.StringHelper;

import app.ui2.ComposeColumnUtils;

import kotlin.jvm.internal.Intrinsics;

import app.ui.node.WakeLockIntentHelper;

public final class Dhikr {
    @SerializedName("id")
    private String id;

    @SerializedName("default_count")
    private CounterLimit defaultCount;

    @SerializedName("content")
    private String content;

    @SerializedName("transliteration_en")
    private String transliterationEn;

    @SerializedName("transliteration_id")
    private String transliterationId;

    public final String getContent() {
        return this.content;
    }

    public final CounterLimit getDefaultCount() {
        return this.defaultCount;
    }

    public final String getTransliterationEn() {
        return this.transliterationEn;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dhikr)) {
            return false;
        }
        final Dhikr dhikr = (Dhikr)other;
        // Strings are compared with Intrinsics.areEqual, which accepts nulls, while defaultCount
        // is compared by reference with ==.
        return Intrinsics.areEqual(this.id, dhikr.id) && this.defaultCount == dhikr.defaultCount && Intrinsics.areEqual(this.content, dhikr.content) && Intrinsics.areEqual(this.transliterationEn, dhikr.transliterationEn) && Intrinsics.areEqual(this.transliterationId, dhikr.transliterationId);
    }

    @Override
    public final int hashCode() {
        // Each field's hashCode is called directly, so all five fields must be non-null here. The
        // running value starts as id's hash times 31 plus defaultCount's hash, and that sum is
        // multiplied by 31. It is then passed through mixHash with content and again with
        // transliterationEn, and transliterationId's hash is added last.
        return this.transliterationId.hashCode() + WakeLockIntentHelper.mixHash(this.transliterationEn, WakeLockIntentHelper.mixHash(this.content, (this.defaultCount.hashCode() + (this.id.hashCode() * 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        final String id = this.id;
        final CounterLimit defaultCount = this.defaultCount;
        final String content = this.content;
        final String transliterationEn = this.transliterationEn;
        final String transliterationId = this.transliterationId;
        final StringBuilder builder = new StringBuilder("Dhikr(id=");
        builder.append(id);
        builder.append(", defaultCount=");
        builder.append(defaultCount);
        // The content field is printed under the label arabic.
        builder.append(", arabic=");
        ComposeColumnUtils.appendStrings(builder, content, ", transliterationEn=", transliterationEn, ", transliterationId=");
        return StringHelper.appendAndBuild(builder, transliterationId, ")");
    }
}
