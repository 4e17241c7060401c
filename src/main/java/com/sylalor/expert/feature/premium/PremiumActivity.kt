/*
 * Shows a scrollable paywall, built with Compose, where the user picks one of the offered plans
 * and buys it. onCreate registers the view model as a lifecycle observer. It copies each package
 * list from LiveData into Compose state and selects the first entry. It closes the screen once the
 * purchase stream reports true. The screen composable reads that state, so receiving packages or
 * tapping a card recomposes it, and the trial text and buy button appear only while a plan is
 * selected.
 */
package com.sylalor.expert.feature.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylalor.expert.R
import com.revenuecat.purchases.PackageType
import components.PrimaryButton
import app.analytics.Analytics
import app.premium2.PremiumItem
import app.premium2.PremiumViewModelFactory
import com.sylalor.expert.app.MuslimApp
import resources.annotatedStringResource
import theme.AppTheme
import theme.checkIconColor
import theme.planBorderColor

class PremiumActivity : ComponentActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, PremiumActivity::class.java)
    }

    /**
     * Created lazily on first access, after the application is attached. The factory receives the
     * analytics object and the app's in-app manager, and onBuyClick later calls that manager
     * directly through the view model.
     */
    private val viewModel: PremiumViewModel by viewModels { PremiumViewModelFactory(Analytics, (application as MuslimApp).inAppManager) }

    @Composable
    fun showTitle() {
        Text(
            text = stringResource(R.string.premium_feature_abtitle),
            modifier = Modifier.padding(horizontal = 32.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Black,
                lineHeight = 36.sp
            )
        )
    }

    @Composable
    fun showCloseButton(onCloseClick: () -> Unit) {
        Row(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp)
        ) {
            IconButton(onClick = { onCloseClick() }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }

    @Composable
    fun showFreeTrialText(item: PremiumItem) {
        // The formatted price of the package's product, used only inside the trial sentence below.
        val priceText = item.revenueCatPackage.product.price.formatted
        val text = when {
            item.trialDays > 0 -> {
                // Picks the period word by the plan type's enum position: 0 gives the month word,
                // 1 the year word, and any other position an empty string.
                val enWord = when (item.type.ordinal) {
                    0 -> getString(R.string.premium_month)
                    1 -> getString(R.string.premium_year)
                    else -> ""
                }
                // The end string is formatted first with the price and period word, then passed as
                // the argument after the trial length. For example, 7 trial days on a yearly plan
                // give the start text with 7 and an end text holding the price and the year word.
                // Without trial days the Text still composes, just empty.
                getString(
                    R.string.premium_free_trial_start,
                    item.trialDays,
                    getString(
                        R.string.premium_free_trial_end,
                        priceText,
                        enWord
                    )
                )
            }

            else -> ""
        }
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun showPurchaseButton(item: PremiumItem, onClick: () -> Unit) {
        val packageType = item.revenueCatPackage.packageType
        // Lifetime packages always get the lifetime label whatever their trial days. Other
        // packages get the try-for-free label when trialDays is above zero, and the subscribe
        // label for zero or a negative value such as -1.
        val offerText = when {
            packageType != PackageType.LIFETIME && item.trialDays > 0 -> R.string.premium_try_for_free
            packageType != PackageType.LIFETIME && item.trialDays <= 0 -> R.string.premium_subscribe_now
            packageType == PackageType.LIFETIME -> R.string.premium_buy_lifetime
            else -> 0
        }
        PrimaryButton(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(offerText)
        )
    }

    @Composable
    fun showFeatureItem(text: AnnotatedString) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_check_24px_green),
                contentDescription = "",
                tint = MaterialTheme.colors.checkIconColor
            )
            Text(text = text, fontWeight = FontWeight.Bold)
        }
    }

    @Composable
    fun showFeatureList() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items appear in the order written here, not in the numeric order of their resource
            // names.
            showFeatureItem(annotatedStringResource(R.string.premium_feature_ab2))
            showFeatureItem(annotatedStringResource(R.string.premium_feature_ab4))
            showFeatureItem(annotatedStringResource(R.string.premium_feature_ab3))
            showFeatureItem(annotatedStringResource(R.string.premium_feature_ab1))
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun showPlanCard(item: PremiumItem, isSelected: Boolean, onClick: () -> Unit) {
        // The selected plan is outlined with the primary color
        val borderColor = if (isSelected) {
            MaterialTheme.colors.primary
        } else {
            MaterialTheme.colors.planBorderColor
        }
        Card(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(3.dp, borderColor),
            elevation = 0.dp
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = item.revenueCatPackage.product.title,
                    color = if (isSelected) borderColor else Color.Unspecified
                )
                Text(text = item.revenueCatPackage.product.price.formatted)
            }
        }
    }

    @Composable
    fun showPlanList(
        items: List<PremiumItem>,
        selectedItem: PremiumItem?,
        onClick: (PremiumItem) -> Unit
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each card's highlight is decided with ==, so the card whose item equals selectedItem
            // is outlined and a null selection outlines none. Each tap reports its own item.
            items.forEach { item ->
                showPlanCard(item, selectedItem == item) {
                    onClick.invoke(item)
                }
            }
        }
    }

    @Composable
    fun showPremiumScreen(
        items: List<PremiumItem>,
        selectedItem: PremiumItem?,
        onItemClick: (PremiumItem) -> Unit,
        onBuyClick: () -> Unit,
        onCloseClick: () -> Unit
    ) {
        // Remembered so the scroll position survives recompositions caused by plan changes.
        val scrollState = rememberScrollState()

        AppTheme {
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                showCloseButton { onCloseClick.invoke() }
                showTitle()
                showFeatureList()
                showPlanList(items, selectedItem, onItemClick)
                // The trial text and buy button need a selected plan, which onCreate sets when a
                // package list arrives.
                selectedItem?.let {
                    showFreeTrialText(it)
                    showPurchaseButton(it, onBuyClick)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model for this activity's lifecycle, so its onCreate subscribes to
        // the manager's streams and its onDestroy disposes them. A recreated activity registers
        // again and subscribes anew.
        lifecycle.addObserver(viewModel)
        // Each delivered list replaces the shown plans and resets the selection to its first item,
        // so [monthly, yearly] selects monthly. LiveData also redelivers the last list to a
        // recreated activity, which resets the choice again.
        viewModel.packagesLiveData.observe(this) { items ->
            viewModel.packagesState.value = items
            viewModel.selectedPackageState.value = items.firstOrNull()
        }
        // Only true closes the screen; a false status leaves it open.
        viewModel.purchaseResultLiveData.observe(this) { isPremium ->
            if (isPremium) finish()
        }
        setContent {
            // Reading both state values inside setContent makes the content recompose whenever the
            // list or the selection changes.
            showPremiumScreen(
                items = viewModel.packagesState.value,
                selectedItem = viewModel.selectedPackageState.value,
                onItemClick = { viewModel.selectedPackageState.value = it },
                onBuyClick = {
                    viewModel.selectedPackageState.value?.let {
                        // The activity is passed to the purchase call. This callback does not
                        // close the screen itself; that happens only when the status stream emits
                        // true.
                        viewModel.inAppManager.purchase(this@PremiumActivity, it.revenueCatPackage)
                    }
                },
                onCloseClick = {
                    finish()
                }
            )
        }
    }
}
