/*
 * Handlers are matched by a runtime instance check, so one subscribed to a supertype such as
 * PlayerEvent receives every event.
 */
package event

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

/** Hands each posted player event to the handlers subscribed to its type. */
class PlayerEventBus {
    private val subscribers = CopyOnWriteArrayList<Pair<KClass<*>, (Nothing) -> Unit>>()

    fun <T : PlayerEvent> subscribe(type: KClass<T>, handler: (T) -> Unit) {
        subscribers.add(type to handler)
    }

    /**
     * Removes all pairs holding an equal handler, so pass the same function object that was
     * subscribed.
     */
    fun unsubscribe(handler: (Nothing) -> Unit) {
        subscribers.removeAll { it.second == handler }
    }

    @Suppress("UNCHECKED_CAST")
    fun post(event: PlayerEvent) {
        subscribers.forEach { (type, handler) ->
            if (type.java.isInstance(event)) (handler as (PlayerEvent) -> Unit)(event)
        }
    }
}
