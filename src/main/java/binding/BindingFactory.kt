/*
 * Builds a view binding for one of several screens: it inflates a layout chosen by an integer
 * index, looks up each child view that screen needs, and wraps the root and those views in a
 * screen-specific binding object. The activity supplies the layout inflater, and the index picks
 * the branch. Both are fixed at construction, so every call builds a binding for the same layout.
 * Calling the instance as a no-argument function goes through invoke, which hands off to
 * createBinding, where all the work happens. Each call inflates a fresh, unattached view tree and
 * keeps no state between calls. A required view that is absent stops the build with a
 * NullPointerException naming the missing resource, and a view of the wrong type fails its cast.
 */
package binding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.binding.AyaBinding
import app.binding.ListBinding
import app.binding.ToolbarBinding
import app.ui.binding.ActivityDebugBinding
import app.ui.binding.MainNavBinding
import app.ui.binding.OnboardingNotificationBinding
import app.ui.binding.ToolbarLayoutBinding
import app.ui.binding.ToolbarSecondaryBinding
import app.ui.binding.ToolbarTertiaryBinding
import app.ui.player.PlayerBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.sylalor.expert.R
import com.sylalor.expert.features.onboarding.OnboardingPrayerNotificationView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and implements Function0, so an instance can be passed wherever a ()
 * -> ViewBinding is expected. A layoutIndex of 0 to 7 selects a specific layout, and any other
 * value falls through to the last branch of createBinding.
 */
