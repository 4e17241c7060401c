/*
 * Contract between callers and the measurement service. It covers registering and removing
 * listeners by origin, reading user properties as lists, maps or counts, and setting consent. It
 * also covers logging events and event parameters and reading the clock, the instance and app ids,
 * and the current screen name and class. Only signatures are declared here.
 */
package app.session2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementBridge {

    void unregisterListener(String originName);

    void registerListener(String originName);

    List getUserProperties(
            String origin,
            String type
    );

    Map getUserPropertyValues(
            String type,
            String origin,
            boolean clearOld
    );

    void setConsent(Bundle conditionalUserConsent);

    void logEvent(
            String returnedCollectAd,
            String name,
            Bundle bundle
    );

    void setEventParams(
            String symbolicAbAnalyticsEventNameKey,
            String originName,
            Bundle eventParams
    );

    long getCurrentTimeMillis();

    String getAppInstanceId();

    String getGmpAppId();

    String getCurrentScreenName();

    int getUserPropertyCount(String origin);

    String getCurrentScreenClass();
}
