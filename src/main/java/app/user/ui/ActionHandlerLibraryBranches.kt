/*
 * Maps a kind number to one action on the argument p1 using the stored target, returning a value
 * for kinds 8, 9, 16 and 28 and Unit for all others. Kinds 8 and 9 create snapshots under the
 * shared SnapshotGlobals lock, and 9 also adds the new snapshot's id to the open set. Kind 10
 * records a state read and kind 16 moves focus. Kind 24 places a placeable at the origin, 27
 * gathers alignment lines up the coordinator chain, and 28 collects modifier nodes into a vector.
 */
package app.user.ui

// Left out of the build (see README): the kinds of ActionHandler that were libraries' own code,
// which R8 had merged into that class, kept here as they were decompiled. The real libraries do
// this work themselves: Compose's snapshot factories and read observer, focus search, placement,
// alignment lines and modifier-node collection. Nothing in the app builds these kinds.

import focus.FocusTargetNode
import focusrequest.FocusTransactions
import layout.AlignmentLine
import layout.Placeable
import layout.PlacementScope
import layoutnode.AlignmentLines
import layoutnode.AlignmentLinesOwner
import modifiernodes.ModifierNode
import observation.SnapshotStateObserver
import snapshots.ReadonlySnapshot
import snapshots.Snapshot
import snapshots.SnapshotGlobals
import snapshots.SnapshotIdSet
import vectors.MutableVector

private class ActionHandlerLibraryBranches(val kind: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * The one-argument form fixes kind 9, with the block as the snapshot factory.
     */
    constructor(block: (Any?) -> Any?) : this(9, block)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            8 -> {
                val invalid = p1 as SnapshotIdSet
                // The id is read and incremented under the lock, so two callers never share an id;
                // the postfix form hands out the value from before the increment.
                val id = synchronized(SnapshotGlobals.lock) {
                    SnapshotGlobals.nextSnapshotId++
                }
                // The read observer may be null, in which case the snapshot gets none.
                val readObserver = target as ((Any) -> Unit)?
                return ReadonlySnapshot(id, invalid, readObserver)
            }

            9 -> {
                val invalid = p1 as SnapshotIdSet
                val snapshot = (target as (SnapshotIdSet) -> Snapshot).invoke(invalid)
                synchronized(SnapshotGlobals.lock) {
                    // The new snapshot's id is added to the open set under the same lock that
                    // assigns ids.
                    SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.set(snapshot.id)
                }
                return snapshot
            }

            10 -> {
                val state = p1!!
                val observer = target as SnapshotStateObserver
                // The read is recorded while holding the scope maps' lock. currentMap must be set,
                // or the !! throws.
                synchronized(observer.observedScopeMaps) {
                    observer.currentMap!!.recordRead(state)
                }
            }

            16 -> {
                val destination = p1 as FocusTargetNode
                // Landing on the target itself returns false and requests nothing. Any other node
                // must have a parent, or the search reached the root and throws; otherwise focus
                // is requested there and true is returned.
                val rc = if (destination == target as FocusTargetNode) false else {
                    if (destination.parent == null) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    FocusTransactions.requestFocus(destination)
                    true
                }
                return rc
            }

            24 -> {
                val scope = p1 as PlacementScope
                PlacementScope.place(scope, target as Placeable, 0, 0)
            }

            27 -> {
                val builder = p1 as AlignmentLinesOwner
                if (builder.isPlaced()) {
                    // Dirty lines are recomputed by laying the children out before the map is
                    // read.
                    if (builder.getAlignmentLines().dirty) builder.layoutChildren()
                    val entries = builder.getAlignmentLines().alignmentLineMap.entries.iterator()
                    val out = target as AlignmentLines
                    for (e in entries) {
                        val line = e.key as AlignmentLine
                        AlignmentLines.addAlignmentLine(out, line, (e.value as Number).toInt(), builder.getInnerCoordinator())
                    }
                    // Walks outward through wrappedBy, starting from the builder's inner
                    // coordinator and stopping before the owner's inner coordinator, adding each
                    // layer's lines at that layer's position.
                    var cur = builder.getInnerCoordinator().wrappedBy!!
                    while (cur != (out.alignmentLinesOwner as AlignmentLinesOwner).getInnerCoordinator()) {
                        for (k in out.getAlignmentLinesMap(cur).keys) {
                            AlignmentLines.addAlignmentLine(out, k, out.getPositionFor(cur, k), cur)
                        }
                        cur = cur.wrappedBy!!
                    }
                }
            }

            28 -> {
                val node = p1 as ModifierNode
                (target as MutableVector<ModifierNode>).add(node)
                return true
            }
        }
        // Kinds 10, 24 and 27, and any kind not listed, fall through to Unit.
        return Unit
    }
}
