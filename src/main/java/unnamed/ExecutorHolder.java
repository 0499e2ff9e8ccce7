package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;

/**
 * Lazily created holder of the default executors, kept in an
 * {@link java.util.concurrent.atomic.AtomicReference}; an instance that loses the creation race shuts
 * down the executors it created.
 */
public final class ExecutorHolder {
    public static final AtomicReference<ExecutorHolder> INSTANCE_REF =
            new AtomicReference<>();

    public final Scheduler diskExecutor;
    public final Scheduler networkExecutor;
	public final Scheduler cpuExecutor;

    public static ExecutorHolder getInstance() {
        // Retries until an instance is published; a thread that loses the compareAndSet shuts down
        // the executors its own holder created and returns the winner on the next pass.
        while (true) {
            ExecutorHolder existing = INSTANCE_REF.get();
            if (existing != null) {
                return existing;
            }
            ExecutorHolder updated = new ExecutorHolder();
            if (INSTANCE_REF.compareAndSet(null, updated)) {
                return updated;
            } else {
                updated.shutdownAll();
            }
        }
    }
    
    public ExecutorHolder() {
        // A configured executor is used as is; a default is created only for each one the config
        // leaves null.
        RxJavaSchedulersHook config = RxJavaPlugins.getInstance().getSchedulersHook();

        Scheduler configDiskExecutor = config.getNewThreadScheduler();
        diskExecutor = configDiskExecutor != null
                ? configDiskExecutor : RxJavaSchedulersHook.createNewThreadScheduler();
        Scheduler configNetworkExecutor = config.getIOScheduler();
        networkExecutor = configNetworkExecutor != null
                ? configNetworkExecutor : RxJavaSchedulersHook.createIoScheduler();
        Scheduler configCpuExecutor = config.getComputationScheduler();
        cpuExecutor = configCpuExecutor != null
                ? configCpuExecutor : RxJavaSchedulersHook.createComputationScheduler();
    }

    /**
     * Gets or creates the shared holder, then passes its disk executor to RxJavaHooks.
     */
    public static Scheduler diskExecutorSpec() {
        return RxJavaHooks.onNewThreadScheduler(getInstance().diskExecutor);
    }

    public static Scheduler networkExecutorSpec() {
        return RxJavaHooks.onIOScheduler(getInstance().networkExecutor);
    }

    /**
     * Only executors that implement SchedulerLifecycle are shut down; the others, and those the
     * config supplied, which other holders share, are left running.
     */
    public synchronized void shutdownAll() {
        RxJavaSchedulersHook config = RxJavaPlugins.getInstance().getSchedulersHook();
        if (diskExecutor instanceof SchedulerLifecycle && diskExecutor != config.getNewThreadScheduler()) {
            ((SchedulerLifecycle) diskExecutor).shutdown();
        }
        if (networkExecutor instanceof SchedulerLifecycle && networkExecutor != config.getIOScheduler()) {
            ((SchedulerLifecycle) networkExecutor).shutdown();
        }
        if (cpuExecutor instanceof SchedulerLifecycle && cpuExecutor != config.getComputationScheduler()) {
            ((SchedulerLifecycle) cpuExecutor).shutdown();
        }
    }
}
