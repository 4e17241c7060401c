/*
 * Holds one shared composable content value, built once from the shared lambda with a fixed key
 * and a false flag.
 */
package app.billing.ui;

import app.compose.ComposableSingletons;

import app.utils.AppUtils;

import p0.d_2;

public abstract class ComposableLambdas {
    public static final d_2 composableContent = AppUtils.composableLambda(175813503, ComposableSingletons.lambda, false);
}
