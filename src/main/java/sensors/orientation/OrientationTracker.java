/*
 * Owns the sensor listeners that produce a compass bearing and passes each bearing on to its
 * listeners. start picks the sensors. If a rotation vector sensor exists, it supplies the bearing
 * through RotationVectorListener, while the accelerometer and magnetometer run at normal rate only
 * to catch large jumps. Otherwise both the accelerometer and the magnetometer must exist and feed
 * MagneticOrientationListener at UI rate. stop unregisters everything, and start must be called
 * again to resume. The two listeners share lastAzimuth and lastMoveTime through this object.
 */
package sensors.orientation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.callbacks.QiblaFragment;

import java.util.ArrayList;

public final class OrientationTracker {

	public boolean hasRotationVector = false;
	public final ArrayList<BearingListener> listeners = new ArrayList<>();
	public boolean registered = false;
	public boolean paused = false;
	public float lastAzimuth = 0f;
	/**
	 * Long.MAX_VALUE means no steady reading has been seen yet, and it keeps the 800 ms restart
	 * check from firing until one arrives.
	 */
	public long lastMoveTime = Long.MAX_VALUE;
	public final MagneticOrientationListener magneticListener = new MagneticOrientationListener(this);
	public final RotationVectorListener rotationVectorListener = new RotationVectorListener(this);
	public final Context context;

	public OrientationTracker(Context context) {
		this.context = context;
	}

	public final void notifyListeners(float value) {
		// Every entry must be a QiblaFragment, because each one is cast to reach its bearing
		// relay.
		for (BearingListener itListener : listeners) {
			((QiblaFragment) itListener).getBearingRelay().accept(value);
		}
	}

	public final void start() {
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			Sensor magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			Sensor rotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

			// Reset on every start, so a restart checks again which sensors exist.
			hasRotationVector = false;
			if (rotationVector != null) {
				hasRotationVector = true;
			} else if (accelerometer != null) {
				if (magneticField == null) {
					return;
				}
			} else {
				return;
			}

			// with a rotation vector the bearing comes from it; the other two sensors
			// only watch for sudden jumps
			if (hasRotationVector) {
				// 33000 is a sampling period in microseconds, which is about 30 events per second.
				sensorManager.registerListener(rotationVectorListener, rotationVector, 33000);
				sensorManager.registerListener(magneticListener, magneticField, SensorManager.SENSOR_DELAY_NORMAL);
				sensorManager.registerListener(magneticListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
			} else {
				sensorManager.registerListener(magneticListener, magneticField, SensorManager.SENSOR_DELAY_UI);
				sensorManager.registerListener(magneticListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
			}
			registered = true;
		}
	}

	public final void stop() {
		// The registered guard makes stop do nothing without an earlier successful start. It
		// unregisters both listeners from all three sensor types, whichever ones start chose.
		if (registered) {
			SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			Sensor magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			sensorManager.unregisterListener(magneticListener, magneticField);
			sensorManager.unregisterListener(magneticListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));

			Sensor rotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
			sensorManager.unregisterListener(rotationVectorListener, rotationVector);

			// lastAzimuth is kept across a restart, and only lastMoveTime and registered are
			// reset.
			lastMoveTime = Long.MAX_VALUE;
			registered = false;
		}
	}
}
