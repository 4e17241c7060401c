/*
 * Handles onboarding callbacks for an OnboardingActivity as a one-argument function whose kind
 * picks the action. Kind 0 moves to the home screen, kind 1 shows a resolved place and then the
 * next button, and any other kind finishes onboarding. The argument's type depends on the kind, so
 * each branch casts it, and a value of the wrong type throws a cast exception.
 */
package app.location3

import androidx.core.widget.TextViewCompat
import com.sylalor.expert.R
import com.sylalor.expert.features.home.HomeActivity
import com.sylalor.expert.features.onboarding.OnboardingActivity
import kotlin.jvm.internal.Lambda
import place.Place
import util.setVisible
import kotlin.jvm.internal.Intrinsics

class OnboardingActivityLambda(
    val activity: OnboardingActivity,
    val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Calling finish after starting HomeActivity drops onboarding from the back stack.
                activity.startActivity(HomeActivity.newIntent(activity, null))
                activity.finish()
            }
            1 -> {
                // Here the value must be a Place; the subtitle then shows a city icon and text in
                // the form "city, country".
                val place = value as Place
                val locationCard = activity.binding.subtitle
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(locationCard, R.drawable.ic_location_city_black_24dp, 0, 0, 0)
                val locationCard2 = activity.binding.subtitle
                locationCard2.setText(place.city + ", " + place.country)
                val notifications = activity.binding.notificationList
                notifications.setVisible()
                // Offer the permission request until notifications are known to be allowed
                if (activity.viewModel.notificationsAllowed.value != true) {
                    val allowNotifications = activity.binding.primaryButton
                    allowNotifications.setVisible()
                } else {
                    val next = activity.binding.secondaryButton
                    next.setVisible()
                }
            }
            else -> {
                // The value must be a Boolean, otherwise the cast throws before onboarding is
                // completed.
                val locationPermission = value as Boolean
                activity.completeOnboarding()
            }
        }
    }
}
