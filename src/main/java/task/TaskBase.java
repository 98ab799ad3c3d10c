package task;

/**
 * A task that a registry runs: prepare(), then execute(), which runs it.
 */
public abstract class TaskBase implements Runnable {
    public void prepare() {
    }

    public void execute() {
        run();
    }
}
