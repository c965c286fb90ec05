/*
 * Shows Instructor rows, each with a name and a Glide-loaded avatar, inflated from one layout. The
 * activity is both Glide's lifecycle owner and the context that starts InstructorInfoActivity,
 * with the mentor id as the "id" extra. The given list sets the row count and order.
 */
package app.course.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlavio.R;
import com.garlavio.data.Instructor;
import com.garlavio.instructor.pages.InstructorInfoActivity;

import java.util.ArrayList;

/**
 * The course tab's row of instructors: avatar and name; a tap opens the instructor's page.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FragmentActivity activity;
    /**
     * This is a raw list, and each element is cast to Instructor on bind, so any other element
     * type throws ClassCastException there.
     */
    public final ArrayList items;

    public ItemListAdapter(FragmentActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_instructor, parent, false);
        // ViewHolder is abstract, hence the empty subclass; the two views are looked up again on
        // every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Instructor instructor = (Instructor) this.items.get(position);
        ImageView avatar = holder.itemView.findViewById(R.id.course_instructor_avatar);
        TextView name = holder.itemView.findViewById(R.id.course_instructor_name);
        name.setText(instructor.getMentorName());
        Glide.with(this.activity).load(instructor.getMentorImageUrl()).placeholder(R.drawable.placeholder).into(avatar);
        // Each bind replaces the listener, so a recycled row opens the instructor it now shows.
        holder.itemView.setOnClickListener(v -> this.activity.startActivity(new Intent(this.activity, InstructorInfoActivity.class).putExtra("id", instructor.getMentorId())));
    }
}
