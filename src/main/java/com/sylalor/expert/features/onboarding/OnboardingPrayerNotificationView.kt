package com.sylalor.expert.features.onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One prayer's notification row on the onboarding screen.
 */
class OnboardingPrayerNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
