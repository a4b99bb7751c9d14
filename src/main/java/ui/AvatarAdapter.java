/*
 * Each row's picture and background come from its AvatarData: the avatar string is an index into
 * AVATARS and the selected flag picks the background. A tap rewrites the flags of every item and
 * then refreshes all rows. The selection therefore lives in the items themselves, not in the
 * adapter.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.signup.AvatarData;

import java.util.List;

import common.AppPreferences;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * The avatars to choose from, the chosen one marked. A tap chooses an avatar: it is stored as
 * avatar.position and shown on the screen's img_avatar.
 */
public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.ViewHolder> {

    /** The screen that shows the avatars. */
    public interface AvatarItemListener {
    }

    /** The drawable of avatar "0", "1" and "2". */
    public static final int[] AVATARS = {R.drawable.ic_profile_1, R.drawable.ic_profile_2, R.drawable.ic_profile_3};

    public final Context context;
    public final List<AvatarData> items;
    public final AvatarItemListener listener;

    public AvatarAdapter(Context context, List<AvatarData> items, AvatarItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AvatarData item = items.get(position);
        // Only "0", "1" and "2" are valid: "1" gives ic_profile_2, "3" throws
        // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
        int avatar = Integer.parseInt(item.getAvatar());
        holder.imgAvatar.setImageResource(AVATARS[avatar]);
        holder.itemView.setBackgroundColor(item.isSelected() ? Color.DKGRAY : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(view -> {
            for (AvatarData data : items) {
                // Items are compared by reference, so only the tapped object ends up selected.
                data.setSelected(data == item);
            }
            notifyDataSetChanged();
            // The avatar number is stored, not the row: tapping the row that shows avatar "2"
            // stores 2, whatever its position.
            AppPreferences.getPreferences().edit().putInt("avatar.position", avatar).apply();
            ((ImageView) ((Activity) context).findViewById(R.id.img_avatar)).setImageResource(AVATARS[avatar]);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
        }
    }
}
