/*
 * Drives the visibility of the header's star image from an animator's lifecycle. Variant 0 shows
 * the image when the animation starts; any other variant hides it when the animation ends. Android
 * calls onAnimationEnd after onAnimationCancel, so a cancelled run hides the image too. Both paths
 * read the header's binding, so the header must have set it before the animation starts or ends.
 */
package app.geo;

import android.animation.Animator;
import android.widget.ImageView;

import app.ui.binding.TimesHeaderBinding;

import com.sylalor.expert.features.times.HeaderView;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderStarsAnimatorListener implements Animator.AnimatorListener
{
    public final HeaderView header;
    /**
     * Only 0 is singled out. Every other value, negative ones included, takes the default
     * branches.
     */
    public final int variant;

    /**
     * The int parameter becomes variant. The header is kept by reference, and its binding is read
     * on each callback rather than captured here.
     */
    public HeaderStarsAnimatorListener(final HeaderView header, int index)
    {
        this.variant = index;
        this.header = header;
    }

    /**
     * Cancel and repeat only validate their argument, for both variants.
     */
    @Override
    public void onAnimationCancel(final Animator animator)
    {
        switch (this.variant) {
            default: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            }
        }
    }

    @Override
    public void onAnimationEnd(final Animator animator)
    {
        switch (this.variant) {
            default: {
                Intrinsics.checkNotNullParameter(animator, "animator");

                TimesHeaderBinding binding = this.header.binding;
                // An unset binding throws UninitializedPropertyAccessException naming binding, so
                // ending before the header is bound fails loudly instead of silently hiding
                // nothing.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = (ImageView) binding.timesHeader;
                Intrinsics.checkNotNull(imageView, "timesHeaderStars");
                // 8 is View.GONE, so the hidden image also gives up its layout space.
                imageView.setVisibility(8);
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            }
        }
    }

    @Override
    public void onAnimationRepeat(final Animator animator)
    {
        switch (this.variant) {
            default: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            }
        }
    }

    @Override
    public void onAnimationStart(final Animator animator)
    {
        switch (this.variant) {
            default: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(animator, "animator");

                TimesHeaderBinding binding = this.header.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = (ImageView) binding.timesHeader;
                Intrinsics.checkNotNull(imageView, "timesHeaderStars");
                // 0 is View.VISIBLE.
                imageView.setVisibility(0);
                break;
            }
        }
    }
}
