/*
 * Forwards Glide start, stop and destroy lifecycle events to every registered Target. Observers
 * sit in a weak-keyed set, so entries may vanish once unreferenced elsewhere. Each loop walks a
 * snapshot, so targets can join or leave during dispatch.
 */
package lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleDispatcher implements LifecycleListener {
   public final Set<Target> observers = Collections.newSetFromMap(new WeakHashMap<>());

   @Override
   public final void onStart() {
	  for (Target ob : Util.getSnapshot(this.observers)) {
		 ob.onStart();
	  }
   }

   @Override
   public final void onDestroy() {
	  for (Target ob : Util.getSnapshot(this.observers)) {
		 ob.onDestroy();
	  }
   }

   @Override
   public final void onStop() {
	  for (Target ob : Util.getSnapshot(this.observers)) {
		 ob.onStop();
	  }
   }
}