class BindingFactory(val activity: AppCompatActivity, val layoutIndex: Int) : Lambda<ViewBinding>(0), Function0<ViewBinding> {
    // Inflates the layout selected by layoutIndex and binds its required views.
    fun createBinding(): ViewBinding {
        // The index is tested in ascending order, 0 through 7. Values outside that range, such as
        // -1 or 8, reach the final unconditional branch and inflate the custom-angles settings
        // layout.
        if (layoutIndex == 0) {
            // Inflating with a null parent and attachToRoot false returns the layout root detached
            // from any hierarchy, so the caller must attach it. Root layout_ attributes that
            // depend on a parent's LayoutParams are not resolved here.
            val inflate: View = activity.getLayoutInflater().inflate(R.layout.activity_live, null as ViewGroup?, false)
            // findChildViewById returns null when no descendant carries the ID. The cast to
            // YouTubePlayerView? lets that null through but throws ClassCastException if a view
            // with this ID has another type.
            val youTubePlayerView = ViewBindings.findChildViewById<View>(inflate, R.id.live_youtube) as YouTubePlayerView?
            if (youTubePlayerView != null) {
                // The root is cast to FrameLayout, so the top-level element of activity_live must
                // be a FrameLayout or this line throws ClassCastException.
                return PlayerBinding(inflate as FrameLayout, youTubePlayerView)
            }
            // getResourceName turns the numeric ID into a readable name of the form
            // package:id/live_youtube. The message then names the view instead of printing a raw
            // integer.
            throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(R.id.live_youtube)))
        } else if (layoutIndex == 1) {
            // The Quran settings screen needs a nested aya example, three switches, a language row
            // with its name, a speaker row with image, name and title, a text-size seek bar and a
            // toolbar, and all of them must be present.
            val inflate2: View = activity.getLayoutInflater().inflate(R.layout.activity_quran_settings, null as ViewGroup?, false)
            // The example aya is checked first. If it is absent, the throw at the end of this
            // branch fires before any switch or the toolbar is looked up.
            val view2: View? = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_aya_example)
            if (view2 != null) {
                // The found view is the root of a nested layout, so AyaBinding.bind resolves that
                // layout's own children. A problem inside the nested layout surfaces from bind,
                // not from the checks below.
                val ayaBinding: AyaBinding = AyaBinding.bind(view2)
                // The root must be a LinearLayout. The same reference is passed twice to the
                // ToolbarBinding constructor below, once as its root and once as a later argument.
                val obj: LinearLayout = inflate2 as LinearLayout
                // Each of these lookups throws on null at once through the elvis operator, so the
                // first missing ID in written order is the one reported. For example, if both
                // show_arabic and text_size are missing, only show_arabic appears in the message.
                val view3: SwitchCompat = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_show_arabic) as SwitchCompat? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_show_arabic)))
                val view4: SwitchCompat = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_show_translation) as SwitchCompat? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_show_translation)))
                val view5: LinearLayout = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_show_translation_language) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_show_translation_language)))
                val view6: TextView = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_show_translation_language_name) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_show_translation_language_name)))
                val view7: SwitchCompat = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_show_transliteration) as SwitchCompat? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_show_transliteration)))
                val view8: LinearLayout = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_speaker) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_speaker)))
                val view9: AppCompatImageView = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_speaker_image) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_speaker_image)))
                val view10: MaterialTextView = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_speaker_name) as MaterialTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_speaker_name)))
                val view11: TextView = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_speaker_title) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_speaker_title)))
                val view12: AppCompatSeekBar = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_text_size) as AppCompatSeekBar? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_text_size)))
                val view13: Toolbar = ViewBindings.findChildViewById<View>(inflate2, R.id.quran_settings_toolbar) as Toolbar? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_toolbar)))
                // Arguments follow the order of ToolbarBinding's constructor. Swapping two views
                // of the same type, such as the three SwitchCompat values, would still compile but
                // would bind the wrong widgets.
                return ToolbarBinding(obj, ayaBinding, obj, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13)
            }
            // This throw is reached only when quran_settings_aya_example was not found, because
            // every later lookup in this branch throws on its own.
            throw NullPointerException("Missing required view with ID: ".plus(inflate2.getResources().getResourceName(R.id.quran_settings_aya_example)))
        } else if (layoutIndex == 2) {
            // The translation settings screen needs two views, the language list and the toolbar,
            // and they are checked in that order.
            val inflate3: View = activity.getLayoutInflater().inflate(R.layout.activity_quran_settings_translation, null as ViewGroup?, false)
            var id2: Int
            val recyclerView = ViewBindings.findChildViewById<View>(inflate3, R.id.quran_settings_language_list) as RecyclerView?
            if (recyclerView != null) {
                // id2 holds the toolbar ID only so the throw below can name it. Whenever that
                // throw uses it, it equals quran_settings_translation_toolbar.
                id2 = R.id.quran_settings_translation_toolbar
                val toolbar = ViewBindings.findChildViewById<View>(inflate3, R.id.quran_settings_translation_toolbar) as Toolbar?
                if (toolbar != null) {
                    // The root must be a LinearLayout. No adapter or layout manager is set on the
                    // RecyclerView here, so whoever uses the binding has to supply them.
                    return ListBinding(inflate3 as LinearLayout, recyclerView, toolbar)
                }
                throw NullPointerException("Missing required view with ID: ".plus(inflate3.getResources().getResourceName(id2)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(inflate3.getResources().getResourceName(R.id.quran_settings_language_list)))
        } else if (layoutIndex == 3) {
            // For the debug screen, ten TextView IDs are looked up in a fixed order, and each
            // throws at once when absent. The reported ID is therefore the first missing one in
            // that order.
            val inflate4: View = activity.getLayoutInflater().inflate(R.layout.activity_debug, null as ViewGroup?, false)
            val view14: TextView = ViewBindings.findChildViewById<View>(inflate4, R.id.debug_alarm_5_seconds) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate4.getResources().getResourceName(R.id.debug_alarm_5_seconds)))
            val view15: TextView = ViewBindings.findChildViewById<View>(inflate4, R.id.debug_aya_of_day) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate4.getResources().getResourceName(R.id.debug_aya_of_day)))
            ViewBindings.findChildViewById<View>(inflate4, R.id.debug_download_imam) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate4.getResources().getResourceName(R.id.debug_download_imam)))
            val view17: TextView = ViewBindings.findChildViewById<View>(inflate4, R.id.debug_dua_of_day) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate4.getResources().getResourceName(R.id.debug_dua_of_day)))
            val view18: TextView = ViewBindings.findChildViewById<View>(inflate4, R.id.debug_mediation_suite) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate4.getResources().getResourceName(R.id.debug_mediation_suite)))
            val view19: TextView = ViewBindings.findChildViewById<View>(inflate4, R.id.debug_show_notification) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate4.getResources().getResourceName(R.id.debug_show_notification)))
            val view20: TextView = ViewBindings.findChildViewById<View>(inflate4, R.id.debug_volume_current_volume) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate4.getResources().getResourceName(R.id.debug_volume_current_volume)))
            val view21: TextView = ViewBindings.findChildViewById<View>(inflate4, R.id.debug_volume_is_fixed) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate4.getResources().getResourceName(R.id.debug_volume_is_fixed)))
            val view22: TextView = ViewBindings.findChildViewById<View>(inflate4, R.id.debug_volume_max) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate4.getResources().getResourceName(R.id.debug_volume_max)))
            val view23: TextView = ViewBindings.findChildViewById<View>(inflate4, R.id.debug_volume_min) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(inflate4.getResources().getResourceName(R.id.debug_volume_min)))
            // The TextViews go into the binding in the order the constructor expects. The root
            // cast fails with ClassCastException if the top element of activity_debug is not a
            // LinearLayout.
            return ActivityDebugBinding(inflate4 as LinearLayout, view14, view15, view17, view18, view19, view20, view21, view22, view23)
        } else if (layoutIndex == 4) {
            // For the home screen, the banner, the remove-ads label, the content frame and the
            // bottom menu are checked as nested ifs.
            val inflate5: View = activity.getLayoutInflater().inflate(R.layout.activity_home, null as ViewGroup?, false)
            // The throws after the closing braces run from innermost to outermost, so each failure
            // names the lookup that opened its block. For example, a missing home_content is
            // caught by the throw two levels out from the return.
            val frameLayout = ViewBindings.findChildViewById<View>(inflate5, R.id.home_banner) as FrameLayout?
            if (frameLayout != null) {
                val appCompatTextView = ViewBindings.findChildViewById<View>(inflate5, R.id.home_banner_remove_ads) as AppCompatTextView?
                if (appCompatTextView != null) {
                    val frameLayout2 = ViewBindings.findChildViewById<View>(inflate5, R.id.home_content) as FrameLayout?
                    if (frameLayout2 != null) {
                        val bottomNavigationView = ViewBindings.findChildViewById<View>(inflate5, R.id.home_menu) as BottomNavigationView?
                        if (bottomNavigationView != null) {
                            // The root is a ConstraintLayout here, unlike the LinearLayout roots
                            // of the settings screens, so the cast must match the layout's top
                            // element.
                            return MainNavBinding(inflate5 as ConstraintLayout, frameLayout, appCompatTextView, frameLayout2, bottomNavigationView)
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(inflate5.getResources().getResourceName(R.id.home_menu)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(inflate5.getResources().getResourceName(R.id.home_content)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(inflate5.getResources().getResourceName(R.id.home_banner_remove_ads)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(inflate5.getResources().getResourceName(R.id.home_banner)))
        } else {
            // id3 is shared by the remaining branches. Each branch sets it just before a lookup so
            // that the matching throw can name that ID.
            var id3: Int
            if (layoutIndex == 5) {
                // The onboarding screen needs sixteen views, each looked up inside the previous
                // one's null check. Failure at any depth exits through the throw that matches that
                // depth.
                val inflate6: View = activity.getLayoutInflater().inflate(R.layout.activity_onboarding, null as ViewGroup?, false)
                // This is the outermost lookup. If onboarding_allow_notifications is missing, no
                // other onboarding view is looked up, and the last throw of the branch reports it.
                val materialButton = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_allow_notifications) as MaterialButton?
                if (materialButton != null) {
                    val guideline = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_fifty_horizontal) as Guideline?
                    if (guideline != null) {
                        val appCompatTextView2 = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_lang) as AppCompatTextView?
                        if (appCompatTextView2 != null) {
                            val materialButton2 = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_next) as MaterialButton?
                            if (materialButton2 != null) {
                                val linearLayout = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_notifications) as LinearLayout?
                                if (linearLayout != null) {
                                    val textView = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_notifications_title) as TextView?
                                    if (textView != null) {
                                        val cardView = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_place) as CardView?
                                        if (cardView != null) {
                                            val appCompatTextView3 = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_place_selected) as AppCompatTextView?
                                            if (appCompatTextView3 != null) {
                                                // The five prayer rows are looked up as asr, dohr,
                                                // fajr, icha, maghreb and passed to the binding in
                                                // that same order, so the constructor's parameter
                                                // order decides which row is which.
                                                val onboardingPrayerNotificationView = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_prayer_asr) as OnboardingPrayerNotificationView?
                                                if (onboardingPrayerNotificationView != null) {
                                                    val onboardingPrayerNotificationView2 = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_prayer_dohr) as OnboardingPrayerNotificationView?
                                                    if (onboardingPrayerNotificationView2 != null) {
                                                        val onboardingPrayerNotificationView3 = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_prayer_fajr) as OnboardingPrayerNotificationView?
                                                        if (onboardingPrayerNotificationView3 != null) {
                                                            val onboardingPrayerNotificationView4 = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_prayer_icha) as OnboardingPrayerNotificationView?
                                                            if (onboardingPrayerNotificationView4 != null) {
                                                                val onboardingPrayerNotificationView5 = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_prayer_maghreb) as OnboardingPrayerNotificationView?
                                                                if (onboardingPrayerNotificationView5 != null) {
                                                                    val imageView = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_skyline) as ImageView?
                                                                    if (imageView != null) {
                                                                        // id3 is set before the lookup so that the throw two
                                                                        // blocks out names onboarding_skyline_background.
                                                                        id3 = R.id.onboarding_skyline_background
                                                                        // The skyline background is not cast, so any view
                                                                        // type passes this check; only its presence matters.
                                                                        val skylineBackground: View? = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_skyline_background)
                                                                        if (skylineBackground != null) {
                                                                            val textView2 = ViewBindings.findChildViewById<View>(inflate6, R.id.onboarding_where_do_you_live) as TextView?
                                                                            if (textView2 != null) {
                                                                                // The root must be a ConstraintLayout. The views are
                                                                                // passed in the order the
                                                                                // OnboardingNotificationBinding constructor expects.
                                                                                return OnboardingNotificationBinding(inflate6 as ConstraintLayout, materialButton, appCompatTextView2, materialButton2, linearLayout, cardView, appCompatTextView3, onboardingPrayerNotificationView, onboardingPrayerNotificationView2, onboardingPrayerNotificationView3, onboardingPrayerNotificationView4, onboardingPrayerNotificationView5, imageView, skylineBackground)
                                                                            }
                                                                            throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_where_do_you_live)))
                                                                        }
                                                                        throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(id3)))
                                                                    }
                                                                    throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_skyline)))
                                                                }
                                                                throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_prayer_maghreb)))
                                                            }
                                                            throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_prayer_icha)))
                                                        }
                                                        throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_prayer_fajr)))
                                                    }
                                                    throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_prayer_dohr)))
                                                }
                                                throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_prayer_asr)))
                                            }
                                            throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_place_selected)))
                                        }
                                        throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_place)))
                                    }
                                    throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_notifications_title)))
                                }
                                throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_notifications)))
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_next)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_lang)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_fifty_horizontal)))
                }
                // This throw is reached only when the first lookup,
                // onboarding_allow_notifications, returned null.
                throw NullPointerException("Missing required view with ID: ".plus(inflate6.getResources().getResourceName(R.id.onboarding_allow_notifications)))
            } else if (layoutIndex == 6) {
                // For general settings, the fragment container is checked before the toolbar, so a
                // layout missing both reports settings_fragment.
                val inflate7: View = activity.getLayoutInflater().inflate(R.layout.activity_settings, null as ViewGroup?, false)
                val fragmentContainerView = ViewBindings.findChildViewById<View>(inflate7, R.id.settings_fragment) as FragmentContainerView?
                if (fragmentContainerView != null) {
                    // id3 now names the settings toolbar, so the throw after the toolbar check
                    // reports that ID.
                    id3 = R.id.settings_toolbar
                    val materialToolbar = ViewBindings.findChildViewById<View>(inflate7, R.id.settings_toolbar) as MaterialToolbar?
                    if (materialToolbar != null) {
                        // The root must be a LinearLayout. The binding receives the root and the
                        // MaterialToolbar.
                        return ToolbarLayoutBinding(inflate7 as LinearLayout, materialToolbar)
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(inflate7.getResources().getResourceName(id3)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(inflate7.getResources().getResourceName(R.id.settings_fragment)))
            } else {
                if (layoutIndex == 7) {
                    // Index 7 returns or throws inside this block, so the code after it runs only
                    // for indices outside 0 through 7.
                    val inflate8: View = activity.getLayoutInflater().inflate(R.layout.activity_settings_prayer_corrections, null as ViewGroup?, false)
                    val fragmentContainerView2 = ViewBindings.findChildViewById<View>(inflate8, R.id.settings_prayer_corrections_fragment) as FragmentContainerView?
                    if (fragmentContainerView2 != null) {
                        // id3 is set before the toolbar lookup so that a missing
                        // prayer-corrections toolbar is reported by its own name.
                        id3 = R.id.settings_prayer_corrections_toolbar
                        val materialToolbar2 = ViewBindings.findChildViewById<View>(inflate8, R.id.settings_prayer_corrections_toolbar) as MaterialToolbar?
                        if (materialToolbar2 != null) {
                            return ToolbarSecondaryBinding(inflate8 as LinearLayout, materialToolbar2)
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(inflate8.getResources().getResourceName(id3)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(inflate8.getResources().getResourceName(R.id.settings_prayer_corrections_fragment)))
                }
                // This branch is reached for every index not matched above, for example 8 or -1.
                val inflate9: View = activity.getLayoutInflater().inflate(R.layout.activity_settings_prayer_custom_angles, null as ViewGroup?, false)
                val fragmentContainerView3 = ViewBindings.findChildViewById<View>(inflate9, R.id.settings_prayer_corrections_fragment) as FragmentContainerView?
                if (fragmentContainerView3 != null) {
                    // id3 now names the custom-angles toolbar, so a missing toolbar is reported
                    // under that ID.
                    id3 = R.id.settings_prayer_custom_angles_toolbar
                    val materialToolbar3 = ViewBindings.findChildViewById<View>(inflate9, R.id.settings_prayer_custom_angles_toolbar) as MaterialToolbar?
                    if (materialToolbar3 != null) {
                        // The root must be a LinearLayout, as on the other two settings screens.
                        return ToolbarTertiaryBinding(inflate9 as LinearLayout, materialToolbar3)
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(inflate9.getResources().getResourceName(id3)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(inflate9.getResources().getResourceName(R.id.settings_prayer_corrections_fragment)))
            }
        }
    }

    /**
     * This is the Function0 entry point. Every branch calls createBinding, which does its own
     * dispatch on layoutIndex, so for any index the result equals calling createBinding directly.
     * Each invoke inflates a new view tree.
     */
    override fun invoke(): ViewBinding {
        if (layoutIndex == 0) {
            return createBinding()
        } else if (layoutIndex == 1) {
            return createBinding()
        } else if (layoutIndex == 2) {
            return createBinding()
        } else if (layoutIndex == 3) {
            return createBinding()
        } else if (layoutIndex == 4) {
            return createBinding()
        } else if (layoutIndex == 5) {
            return createBinding()
        } else if (layoutIndex == 6) {
            return createBinding()
        } else {
            return if (layoutIndex == 7) createBinding() else createBinding()
        }
    }
}
