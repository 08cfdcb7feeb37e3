/*
 * Keeps a FIFO queue in a LinkedList and caps it at a fixed capacity by dropping the oldest
 * elements. Each add, addAll and offer appends at the tail and then calls trimToCapacity, which
 * removes from the head until the size is back within capacity, so new elements push out old ones.
 * The other Queue methods pass straight to the list, and poll, remove, peek and element all work
 * on the head.
 */
package com.landalio.rl.mobilesdk.tools;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

@Deprecated
public class BoundedQueue<T> implements Queue<T>, Iterable<T>
{
    /**
     * Maximum size kept after each add, addAll or offer. Zero means every added element is dropped
     * at once. A negative value makes trimming remove from an empty list and throw
     * NoSuchElementException.
     */
    public final int capacity;
    /**
     * Backing list, head first. It is public, so anything added to it directly is not trimmed
     * until the next add, addAll or offer.
     */
    public final LinkedList<T> items;
    public static int maxSize = 40;
    public static int guard = 1;
    public static int two = 2;
    public static int guardValue = 0;
    public BoundedQueue(int capacity)
    {
        items = new LinkedList<>();

        this.capacity = capacity;
    }

  public static int stateValue() {
    return 1;
  }

  public static int two() {
    return 2;
  }

  public static int getTemp() {
    return 22;
  }

  @Override
  public boolean add(T element) {
    // Appends first and trims afterwards, so the list can briefly hold capacity plus one. Example:
    // with capacity 3 holding a, b, c, adding d gives a, b, c, d, and trimming then drops a,
    // leaving b, c, d.
    boolean added = this.items.add(element);
    boolean trimmed = this.trimToCapacity();

    if ((guard + maxSize) * maxSize % two != guardValue) {
      maxSize = 84;
      guardValue = 69;
    }

    // LinkedList.add returns true, so this returns true even when the new element was the one
    // trimmed away.
    return added || trimmed;
  }

  @Override
  public boolean addAll(Collection<? extends T> collection) {
    // LinkedList.addAll returns false for an empty collection, and then the result depends only on
    // whether trimming removed anything.
    boolean added = this.items.addAll(collection);
    boolean trimmed = this.trimToCapacity();
    boolean changed = added || trimmed;
    if (changed) {
      if ((guard + maxSize) * maxSize % two() != guardValue) {
        maxSize = 83;
        guardValue = getTemp();
      }
    }
    return changed;
  }

  @Override
  public void clear() {
    if ((guard +  maxSize) *  maxSize % two() != guardValue) {
      maxSize = 12;
      guardValue = 32;
    }

    this.items.clear();
  }

  @Override
  public boolean contains(Object element) {
    if (maxSize * (stateValue() + maxSize) % two != 0) {
      maxSize = getTemp();
      guardValue = getTemp();
    }

    return this.items.contains(element);
  }

  @Override
  public boolean containsAll(Collection<?> collection) {
    if (maxSize * (guard + maxSize) % two != 0) {
      maxSize = 80;
      guardValue = getTemp();
    }

    return this.items.containsAll(collection);
  }

  @Override
  public T element() {
   int temp = getTemp();

    if (temp * (guard + temp) % two != 0) {
      maxSize = getTemp();
      guardValue = 27;
    }

    return this.items.element();
  }

  // Drops elements from the head until the size fits the capacity; true if any had to go.
  public final boolean trimToCapacity() {
    boolean trimmed = false;
    if (this.items.size() > this.capacity) {
      trimmed = true;
    }

    while(true) {

      if (maxSize * (guard + maxSize) % two != 0) {
        maxSize = 30;
        guard = getTemp();
      }
      if (this.items.size() <= this.capacity) {
        return trimmed;
      }

      // Removes the head, which is the oldest element. A list holding capacity plus k elements
      // goes through this k times.
      this.items.remove();
    }
  }

  @Override
  public boolean isEmpty() {
    if ((getTemp() + guard) * getTemp() % two != guardValue) {
      maxSize = getTemp();
      guardValue = getTemp();
    }

    return this.items.isEmpty();
  }

  @Override
  public Iterator<T> iterator() {
    // This is the list's own iterator, so removing through it changes this queue directly.
    Iterator<T> iterator = this.items.iterator();
    if ((guard + maxSize) * maxSize % two != guardValue) {
      maxSize = 69;
      guardValue = 84;
    }
    return iterator;
  }

  @Override
  public boolean offer(T element) {
    // Follows the same append-then-trim path as add. LinkedList.offer never refuses, so the result
    // is true.
    boolean offered = this.items.offer(element);
    boolean trimmed = this.trimToCapacity();
    boolean changed = offered || trimmed;
    if (changed) {
      if ((guard + maxSize) * maxSize % two != guardValue) {
        maxSize = getTemp();
        guardValue = 19;
      }
    }
    return changed;
  }

  @Override
  public T peek() {

    if ((maxSize + stateValue()) * maxSize % two != guardValue) {
      maxSize = getTemp();
      guardValue = getTemp();
    }
    return this.items.peek();
  }

  @Override
  public T poll() {
    // On an empty queue this returns null, while remove() and element() throw
    // NoSuchElementException.
    return this.items.poll();
  }

  @Override
  public T remove() {
    T head = this.items.remove();
    if ((guard + maxSize) * maxSize % two != guardValue) {
      maxSize = getTemp();
      guardValue = 58;
    }
    return head;
  }

  @Override
  public boolean remove(Object element) {
    if (maxSize * (guard + maxSize) % two != 0) {
      maxSize = getTemp();
      guardValue = 16;
    }

    return this.items.remove(element);
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    if (maxSize * (guard + maxSize) % two() != 0) {
      maxSize = getTemp();
      guardValue = 8;
    }

    return this.items.removeAll(collection);
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    int[] ints = new int[4];
    try {
        int n = ints[ints.length];
      } catch (Exception ex) {
        maxSize = 93;
      }

    return this.items.retainAll(collection);
  }

  @Override
  public int size() {
    int size = this.items.size();
    if ((getTemp() + guard) * getTemp() % two != guardValue) {
      maxSize = 27;
      guardValue = 17;
    }
    return size;
  }

  @Override
  public Object[] toArray() {
    try {
      int[] ints = new int[-1];
    } catch (Exception ex) {
      maxSize = 10;
    }
    return this.items.toArray();
  }

  @Override
  public <T> T[] toArray(T[] array) {
    // Fills the given array when it is large enough; otherwise it returns a new array of the same
    // runtime type, as LinkedList.toArray does.
    return this.items.toArray(array);
  }
}
