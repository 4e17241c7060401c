package app.listeners;

import android.view.View;

import app.rating.RatingDialogFragment;

/**
 * Click listeners of several views in one class; kind selects the action.
 * 12: a click on the rating dialog's stars rates now and closes the dialog.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ViewClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 12: {
                RatingDialogFragment fragment = (RatingDialogFragment) owner;
                fragment.rateNow();
                fragment.dismiss();
                return;
            }
            default:
                throw new IllegalStateException("ViewClickListener kind " + kind + " is not written");
        }
    }
}
