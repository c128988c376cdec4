/*
 * Binds a row with a string resource and a sensor-style row with a negative name to check where
 * titles and texts come from. It then checks the bubble letter, including a position with no row.
 */
package com.selravo.cpuhardwareinfos.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.selravo.cpuhardwareinfos.R;
import com.selravo.cpuhardwareinfos.model.Property;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PropertyAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void titlesComeFromTheStringResourceOrElseTheSensorName() {
        PropertyAdapter adapter = new PropertyAdapter(context, Arrays.asList(
                new Property(0, R.string.ram_total, "1 MB"),
                new Property(5, -1, "Vendor", "Gyroscope")), 0);

        // A bare FrameLayout serves only as the parent for inflating the row.
        PropertyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 1);
        // For the negative name, the last constructor argument becomes the title and the third
        // becomes the description.
        assertEquals("Gyroscope", holder.title.getText().toString());
        assertEquals("Vendor", holder.description.getText().toString());
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Total memory", holder.title.getText().toString());

        // The bubble shows the title's first letter: "Total memory" gives T and "Gyroscope" gives
        // G.
        assertEquals("T", adapter.getTextToShowInBubble(0));
        assertEquals("G", adapter.getTextToShowInBubble(1));
        adapter.setProperties(new ArrayList<Property>());
        // With no rows, position 0 returns an empty string instead of throwing.
        assertEquals("", adapter.getTextToShowInBubble(0));
    }
}
