package app.widget;

import android.widget.SeekBar;

import app.geo.TimesFragment;

/**
 * Seek bar listener; kind 2 is the Times tab's time-of-day scrubber: the sky and the sun follow
 * the minute of the day it is moved to.
 */
public final class BinderFilterRequest implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kind;

    public BinderFilterRequest(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 1) {
            // The Quran settings text-size slider: progress = size * 100 - 1000.
            float size = (progress + 1000) / 100f;
            AppContainer.preferences.putValue(size, "quran_text_size");
            ((com.sylalor.expert.feature.quran.settings.QuranSettingsActivity) target).getAyaView().setTextSize(size);
        }
        if (kind == 2 && fromUser) {
            ((TimesFragment) target).applyTimeOfDay(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
