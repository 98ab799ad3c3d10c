/*
 * Source that takes a Subscriber through its single subscribe method.
 */
package stream.flow;

public interface Publisher {
   void subscribe(Subscriber subscriber);
}
