/*
 * Supplies the built-in calculation presets: a DEFAULT convention and a map from key to
 * Convention, filled once when the class loads. Each map key equals the Convention's own key, so a
 * stored key can be looked up directly. Several presets share the same angles but still differ
 * under equals because their keys differ.
 */
package prayer.calc;

import android.util.ArrayMap;

public abstract class Conventions {

    /**
     * DEFAULT has the same values as the 'mwl' entry, so it equals that entry, but it is a
     * separate instance.
     */
    public static final Convention DEFAULT = new Convention("mwl", 18.0D, 17.0D, 0, 56);
    public static final ArrayMap<String, Convention> CONVENTIONS = new ArrayMap<>();

    static {
        CONVENTIONS.put("custom", new Convention("custom", 16.0D, 14.0D, 0, 56));
        CONVENTIONS.put("karachi", new Convention("karachi", 18.0D, 18.0D, 0, 56));
        CONVENTIONS.put("isna", new Convention("isna", 15.0D, 15.0D, 0, 56));
        CONVENTIONS.put("mwl", new Convention("mwl", 18.0D, 17.0D, 0, 56));
        CONVENTIONS.put("diyanet", new Convention("diyanet", 18.0D, 17.0D, 0, 56));
        // Flag 48 keeps the interval of 90 alongside an isha angle of 0. The entries built with 56
        // instead get an interval forced to 0. The same holds for fixedisha and awqafuae below.
        CONVENTIONS.put("makkah", new Convention("makkah", 18.5D, 0.0D, 90, 48));
        CONVENTIONS.put("egypt", new Convention("egypt", 19.5D, 17.5D, 0, 56));
        CONVENTIONS.put("tehran", new Convention("tehran", 17.7D, 15.0D, 0, 56));
        CONVENTIONS.put("uoif", new Convention("uoif", 12.0D, 12.0D, 0, 56));
        CONVENTIONS.put("egyptbis", new Convention("egyptbis", 20.0D, 18.0D, 0, 56));
        CONVENTIONS.put("jakim", new Convention("jakim", 20.0D, 18.0D, 0, 56));
        CONVENTIONS.put("kemenag", new Convention("kemenag", 20.0D, 18.0D, 0, 56));
        CONVENTIONS.put("muis", new Convention("muis", 20.0D, 18.0D, 0, 56));
        CONVENTIONS.put("fixedisha", new Convention("fixedisha", 19.5D, 0.0D, 90, 48));
        CONVENTIONS.put("awqafuae", new Convention("awqafuae", 19.5D, 0.0D, 90, 48));
        CONVENTIONS.put("jafari", new Convention("jafari", 16.0D, 14.0D, 0, 56));
        CONVENTIONS.put("fr15", new Convention("fr15", 15.0D, 15.0D, 0, 56));
        CONVENTIONS.put("algeria", new Convention("algeria", 18.0D, 17.0D, 0, 56));
        CONVENTIONS.put("fr18", new Convention("fr18", 18.0D, 18.0D, 0, 56));
        CONVENTIONS.put("tunisia", new Convention("tunisia", 18.0D, 18.0D, 0, 56));
    }
}
