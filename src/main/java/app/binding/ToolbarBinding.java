/*
 * Holds the views of a layout with a LinearLayout root, including a toolbar and a nested
 * AyaBinding, alongside switches, rows, text views and a seek bar. Nothing here looks views up or
 * checks them, so the binding is only as complete as the references its caller passes in.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * The nested binding keeps its own root and its own fields. Views of the embedded aya row are
   * reached through this field, not through the fields of this class.
   */
  public final AyaBinding ayaBinding;

  public final LinearLayout dividerRow;

  public final SwitchCompat switchOne;

  public final SwitchCompat switchTwo;

  public final LinearLayout rowThree;

  public final TextView labelOne;

  public final SwitchCompat switchThree;

  public final LinearLayout rowFour;

  public final AppCompatImageView icon;

  public final MaterialTextView titleText;

  public final TextView subtitleText;

  public final AppCompatSeekBar seekBar;

  public final Toolbar toolbar;

  /**
   * There are no null checks here: every field is exactly the reference passed in, so a null
   * argument stays null in the binding.
   */
  public ToolbarBinding(LinearLayout root, AyaBinding ayaBinding, LinearLayout dividerRow,
      SwitchCompat switchOne, SwitchCompat switchTwo, LinearLayout rowThree, TextView labelOne,
      SwitchCompat switchThree, LinearLayout rowFour, AppCompatImageView icon,
      MaterialTextView titleText, TextView subtitleText, AppCompatSeekBar seekBar,
      Toolbar toolbar) {
    this.root = root;
    this.ayaBinding = ayaBinding;
    this.dividerRow = dividerRow;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.rowThree = rowThree;
    this.labelOne = labelOne;
    this.switchThree = switchThree;
    this.rowFour = rowFour;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
  }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
