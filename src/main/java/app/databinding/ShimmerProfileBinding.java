/*
 * Holds the typed views of a shimmer profile placeholder: an avatar, content layout, shimmer
 * container, name text and divider. Each reference is set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlania.java.custom.view.CircleImageView;

public abstract class ShimmerProfileBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View dividerView;

  public ShimmerProfileBinding(Object _bindingComponent, View _root,
      CircleImageView avatarView, LinearLayout contentLayout, ShimmerFrameLayout shimmerLayout,
      TextView nameView, View dividerView) {
    // A local field count of 0 means nothing observable is tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.nameView = nameView;
    this.dividerView = dividerView;
  }
}
