/*
 * Joins a list of child timelines into one, keeping running-offset arrays so a combined index maps
 * to a child index plus a local index inside that child. The constructor fills every array in
 * holder order, and every lookup reads those arrays. Combined uids are Pair(child uid, inner uid)
 * and are resolved back through childIndexByUid. First, last, next and previous follow either
 * natural child order or the arrays in shuffleOrder, skipping children whose p() is true. Repeat
 * mode 2 is handled at this level by wrapping across the whole list rather than inside one child.
 */
package app.media;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConcatenatedTimeline extends L0_2 {
   public final HashMap childIndexByUid;
   /**
    * Comes from shuffleOrder.b.length rather than holders.size(); non-shuffled navigation and c()
    * use it as the bound, so both sizes describe the same children.
    */
   public final int childCount;
   public final int[] firstPeriodIndices;
   public final int[] firstWindowIndices;
   public final app.media.source.Z_2 shuffleOrder;
   public final int totalPeriodCount;
   public final int totalWindowCount;
   public final L0_2[] timelines;
   public final Object[] uids;

   public ConcatenatedTimeline(ArrayList holders, app.media.source.Z_2 shuffleOrder) {
      HashMap uidMap = new HashMap();
      this.shuffleOrder = shuffleOrder;
      this.childCount = shuffleOrder.b.length;
      int size = holders.size();
      this.firstWindowIndices = new int[size];
      this.firstPeriodIndices = new int[size];
      this.timelines = new L0_2[size];
      this.uids = new Object[size];
      this.childIndexByUid = uidMap;
      int periodOffset = 0;
      int windowOffset = 0;
      int index = 0;

      // Offsets are running sums taken before each child is added. With children whose o() values
      // are 2, 3 and 1, firstPeriodIndices is [0, 2, 5] and totalPeriodCount is 6.
      for(l0_2 holder : (ArrayList<l0_2>)holders) {
         this.timelines[index] = holder.b();
         this.firstPeriodIndices[index] = periodOffset;
         this.firstWindowIndices[index] = windowOffset;
         periodOffset += this.timelines[index].o();
         windowOffset += this.timelines[index].h();
         this.uids[index] = holder.a();
         // If two holders share a uid, the HashMap keeps the later index.
         this.childIndexByUid.put(this.uids[index], index);
         ++index;
      }

      this.totalPeriodCount = periodOffset;
      this.totalWindowCount = windowOffset;
   }

   /**
    * In shuffled mode, c[child] is that child's place in the order b. With b = [2, 0, 1] and c =
    * [1, 2, 0], the child after 0 is b[2] = 1, and child 1, being last, yields -1.
    */
   public final int getNextChildIndex(int childIndex, boolean shuffled) {
      int next = -1;
      if (shuffled) {
         int shuffledIndex = this.shuffleOrder.c[childIndex] + 1;
         int[] order = this.shuffleOrder.b;
         if (shuffledIndex < order.length) {
            next = order[shuffledIndex];
         }
      } else if (childIndex < this.childCount - 1) {
         next = childIndex + 1;
      }

      return next;
   }

   /**
    * This mirrors getNextChildIndex, stepping one place back in the shuffle order or one index
    * down; it returns -1 before the first child.
    */
   public final int getPreviousChildIndex(int childIndex, boolean shuffled) {
      int previous = -1;
      if (shuffled) {
         int shuffledIndex = this.shuffleOrder.c[childIndex] - 1;
         if (shuffledIndex >= 0) {
            previous = this.shuffleOrder.b[shuffledIndex];
         }
      } else if (childIndex > 0) {
         previous = childIndex - 1;
      }

      return previous;
   }

   @Override
   public final int a(boolean shuffled) {
      if (this.childCount == 0) {
         return -1;
      } else {
         int childIndex = 0;
         if (shuffled) {
            int[] order = this.shuffleOrder.b;
            if (order.length > 0) {
               childIndex = order[0];
            } else {
               childIndex = -1;
            }
         }

         while(this.timelines[childIndex].p()) {
            childIndex = this.getNextChildIndex(childIndex, shuffled);
            if (childIndex == -1) {
               return -1;
            }
         }

         int offset = this.firstPeriodIndices[childIndex];
         return this.timelines[childIndex].a(shuffled) + offset;
      }
   }

   @Override
   public final int b(Object uid) {
      int result;
      if (!(uid instanceof Pair)) {
         result = -1;
      } else {
         Pair pair = (Pair)uid;
         Object childUid = pair.first;
         Object innerUid = pair.second;
         Integer boxedIndex = (Integer)this.childIndexByUid.get(childUid);
         int childIndex;
         if (boxedIndex == null) {
            childIndex = -1;
         } else {
            childIndex = boxedIndex;
         }

         if (childIndex == -1) {
            result = -1;
         } else {
            int innerIndex = this.timelines[childIndex].b(innerUid);
            if (innerIndex == -1) {
               result = -1;
            } else {
               result = this.firstWindowIndices[childIndex] + innerIndex;
            }
         }
      }

      return result;
   }

   @Override
   public final int c(boolean shuffled) {
      int childIndex = this.childCount;
      if (childIndex == 0) {
         return -1;
      } else {
         if (shuffled) {
            int[] order = this.shuffleOrder.b;
            if (order.length > 0) {
               childIndex = order[order.length - 1];
            } else {
               childIndex = -1;
            }
         } else {
            --childIndex;
         }

         while(this.timelines[childIndex].p()) {
            childIndex = this.getPreviousChildIndex(childIndex, shuffled);
            if (childIndex == -1) {
               return -1;
            }
         }

         int offset = this.firstPeriodIndices[childIndex];
         return this.timelines[childIndex].c(shuffled) + offset;
      }
   }

   @Override
   public final int e(int index, int repeatMode, boolean shuffled) {
      int[] periodIndices = this.firstPeriodIndices;
      int childIndex = y7.x_2.e(periodIndices, index + 1, false, false);
      int offset = periodIndices[childIndex];
      L0_2[] children = this.timelines;
      int next = children[childIndex].e(index - offset, repeatMode != 2 ? repeatMode : 0, shuffled);
      if (next != -1) {
         return offset + next;
      } else {
         for(childIndex = this.getNextChildIndex(childIndex, shuffled); childIndex != -1 && children[childIndex].p(); childIndex = this.getNextChildIndex(childIndex, shuffled)) {
         }

         if (childIndex != -1) {
            int childOffset = this.firstPeriodIndices[childIndex];
            return children[childIndex].a(shuffled) + childOffset;
         } else if (repeatMode == 2) {
            return this.a(shuffled);
         } else {
            return -1;
         }
      }
   }

   @Override
   public final J0_2 f(int index, J0_2 period, boolean setIds) {
      int[] windowIndices = this.firstWindowIndices;
      int childIndex = y7.x_2.e(windowIndices, index + 1, false, false);
      int periodOffset = this.firstPeriodIndices[childIndex];
      int windowOffset = windowIndices[childIndex];
      this.timelines[childIndex].f(index - windowOffset, period, setIds);
      period.c += periodOffset;
      if (setIds) {
         Object childUid = this.uids[childIndex];
         Object innerUid = period.b_3;
         innerUid.getClass();
         period.b_3 = Pair.create(childUid, innerUid);
      }

      return period;
   }

   @Override
   public final J0_2 g(Object uid, J0_2 period) {
      Pair pair = (Pair)uid;
      Object childUid = pair.first;
      Object innerUid = pair.second;
      Integer boxedIndex = (Integer)this.childIndexByUid.get(childUid);
      int childIndex;
      if (boxedIndex == null) {
         childIndex = -1;
      } else {
         childIndex = boxedIndex;
      }

      int offset = this.firstPeriodIndices[childIndex];
      this.timelines[childIndex].g(innerUid, period);
      period.c += offset;
      // The period keeps the combined Pair uid that was passed in, not the child's inner uid.
      period.b_3 = uid;
      return period;
   }

   @Override
   public final int o() {
      return this.totalPeriodCount;
   }

   @Override
   public final int h() {
      return this.totalWindowCount;
   }

   @Override
   public final Object l(int index) {
      int[] windowIndices = this.firstWindowIndices;
      int childIndex = y7.x_2.e(windowIndices, index + 1, false, false);
      int offset = windowIndices[childIndex];
      Object innerUid = this.timelines[childIndex].l(index - offset);
      return Pair.create(this.uids[childIndex], innerUid);
   }

   @Override
   public final int k(int index, int repeatMode, boolean shuffled) {
      int[] periodIndices = this.firstPeriodIndices;
      int childIndex = y7.x_2.e(periodIndices, index + 1, false, false);
      int offset = periodIndices[childIndex];
      L0_2[] children = this.timelines;
      int previous = children[childIndex].k(index - offset, repeatMode != 2 ? repeatMode : 0, shuffled);
      if (previous != -1) {
         return offset + previous;
      } else {
         for(childIndex = this.getPreviousChildIndex(childIndex, shuffled); childIndex != -1 && children[childIndex].p(); childIndex = this.getPreviousChildIndex(childIndex, shuffled)) {
         }

         if (childIndex != -1) {
            int childOffset = this.firstPeriodIndices[childIndex];
            return children[childIndex].c(shuffled) + childOffset;
         } else if (repeatMode == 2) {
            return this.c(shuffled);
         } else {
            return -1;
         }
      }
   }

   @Override
   public final K0_2 m(int index, K0_2 window, long position) {
      int[] periodIndices = this.firstPeriodIndices;
      int childIndex = y7.x_2.e(periodIndices, index + 1, false, false);
      int periodOffset = periodIndices[childIndex];
      int windowOffset = this.firstWindowIndices[childIndex];
      this.timelines[childIndex].m(index - periodOffset, window, position);
      Object uid = this.uids[childIndex];
      Object innerUid = window.a;
      if (!K0_2.r.equals(innerUid)) {
         uid = Pair.create(uid, innerUid);
      }

      window.a = uid;
      window.o += windowOffset;
      window.p += windowOffset;
      return window;
   }
}
