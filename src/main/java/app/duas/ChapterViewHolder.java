package app.duas;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import app.ui.binding.TimesHeaderBinding;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final TimesHeaderBinding binding;
    public final Analytics analytics;

    public ChapterViewHolder(TimesHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Each holder gets its own Analytics. The chapter click reads it before logging through
        // Analytics.logEvent.
        this.analytics = new Analytics();
    }
}
