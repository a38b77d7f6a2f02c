/*
 * Dialog built in code with a single-line search field above a list; the caller supplies the
 * adapter and the click listener and reads the field through getEdSearch, since the dialog neither
 * filters the list nor closes on a selection.
 */
package com.sytenia.neighborhood.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/** Pick one item (e.g. a community) from a list, with a search box above it. */
public class SingleSelectDialog extends Dialog {
    private final EditText edSearch;
    private final ListView listView;

    public SingleSelectDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        edSearch = new EditText(context);
        edSearch.setHint("搜索");
        edSearch.setSingleLine(true);
        listView = new ListView(context);
        box.addView(edSearch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The list gets a fixed height of half the screen, e.g. 960px on a 1920px-tall display, so
        // the dialog does not grow with the number of items.
        box.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));
        setContentView(box);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Callers attach their own text listener to this field to filter the adapter.
     */
    public EditText getEdSearch() {
        return edSearch;
    }

    public SingleSelectDialog setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        return this;
    }

    public SingleSelectDialog setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
        return this;
    }
}
