/*
 * Callback contract for receiving a subscription, items, an error and completion.
 */
package stream.flow;

public interface Subscriber {
   void onSubscribe(Subscription subscription);

   void onError(Throwable error);

   void onComplete();

   void onNext(Object item);
}
