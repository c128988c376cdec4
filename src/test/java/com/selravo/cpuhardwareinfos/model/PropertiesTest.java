/*
 * Exercises Properties, the collection MainActivity fills. add replaces a property by name and
 * skips null, list sorts by section while keeping insertion order within a section, and remove
 * drops whole sections. Properties are equal by name alone, which is the second constructor
 * argument.
 */
package com.selravo.cpuhardwareinfos.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;

public class PropertiesTest {

    private final Property memory = new Property(0, 1, "1 MB");
    private final Property sensor = new Property(5, -1, "Vendor", "Sensor");
    private final Property network = new Property(1, 2, "Mobile");

    /**
     * Adds in section order 5, 0, 1, so list() has to sort them.
     */
    private Properties properties() {
        Properties properties = new Properties();
        properties.add(sensor);
        properties.add(memory);
        properties.add(network);
        return properties;
    }

    @Test
    public void addReplacesAPropertyOfTheSameNameInPlaceAndIgnoresNull() {
        Properties properties = properties();
        Property renamedValue = new Property(0, 1, "2 MB");
        properties.add(renamedValue);
        properties.add(null);

        assertEquals(3, properties.size());
        // Index 1 is where memory was added, so the replacement takes the same position instead of
        // going to the end.
        assertSame(renamedValue, properties.prop.get(1));
    }

    @Test
    public void listOrdersBySectionKeepingOrderWithinOne() {
        Properties properties = properties();
        Property secondMemory = new Property(0, 3, "3 MB");
        properties.add(secondMemory);

        // memory and secondMemory share section 0 and stay in the order they were added, so the
        // sort is stable.
        assertEquals(Arrays.asList(memory, secondMemory, network, sensor), properties.list());
        // compareTo(null) returns 0 instead of throwing.
        assertEquals(0, memory.compareTo(null));
    }

    @Test
    public void removeDropsTheGivenSectionsOnly() {
        Properties properties = properties();
        // remove with no sections given removes nothing.
        properties.remove();
        assertEquals(3, properties.size());

        properties.remove(0, 5);
        // Sections 0 and 5 are dropped, which leaves only the network property.
        assertEquals(Arrays.asList(network), properties.prop);
    }

    @Test
    public void propertiesAreEqualByNameOnly() {
        // Same name 1 with a different section and value still counts as equal.
        assertEquals(memory, new Property(4, 1, "other", "other"));
        // The same section and value with name 2 is not equal.
        assertNotEquals(memory, new Property(0, 2, "1 MB"));
    }
}
