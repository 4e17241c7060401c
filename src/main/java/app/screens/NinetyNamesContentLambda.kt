/*
 * Draws parts of the ninety-nine names screen as composable content, chosen by mode: 0 draws the
 * top bar, 1 draws the name list from the view model's namesState, and any other mode wraps a
 * mode-1 instance in AppTheme. Every mode first checks whether the composer can skip the group and
 * returns early if so.
 */
package app.screens

import com.sylalor.expert.feature.nnnames.NinetyNineNamesActivity
import compose.Composer
import compose.ComposerImpl
import functions.Function2
import app.ui.node.MultiLambda
import helpers.Helpers
import kotlin.jvm.internal.Lambda
import logging.Logger2
import app.ui3.AppTheme2

class NinetyNamesContentLambda(
    val activity: NinetyNineNamesActivity,
    val mode: Int
) : Lambda(2), Function2<Composer?, Int?, Unit> {

    /**
     * The flag test (changed and 0xb) == 2 is the same in all three branches. Only when it passes
     * does the composer get asked whether it is skipping.
     */
    fun renderContent(composer: Composer?, changed: Int) {
        when (mode) {
            0 -> {
                // nothing changed and the composer may skip this group
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                activity.TopBar(composer, 8)
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val logger: Logger2 = NinetyNineNamesActivity.logger
                val flow = activity.getViewModel().namesState
                val multiLambda = MultiLambda(activity, 10)
                activity.NameList(flow, multiLambda, composer, 520)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // A fixed integer key is passed with the mode-1 lambda, so the composer can match
                // the same content group across recompositions.
                val content = Helpers.composableLambda(composer, 1587167996, NinetyNamesContentLambda(activity, 1))
                AppTheme2.AppTheme(false, content, composer, 48, 1)
            }
        }
    }

    /**
     * All modes forward to renderContent in the same way. A null num makes !! throw
     * NullPointerException before anything is drawn.
     */
    override fun invoke(composer: Composer?, num: Int?) {
        when (mode) {
            0 -> renderContent(composer, num!!)
            1 -> renderContent(composer, num!!)
            else -> renderContent(composer, num!!)
        }
    }
}
