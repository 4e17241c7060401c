/*
 * Holds the views of the onboarding notification screen: a ConstraintLayout root, a CardView,
 * title and subtitle texts, an icon, a divider, a primary and a secondary MaterialButton, a
 * LinearLayout list and five OnboardingPrayerNotificationView rows, one for each prayer named in
 * the fields. There is no bind method, so the caller finds each view and passes all fourteen to
 * the constructor in its parameter order. getRoot returns the root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.sylalor.expert.features.onboarding.OnboardingPrayerNotificationView;

import androidx.viewbinding.ViewBinding;

public final class OnboardingNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final LinearLayout notificationList;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * The five prayer rows share one view type, so a mix-up between them still compiles; only the
     * field name tells them apart.
     */
    @NonNull
    public final OnboardingPrayerNotificationView fajrNotification;

    @NonNull
    public final OnboardingPrayerNotificationView dohrNotification;

    @NonNull
    public final OnboardingPrayerNotificationView asrNotification;

    @NonNull
    public final OnboardingPrayerNotificationView maghrebNotification;

    @NonNull
    public final OnboardingPrayerNotificationView ichaNotification;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    /**
     * Arguments are taken by position in this order, with the buttons split around title and with
     * icon and divider last. Swapping two views of the same type, such as the two MaterialButtons,
     * the two text views or two prayer rows, compiles but binds the wrong view.
     */
    public OnboardingNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton primaryButton, @NonNull AppCompatTextView title,
            @NonNull MaterialButton secondaryButton, @NonNull LinearLayout notificationList,
            @NonNull CardView card, @NonNull AppCompatTextView subtitle,
            @NonNull OnboardingPrayerNotificationView fajrNotification,
            @NonNull OnboardingPrayerNotificationView dohrNotification,
            @NonNull OnboardingPrayerNotificationView asrNotification,
            @NonNull OnboardingPrayerNotificationView maghrebNotification,
            @NonNull OnboardingPrayerNotificationView ichaNotification, @NonNull ImageView icon,
            @NonNull View divider) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.title = title;
        this.secondaryButton = secondaryButton;
        this.notificationList = notificationList;
        this.card = card;
        this.subtitle = subtitle;
        this.fajrNotification = fajrNotification;
        this.dohrNotification = dohrNotification;
        this.asrNotification = asrNotification;
        this.maghrebNotification = maghrebNotification;
        this.ichaNotification = ichaNotification;
        this.icon = icon;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
