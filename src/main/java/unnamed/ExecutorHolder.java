package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Lazily created holder of the default executors, kept in an
 * {@link java.util.concurrent.atomic.AtomicReference}; an instance that loses the creation race is shut down.
 */
public final class ExecutorHolder {
    public static final AtomicReference<ExecutorHolder> INSTANCE_REF =
            new AtomicReference<>();

    public final ExecutorSpec diskExecutor;
    public final ExecutorSpec networkExecutor;
	public final ExecutorSpec cpuExecutor;

    public static ExecutorHolder getInstance() {
        // Retries until an instance is published; a thread that loses the compareAndSet shuts down
        // its own holder and returns the winner on the next pass.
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
        ExecutorConfig config = ConfigHolder.getInstance().getExecutorConfig();

        ExecutorSpec configDiskExecutor = config.getDiskExecutor();
        diskExecutor = configDiskExecutor != null
                ? configDiskExecutor : ExecutorConfig.createDiskExecutor();
        ExecutorSpec configNetworkExecutor = config.getNetworkExecutor();
        networkExecutor = configNetworkExecutor != null
                ? configNetworkExecutor : ExecutorConfig.createNetworkExecutor();
        ExecutorSpec configCpuExecutor = config.getCpuExecutor();
        cpuExecutor = configCpuExecutor != null
                ? configCpuExecutor : ExecutorConfig.createCpuExecutor();
    }

    /**
     * Gets or creates the shared holder, then passes its disk executor to ExecutorFactory.
     */
    public static ExecutorSpec diskExecutorSpec() {
        ExecutorHolder instance = getInstance();
        return ExecutorFactory.onDiskExecutor(instance.diskExecutor);
    }

    public static ExecutorSpec networkExecutorSpec() {
        ExecutorHolder instance = getInstance();
        return ExecutorFactory.onNetworkExecutor(instance.networkExecutor);
    }

    /**
     * Only executors that implement ShutdownExecutor are shut down; the others are left running.
     */
    public synchronized void shutdownAll() {
        if (diskExecutor instanceof ShutdownExecutor) {
            ((ShutdownExecutor) diskExecutor).shutdown();
        }
        if (networkExecutor instanceof ShutdownExecutor) {
            ((ShutdownExecutor) networkExecutor).shutdown();
        }
        if (cpuExecutor instanceof ShutdownExecutor) {
            ((ShutdownExecutor) cpuExecutor).shutdown();
        }
    }
}
