/*
 * Turns accelerometer and magnetometer readings into a compass azimuth in degrees, smoothing each
 * sensor's values before SensorManager builds a rotation matrix from the latest pair. When the
 * tracker also has a rotation vector sensor, the azimuth is not published; it is compared with
 * tracker.lastAzimuth instead. A gap of at least 145 degrees that lasts more than 800 ms makes the
 * tracker stop and restart its sensors. Without a rotation vector sensor, the azimuth goes
 * straight to the tracker's listeners.
 */
package sensors.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class MagneticOrientationListener implements SensorEventListener {

	/**
	 * Holds the latest smoothed values passed to getRotationMatrix, and the filter writes the same
	 * values into the matching smoothed array.
	 */
	public float[] magneticField = new float[3];
	public final float[] smoothedMagnetic = new float[3];
	public float[] gravity = new float[3];
	public final float[] smoothedAccel = new float[3];
	public final float[] rotationMatrix = new float[16];
	public final float[] orientationAngles = new float[3];
	public final OrientationTracker tracker;

	public MagneticOrientationListener(OrientationTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {

		if ((event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)) {

			float[] reading = event.values;
			if (gravity == null) {
				gravity = new float[reading.length];
			}

			updateWithLowPassFilter(reading, gravity, smoothedAccel);

		} else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

			float[] reading = event.values;
			if (magneticField == null) {
				magneticField = new float[reading.length];
			}

			updateWithLowPassFilter(reading, magneticField, smoothedMagnetic);
		}

		// The call fails until both sensors have reported, because an all-zero or too-weak vector
		// cannot form a matrix, and in that case nothing is produced.
		if (!SensorManager.getRotationMatrix(rotationMatrix, null, gravity, magneticField)) {
			return;
		}
		SensorManager.getOrientation(rotationMatrix, orientationAngles);

		float azimuth = (float) Math.toDegrees(orientationAngles[0]);

		// Normalises the angle into the range [0, 360); for example, -30 becomes 330.
		while (azimuth < 0) {
			azimuth += 360;
		}
		while (azimuth >= 360) {
			azimuth -= 360;
		}

		if (tracker.hasRotationVector) {
			// the bearing comes from the rotation vector; here a lasting large jump restarts the sensors
			float delta = Math.abs(azimuth - tracker.lastAzimuth);
			// Folds the difference into the range 0 to 180, so crossing north does not count as a
			// jump. For example, 350 against 10 gives 340, and then |340 - 360| = 20.
			while (delta > 180f) {
				delta = Math.abs(delta - 360f);
			}
			if (delta < 145f) {
				tracker.lastMoveTime = System.currentTimeMillis();
			} else {
				// lastMoveTime starts at Long.MAX_VALUE and is reset to it, which makes this
				// difference negative. As a result, no restart can happen until at least one
				// reading has agreed within 145 degrees.
				boolean serious = (System.currentTimeMillis() - tracker.lastMoveTime) > 800; // 0.8 second

				if (serious) {
					tracker.stop();
					tracker.start();
				}
			}
		} else {
			tracker.notifyListeners(azimuth);
		}
	}

	// smooths each reading with a low-pass filter of factor 0.1
	private static void updateWithLowPassFilter(float[] input, float[] output, float[] smoothed) {
		for (int i = 0; i < input.length; i++) {
			float previous = smoothed[i];
			// For example, a previous value of 0 and an input of 10 give 1, and a second 10 gives
			// 1.9. The output and smoothed arrays always end up holding equal values.
			smoothed[i] = output[i] = previous + 0.1f * (input[i] - previous);
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
