/*
 * Holds one conditional measurement record and writes it into an Android Parcel as a tagged
 * object. The record has an app id, version and origin, a consent property, two timestamps, an
 * enable flag and up to three related events. Instances come from the all-fields constructor or by
 * copying another record, and CREATOR rebuilds them on the reading side. A copy assigns the same
 * nested parcel references as its source, so both records share those objects.
 */
package app.session2;

import android.os.Parcel;
import android.os.Parcelable;

import checks.AppUtils;
import writer.ViewBindings;

public final class AppMeasurementParcel extends parcel.ParcelableBase
{
    public static final Parcelable.Creator<AppMeasurementParcel> CREATOR;
    public String appId;
    public String appVersion;
    public PropertyParcel consent;
    public long timestamp;
    public boolean enabled;
    public String origin;
    public final EventParcel eventFilter;
    public long creationTime;
    public EventParcel triggerEvent;
    public final long timeToLive;
    public final EventParcel timedOutEvent;

    /**
     * Every field write must sit between beginObject and finishObject, because finishObject is
     * given the header position that beginObject returned. Field ids run from 2 to 12 in
     * declaration order, and each field keeps its own id. The flags argument n is passed on to
     * each nested parcelable.
     */
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int header = ViewBindings.beginObject(parcel, 20293);
        ViewBindings.writeString(parcel, 2, this.appId);
        ViewBindings.writeString(parcel, 3, this.appVersion);
        ViewBindings.writeParcelable(parcel, 4, this.consent, n);
        ViewBindings.writeLong(parcel, 5, this.timestamp);
        ViewBindings.writeBoolean(parcel, 6, this.enabled);
        ViewBindings.writeString(parcel, 7, this.origin);
        ViewBindings.writeParcelable(parcel, 8, this.eventFilter, n);
        ViewBindings.writeLong(parcel, 9, this.creationTime);
        ViewBindings.writeParcelable(parcel, 10, this.triggerEvent, n);
        ViewBindings.writeLong(parcel, 11, this.timeToLive);
        ViewBindings.writeParcelable(parcel, 12, this.timedOutEvent, n);
        ViewBindings.finishObject(parcel, header);
    }
    
    public AppMeasurementParcel(AppMeasurementParcel appMeasurementParcel) {
        // A null source is rejected before any field is read; the two final event fields and
        // timeToLive can only be set here or in the full constructor.
        AppUtils.checkNotNull(appMeasurementParcel);
        this.appId = appMeasurementParcel.appId;
        this.appVersion = appMeasurementParcel.appVersion;
        this.consent = appMeasurementParcel.consent;
        this.timestamp = appMeasurementParcel.timestamp;
        this.enabled = appMeasurementParcel.enabled;
        this.origin = appMeasurementParcel.origin;
        this.eventFilter = appMeasurementParcel.eventFilter;
        this.creationTime = appMeasurementParcel.creationTime;
        this.triggerEvent = appMeasurementParcel.triggerEvent;
        this.timeToLive = appMeasurementParcel.timeToLive;
        this.timedOutEvent = appMeasurementParcel.timedOutEvent;
    }

    static {
        // CREATOR is set once when the class loads; the platform uses it to rebuild instances from
        // a Parcel.
        CREATOR = new creators.ParcelCreator(18);
    }
    
    public AppMeasurementParcel(final String appId, final String appVersion, final PropertyParcel consent, final long timestamp, final boolean enabled, final String origin, final EventParcel eventFilter, final long creationTime, final EventParcel triggerEvent, final long timeToLive, final EventParcel timedOutEvent) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.consent = consent;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.origin = origin;
        this.eventFilter = eventFilter;
        this.creationTime = creationTime;
        this.triggerEvent = triggerEvent;
        this.timeToLive = timeToLive;
        this.timedOutEvent = timedOutEvent;
    }
}
