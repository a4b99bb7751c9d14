package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-line row of a list; owner is the screen that shows the list.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    public final Object owner;
    public final TextView text;

    public ItemHolder(View itemView, Object owner) {
        super(itemView);
        this.owner = owner;
        this.text = itemView.findViewById(android.R.id.text1);
    }
}
