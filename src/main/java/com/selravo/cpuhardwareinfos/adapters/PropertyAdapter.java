/*
 * Binds a list of Property items to RecyclerView rows inflated from R.layout.row, putting a title
 * and the value text into each row's PropertyViewHolder. It also gives the first letter of a row's
 * title to the fast-scroll bubble. setProperties only swaps the list reference, so the caller has
 * to notify the adapter before the rows refresh.
 */
package com.selravo.cpuhardwareinfos.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selravo.cpuhardwareinfos.R;
import com.selravo.cpuhardwareinfos.model.Property;
import com.selravo.cpuhardwareinfos.views.BubbleTextGetter;

import java.util.List;

public class PropertyAdapter extends RecyclerView.Adapter<PropertyViewHolder> implements BubbleTextGetter {
    private List<Property> list;
    private Context context;
    private int type;

    public PropertyAdapter(Context context, List<Property> properties, int type) {
        this.list = properties;
        this.context = context;
        this.type = type;
    }

    public void setProperties(List<Property> properties) {
        this.list = properties;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder holder, int position) {
        Property item = list.get(position);

        // A non-negative name is a string resource id. A negative name means the row is labelled
        // with sensorName instead.
        holder.title.setText(item.name >= 0 ? context.getString(item.name) : item.sensorName);
        holder.description.setText(item.value);
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.row,
                parent, false);

        return new PropertyViewHolder(item);
    }

    @Override
    public String getTextToShowInBubble(int position) {
        // When the list is empty there is no row at that position, so an empty string is returned
        // instead of reading the list.
        if (list.size() > 0) {
            Property item = list.get(position);
            return Character.toString(item.name >= 0 ? context.getString(item.name).charAt(0) : item.sensorName.charAt(0));
        }
        return "";
    }
}
