package org.ar.rtc.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU and memory figures that the native engine asks for through RtcEngineImpl. Percentages run
 * from 0 to 100.
 */
public class ARDeviceUtil {
    public interface LifecycleEvent {
        void onBackGround(boolean background);
    }

    private final ActivityManager activityManager;

    public ARDeviceUtil(Context context, LifecycleEvent event) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * This process's CPU time over its running time, on all cores.
     */
    public double getProcessCpuRate() {
        long running = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        return running <= 0 ? 0 : Process.getElapsedCpuTime() * 100.0 / running / Runtime.getRuntime().availableProcessors();
    }

    /**
     * The system's busy share since boot, from /proc/stat; 0 where the system does not let it be
     * read.
     */
    public double getCpuUsage() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String[] fields = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            long idle = Long.parseLong(fields[4]);
            return total == 0 ? 0 : (total - idle) * 100.0 / total;
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /**
     * This process's proportional memory, in KB.
     */
    public int getProcessMemUsage() {
        return (int) Debug.getPss();
    }

    public double getProcessPercentValue() {
        return getProcessMemUsage() * 1024.0 * 100 / memoryInfo().totalMem;
    }

    public double getSysUsedPercentValue() {
        ActivityManager.MemoryInfo info = memoryInfo();
        return (info.totalMem - info.availMem) * 100.0 / info.totalMem;
    }

    private ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info;
    }
}
