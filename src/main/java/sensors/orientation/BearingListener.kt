package sensors.orientation

/**
 * A receiver of the bearings OrientationTracker computes; the tracker holds its listeners in a list
 * and notifyListeners feeds each one.
 */
interface BearingListener
