package places;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.Helpers;
import app.ui2.ComposeColumnUtils;
import json.JsonField;

/**
 * Request body for the places query. The whole option string is sent under the single JSON key
 * "params".
 */
public final class AutocompleteRequest {
    @JsonField("params")
    @NonNull
    private final String params;
    
    public AutocompleteRequest(@NonNull String params) {
        Helpers.checkParameterNotNull(params, "params");
        this.params = params;
    }
    
    @NonNull
    public String toString() {
        return ComposeColumnUtils.concat("AutocompleteRequest(params=", params, ")");
    }
    
    /**
     * Equality and hashCode depend only on params, so two requests built from the same string are
     * equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutocompleteRequest)) {
            return false;
        }
        return Helpers.areEqual(this.params, ((AutocompleteRequest) other).params);
    }
    
    public int hashCode() {
        return this.params.hashCode();
    }
}
