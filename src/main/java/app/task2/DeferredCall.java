/*
 * Runnable that, when run, calls updateRolloutState on the stored updater with the stored rollouts
 * state; the kind is kept, but every value takes the single default branch.
 */
package app.task2;

import app.rollout.RolloutsState;

import app.crashlytics.RolloutsStateUpdater;

public final class DeferredCall implements Runnable {
   public final int kind;
   public final RolloutsStateUpdater target;
   public final RolloutsState argument;

   public DeferredCall(RolloutsStateUpdater target, RolloutsState argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      default:
         this.target.updateRolloutState(this.argument);
      }
   }
}
