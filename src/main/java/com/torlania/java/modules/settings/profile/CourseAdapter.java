/*
 * Binds each language to a row showing its name and its progress followed by a percent sign. The
 * list, the context and the listener are kept as given. CourseItemListener declares no methods,
 * and this adapter never calls the listener.
 */
package com.torlania.java.modules.settings.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.language.ModelLanguage;

import java.util.List;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * The enrolled languages with their progress.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {

    /** The screen that shows the courses. */
    public interface CourseItemListener {
    }

    public final Context context;
    public final List<ModelLanguage> items;
    public final CourseItemListener listener;

    public CourseAdapter(Context context, List<ModelLanguage> items, CourseItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelLanguage item = items.get(position);
        holder.tvName.setText(item.getName());
        // Progress 40 shows "40%". The value is printed as getProgress returns it, with no
        // rounding or clamping here.
        holder.tvProgress.setText(item.getProgress() + "%");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvProgress = itemView.findViewById(R.id.tvProgress);
        }
    }
}
