/*
 * Runs the prayer-times screen: it binds the layout's views, colours a sky gradient and header by
 * the minute of the day, and switches between a day view and a month view. onCreateView builds
 * `binding`, onViewCreated creates `skylineBackgroundDrawable` and wires listeners and
 * view-lifetime streams, and onResume loads `place` and prayer times before anything reads them.
 * Most methods dereference `binding!!`, so they must run between onCreateView and onDestroyView.
 * Tab selections reach onTabSelected, which calls showDay or inflates the month stub.
 */
package app.geo

import android.animation.ValueAnimator
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding4.material.selections
import com.jakewharton.rxbinding4.view.clicks
import com.sylalor.expert.R
import com.sylalor.expert.features.times.HeaderView
import com.sylalor.expert.features.times.TimesDayView
import com.sylalor.expert.features.times.TimesMonthView
import com.sylalor.expert.features.times.TimesRamadanView
import com.sylalor.expert.prayer.data.Prayer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoUnit
import vj.AppInjector
import app.extensions.applyPressEffect
import app.extensions.dpToPx
import app.extensions.expandTouchArea
import app.extensions.show
import app.extensions.statusBarHeight
import app.hijri.RamadanCalendar
import place.Place
import app.prayer.util.AppHelpers
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.ui.SubscriptionFragment
import app.ui.binding.TimesBinding
import app.ui.binding.TimesCardBinding
import app.ui.binding.TimesDayBinding
import app.ui.binding.TimesHeaderBinding
import app.ui.binding.TimesSectionViewsBinding
import app.ui.misc.ForwardingCallback
import app.ui.util.DateUtils
import androidx.viewbinding.ViewBindings
import rxutil.BroadcastObservable
import app.widget.BinderFilterRequest

class TimesFragment : SubscriptionFragment() {

	/**
	 * Set only when onCreateView finds every required view, and cleared in onDestroyView, so each
	 * `binding!!` elsewhere throws if called outside the view's lifetime.
	 */
	var binding: TimesBinding? = null
	/**
	 * Assigned in onViewCreated; applyTimeOfDay and loadPrayerTimes read it, so calling them
	 * earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var skylineBackgroundDrawable: SkyGradientDrawable
	/**
	 * Assigned by loadPrayerTimes at the start of onResume; showDay, applyTimeOfDay callers and
	 * the date logic all read its time zone and must run after that.
	 */
	lateinit var place: Place
	/**
	 * Holds the view inflated from the month ViewStub; a ViewStub can be inflated only once, so
	 * onTabSelected reuses this reference instead of inflating again.
	 */
	var monthView: TimesMonthView? = null
	/**
	 * Shared by every tab switch so visibility changes animate over 350 ms.
	 */
	val transition: AutoTransition = AutoTransition().apply { duration = 350L }
	/**
	 * Kotlin `lazy` computes the value on first access of `value`, so showDay only creates it when
	 * the Ramadan condition holds.
	 */
	val ramadanView = lazy(LazyValueFactory(this, 0))
	val updateAvailableView = lazy(LazyValueFactory(this, 1))

