/*
 * Stores the views of a ConstraintLayout screen: five floating action buttons, a list, two icon
 * buttons, a card, a title, a switch and a divider. Everything arrives through the constructor,
 * and there is no inflate or bind method. The caller must therefore find each view and pass it in
 * parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabFirst;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final FloatingActionButton fabSecond;

  @NonNull
  public final AppCompatImageButton infoButton;

  @NonNull
  public final FloatingActionButton fabThird;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final AppCompatImageButton helpButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FloatingActionButton fabFourth;

  @NonNull
  public final SwitchMaterial enableSwitch;

  @NonNull
  public final FloatingActionButton fabFifth;

  /**
   * The one child typed as a plain View, so any view can be passed for it.
   */
  @NonNull
  public final View divider;

  /**
   * Parameter and field names match one to one. The five floating action buttons share a type and
   * sit in non-adjacent slots, so swapping two of them still compiles and mixes up the buttons.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabFirst, @NonNull RecyclerView optionList,
      @NonNull FloatingActionButton fabSecond, @NonNull AppCompatImageButton infoButton,
      @NonNull FloatingActionButton fabThird, @NonNull CardView infoCard,
      @NonNull AppCompatImageButton helpButton, @NonNull AppCompatTextView titleText,
      @NonNull FloatingActionButton fabFourth, @NonNull SwitchMaterial enableSwitch,
      @NonNull FloatingActionButton fabFifth, @NonNull View divider) {
    this.rootView = rootView;
    this.fabFirst = fabFirst;
    this.optionList = optionList;
    this.fabSecond = fabSecond;
    this.infoButton = infoButton;
    this.fabThird = fabThird;
    this.infoCard = infoCard;
    this.helpButton = helpButton;
    this.titleText = titleText;
    this.fabFourth = fabFourth;
    this.enableSwitch = enableSwitch;
    this.fabFifth = fabFifth;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
