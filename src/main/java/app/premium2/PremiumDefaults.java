/*
 * Creates one shared LambdaInstance from Blocks.defaultBlock when the class loads.
 */
package app.premium2;

import app.ui.blocks.Blocks;
import app.ui.composition.LambdaInstance;
import app.util.AppUtils;

public abstract class PremiumDefaults {
    public static final LambdaInstance defaultStyle = AppUtils.lambdaInstance(-695859842, Blocks.defaultBlock, false);
}
