/*
 * Shows a list of strings for single or multiple choice and returns the chosen tags and texts to
 * the caller. start sends the request code as the type, plus the preselected keys and, optionally,
 * the row data. onCreate may replace the data and mode for known types before it builds the
 * adapter. In single mode a tap returns that row at once. In multi mode taps toggle rows in the
 * adapter's checked map, and back, from the header or the system back key, joins them into the
 * result.
 */
package com.sytenia.neighborhood.selectorimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.selectorimage.adapter.ListViewSelectAdapter;
import com.sytenia.neighborhood.utils.StringUtil;

public class SelectListActivity extends Activity {

    /**
     * Result extra keys: KEY carries row tags and NAME carries row texts, comma-joined in multi
     * mode.
     */
    public static final String NAME = "name";
    public static final String KEY = "key";

    private View mHeadBack;
    private TextView mHeadTitle;
    private ListView list_selelct;

    /**
     * The launch intent is reused as the result intent, so the caller also gets its own extras
     * back.
     */
    private Intent lastIntent;
    private String[] data;
    /**
     * Starts false and is set only by the type switch in onCreate; it must be fixed before the
     * adapter is built.
     */
    private boolean isMultiSelect;

    private ListViewSelectAdapter lv_adapter;

    /**
     * 启动选择列表Activity
     *
     * @param activity
     * @param requestCode
     * @param keys        选中项的Tag
     */
    public static void start(Activity activity, int requestCode, String keys) {
        Intent intent = new Intent(activity, SelectListActivity.class);
        // The request code doubles as the type that onCreate switches on.
        intent.putExtra("type", requestCode);
        intent.putExtra("keys", keys);
        StaticMethod.startActivityForResult(activity, intent, requestCode);
    }

    /**
     * 启动选择列表Activity
     *
     * @param activity
     * @param requestCode
     * @param keys        选中项的Tag
     * @param data        列表项的数据
     */
    public static void start(Activity activity, int requestCode, String keys, String[] data) {
        Intent intent = new Intent(activity, SelectListActivity.class);
        intent.putExtra("type", requestCode);
        intent.putExtra("keys", keys);
        intent.putExtra("data", data);
        StaticMethod.startActivityForResult(activity, intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_select_list);
        lastIntent = getIntent();
        data = lastIntent.getStringArrayExtra("data");
        initHeadView();
        initMiddleView();
        int type = getIntent().getIntExtra("type", 0);
        String keys = lastIntent.getStringExtra("keys");
        switch (type) {
            // The occupation type overrides any passed data with the occupation array and single
            // selection.
            case CategorizeType.CARD_OCCUPATION: // 选择职业
                isMultiSelect = false;
                data = getResources().getStringArray(R.array.occupations);
                mHeadTitle.setText(getString(R.string.select_occupation));
                break;
        }
        // keys marks the preselected rows, and the mode is set before the adapter is attached.
        lv_adapter = new ListViewSelectAdapter(this, data, R.layout.list_select_item);
        lv_adapter.setMultiSelect(isMultiSelect);
        lv_adapter.setKeys(keys);
        list_selelct.setAdapter(lv_adapter);
    }

    private void initHeadView() {
        mHeadTitle = (TextView) findViewById(R.id.head_title);
        mHeadBack = findViewById(R.id.head_back);
        mHeadBack.setVisibility(View.VISIBLE);
        mHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void initMiddleView() {
        list_selelct = (ListView) findViewById(R.id.lv_select);
        list_selelct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row's TextView carries the key in its tag and the label in its text; both
                // are read from the view here rather than from the data array.
                TextView tv = (TextView) view.findViewById(R.id.tv_list_select_item);
                CheckBox cb = (CheckBox) view.findViewById(R.id.cb_list_select_item);
                if (isMultiSelect) { // 多模式选择
                    if (cb.isChecked()) {
                        cb.setChecked(false);
                        // The row id, boxed as an Integer, is the key in the checked map, and the
                        // row's TextView is the value.
                        lv_adapter.getCheckedMap().remove(Integer.valueOf((int) id));
                    } else {
                        cb.setChecked(true);
                        lv_adapter.getCheckedMap().put((int) id, tv);
                    }
                } else {
                    // Single mode returns at once; back then only finishes, because isMultiSelect
                    // is false.
                    lastIntent.putExtra(KEY, tv.getTag().toString());
                    lastIntent.putExtra(NAME, tv.getText().toString());
                    setResult(RESULT_OK, lastIntent);
                    back();
                }
            }
        });
    }

    private void back() {
        if (isMultiSelect) {
            // Builds comma-separated strings in the map's iteration order: tags 2 and 5 give
            // "2,5," and then "2,5" once the trailing comma is cut.
            String key = "";
            String name = "";
            for (Object k : lv_adapter.getCheckedMap().keySet()) {
                Log.d("tag", "key=" + k + " value=" + String.valueOf(lv_adapter.getCheckedMap().get(k)));
                TextView tv = (TextView) lv_adapter.getCheckedMap().get(k);
                key += tv.getTag().toString() + ",";
                name += tv.getText().toString() + ",";
            }
            // With nothing checked, both strings stay empty and are returned that way, still with
            // RESULT_OK.
            if (!StringUtil.isEmpty(key)) {
                key = key.substring(0, key.lastIndexOf(","));
                name = name.substring(0, name.lastIndexOf(","));
                Log.d("tag", "key=" + key + " name=" + name);
            }
            lastIntent.putExtra(KEY, key);
            lastIntent.putExtra(NAME, name);
            setResult(RESULT_OK, lastIntent);
            finish();
        } else {
            // Single mode keeps whatever result was already set, so leaving without a tap sets
            // none here.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }
}
