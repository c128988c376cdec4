/*
 * One labelled value for display: name is a string resource id, or negative when sensorName
 * supplies the label, and id sets the sort order.
 */
package com.selravo.cpuhardwareinfos.model;

public class Property implements Comparable<Property> {
    public int id;
    public int name;
    public String value;
    public String sensorName;
    public int icon;

    public Property(int id, int name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public Property(int id, int name, String value, String sensorName) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.sensorName =sensorName;
    }

    @Override
    public boolean equals(Object o) {
        // Equality looks only at name, so two entries with different ids but the same name count
        // as equal.
        return o != null && o instanceof  Property && ((Property) o).name == this.name;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public int compareTo(Property p) {
        // Sorting is by ascending id, so ids 7 and 3 sort with 3 first.
        if (p == null || (p != null && p.id == this.id)) {
            return 0;
        } else {
            return p.id < this.id ? 1 : -1;
        }

    }
}
