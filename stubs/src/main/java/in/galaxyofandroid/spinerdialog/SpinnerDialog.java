// Stand-in for the searchable spinner dialog library, which is not served here: only the members this app calls.
package in.galaxyofandroid.spinerdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A dialog listing strings with a search field above them. The list is read each time the dialog
 * is shown, so items added after construction appear. Tapping an item reports it with its index in
 * that list and closes the dialog.
 */
public class SpinnerDialog {

    private final Activity activity;
    private final ArrayList<String> items;
    private final String title;
    private final int styleResId;
    private final String closeTitle;
    private OnSpinerItemClick listener;

    public SpinnerDialog(Activity activity, ArrayList<String> items, String title, int styleResId,
                         String closeTitle) {
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.styleResId = styleResId;
        this.closeTitle = closeTitle;
    }

    public void bindOnSpinerListener(OnSpinerItemClick listener) {
        this.listener = listener;
    }

    public void showSpinerDialog() {
        // The items shown, and for each one its index in the original list.
        final List<String> shown = new ArrayList<>(items);
        final List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            positions.add(i);
        }
        final ArrayAdapter<String> listAdapter =
                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, shown);

        EditText search = new EditText(activity);
        search.setSingleLine(true);
        ListView listView = new ListView(activity);
        listView.setAdapter(listAdapter);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(listView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton(closeTitle, null)
                .create();
        dialog.getWindow().getAttributes().windowAnimations = styleResId;

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().toLowerCase(Locale.ROOT);
                shown.clear();
                positions.clear();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).toLowerCase(Locale.ROOT).contains(query)) {
                        shown.add(items.get(i));
                        positions.add(i);
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onClick(shown.get(position), positions.get(position));
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
