/*
 * Value pairing a speaker with an unlocked flag.
 */
package app.quran.ui;

import quran.model.Speaker;

public final class QuranSettingsSpeakerItem {

    public final Speaker speaker;
    public final boolean isUnlocked;

    public QuranSettingsSpeakerItem(Speaker speaker, boolean bl) {
		this.speaker = speaker;
		isUnlocked = bl;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof QuranSettingsSpeakerItem)) {
			return false;
		}
		QuranSettingsSpeakerItem other = (QuranSettingsSpeakerItem)object;
		Speaker otherSpeaker = other.speaker;
		// Speakers compare by reference, so two distinct Speaker objects make the items unequal
		// even if those objects are equal.
		if (this.speaker != otherSpeaker) {
			return false;
		}
		return this.isUnlocked == other.isUnlocked;
	}

	@Override
	public final int hashCode() {
		// The flag adds 1 when unlocked, so the locked and unlocked items for the same speaker
		// hash one apart. A null speaker throws here.
		return this.speaker.hashCode() * 31 + (this.isUnlocked ? 1 : 0);
	}

	@Override
	public final String toString() {
		return "QuranSettingsSpeakerItem(speaker=" + this.speaker + ", isUnlocked=" + this.isUnlocked + ')';
	}
}
