/*
 * Groups child animations into one animation in which each child starts after the entries it
 * depends on. Dependencies register entries in entryMap. The first reset orders the entries
 * topologically, moves each child's start by its offset and, if duration is -1, derives the total
 * duration. Each frame applyProgress advances the children that are still active against the
 * stream's own clock and drops the finished ones.
 */
package com.alibaba.ais.vrplayer.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AbstractAnimation$AnimationStream extends AbstractAnimation {

    private final List orderedEntries = new ArrayList();
    private final List activeEntries = new ArrayList();
    private final AbstractAnimation owner = this;

    private Set dependencies = new HashSet();
    final Map entryMap = new HashMap();

    /**
     * A serial of Animation can be organized within an instance of AnimationStream.
     *
     * @param uiManager The UIManager instance used to operate and hold the generated animation.
     */
    public AbstractAnimation$AnimationStream(UIManager uiManager) {
        super(uiManager);
        // A duration of -1 makes the first reset compute the duration from the children.
        this.owner.setDuration(-1);
    }

    @Override
    public final void reset() {
        // initiate entries if needed
        if (activeEntries.isEmpty()) {
            // The ordering runs only while orderedEntries is empty, so later resets reuse the
            // stored order.
            if (orderedEntries.isEmpty()) {
                Collection nodes = entryMap.values();
                List ordered = orderedEntries;

                // Repeatedly takes the entries that have no outstanding dependencies; removing one
                // through the values iterator also removes it from entryMap. The loop ends only
                // after every entry is taken, so the dependencies must not form a cycle.
                while (!nodes.isEmpty()) {
                    Iterator entryIterator = nodes.iterator();
                    while (entryIterator.hasNext()) {
                        AbstractAnimation$AnimationStream$AnimationEntry entry =
                                (AbstractAnimation$AnimationStream$AnimationEntry) entryIterator.next();
                        if (0 == entry.remainingDeps) {
                            for (AbstractAnimation$AnimationStream$Dependency dep
                                    : (Set<AbstractAnimation$AnimationStream$Dependency>) dependencies) {
                                if (dep.fromEntry.equals(entry)) {
                                    --dep.toEntry.remainingDeps;
                                    // A dependent cannot start before this entry ends. With offset
                                    // 0, startTime 100, duration 1000 and repeatCount 2, delay is
                                    // 2100, so the target's offset becomes at least 2100.
                                    long delay = entry.offset + entry.animation.duration * entry.animation.repeatCount
                                            + entry.animation.startTime;
                                    dep.toEntry.offset = Math.max(dep.toEntry.offset, delay);
                                }
                            }

                            entryIterator.remove();
                            ordered.add(entry);
                        }
                    }
                }

                // clear memory usage
                entryMap.clear();

                // clear memory usage
                dependencies.clear();

                if (-1 == owner.duration) {
                    long totalDuration = 0;
                    for (AbstractAnimation$AnimationStream$AnimationEntry node
                            : (List<AbstractAnimation$AnimationStream$AnimationEntry>) orderedEntries) {
                        // Each offset is added to the child's startTime once, here. For example,
                        // startTime 0 with offset 2100, duration 500 and repeatCount 1 ends at
                        // 2600.
                        node.animation.startTime += node.offset;
                        long endTime = node.animation.startTime + node.animation.duration * node.animation.repeatCount;
                        if (endTime > totalDuration) {
                            totalDuration = endTime;
                        }
                    }
                    setDuration(totalDuration);
                }
            }
            activeEntries.addAll(orderedEntries);
        }

        // reset all animation
        for (AbstractAnimation$AnimationStream$AnimationEntry node
                : (List<AbstractAnimation$AnimationStream$AnimationEntry>) orderedEntries) {
            node.animation.reset();
        }
        super.reset();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void applyProgress(float progress, final long delta) {
        Iterator iterator = activeEntries.iterator();
        while (iterator.hasNext()) {
            AbstractAnimation$AnimationStream$AnimationEntry node =
                    (AbstractAnimation$AnimationStream$AnimationEntry) iterator.next();
            // progress is not used. Each child gets the stream's startTime as its offset and the
            // stream's lastTime, which update has already set to the current time.
            boolean updated = node.animation.update(delta, owner.startTime, owner.lastTime);

            if (updated) {
                continue;
            }
            // Inactive children are dropped until activeEntries empties and a later reset refills
            // it.
            iterator.remove();
        }
    }

    public final AbstractAnimation$AnimationStream$Dependency getDependency(AbstractAnimation animeEntry) {
        return new AbstractAnimation$AnimationStream$Dependency(this, animeEntry);
    }
}
