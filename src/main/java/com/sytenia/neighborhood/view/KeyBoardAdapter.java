/*
 * Binds a list of key labels to 44dp text cells in a RecyclerView. Each click goes to one of three
 * callback methods, chosen by comparing the label with the two reserved names. Any other label is
 * sent as text. resetData swaps in a new list and rebinds every cell.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;

import java.util.List;

/**
 * Keys of the plate keyboard shown under InputView. A key sends its text to the callback; the
 * "delete" key steps back and the "hide" key closes the keyboard.
 */
public class KeyBoardAdapter extends RecyclerView.Adapter<KeyBoardAdapter.KeyHolder> {

    public interface OperatorCallback {
        void onText(String text);

        void onHide();

        void onBack();
    }

    /**
     * A list entry equal to one of these reserved labels becomes a control key instead of text.
     */
    private static final String KEY_DELETE = "delete";
    private static final String KEY_HIDE = "hide";

    private List<String> keys;
    private final Context context;
    private final OperatorCallback callback;

    public KeyBoardAdapter(List<String> keys, Context context, OperatorCallback callback) {
        this.keys = keys;
        this.context = context;
        this.callback = callback;
    }

    public void resetData(List<String> keys) {
        this.keys = keys;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public KeyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells are built in code. Every key shares one view type, so any cell may be rebound to
        // any key.
        TextView key = new TextView(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        key.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.BLACK);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return new KeyHolder(key);
    }

    @Override
    public void onBindViewHolder(@NonNull KeyHolder holder, int position) {
        String key = keys.get(position);
        TextView view = holder.key;
        if (KEY_HIDE.equals(key)) {
            // A recycled cell may have shown text or the icon before, so each branch clears what
            // the other branch sets.
            view.setText(null);
            view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_keyboard, 0, 0);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            view.setText(KEY_DELETE.equals(key) ? "删除" : key);
        }
        // The listener is replaced on every bind and captures this position's label, so a recycled
        // cell never fires its previous key.
        view.setOnClickListener(v -> {
            if (KEY_DELETE.equals(key)) {
                callback.onBack();
            } else if (KEY_HIDE.equals(key)) {
                callback.onHide();
            } else {
                callback.onText(key);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty keyboard.
        return keys == null ? 0 : keys.size();
    }

    static class KeyHolder extends RecyclerView.ViewHolder {
        final TextView key;

        KeyHolder(TextView key) {
            super(key);
            this.key = key;
        }
    }
}
