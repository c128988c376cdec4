/*
 * Reads the system memory table by running cat on /proc/meminfo, keeps five kilobyte counters in a
 * RAM object, and formats them as megabyte or percentage strings. getRAMInfos is the only way
 * shown to build one from the live system.
 */
package com.selravo.cpuhardwareinfos.utils;

import java.io.InputStream;
import java.util.Scanner;

public class RAM {

    /**
     * All five counters are in kB, as read from /proc/meminfo.
     */
    public long total;
    public long free;
    public long buffers;
    public long cached;
    public long swapCached;

    public RAM(long total, long free, long buffers, long cached, long swapCached){
        this.total = total;
        this.free = free;
        this.buffers = buffers;
        this.cached = cached;
        this.swapCached = swapCached;
    }

    public String totalInMb(){
        double total = this.total/1024.0;
        return Utils.FORMATTER.format(total) + " MB";
    }

    public String useInMb(){
        // Used memory counts cached pages as free, so it is total minus free minus cached.
        long real_use = total - free - cached;
        double use = real_use/1024.0;
        return Utils.FORMATTER.format(use) + " MB";
    }

    public String realFreeInMb(){
        long real_free = free + cached;
        double real_f = real_free/1024.0;
        return Utils.FORMATTER.format(real_f) + " MB";
    }

    public String freeInMb(){
        double free = this.free/1024.0;
        return Utils.FORMATTER.format(free) + " MB";
    }

    public String buffersInMb(){
        double buffers = this.buffers/1024.0;
        return Utils.FORMATTER.format(buffers) + " MB";
    }

    public String cachedInMb(){
        double cached = this.cached/1024.0;
        return Utils.FORMATTER.format(cached) + " MB";
    }

    public String swapCachedInMb(){
        double sc = this.swapCached/1024.0;
        return Utils.FORMATTER.format(sc) + " MB";
    }

    public String usePercentage(){
        long real_use = total - free - cached;
        // Example: total 2048000, free 512000, cached 512000 gives used 1024000 and 50 %.
        double res = (double) real_use / total * 100.0;
        return Utils.FORMATTER.format(res) + " %";
    }

    /**
     * Returns null if MemTotal or MemFree is not found, or if starting the process or parsing
     * throws.
     */
    public static RAM getRAMInfos() {
        Process proc = null;
        RAM ram = null;
        InputStream is = null;

        try {
            proc = new ProcessBuilder("/system/bin/cat", "/proc/meminfo").start();
            is = proc.getInputStream();
            // -1 marks a counter not yet seen; buffers, cached or swapc can still be -1 in the
            // result.
            long total = -1, free = -1, buffers = -1, cached = -1, swapc = -1;

            Scanner s = new Scanner(is);

            // Values in /proc/meminfo are given in kB
            while (s.hasNextLine() && (total == -1 || free == -1 || buffers == -1 || cached == -1 || swapc == -1)) {
                String ligne = s.nextLine();
                if (ligne.startsWith("MemTotal")) {
                    // "MemTotal:  2048000 kB" splits at the colon, loses "kB" and trims to
                    // 2048000.
                    total = Long.parseLong(ligne.split(":")[1].replace("kB", "").trim());
                } else if (ligne.startsWith("MemFree")) {
                    free = Long.parseLong(ligne.split(":")[1].replace("kB", "").trim());
                } else if (ligne.startsWith("Cached")) {
                    cached = Long.parseLong(ligne.split(":")[1].replace("kB", "").trim());
                } else if (ligne.startsWith("Buffers")) {
                    buffers = Long.parseLong(ligne.split(":")[1].replace("kB", "").trim());
                } else if (ligne.startsWith("SwapCached")) {
                    swapc = Long.parseLong(ligne.split(":")[1].replace("kB", "").trim());
                }
            }

            // Only total and free are required to build the result.
            if(total != -1 && free != -1) {
                ram = new RAM(total, free, buffers, cached, swapc);
            }

            // This line is reached only when no exception was thrown.
            proc.destroy();
        } catch (Exception ex) {
        } finally {
            // Closing the stream here runs even when parsing throws.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ex) {}
            }
        }

        return ram;
    }
}
