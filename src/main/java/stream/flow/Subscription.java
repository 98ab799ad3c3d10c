/*
 * Handle through which a count of items is requested or cancelled.
 */
package stream.flow;

public interface Subscription {
   void request(long n);

   void cancel();
}
