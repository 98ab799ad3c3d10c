package lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import observer.LifecycleObserver;
import util.ListCopier;

public final class LifecycleDispatcher implements LifecycleComponent {
   public final Set<LifecycleObserver> observers = Collections.newSetFromMap(new WeakHashMap<>());

   @Override
   public final void onStart() {
	  for (LifecycleObserver ob : ListCopier.snapshot(this.observers)) {
		 ob.onStart();
	  }
   }

   @Override
   public final void onDestroy() {
	  for (LifecycleObserver ob : ListCopier.snapshot(this.observers)) {
		 ob.onDestroy();
	  }
   }

   @Override
   public final void onStop() {
	  for (LifecycleObserver ob : ListCopier.snapshot(this.observers)) {
		 ob.onStop();
	  }
   }
}