	/**
	 * Looks up each child in order and updates `missingId` before each lookup; a failed lookup
	 * leaves the `run` block through `return@run`, and the throw after the block names the view
	 * that was missing.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_times, container, false)
		// Starts at the first id looked up, so a failure on that lookup is reported correctly.
		var missingId = R.id.times_aya_of_day
		run {
			// `return@run` exits only the `run` lambda, not onCreateView, so control falls through
			// to the throw.
			val ayaOfDayView = ViewBindings.findChildViewById<View>(view, R.id.times_aya_of_day) ?: return@run
			val ayaOfDay = TimesCardBinding.bindAyaOfDay(ayaOfDayView)
			missingId = R.id.times_become_premium
			val becomePremiumView = ViewBindings.findChildViewById<View>(view, R.id.times_become_premium) ?: return@run
			// Views inside an included card are required too, but a missing one throws at once
			// with its own id instead of going through `missingId`.
			val becomePremiumBadge = ViewBindings.findChildViewById<AppCompatTextView>(becomePremiumView, R.id.times_become_premium_badge)
				?: throw NullPointerException(
					"Missing required view with ID: " + becomePremiumView.resources.getResourceName(R.id.times_become_premium_badge)
				)
			val becomePremiumTitle = ViewBindings.findChildViewById<AppCompatTextView>(becomePremiumView, R.id.times_become_premium_title)
				?: throw NullPointerException(
					"Missing required view with ID: " + becomePremiumView.resources.getResourceName(R.id.times_become_premium_title)
				)
			val becomePremium = TimesCardBinding(becomePremiumView as ConstraintLayout, becomePremiumBadge, becomePremiumTitle, 2)
			missingId = R.id.times_calculation_method
			val calculationMethod = ViewBindings.findChildViewById<LinearLayout>(view, R.id.times_calculation_method) ?: return@run
			missingId = R.id.times_calculation_method_certificate
			val calculationMethodCertificate = ViewBindings.findChildViewById<ImageView>(view, R.id.times_calculation_method_certificate) ?: return@run
			missingId = R.id.times_calculation_method_name
			val calculationMethodName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.times_calculation_method_name) ?: return@run
			missingId = R.id.times_card
			val card = ViewBindings.findChildViewById<FrameLayout>(view, R.id.times_card) ?: return@run
			missingId = R.id.times_card_container
			// Looked up only to require that the view exists; the result is not kept.
			ViewBindings.findChildViewById<LinearLayout>(view, R.id.times_card_container) ?: return@run
			missingId = R.id.times_card_top_guideline
			val cardTopGuideline = ViewBindings.findChildViewById<View>(view, R.id.times_card_top_guideline) ?: return@run
			missingId = R.id.times_date
			val date = ViewBindings.findChildViewById<TextView>(view, R.id.times_date) ?: return@run
			missingId = R.id.times_date_islam
			val dateIslam = ViewBindings.findChildViewById<TextView>(view, R.id.times_date_islam) ?: return@run
			missingId = R.id.times_day
			val dayView = ViewBindings.findChildViewById<View>(view, R.id.times_day) ?: return@run
			val day = TimesDayBinding.bind(dayView)
			missingId = R.id.times_dua_of_day
			val duaOfDayView = ViewBindings.findChildViewById<View>(view, R.id.times_dua_of_day) ?: return@run
			val duaOfDay = TimesCardBinding.bindDuaOfDay(duaOfDayView)
			missingId = R.id.times_fifty_horizontal
			ViewBindings.findChildViewById<Guideline>(view, R.id.times_fifty_horizontal) ?: return@run
			missingId = R.id.times_header
			val headerView = ViewBindings.findChildViewById<View>(view, R.id.times_header) ?: return@run
			val header = TimesHeaderBinding.bind(headerView)
			missingId = R.id.times_month
			val month = ViewBindings.findChildViewById<ViewStub>(view, R.id.times_month) ?: return@run
			missingId = R.id.times_notifications_permission
			val notificationsPermissionView = ViewBindings.findChildViewById<View>(view, R.id.times_notifications_permission) ?: return@run
			val permissionAllow = ViewBindings.findChildViewById<TextView>(notificationsPermissionView, R.id.qibla_location_permission_allow)
				?: throw NullPointerException(
					"Missing required view with ID: " + notificationsPermissionView.resources.getResourceName(R.id.qibla_location_permission_allow)
				)
			val permissionNeeded = ViewBindings.findChildViewById<TextView>(notificationsPermissionView, R.id.qibla_location_permission_needed)
				?: throw NullPointerException(
					"Missing required view with ID: " + notificationsPermissionView.resources.getResourceName(R.id.qibla_location_permission_needed)
				)
			val notificationsPermissionLayout = notificationsPermissionView as ConstraintLayout
			val notificationsPermission = TimesHeaderBinding(
				notificationsPermissionLayout,
				permissionAllow,
				permissionNeeded,
				notificationsPermissionLayout,
				2
			)
			missingId = R.id.times_place
			val place = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.times_place) ?: return@run
			missingId = R.id.times_ramadan
			val ramadan = ViewBindings.findChildViewById<ViewStub>(view, R.id.times_ramadan) ?: return@run
			missingId = R.id.times_ramadan_divider
			val ramadanDivider = ViewBindings.findChildViewById<View>(view, R.id.times_ramadan_divider) ?: return@run
			// The root is cast without a lookup, so the layout's root must be a ConstraintLayout
			// or this throws ClassCastException.
			val rootLayout = view as ConstraintLayout
			missingId = R.id.times_scroll
			val scroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.times_scroll) ?: return@run
			missingId = R.id.times_scroll_content
			val scrollContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.times_scroll_content) ?: return@run
			missingId = R.id.times_seekbar
			val seekbar = ViewBindings.findChildViewById<SeekBar>(view, R.id.times_seekbar) ?: return@run
			missingId = R.id.times_skyline_background
			val skylineBackground = ViewBindings.findChildViewById<View>(view, R.id.times_skyline_background) ?: return@run
			missingId = R.id.times_status_bar
			val statusBar = ViewBindings.findChildViewById<View>(view, R.id.times_status_bar) ?: return@run
			missingId = R.id.times_tabs
			val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.times_tabs) ?: return@run
			missingId = R.id.times_top_guideline
			val topGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.times_top_guideline) ?: return@run
			missingId = R.id.times_top_guideline_content
			val topGuidelineContent = ViewBindings.findChildViewById<Guideline>(view, R.id.times_top_guideline_content) ?: return@run
			missingId = R.id.times_update_available
			val updateAvailable = ViewBindings.findChildViewById<ViewStub>(view, R.id.times_update_available) ?: return@run
			binding = TimesBinding(
				rootLayout, ayaOfDay, becomePremium, calculationMethod, calculationMethodCertificate,
				calculationMethodName, card, cardTopGuideline, date, dateIslam, day,
				duaOfDay, header, month, notificationsPermission, place, ramadan,
				ramadanDivider, scroll, scrollContent, seekbar, skylineBackground,
				statusBar, tabs, topGuideline, topGuidelineContent,
				updateAvailable
			)
			// `run` is inline, so this plain `return` leaves onCreateView directly and skips the
			// throw below.
			return rootLayout
		}
		// Reached only after some `return@run`, with `missingId` holding the id of the view that
		// failed.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	/**
	 * Drops the view references so the fragment holds none of the destroyed hierarchy; the next
	 * onCreateView rebuilds both.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
		monthView = null
	}

	/**
	 * loadPrayerTimes must come first because it sets `place`, which the minute-of-day call on the
	 * next line reads.
	 */
	override fun onResume() {
		super.onResume()
		loadPrayerTimes()
		applyTimeOfDay(DateUtils.currentMinuteOfDay(place.timezoneId))
		updateNotificationsCard()

		// These streams live in `resumeSubscriptions`. TIME_TICK is the system broadcast sent once
		// per minute. The premium and daily-content sources are subscribed on the io scheduler and
		// observed on the main thread, so their handlers run where views may be touched. The daily
		// content is requested for LocalDate.now() in the device zone, not in the zone of `place`.
		resumeSubscriptions.addAll(
			binding!!.timesTabs.selections()
				.doOnNext(ActionConsumer(3, NestedRecord(this, 14)))
				.subscribeBy(onError = CallbackHandler.ON_TAB_SELECTION_ERROR),
			BroadcastObservable(requireContext(), IntentFilter("android.intent.action.TIME_TICK"))
				.doOnNext(ActionConsumer(1, NestedRecord(this, 7)))
				.subscribeBy(onError = CallbackHandler.ON_MINUTE_TICK_ERROR),
			Observable.merge(binding!!.timesDate.clicks(), binding!!.timesDateIslam.clicks())
				.doOnNext(ActionConsumer(5, NestedRecord(this, 4)))
				.subscribeBy(onError = CallbackHandler.ON_DATE_CLICK_ERROR),
			binding!!.timesCalculationMethod.clicks()
				.doOnNext(ActionConsumer(0, NestedRecord(this, 3)))
				.subscribeBy(onError = CallbackHandler.ON_CALCULATION_METHOD_ERROR),
			AppInjector.from(requireContext()).inAppManager.premiumSubject
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(ActionConsumer(4, NestedRecord(this, 1)))
				.subscribeBy(onError = NestedRecord(this, 2)),
			AppInjector.from(requireContext()).dailyContent().getForDate(LocalDate.now())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess(ActionConsumer(2, NestedRecord(this, 5)))
				.subscribeBy(onError = NestedRecord(this, 6)),
		)
	}

