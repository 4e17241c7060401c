/*
 * Abstract DialogFragment base that adds no members of its own.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

public abstract class BaseFragment extends DialogFragment {
}
