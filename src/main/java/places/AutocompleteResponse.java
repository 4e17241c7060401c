package places;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.Helpers;
import json.JsonField;

/**
 * Parsed places response. Only the hits array is mapped into this class.
 */
public final class AutocompleteResponse {
    @JsonField("hits")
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
        return Helpers.areEqual(this.hits, ((AutocompleteResponse) other).hits);
    }
    
    /**
     * This dereferences hits, so it throws if the field was never filled.
     */
    public int hashCode() {
        return this.hits.hashCode();
    }
}
