package inapp

/**
 * The in-app purchase state of the app; app.premium.PremiumManager is the implementation.
 */
interface InAppManager
