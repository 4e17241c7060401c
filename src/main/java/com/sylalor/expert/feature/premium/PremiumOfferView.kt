/*
 * Displays one premium offer as a card. bindOffer fills in the title, price and note, and keeps
 * the SkuDetails for callers. selectedProduct switches between a green-highlighted style and a
 * dimmed, unstroked style.
 */
package com.sylalor.expert.feature.premium

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.android.billingclient.api.SkuDetails
import com.google.android.material.card.MaterialCardView
import com.sylalor.expert.R
import jc.dpToPx
import ke.PremiumOfferBinding

class PremiumOfferView constructor(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    /**
     * Calls bind on every access instead of caching, so each use looks up the child views again.
     */
    private val binding
        get() = PremiumOfferBinding.bind(this)

    var selectedProduct: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.titleView.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                binding.card.strokeColor = ContextCompat.getColor(context, R.color.green)
                binding.card.strokeWidth = 3.dpToPx()
            } else {
                binding.titleView.setBackgroundColor(ContextCompat.getColor(context, R.color.black_50))
                // Only the width is cleared; the stroke color stays green but is invisible at zero
                // width.
                binding.card.strokeWidth = 0.dpToPx()
            }
            invalidate()
        }

    /**
     * Set only by bindOffer, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var skuDetails: SkuDetails

    fun bindOffer(
        @StringRes
        titleRes: Int,
        skuDetails: SkuDetails,
        note: String
    ) {
        this.skuDetails = skuDetails

        binding.apply {
            titleView.setText(titleRes)
            priceView.text = skuDetails.price
            descriptionView.text = note
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Runs the setter once the children exist, so the card starts in the unselected style.
        selectedProduct = false
    }
}
