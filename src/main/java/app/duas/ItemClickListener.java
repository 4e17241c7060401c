/*
 * Carries many unrelated click actions in one View.OnClickListener. The constructor stores an int
 * action code, an owner object and a data object, and onClick casts owner and data to the types
 * that code implies before acting. Most actions start an activity from the owner's context, and
 * some log an analytics event first. Others hand the data to a callback held by the owner, or open
 * a popup. The casts are only made at click time, so a mismatched code, owner and data fail with
 * ClassCastException only when the view is tapped.
 */
package app.duas;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import com.sylalor.expert.feature.calendar.CalendarActivity;
import com.sylalor.expert.feature.duas.DuasChaptersActivity;
import com.sylalor.expert.feature.duas.DuasItemsActivity;
import com.sylalor.expert.feature.meccalive.LiveActivity;
import com.sylalor.expert.feature.nnnames.NinetyNineNamesActivity;
import com.sylalor.expert.feature.placesaround.MosquesActivity;
import com.sylalor.expert.feature.placesaround.RestaurantsActivity;
import com.sylalor.expert.feature.premium.PremiumActivity;
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity;
import com.sylalor.expert.feature.shahadah.ShahadahActivity;
import com.sylalor.expert.feature.tasbih.TasbihActivity;
import com.sylalor.expert.features.debug.DebugActivity;
import com.sylalor.expert.features.onboarding.OnboardingActivity;
import com.sylalor.expert.features.times.TimesAyaOfDay;
import com.sylalor.expert.features.times.TimesDuaOfDay;

import app.analytics.Analytics;
import app.dua.Category;
import app.dua.Chapter;
import app.dua.DuaOfDay;
import app.location3.LanguageItemClickListener;
import model.QuranFavorite;
import app.tape.FavoritesRouter;
import app.ui.binding.TimesHeaderBinding;
import app.ui.menu.MenuEntry;
import app.ui.menu.MenuFragment;
import util.ViewsKt;
import kotlin.jvm.internal.Intrinsics;
import quran.model.Juz;
import quran.model.QuranIds;
import garriza.GarriZaAdapter;
import telrilia.TelriLiaAdapter;

// type selects which click action this listener performs on target and data
public final class ItemClickListener implements View.OnClickListener {
    /**
     * The action code, read only in onClick; DuasAdapter passes 0 for category rows and 1 for
     * chapter rows.
     */
    public final int type;
    /**
     * The object the action works on, such as a view holder, adapter, activity, fragment or view;
     * it is cast according to the action code.
     */
    public final Object target;
    /**
     * The tapped item, captured when the listener is created, so a click acts on the item that was
     * bound at that time.
     */
    public final Object data;

