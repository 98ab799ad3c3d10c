package app.rollout;

import encoding.EncoderBuilder;

public abstract class Rollout {

    public static final int DEFAULT_VERSION;

    static {
        // Runs once, when the class loads. Rollout and RolloutAssignment are both registered with
        // the same RetryRunnable.INSTANCE.
        DEFAULT_VERSION = 0;
        EncoderBuilder builder = new EncoderBuilder();
        builder.register(Rollout.class, RetryRunnable.INSTANCE);
        builder.register(RolloutAssignment.class, RetryRunnable.INSTANCE);
    }

}
