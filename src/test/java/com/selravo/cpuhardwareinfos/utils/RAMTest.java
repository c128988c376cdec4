/*
 * Checks RAM's megabyte and percentage text for fixed kilobyte counts, then the ranges of the live
 * values RAM.getRAMInfos returns.
 */
package com.selravo.cpuhardwareinfos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RAMTest {

    @Test
    public void figuresCountCachedPagesAsFree() {
        RAM ram = new RAM(2048000, 512000, 10240, 512000, 0);

        assertEquals("2000 MB", ram.totalInMb());
        // Cached 512000 kB plus free 512000 kB gives 1000 MB real free, so 1000 MB of the 2000 MB
        // are used; buffers do not count.
        assertEquals("1000 MB", ram.useInMb());
        assertEquals("1000 MB", ram.realFreeInMb());
        assertEquals("500 MB", ram.freeInMb());
        assertEquals("10 MB", ram.buffersInMb());
        assertEquals("50 %", ram.usePercentage());
        // 512 kB shows as a fractional 0.5 MB.
        assertEquals("0.5 MB", new RAM(512, 0, 0, 0, 0).totalInMb());
    }

    @Test
    public void readsTheDevicesMeminfo() {
        RAM ram = RAM.getRAMInfos();

        assertNotNull(ram);
        // Live figures vary, so only ranges are checked.
        assertTrue(ram.total > 0 && ram.free >= 0 && ram.free <= ram.total);
        assertTrue(ram.cached >= 0 && ram.buffers >= 0 && ram.swapCached >= 0);
    }
}