	/**
	 * Shows the day card for today or tomorrow, hides the month view and
	 * updates the Ramadan card for the current place.
	 */
	fun showDay(today: Boolean) {
		// The day card is shown before setDate so the today/tomorrow choice applies to a visible
		// view.
		show(binding!!.timesDay.rootView)
		(binding!!.timesDay.rootView as TimesDayView).setDate(today)

		// `monthView` stays null until the month tab has been opened once, hence the null-aware
		// call.
		monthView?.visibility = View.GONE

		// Both dates use the zone of `place`, so the shown day follows the saved location rather
		// than the device.
		val nowDate = DateUtils.atZone(Instant.now(), place.timezoneId).toLocalDate()
		val hijrahDate = HijrahDate.now(ZoneId.of(place.timezoneId))
		if (today) {
			bindDates(nowDate, hijrahDate)
		} else {
			// Tomorrow moves both calendars by one day, e.g. 2024-03-10 becomes 2024-03-11 and the
			// Hijri date advances by one day in step.
			val tomorrow = nowDate.plusDays(1L)
			bindDates(tomorrow, hijrahDate.plus(1L, ChronoUnit.DAYS))
		}

		val ramadanCalendar = getRamadanCalendar()
		val zoneId = place.timezoneId
		// Counts whole days from today in the place's zone to the next Ramadan start, e.g. 10
		// March to 1 April gives 22.
		val daysUntilRamadan = ChronoUnit.DAYS.between(LocalDate.now(ZoneId.of(zoneId)), ramadanCalendar.nextRamadanStart(zoneId)).toInt()
		val insideRamadan = getRamadanCalendar().isRamadan(place.timezoneId)
		// The card is filled during Ramadan or from 1 to 30 days before it; at 0 or more than 30
		// days it is not touched here.
		if (getRamadanCalendar().isRamadan(place.timezoneId) || daysUntilRamadan in 1..30) {
			(ramadanView.value as TimesRamadanView).setPlace(place)
			// Inside Ramadan it shows fasting times for the chosen day; otherwise it shows the
			// countdown computed above.
			if (insideRamadan) {
				(ramadanView.value as TimesRamadanView).updateFastingTimes(today)
			} else {
				(ramadanView.value as TimesRamadanView).setCountdown(daysUntilRamadan) // Days until Ramadan
			}
		}
	}

