/*
 * Immutable request body for the places search. Gson writes the single string field under the JSON
 * key "params", so a request is sent as {"params": "..."}. Equality and hashing depend only on
 * that string.
 */
package places;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AutocompleteRequest {
    @SerializedName("params")
    @NonNull
    private final String params;
    
    public AutocompleteRequest(@NonNull String params) {
        // Null is rejected here, so hashCode and toString can use params without a null check.
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }
    
    @NonNull
    public String toString() {
        return "AutocompleteRequest(params=" + params + ")";
    }
    
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutocompleteRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.params, ((AutocompleteRequest) other).params);
    }
    
    public int hashCode() {
        return this.params.hashCode();
    }
}
