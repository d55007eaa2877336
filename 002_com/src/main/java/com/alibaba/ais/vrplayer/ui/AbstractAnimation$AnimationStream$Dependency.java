/*
 * Records an ordering edge between two entries of an animation stream. Constructing one makes sure
 * the given animation has an entry in the stream's entryMap.
 */
package com.alibaba.ais.vrplayer.ui;

public class AbstractAnimation$AnimationStream$Dependency {
    final AbstractAnimation$AnimationStream stream;
    AbstractAnimation$AnimationStream$AnimationEntry fromEntry;
    AbstractAnimation$AnimationStream$AnimationEntry toEntry;
    private AbstractAnimation$AnimationStream$AnimationEntry animationEntry;

    AbstractAnimation$AnimationStream$Dependency(AbstractAnimation$AnimationStream stream,
            AbstractAnimation animation) {
        this.stream = stream;
        // An existing entry is reused, so each animation keeps a single entry however many
        // dependencies name it.
        AbstractAnimation$AnimationStream$AnimationEntry entry =
                (AbstractAnimation$AnimationStream$AnimationEntry) stream.entryMap.get(animation);
        if (null == entry) {
            entry = new AbstractAnimation$AnimationStream$AnimationEntry(animation);
            stream.entryMap.put(animation, entry);
        }
        animationEntry = entry;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbstractAnimation$AnimationStream$Dependency that = (AbstractAnimation$AnimationStream$Dependency) o;

        // Equality and hashCode depend only on fromEntry and toEntry. Entries compare by identity,
        // so two dependencies joining the same pair count as one in a hash set. Because both
        // fields are mutable, they must be set before the dependency goes into such a set.
        if (fromEntry != null ? !fromEntry.equals(that.fromEntry) : that.fromEntry != null)
            return false;
        return toEntry != null ? toEntry.equals(that.toEntry) : that.toEntry == null;

    }

    @Override
    public int hashCode() {
        int result = fromEntry != null ? fromEntry.hashCode() : 0;
        result = 31 * result + (toEntry != null ? toEntry.hashCode() : 0);
        return result;
    }
}
