/*
 * Response body that Gson fills from the JSON "hits" array, with each element parsed into a Hit.
 * The class declares no constructor, so the field is set only by reflection during
 * deserialization.
 */
package places;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AutocompleteResponse {
    @SerializedName("hits")
    @NonNull
    private List<Hit> hits;
    
    @NonNull
    public final List<Hit> getHits() {
        return this.hits;
    }
    
    @NonNull
    public String toString() {
        return "AutocompleteResponse(hits=" + this.hits + ")";
    }
    
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutocompleteResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.hits, ((AutocompleteResponse) other).hits);
    }
    
    /**
     * If the JSON has no "hits" key, Gson leaves the field null; getHits then returns null and
     * this call throws NullPointerException.
     */
    public int hashCode() {
        return this.hits.hashCode();
    }
}
