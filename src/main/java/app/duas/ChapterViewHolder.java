package app.duas;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.ui.binding.TimesHeaderBinding;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final TimesHeaderBinding binding;
    public final Analytics analytics;

    public ChapterViewHolder(TimesHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The app's Analytics. The chapter click reads it before logging through
        // Analytics.logEvent.
        this.analytics = Analytics.INSTANCE;
    }
}