    public ItemClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.type;
        Object item = this.data;
        // The fields are copied to locals first; none of them is checked for null until the chosen
        // case runs its own checks.
        Object owner = this.target;
        // 0 is a category holder with a Category, 1 a chapter holder with a Chapter, 2
        // GarriZaAdapter with QuranFavorite, 3 TelriLiaAdapter with Juz. 4 is
        // OnboardingActivity with ArrayAdapter, 5 MenuFragment with MenuEntry, and 6 TimesAyaOfDay
        // with QuranIds. Any other value is treated as TimesDuaOfDay with DuaOfDay.
        switch (clickType) {
            case 0:
                // Starts DuasChaptersActivity from the row's own context, with the Category stored
                // in the Intent under the key EXTRA_CATEGORY.
                CategoryViewHolder categoryHolder = (CategoryViewHolder) owner;
                Category category = (Category) item;
                // Both checks throw if owner or item is null, which can only happen when the
                // constructor was given null.
                Intrinsics.checkNotNullParameter(categoryHolder, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                int chaptersValue = DuasChaptersActivity.DEFAULT_VALUE;
                Context categoryContext = categoryHolder.getContext();
                Intrinsics.checkNotNullExpressionValue(categoryContext, "<get-context>(...)");
                Intent intent = new Intent(categoryContext, DuasChaptersActivity.class);
                intent.putExtra("EXTRA_CATEGORY", category);
                categoryHolder.getContext().startActivity(intent);
                return;
            case 1:
                ChapterViewHolder chapterHolder = (ChapterViewHolder) owner;
                Chapter chapter = (Chapter) item;
                int holderType = ChapterViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(chapterHolder, "this$0");
                Intrinsics.checkNotNullParameter(chapter, "$chapter");
                chapterHolder.analytics.getClass();
                // The click is logged before the new screen is started, so the event is recorded
                // even if starting the activity throws.
                Analytics.logEvent(null, "duas_chapters_chapter_click");
                int itemsValue = DuasItemsActivity.DEFAULT_VALUE;
                TimesHeaderBinding timesHeaderBinding = chapterHolder.binding;
                Context context = timesHeaderBinding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "<get-context>(...)");
                // Opens DuasItemsActivity for this chapter with 0 as the last argument, in the
                // place where the dua-of-day case passes a dua id.
                timesHeaderBinding.getRoot().getContext().startActivity(DuasItemsActivity.newIntent(context, chapter, 0));
                return;
            case 2:
                // No activity is started here; the owning adapter's onClick function decides what
                // a tap on this favourite does.
                GarriZaAdapter favoritesAdapter = (GarriZaAdapter) owner;
                QuranFavorite pair = (QuranFavorite) item;
                Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(pair, "$item");
                // The adapter's callback receives the favourite's sura and aya.
                favoritesAdapter.onClick.invoke(pair.sura, pair.aya);
                return;
            case 3:
                TelriLiaAdapter juzAdapter = (TelriLiaAdapter) owner;
                Juz juz = (Juz) item;
                Intrinsics.checkNotNullParameter(juzAdapter, "this$0");
                Intrinsics.checkNotNullParameter(juz, "$juz");
                // Delegates in the same way: the Juz goes unchanged to the adapter's
                // clickListener.
                juzAdapter.clickListener.invoke(juz);
                return;
            case 4:
                // The owner is the onboarding activity, which also serves as the popup's context.
                OnboardingActivity activity = (OnboardingActivity) owner;
                ArrayAdapter adapter = (ArrayAdapter) item;
                var onboardingRouter = OnboardingActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                // A new popup is built on every click and lists the entries of the given
                // ArrayAdapter; choosing one is handled by LanguageItemClickListener, which is
                // given both the popup and the activity.
                ListPopupWindow langPopup = new ListPopupWindow(activity);
                langPopup.setAdapter(adapter);
                langPopup.setOnItemClickListener(new LanguageItemClickListener(langPopup, activity));
                langPopup.setDropDownGravity(8388613);
                // The popup is anchored to the activity's title view, and its width is 150 dp
                // converted to pixels through ViewsKt.dpToPx.
                langPopup.setAnchorView(activity.getBinding().title);
                langPopup.setWidth(ViewsKt.dpToPx(150));
                langPopup.show();
                return;
            case 5:
                MenuFragment fragment = (MenuFragment) owner;
                MenuEntry entry = (MenuEntry) item;
                int requestId = MenuFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(entry, "$entry");
                // Dispatches on the enum ordinal, which follows the declaration order of
                // MenuEntry, so reordering or inserting entries changes which screen each entry
                // opens.
                switch (entry.ordinal()) {
                    case 0:
                        // Each case repeats one pattern: requireContext() is called on the
                        // fragment, the target activity's Companion builds the Intent, and that
                        // context starts it. requireContext() throws IllegalStateException if the
                        // fragment is not attached.
                        Context tasbihContext = fragment.requireContext();
                        var tasbihRouter = TasbihActivity.Companion;
                        Context tasbihIntentContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(tasbihIntentContext, "requireContext(...)");
                        tasbihContext.startActivity(tasbihRouter.newIntent(tasbihIntentContext));
                        return;
                    case 1:
                        Context mosquesContext = fragment.requireContext();
                        var mosquesTag = MosquesActivity.Companion;
                        Context mosquesIntentContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(mosquesIntentContext, "requireContext(...)");
                        mosquesContext.startActivity(mosquesTag.newIntent(mosquesIntentContext));
                        return;
                    case 2:
                        Context restaurantsContext = fragment.requireContext();
                        var restaurantsRouter = RestaurantsActivity.Companion;
                        Context restaurantsIntentContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(restaurantsIntentContext, "requireContext(...)");
                        restaurantsContext.startActivity(restaurantsRouter.newIntent(restaurantsIntentContext));
                        return;
                    case 3:
                        Context calendarContext = fragment.requireContext();
                        var calendarLogger = CalendarActivity.Companion;
                        Context calendarIntentContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(calendarIntentContext, "requireContext(...)");
                        calendarContext.startActivity(calendarLogger.newIntent(calendarIntentContext));
                        return;
                    case 4:
                        Context namesContext = fragment.requireContext();
                        var namesLogger = NinetyNineNamesActivity.Companion;
                        Context namesIntentContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(namesIntentContext, "requireContext(...)");
                        namesContext.startActivity(namesLogger.newIntent(namesIntentContext));
                        return;
                    case 5:
                        // Premium is the only menu entry that logs an analytics event before
                        // opening its screen; dereferencing tracker fails first if it is null.
                        fragment.tracker.getClass();
                        Analytics.logEvent(null, "premium_menu_click");
                        Context premiumContext = fragment.requireContext();
                        var premiumTag = PremiumActivity.Companion;
                        Context premiumIntentContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(premiumIntentContext, "requireContext(...)");
                        premiumContext.startActivity(premiumTag.newIntent(premiumIntentContext));
                        return;
                    case 6:
                        Context shahadahContext = fragment.requireContext();
                        var shahadahTag = ShahadahActivity.Companion;
                        Context shahadahIntentContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(shahadahIntentContext, "requireContext(...)");
                        shahadahContext.startActivity(shahadahTag.newIntent(shahadahIntentContext));
                        return;
                    case 7:
                        Context liveContext = fragment.requireContext();
                        var liveRouter = LiveActivity.Companion;
                        Context liveIntentContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(liveIntentContext, "requireContext(...)");
                        liveContext.startActivity(liveRouter.newIntent(liveIntentContext));
                        return;
                    case 8:
                        Context debugContext = fragment.requireContext();
                        var debugLogger = DebugActivity.Companion;
                        Context debugIntentContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(debugIntentContext, "requireContext(...)");
                        debugContext.startActivity(debugLogger.newIntent(debugIntentContext));
                        return;
                    // Ordinals above 8 do nothing on click.
                    default:
                        return;
                }
            case 6:
                // Logs the aya-of-day click, then opens QuranSuraActivity at the sura and aya held
                // in the QuranIds.
                TimesAyaOfDay ayaView = (TimesAyaOfDay) owner;
                QuranIds quranIds = (QuranIds) item;
                int ayaDefault = TimesAyaOfDay.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ayaView, "this$0");
                Intrinsics.checkNotNullParameter(quranIds, "$quranIds");
                // The returned tracker is discarded; logging goes through the static
                // Analytics.logEvent call that follows.
                FavoritesRouter.getTracker();
                Analytics.logEvent(null, "times_aya_of_day_click");
                int suraValue = QuranSuraActivity.DEFAULT_VALUE;
                Context ayaContext = ayaView.getContext();
                Intrinsics.checkNotNullExpressionValue(ayaContext, "getContext(...)");
                ayaView.getContext().startActivity(QuranSuraActivity.newIntent(ayaContext, quranIds.suraId, quranIds.ayaId));
                return;
            default:
                // A listener built with a code no case handles, e.g. 7 or -1, lands here and fails
                // with ClassCastException unless its owner really is a TimesDuaOfDay.
                TimesDuaOfDay duaView = (TimesDuaOfDay) owner;
                DuaOfDay duaOfDay = (DuaOfDay) item;
                int duaDefault = TimesDuaOfDay.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(duaView, "this$0");
                Intrinsics.checkNotNullParameter(duaOfDay, "$duaOfDay");
                FavoritesRouter.getTracker();
                // Follows the same pattern as the aya case: the click is logged, then the screen
                // opens.
                Analytics.logEvent(null, "times_dua_of_day_click");
                int duaItemsValue = DuasItemsActivity.DEFAULT_VALUE;
                Context duaContext = duaView.getContext();
                Intrinsics.checkNotNullExpressionValue(duaContext, "getContext(...)");
                Chapter duaChapter = duaOfDay.chapter;
                // A dua of the day without a chapter throws NullPointerException here, before any
                // screen opens, although the event above has already been logged by then.
                Intrinsics.checkNotNull(duaChapter);
                // Opens DuasItemsActivity at this chapter, with duaId as the last argument.
                duaView.getContext().startActivity(DuasItemsActivity.newIntent(duaContext, duaChapter, duaOfDay.duaId));
                return;
        }
    }
}