	/**
	 * Fetched from the injector on every call; requireContext throws once the fragment is
	 * detached.
	 */
	fun getRamadanCalendar(): RamadanCalendar {
		return AppInjector.from(requireContext()).ramadanCalendar
	}

	/**
	 * Hides the notifications permission card once the permission is granted.
	 */
	fun updateNotificationsCard() {
		// Called on each onResume, so a permission granted elsewhere hides the card when the user
		// returns.
		val notificationPermissions = AppInjector.from(requireContext()).notificationPermissions
		val context = requireContext()

		if (notificationPermissions.isGranted(context)) {
			binding!!.timesNotificationsPermission.root.visibility = View.GONE
		} else {
			show(binding!!.timesNotificationsPermission.root)
		}
	}

	/**
	 * The Gregorian text uses DATE_FORMAT and the Hijri text is built with the fragment's
	 * resources; both values are supplied by the caller, so today and tomorrow share this path.
	 */
	fun bindDates(nowDate: LocalDate, hijrahDate: HijrahDate) {
		binding!!.timesDate.text = DateUtils.DATE_FORMAT.format(nowDate)
		binding!!.timesDateIslam.text = DateUtils.formatHijriDate(hijrahDate, this.resources, true)
	}

	/**
	 * Colors the skyline, header, tab indicator and status bar for the given minute of the day.
	 */
	fun applyTimeOfDay(minuteOfDay: Int) {
		// The drawable is updated first because the header, tab indicator and status bar read its
		// topColor and bottomColor afterwards.
		skylineBackgroundDrawable.setTimeOfDay(minuteOfDay)

		(binding?.timesHeader?.rootView as HeaderView?)?.setMinutes(minuteOfDay)

		(binding?.timesHeader?.rootView as HeaderView?)?.setColorFilter(skylineBackgroundDrawable.topColor)
		// Safe calls on `binding` let animator frames that arrive after onDestroyView pass without
		// touching views.
		binding?.timesTabs?.setSelectedTabIndicatorColor(skylineBackgroundDrawable.bottomColor)
		binding?.timesStatusBar?.setBackgroundColor(skylineBackgroundDrawable.bottomColor)
	}

