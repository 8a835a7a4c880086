// Stand-in for the game's NonNullList, not the game's code.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Objects;

/** A fixed-size list; clear() puts the fill value back in every place. */
public class NonNullList<E> extends AbstractList<E> {
    private final Object[] items;
    private final E fill;

    private NonNullList(int size, E fill) {
        this.items = new Object[size];
        this.fill = fill;
        Arrays.fill(items, fill);
    }

    public static <E> NonNullList<E> m_122780_(int size, E fill) {
        return new NonNullList<>(size, Objects.requireNonNull(fill));
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public E set(int index, E element) {
        E old = get(index);
        items[index] = Objects.requireNonNull(element);
        return old;
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public void clear() {
        Arrays.fill(items, fill);
    }
}
