package app.events

import com.jeremyliao.liveeventbus.core.Observable

/** Holds the event channel that ComposeLambda's kind 11 posts a Unit to. */
interface EventSource {
    val events: Observable<Any>
}
