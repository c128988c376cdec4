/*
 * Takes MainActivity through a full start under Robolectric and prints what a user would see: the
 * action bar title, every list row, then the menu titles. rows is also used by MainActivityTest,
 * so both read the list the same way.
 */
package com.selravo.cpuhardwareinfos;

import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.selravo.cpuhardwareinfos.activities.MainActivity;
import com.selravo.cpuhardwareinfos.adapters.PropertyViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): launches MainActivity under Robolectric and prints its screen.
 * Not a test; surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainScreen {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("== " + activity.getSupportActionBar().getTitle());

        for (String row : rows(activity)) {
            System.out.println(row);
        }

        // onCreateOptionsMenu is called by hand on a RoboMenu, so the inflated items can be read
        // back and printed.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        System.out.println("== Menu");
        for (int i = 0; i < menu.size(); i++) {
            System.out.println(menu.getItem(i).getTitle());
        }
    }

    /**
     * Each row of the list as "title: value", bound through the list's own adapter.
     */
    public static List<String> rows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        // Rows are built through the adapter, not read from laid-out views, so the result holds
        // every row, not only the ones the RecyclerView has placed on screen.
        RecyclerView.Adapter<PropertyViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets its own holder of the view type the adapter reports, and is bound
            // just as the list would bind it.
            PropertyViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.title.getText() + ": " + holder.description.getText());
        }
        return rows;
    }
}
