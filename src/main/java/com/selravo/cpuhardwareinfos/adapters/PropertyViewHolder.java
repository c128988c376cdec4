/*
 * Holds one row's title and description views, looked up once when the holder is created, so
 * binding a row only sets their text.
 */
package com.selravo.cpuhardwareinfos.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selravo.cpuhardwareinfos.R;

public class PropertyViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView description;

    public PropertyViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
    }
}
