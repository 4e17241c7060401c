/*
 * Converts rotation vector events into a smoothed azimuth in degrees, stores it as the tracker's
 * lastAzimuth, and notifies the tracker's listeners. Each event moves the azimuth 10% of the way
 * from the previous value toward the new one. Before that, one of the two values is shifted by 360
 * degrees, so that a crossing of north is blended along the short way.
 */
package sensors.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class RotationVectorListener implements SensorEventListener {

	public final float[] rotationMatrix = new float[16];
	public final float[] orientationAngles = new float[3];
	public float lastAzimuth = 0f;

	public final OrientationTracker tracker;

	public RotationVectorListener(OrientationTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {

		SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
		SensorManager.getOrientation(rotationMatrix, orientationAngles);

		float azimuth = (float) Math.toDegrees(orientationAngles[0]);

		while (azimuth < 0f) {
			azimuth += 360f;
		}

		// the reading crossed 360 upwards to just above 0
		if (azimuth < 90f && lastAzimuth > 270f) {
			azimuth += 360f;
		}
		// the reading crossed 0 downwards to just below 360
		else if (lastAzimuth < 90f && azimuth > 270f) {
			lastAzimuth += 360f;
		}

		// With last 350 and new 10, new becomes 370 and the blend gives 352. With last 10 and new
		// 350, last becomes 370, the blend gives 368, and the wrap below turns that into 8.
		azimuth = lastAzimuth + 0.1f * (azimuth - lastAzimuth);
		while (azimuth < 0f) {
			azimuth += 360f;
		}
		while (azimuth >= 360f) {
			azimuth -= 360f;
		}

		// Stored already wrapped into [0, 360), so the north-crossing checks on the next event
		// compare normalised values.
		lastAzimuth = azimuth;

		tracker.lastAzimuth = azimuth;
		tracker.notifyListeners(azimuth);
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int i) {

	}
}
