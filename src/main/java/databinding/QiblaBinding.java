/*
 * Keeps direct references to the qibla layout's views. inflate inflates R.layout.qibla without
 * attaching it, adds it to the parent when asked, then passes the root to bind. bind looks up the
 * five views by id and wraps them. bind also works on a root that was inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalor.expert.R;

/**
 * View binding of layout qibla: the toolbar, the permission, location-off and no-compass notices,
 * and the compass drawn over the map (R.id.qibla_map, a map fragment).
 */
public final class QiblaBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * bind does not check the findViewById results, so a field is null if the layout lacks a view
     * with its id.
     */
    public final ImageView qiblaCompass;
    public final TextView qiblaCompassNeeded;
    public final TextView qiblaLocationDisabled;
    public final TextView qiblaLocationPermission;
    public final Toolbar qiblaToolbar;

    private QiblaBinding(ConstraintLayout rootView, ImageView qiblaCompass, TextView qiblaCompassNeeded,
            TextView qiblaLocationDisabled, TextView qiblaLocationPermission, Toolbar qiblaToolbar) {
        this.rootView = rootView;
        this.qiblaCompass = qiblaCompass;
        this.qiblaCompassNeeded = qiblaCompassNeeded;
        this.qiblaLocationDisabled = qiblaLocationDisabled;
        this.qiblaLocationPermission = qiblaLocationPermission;
        this.qiblaToolbar = qiblaToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static QiblaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it is returned itself while still taking the parent's
        // layout params. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.qibla, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QiblaBinding bind(View root) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new QiblaBinding((ConstraintLayout) root,
                root.findViewById(R.id.qibla_compass),
                root.findViewById(R.id.qibla_compass_needed),
                root.findViewById(R.id.qibla_location_disabled),
                root.findViewById(R.id.qibla_location_permission),
                root.findViewById(R.id.qibla_toolbar));
    }
}
