/*
 * Value type with no fields: every instance equals every other, hashes to 32, and prints fixed
 * values withTimezone=true and animate=true.
 */
package app.autocomplete.handlers;

public final class AutocompleteParams {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AutocompleteParams;
    }

    public final int hashCode() {
        return 32;
    }

    public final String toString() {
        return "AutocompleteParams(withTimezone=true, animate=true)";
    }
}