	/**
	 * Reads the saved location, where `!!` throws if none is stored, then computes today's times
	 * and feeds sunrise and sunset into the header and the sky drawable.
	 */
	fun loadPrayerTimes() {
		place = AppHelpers.loadLocation()!!
		binding!!.timesPlace.text = place.city

		val prayerTimes = AppInjector.from(requireContext()).prayerCalculator.computeTodayTimes(place.latLng, place.timezoneId)

		// Sunrise is taken from CHOROUQ and sunset from MAGHREB as epoch seconds, then converted
		// to minutes of the day in the place's zone, e.g. 06:30 local gives 390.
		val sunriseTime = prayerTimes.getPrayerTime(Prayer.CHOROUQ).toEpochSecond()
		val sunsetTime = prayerTimes.getPrayerTime(Prayer.MAGHREB).toEpochSecond()

		(binding!!.timesHeader.rootView as HeaderView).setSunrise(DateUtils.minuteOfDayAt(place.timezoneId, sunriseTime))
		(binding!!.timesHeader.rootView as HeaderView).setSunset(DateUtils.minuteOfDayAt(place.timezoneId, sunsetTime))
		skylineBackgroundDrawable.setSunTimes(
			DateUtils.minuteOfDayAt(place.timezoneId, sunriseTime),
			DateUtils.minuteOfDayAt(place.timezoneId, sunsetTime),
		)

		// Calculation Method
		val calculationMethodName: String = AppInjector.from(requireContext()).prayerCalculator.getCalculationSettings().convention.getLocalizedName(requireContext())
		// A custom method name wins when it is neither null nor blank; otherwise the convention's
		// localized name is shown.
		val customName: String? = AppHelpers.getCustomMethodName()
		binding!!.timesCalculationMethodName.text =
			if (!customName.isNullOrBlank()) customName else calculationMethodName

		// Animates the header from sunrise to the current minute of the day
		ValueAnimator
			.ofInt((binding!!.timesHeader.rootView as HeaderView).sunrise, DateUtils.currentMinuteOfDay(place.timezoneId))
			.setDuration(3000L)
			.apply {
				// Each frame recolours the screen for an intermediate minute; e.g. with sunrise
				// 390 and now 14:00 (840) it sweeps 390 to 840 over three seconds, and runs
				// downward if now is before sunrise.
				addUpdateListener { applyTimeOfDay(it.animatedValue as Int) }
			}
			.start()
	}

