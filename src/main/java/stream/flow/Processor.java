/*
 * Both a Subscriber and a Publisher, so one object can receive and emit.
 */
package stream.flow;

public interface Processor extends Subscriber, Publisher {
}
