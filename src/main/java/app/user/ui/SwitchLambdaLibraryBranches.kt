package app.user.ui

// Left out of the build (see README): kinds 17-20 of SwitchLambda, Compose UI's own work (its
// focus/modifier-node invalidation manager and layout-node callbacks) that R8 had merged into that
// class, kept here as they were decompiled. Compose does this work itself; the app builds none of
// these kinds.

        17 -> {
            val manager = target as u0.d_2
            manager.e = false
            // A HashSet means a node queued in several lists still gets k() only once.
            val nodes = HashSet<v0.d_2>()

            val targets = manager.d
            val targetCount = targets.size
            if (targetCount > 0) {
                var i = 0
                do {
                    val pair = targets[i] as Pair<*, *>
                    val node = pair.first as v0.u_2
                    val state = pair.second as u0.g_2
                    // Entries whose node.p() is false are dropped when the list is cleared.
                    if (node.p()) {
                        u0.d_2.b(node.v.h as f0.e_2, state, nodes)
                    }
                } while (++i < targetCount)
            }
            targets.clear()

            val events = manager.b_3
            val eventCount = events.size
            if (eventCount > 0) {
                var i = 0
                do {
                    val pair = events[i] as Pair<*, *>
                    val node = pair.first as v0.d_2
                    val state = pair.second as u0.g_2
                    if (node.g) {
                        u0.d_2.b(node, state, nodes)
                    }
                } while (++i < eventCount)
            }
            events.clear()

            val properties = manager.c
            val propertyCount = properties.size
            if (propertyCount > 0) {
                var i = 0
                do {
                    val pair = properties[i] as Pair<*, *>
                    val node = pair.first as v0.d_2
                    val state = pair.second as u0.g_2
                    if (node.g) {
                        u0.d_2.b(node, state, nodes)
                    }
                } while (++i < propertyCount)
            }
            properties.clear()

            // k() runs only after all three lists are drained.
            for (node in nodes) {
                node.k()
            }
            Unit
        }
        18 -> {
            (target as v0.u_2).w.h.m = true
            Unit
        }
        19 -> {
            val parent = (target as v0.I_2).i
            // A null parent makes this a no-op.
            parent?.a0()
            Unit
        }
        20 -> {
            val value = v0.I_2.y
            (target as (Any?) -> Any?).invoke(value)
            Unit
        }
