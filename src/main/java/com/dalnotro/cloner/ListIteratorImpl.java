/*
 * Walks an ImmutableList in both directions, reading elements through list.get. The cursor sits
 * between elements: next returns the element at the cursor and advances, while previous steps back
 * and returns the element it passes.
 */
package com.dalnotro.cloner;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read-only list iterator. add, set and remove always throw.
 */
public final class ListIteratorImpl implements ListIterator {
   public final ImmutableList list;
   /**
    * Captured once at construction, and hasNext and next bound iteration by this value.
    */
   public final int size;
   /**
    * Ranges from 0 to size. It is the index the next call would return, and cursor - 1 is what
    * previous would return.
    */
   public int cursor;

   public ListIteratorImpl(ImmutableList list, int index) {
      this.list = list;
      int listSize = list.size();
      // The index may equal the size, which places the cursor after the last element. For a size
      // of 3, 0 through 3 are accepted and 4 throws.
      if (index >= 0 && index <= listSize) {
         this.size = listSize;
         this.cursor = index;
      } else {
         throw new IndexOutOfBoundsException(Preconditions.outOfBoundsMessage(index, listSize, "index"));
      }
   }

   public final Object getElement(int index) {
      return this.list.get(index);
   }

   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   public final boolean hasNext() {
      boolean result;
      if (this.cursor < this.size) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean hasPrevious() {
      boolean result;
      if (this.cursor > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Object next() {
      if (this.hasNext()) {
         int index = this.cursor++;
         return this.getElement(index);
      } else {
         throw new NoSuchElementException();
      }
   }

   public final int nextIndex() {
      return this.cursor;
   }

   public final Object previous() {
      if (this.hasPrevious()) {
         // Post-decrement: with the cursor at 2, index becomes 2 and the cursor 1, so element 1 is
         // returned. A following next call returns that same element.
         int index = this.cursor--;
         return this.getElement(index - 1);
      } else {
         throw new NoSuchElementException();
      }
   }

   public final int previousIndex() {
      // Returns -1 when the cursor is at the start.
      return this.cursor - 1;
   }

   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }

   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
