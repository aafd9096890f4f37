/*
 * Shows a list of strings as fixed-height rows of centred text and reports a tapped row's position
 * through one optional listener. Each row's background is built at bind time from the three
 * colours the adapter holds. For that reason setData and every colour setter rebind all rows.
 * Positions are read when a row is tapped, not when it is bound.
 */
package adapters;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import density.DensityUtil;

/**
 * The rows of BltBottomChoiceDialog: one centred text per choice on the dialog's colours, a
 * click reporting the row's position.
 */
public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.Holder> {

    /**
     * Receives the adapter itself, so a handler can call getItem(position) to get the chosen text.
     */
    public interface OnItemClickListener {
        void onItemClick(ChoiceAdapter adapter, int position);
    }

    /**
     * The adapter's own list: setData copies into it instead of keeping the caller's list.
     */
    private final List<String> data = new ArrayList<>();
    /**
     * The three colours start at 0, which as a colour int is fully transparent, until a setter is
     * called.
     */
    private int backgroundColor;
    private int strokeColor;
    private int shadowColor;
    private OnItemClickListener listener;

    /**
     * A null list clears every row instead of failing; for example, setData(null) leaves
     * getItemCount() at 0.
     */
    public void setData(List<String> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes the same index the click listener reports; an index outside 0 to size-1 throws from
     * ArrayList.get.
     */
    public String getItem(int position) {
        return data.get(position);
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        notifyDataSetChanged();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        notifyDataSetChanged();
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code: the 50dp height is converted to pixels for the parent's display,
        // and the text is 16sp.
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(parent.getContext(), 50)));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(data.get(position));
        // Each bind makes a new drawable, so rows never share one mutable background.
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        // A hairline between rows, in the border colour (or the shadow colour without one).
        background.setStroke(1, strokeColor != 0 ? strokeColor : shadowColor);
        holder.text.setBackground(background);
        // The handler is set again on every bind and asks for the position only when tapped. A
        // NO_POSITION result, given while the row is not bound to a valid adapter position, is
        // dropped.
        holder.text.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onItemClick(this, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView view) {
            super(view);
            text = view;
        }
    }
}