	/**
	 * Creates the sky drawable before onResume needs it, sets up static layout and listeners, and
	 * starts streams kept in `destroySubscriptions` for the view's lifetime.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		tracker.logScreen("times_screen")

		// A new drawable per view, since the previous view's background went with onDestroyView.
		skylineBackgroundDrawable = SkyGradientDrawable()
		binding!!.timesSkylineBackground.background = skylineBackgroundDrawable

		applyPressEffect(
			binding!!.timesCalculationMethod,
			binding!!.timesCalculationMethodCertificate
		)
		binding!!.timesBecomePremium.root.setOnClickListener(PremiumClickListener(this, 0))

		// Both guidelines start 8 dp below the status bar so the header and content clear it; e.g.
		// with a 24 dp status bar they sit 32 dp from the top.
		binding!!.timesTopGuideline.setGuidelineBegin(
			dpToPx(8)
					+ statusBarHeight(resources)
		)
		binding!!.timesTopGuidelineContent.setGuidelineBegin(
			dpToPx(8)
					+ statusBarHeight(resources)
		)
		// Enlarges the place label's touchable area by 16 dp without changing its layout.
		expandTouchArea(
			binding!!.timesPlace,
			dpToPx(16)
		)

		binding!!.timesNotificationsPermission.root.setOnClickListener(
			PremiumClickListener(this, 1)
		)

		binding!!.timesSeekbar.setOnSeekBarChangeListener(
			BinderFilterRequest(this, 2)
		)
		binding!!.timesScroll.setOnScrollChangeListener(
			ForwardingCallback(this)
		)

		// combineLatest emits only after both settings sources have emitted, then on each later
		// change; distinctUntilChanged drops a repeated equal pair, and the handler runs on the
		// main thread.
		destroySubscriptions.addAll(
			binding!!.timesPlace.clicks()
				.doOnNext(ActionConsumer(6, NestedRecord(this, 8)))
				.flatMapMaybe(NestedRecord(this, 11))
				.subscribeBy(onError = NestedRecord(this, 12)),
			AppInjector.from(requireContext()).inAppUpdateManager.checkForUpdate(requireActivity())
				.doOnSuccess(ActionConsumer(7, NestedRecord(this, 15)))
				.subscribeBy(
					onError = CallbackHandler.ON_UPDATE_AVAILABLE_ERROR,
					onSuccess = CallbackHandler.ON_UPDATE_AVAILABLE
				),
			Observables.combineLatest(
				AppInjector.from(requireContext()).settingsRepository().calculationSettings.hide(),
				AppInjector.from(requireContext()).settingsRepository().placeSettings.hide()
			)
				.distinctUntilChanged()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(ActionConsumer(9, NestedRecord(this, 13)))
				.subscribeBy(onError = CallbackHandler.ON_SETTINGS_ERROR),
		)
	}

	companion object {
		@JvmField
		val INITIAL_STATE: Int = 0

		/**
		 * Handles a selection of the today (0), tomorrow (1) or month (2) tab.
		 */
		@JvmStatic
		fun onTabSelected(fragment: TimesFragment, position: Int) {
			// Must be called before the visibility changes below so the transition captures the
			// old state and animates to the new one.
			TransitionManager.beginDelayedTransition(
				fragment.binding!!.timesScrollContent,
				fragment.transition
			)
			val tracker = fragment.tracker
			// Any position outside 0 to 2 changes nothing beyond starting the transition.
			when (position) {
				// Today and tomorrow both make the header and skyline visible again, then showDay
				// picks the day and fills the dates and Ramadan card.
				0 -> {
					show(fragment.binding!!.timesHeader.rootView)
					show(fragment.binding!!.timesHeader.timesSkyline)
					tracker.logEvent(null, "times_today_click")
					fragment.showDay(true)
				}

				1 -> {
					show(fragment.binding!!.timesHeader.rootView)
					show(fragment.binding!!.timesHeader.timesSkyline)
					tracker.logEvent(null, "times_tomorrow_click")
					fragment.showDay(false)
				}

				2 -> {
					tracker.logEvent(null, "times_month_click")
					// The month view replaces the day card, while the header is left as it is.
					fragment.binding!!.timesDay.rootView.visibility = View.GONE
					// Inflates the stub only on the first visit; a second inflate would fail
					// because the stub is no longer in the hierarchy.
					if (fragment.monthView == null) {
						fragment.monthView = fragment.binding!!.timesMonth.inflate() as TimesMonthView
					}
					val monthView = fragment.monthView
					if (monthView != null) {
						show(monthView)
					}
				}
			}
		}
	}
}
