/*
 * Holds Property entries and keeps one per name when adding, because add relies on
 * Property.equals, which compares only name, and replaces a matching entry in place. list sorts
 * the backing list itself by id and returns it. remove deletes every entry whose id matches any of
 * the given values.
 */
package com.selravo.cpuhardwareinfos.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class Properties {
    public ArrayList<Property> prop = new ArrayList<Property>();

    public Properties() {}

    public int size() {
        return prop != null ? prop.size() : 0;
    }

    public void add(Property p) {
        if(p != null && prop != null) {
            if(prop.contains(p)) {
                int indexOf = prop.indexOf(p);
                prop.set(indexOf, p);
            } else {
                prop.add(p);
            }
        }
    }

    public ArrayList<Property> list() {
        Collections.sort(prop);
        return prop;
    }

    /**
     * A null or empty ids array leaves the list unchanged.
     */
    public void remove(int...types) {
        if (types != null && types.length > 0) {
            Iterator<Property> it = prop.iterator();
            while (it.hasNext()) {
                Property property = it.next();
                boolean found = false;

                for (int type : types) {
                    if (type == property.id) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    it.remove();
                }
            }
        }
    }
}
