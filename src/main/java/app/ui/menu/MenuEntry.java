package app.ui.menu;

import com.sylalor.expert.R;

/**
 * The rows of the Menu tab, in display order. ItemClickListener (kind 5) opens each row's screen
 * by ordinal: Tasbih, Mosques, Restaurants, Calendar, 99 Names, Premium, Shahadah, Live, Debug.
 */
public enum MenuEntry {
    TASBIH(R.drawable.ic_menu_entry, R.string.menu_tasbih),
    MOSQUES(R.drawable.ic_menu_entry, R.string.menu_mosques),
    RESTAURANTS(R.drawable.ic_menu_entry, R.string.menu_restaurants),
    CALENDAR(R.drawable.ic_menu_entry, R.string.menu_calendar),
    NINETY_NINE_NAMES(R.drawable.ic_menu_entry, R.string.menu_ninety_nine_names),
    PREMIUM(R.drawable.ic_menu_entry, R.string.menu_premium),
    SHAHADAH(R.drawable.ic_menu_entry, R.string.menu_shahadah),
    LIVE(R.drawable.ic_menu_entry, R.string.menu_live),
    DEBUG(R.drawable.ic_menu_entry, R.string.menu_debug);

    public final int iconRes;
    public final int titleRes;

    MenuEntry(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
