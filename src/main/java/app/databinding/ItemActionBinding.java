/*
 * Declares the eight typed view references for an action item layout, filled once by the
 * constructor for subclasses and callers to use. None of the fields can be reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView badgeView;

  public ItemActionBinding(Object _bindingComponent, View _root,
      Button primaryButton, ImageView iconView, LinearLayout contentLayout,
      LinearLayout actionLayout, TextView titleView, TextView subtitleView, TextView priceView,
      ImageView badgeView) {
    // Passes 0 as the local field count, so this binding observes no observable fields of its own.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.badgeView = badgeView;
  }
}
