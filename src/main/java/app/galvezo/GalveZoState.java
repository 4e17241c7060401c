package app.galvezo;

import android.net.Uri;

import player.ApplicationTarget;

import java.util.Arrays;

import util.size.ObjectUtil;

/**
 * This class represents the ad playback state for a media period. It holds information about ad
 * groups, which contain information about individual ads in the media period.
 * <p>
 * The state of each ad is one of {@link #EMPTY}, {@link #STATE_AVAILABLE}, {@link #STATE_SKIPPED},
 * {@link #STATE_PLAYED} or {@link #STATE_ERROR}.
 */
public final class GalveZoState {

    /** Ad states, as printed by {@link #toString()}. */
    public static final int EMPTY = 0;
    public static final int STATE_AVAILABLE = 1;
    public static final int STATE_SKIPPED = 2;
    public static final int STATE_PLAYED = 3;
    public static final int STATE_ERROR = 4;

    /** State without ad groups and with an unset duration. */
    public static final GalveZoState NONE =
            new GalveZoState(null, new AdGroup[0], 0L, -9223372036854775807L, 0);

    /**
     * One instance stands in for every omitted group in every state, so its contents are shared.
     */
    public static final AdGroup placeholderAdGroup =
            new AdGroup(0, 0, -1,
                    new int[] {},
                    new Uri[0],
                    new long[] {},
                    0,
                    false);

    static {
        // The instance is discarded. This runs once, when the class is initialized.
        new ApplicationTarget(3);
    }


    public final int adGroupCount;

    public final Object adsId;
    public final long adResumePositionUs;
    public final AdGroup[] adGroups;

    /**
     * Number of ad groups to omit from (i.e. before) this ad playback state.
     */
    public final int adGroupOffset;
    public final long durationUs;

    public GalveZoState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long durationUs, int adGroupOffset)
    {
        this.adsId = adsId;
        this.adResumePositionUs = adResumePositionUs;
        this.durationUs = durationUs;
        // The count includes omitted groups. For example, 2 stored groups with an offset of 3 give
        // 5, and indices 0 to 2 are placeholders.
        this.adGroupCount = adGroups.length + adGroupOffset;
        this.adGroups = adGroups;
        this.adGroupOffset = adGroupOffset;
    }


    /**
     * Returns the {@link AdGroup} at index {@code adGroupIndex}, or the placeholder ad group for
     * an omitted ad group.
     *
     * @param adGroupIndex Index of the ad group (which includes any omitted ad groups).
     * @return The corresponding {@link AdGroup}.
     */
    public final AdGroup getAdGroup(int adGroupIndex) {
        // Indices below the offset share one placeholder. Others are shifted, so with offset 3,
        // index 4 reads adGroups[1]. An index at or above adGroupCount throws
        // ArrayIndexOutOfBoundsException.
        return (adGroupIndex < adGroupOffset) ? placeholderAdGroup : adGroups[adGroupIndex - adGroupOffset];
    }


    @Override
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        // Requires the exact class, not just instanceof, so equality stays symmetric.
        if (other == null || GalveZoState.class != other.getClass()) {
            return false;
        }
        GalveZoState that = (GalveZoState) other;
        // Arrays.equals compares the groups element by element with AdGroup.equals.
        return ObjectUtil.equal(adsId, that.adsId)
                && adGroupCount == that.adGroupCount
                &&  adResumePositionUs == that.adResumePositionUs
                && durationUs == that.durationUs
                && adGroupOffset == that.adGroupOffset
                && Arrays.equals(adGroups, that.adGroups);
    }

    @Override
    public int hashCode()
    {
        // Covers the same fields as equals, so equal states always hash alike.
        int hashCode = adGroupCount;
        hashCode = 31 * hashCode + (adsId == null ? 0 : adsId.hashCode());

        // The casts keep only the low 32 bits. Values that differ only in their high bits collide
        // here, but equals still tells them apart.
        hashCode = 31 * hashCode + (int) adResumePositionUs;
        hashCode = 31 * hashCode + (int) durationUs;
        hashCode = 31 * hashCode + (int) adGroupOffset;
        hashCode = 31 * hashCode + Arrays.hashCode(adGroups);
        return hashCode;
    }

    /**
     * Returns a string representation of the ad playback state.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("GalveZoState(");
        sb.append("adsId=").append(adsId);
        sb.append(", ");

        sb.append("adResumePositionUs=").append(adResumePositionUs);
        sb.append(", ");

        sb.append("adGroups=[");
        // Only stored groups are printed. Omitted ones, the offset and durationUs do not appear.
        for (int i = 0; i < adGroups.length; i++) {
            sb.append("adGroup(");
            sb.append("timeUs=").append(adGroups[i].timeUs);
            sb.append(", ");
            sb.append("ads=[");
            for (int j = 0; j < adGroups[i].states.length; j++) {
                sb.append("ad(state=");
                // Each state prints as one letter, and any value outside the five states prints as
                // '?'.
                switch (adGroups[i].states[j])
                {
                    case STATE_PLAYED -> sb.append('P');
                    case STATE_SKIPPED -> sb.append('S');
                    case STATE_AVAILABLE -> sb.append('R');
                    case STATE_ERROR -> sb.append('!');
                    case EMPTY -> sb.append('_');
                    default -> sb.append('?');
                }
                sb.append(", ");

                // Requires durations to be at least as long as states for each group.
                sb.append("durationUs=").append(adGroups[i].durations[j]);
                sb.append(')');
                // The separator goes only between entries, never after the last one.
                if (j < adGroups[i].states.length - 1)
                {
                    sb.append(", ");
                }
            }
            sb.append("])");
            if (i < adGroups.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("])");
        return sb.toString();
    }


}
